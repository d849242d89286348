/*
 * Tests strings for blankness and masks a fixed list of offensive words.
 */
package com.torvelia.nai21.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern SENSITIVE = Pattern.compile("傻逼|草泥马|操你妈|他妈的|fuck|shit", Pattern.CASE_INSENSITIVE);

    public static boolean isBlank(String s) {
        // null and whitespace-only strings both count as blank.
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static String contentFilter(String s) {
        if (s == null) return "";
        Matcher m = SENSITIVE.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // Each match, found case-insensitively, is replaced by one asterisk per character; for
            // example, "SHIT" becomes "****". Null input gives an empty string.
            m.appendReplacement(sb, m.group().replaceAll(".", "*"));
        }
        return m.appendTail(sb).toString();
    }
}
