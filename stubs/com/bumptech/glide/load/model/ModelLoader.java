// Stand-in for Glide 3 ModelLoader: opens the data (e.g. an InputStream) for a model.
package com.bumptech.glide.load.model;

public interface ModelLoader<T, Y> {
    Y open(T model) throws Exception;
}
