// Stand-in for Glide 3 RequestManager (load, using for a custom stream loader).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DrawableRequestBuilder load(String model) {
        return new DrawableRequestBuilder(context, model);
    }

    public <A, T> GenericModelRequest<A> using(ModelLoader<A, T> loader, Class<T> dataClass) {
        // Unlike Glide, which keeps the data class in the request, this stub ignores dataClass.
        return new GenericModelRequest<>(context, loader);
    }
}
