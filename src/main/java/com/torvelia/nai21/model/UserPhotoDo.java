package com.torvelia.nai21.model;

import java.io.Serializable;

public class UserPhotoDo implements Serializable {
    private long photoId;
    private String imgUrl;
    private boolean addPhoto;

    public long getPhotoId() {
        return photoId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isAddPhoto() {
        return addPhoto;
    }

    public void setAddPhoto(boolean addPhoto) {
        this.addPhoto = addPhoto;
    }
}
