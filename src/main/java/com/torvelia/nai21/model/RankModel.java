package com.torvelia.nai21.model;

public class RankModel {
    private UserModel userModel;
    private long value;
    private int rank;

    public UserModel getUserModel() {
        return userModel;
    }

    public long getValue() {
        return value;
    }

    public int getRank() {
        return rank;
    }
}
