package com.torvelia.nai21.model;

public class GuardModel {
    private UserModel userModel;
    private int rank;
    private long score;

    public UserModel getUserModel() {
        return userModel;
    }

    public int getRank() {
        return rank;
    }
}
