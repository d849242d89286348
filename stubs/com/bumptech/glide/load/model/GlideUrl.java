// Stand-in for Glide 3 GlideUrl: a URL model.
package com.bumptech.glide.load.model;

public class GlideUrl {
    private final String url;

    public GlideUrl(String url) {
        this.url = url;
    }

    public String toStringUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url;
    }
}
