package com.weldatra.advodroid.imageloading;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import timber.log.Timber;

/**
 * A RequestListener with plain callbacks to override: onResourceReady or onLoadFailed, then
 * onResult after either. It never consumes the result, so Glide still sets the image or the
 * error drawable on the target.
 */
public class BaseRequestListener<T> implements RequestListener<T> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        Timber.w(e, "Image load failed: %s", model);
        onLoadFailed();
        onResult();
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady();
        onResult();
        return false;
    }

    public void onLoadFailed() {
    }

    public void onResourceReady() {
    }

    public void onResult() {
    }
}
