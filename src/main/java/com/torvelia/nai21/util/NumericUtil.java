/*
 * Returns true only for a non-null value other than 0; the Long is unboxed for the comparison.
 */
package com.torvelia.nai21.util;

public class NumericUtil {
    public static boolean isNotNullOr0(Long value) {
        return value != null && value != 0;
    }
}
