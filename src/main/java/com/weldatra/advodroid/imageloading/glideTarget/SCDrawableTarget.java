/*
 * Glide target for a drawable at a fixed size chosen by the caller, with every lifecycle,
 * placeholder and request callback left empty. Glide asks getSize for the dimensions, and the
 * finished drawable goes through onResourceReady to the subclass's onReady, the only method a
 * subclass has to write.
 */
package com.weldatra.advodroid.imageloading.glideTarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public abstract class SCDrawableTarget implements Target<Drawable> {
    public final int width;
    public final int height;

    public SCDrawableTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override public void onStart() { }

    @Override public void onStop() { }

    @Override public void onDestroy() { }

    @Override public void onLoadStarted(Drawable placeholder) { }

    @Override public void onLoadFailed(Drawable errorDrawable) { }

    @Override public void onLoadCleared(Drawable placeholder) { }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // Reports the stored size at once, so Glide can decode at exactly width by height without
        // a later callback.
        cb.onSizeReady(width, height);
    }

    @Override public void removeCallback(SizeReadyCallback cb) { }

    @Override public void setRequest(Request request) { }

    @Override public Request getRequest() { return null; }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        onReady(resource);
    }

    /**
     * Receives the drawable from onResourceReady; the transition is dropped there, so no animation
     * is run.
     */
    public abstract void onReady(Drawable resource);
}
