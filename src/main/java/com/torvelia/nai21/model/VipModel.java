package com.torvelia.nai21.model;

import java.io.Serializable;

public class VipModel implements Serializable {
    private int vip;
    private String icon;

    public int getVip() {
        return vip;
    }

    public String getIcon() {
        return icon;
    }
}
