package com.torvelia.nai21.model;

public class GiftModel {
    private long giftId;
    private String name;
    private String icon;
    private int count;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }
}
