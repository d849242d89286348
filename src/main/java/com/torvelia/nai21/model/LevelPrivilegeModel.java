package com.torvelia.nai21.model;

import java.io.Serializable;

public class LevelPrivilegeModel implements Serializable {
    private double discountProportion;

    public double getDiscountProportion() {
        return discountProportion;
    }
}
