package com.torvelia.nai21.model;

import java.util.List;

public class TabMeModel {
    private List<GuardModel> defenders;
    private List<Integer> fees;
    private int maxFee;
    private long leftGold;
    private long coin;
    private int hasFace;
    private String taskNotice = "0";
    private String vipInfo = "";
    private UserModel userInfo;

    public List<GuardModel> getDefenders() {
        return defenders;
    }

    public List<Integer> getFees() {
        return fees;
    }

    public int getMaxFee() {
        return maxFee;
    }

    public long getLeftGold() {
        return leftGold;
    }

    public long getCoin() {
        return coin;
    }

    public int getHasFace() {
        return hasFace;
    }

    public String getTaskNotice() {
        return taskNotice;
    }

    public String getVipInfo() {
        return vipInfo;
    }

    public UserModel getUserInfo() {
        return userInfo;
    }
}
