package com.torvelia.nai21.model;

import java.io.Serializable;

public class UserModel implements Serializable {
    private long userId;
    private String nick;
    private String face;
    private int sex;
    private Long birth;
    private int grade;
    private String city;
    private String sign;
    private String soundRecord;
    private String token;
    private int fee;
    private boolean real;
    private int state;
    private boolean online;
    private boolean hasFollow;
    private long wealth;
    private int follows;
    private long charm;
    private String groupId;
    private VipModel vipModel;
    private LevelPrivilegeModel levelPrivilegeModel;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getFace() {
        return face;
    }

    public int getSex() {
        return sex;
    }

    public Long getBirth() {
        return birth;
    }

    public int getGrade() {
        return grade;
    }

    public String getCity() {
        return city;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSoundRecord() {
        return soundRecord;
    }

    public String getToken() {
        return token;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public boolean isReal() {
        return real;
    }

    public int getState() {
        return state;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public long getWealth() {
        return wealth;
    }

    public int getFollows() {
        return follows;
    }

    public long getCharm() {
        return charm;
    }

    public String getGroupId() {
        return groupId;
    }

    public VipModel getVipModel() {
        return vipModel;
    }

    public LevelPrivilegeModel getLevelPrivilegeModel() {
        return levelPrivilegeModel;
    }
}
