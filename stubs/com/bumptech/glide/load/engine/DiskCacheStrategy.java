// Stand-in for Glide 3 DiskCacheStrategy.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    NONE, SOURCE, RESULT
}
