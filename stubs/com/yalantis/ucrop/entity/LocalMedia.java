// Stand-in for ucrop LocalMedia: one picked picture (its path).
package com.yalantis.ucrop.entity;

public class LocalMedia {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
