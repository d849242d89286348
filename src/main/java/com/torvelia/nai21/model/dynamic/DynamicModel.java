/*
 * Read-only record of one feed post: author id and profile, text, image list, video and voice
 * links, location, creation time, counts of likes, comments and views, the users who liked it, and
 * whether the viewer liked it. No constructor or setter assigns the fields, so each keeps its Java
 * default (null, 0 or false) unless something outside this class fills it.
 */
package com.torvelia.nai21.model.dynamic;

import com.torvelia.nai21.model.UserModel;

import java.util.List;

public class DynamicModel {
    private long dynamicId;
    private long userId;
    private int type;
    private String viewUrl;
    private String videoUrl;
    private String text;
    private List<String> imageList;
    private UserModel userModel;
    private String location;
    private long createTime;
    private int likes;
    private int comments;
    private int pageView;
    private List<UserModel> likeUsers;
    private boolean hasLike;
    private int voiceTime;
    private String voiceUrl;

    public long getDynamicId() {
        return dynamicId;
    }

    public long getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this model; it is
     * null when never filled.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public String getLocation() {
        return location;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getLikes() {
        return likes;
    }

    public int getComments() {
        return comments;
    }

    public int getPageView() {
        return pageView;
    }

    /**
     * As with getImageList, the stored list is handed out directly and may be null.
     */
    public List<UserModel> getLikeUsers() {
        return likeUsers;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
