package com.torvelia.nai21.model;

public class SignInModel {
    private int days;
    private boolean signed;
    private int gold;

    public int getDays() {
        return days;
    }

    public boolean isSigned() {
        return signed;
    }

    public int getGold() {
        return gold;
    }
}
