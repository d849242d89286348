package com.torvelia.nai21.model;

public class AdvertsModel {
    private long id;
    private String appName;
    private String iconUrl;
    private String imageUrl;
    private String desc;
    private int downloads;
    private int tag;
    private String downloadUrl;
    private String packageName;

    public long getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public int getDownloads() {
        return downloads;
    }

    public int getTag() {
        return tag;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }
}
