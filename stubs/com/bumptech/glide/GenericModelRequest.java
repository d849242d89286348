// Stand-in for Glide 3 GenericModelRequest/GenericTranscodeRequest as(File): downloads the model's stream into getCacheDir() and hands the File to a Target.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.InputStream;

public class GenericModelRequest<A> {
    private final Context context;
    private final ModelLoader<A, ?> loader;
    private A model;

    GenericModelRequest(Context context, ModelLoader<A, ?> loader) {
        this.context = context;
        this.loader = loader;
    }

    public GenericModelRequest<A> load(A model) {
        this.model = model;
        return this;
    }

    public GenericModelRequest<A> as(Class<File> resourceClass) {
        return this;
    }

    public GenericModelRequest<A> diskCacheStrategy(DiskCacheStrategy strategy) {
        // The strategy is ignored and the source is always cached to disk, even for NONE, which
        // Glide 3 honours.
        return this;
    }

    public <Y extends Target<File>> Y into(final Y target) {
        final Object token = Glide.claim(target);
        final A m = model;
        target.onLoadStarted(null);
        Glide.POOL.execute(() -> {
            File file = null;
            Exception error = null;
            try {
                file = Glide.cache(context, String.valueOf(m), () -> (InputStream) loader.open(m));
            } catch (Exception e) {
                error = e;
            }
            final File result = file;
            final Exception failure = error;
            Glide.main(() -> {
                if (!Glide.current(target, token)) {
                    return;
                }
                if (result != null) {
                    target.onResourceReady(result);
                } else {
                    target.onLoadFailed(failure, null);
                }
            });
        });
        return target;
    }
}
