package com.weldatra.advodroid.imageloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * A {@link com.bumptech.glide.RequestManager} that works with {@link GlideRequest}. Methods
 * in this class perform one of the following:
 * <ol>
 *   <li> Replace overridden {@code RequestBuilder} return types with {@link GlideRequest}
 *   <li> Wrap applied {@link com.bumptech.glide.request.RequestOptions} in {@link GlideOptions}
 * </ol>
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * All typed builders come from here. asBitmap and asDrawable go through as, so they receive a
     * GlideRequest and their casts hold.
     */
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            Class<ResourceType> resourceClass) {
        return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Routes through asDrawable, so the result is always a GlideRequest<Drawable> whatever the
     * model type.
     */
    public GlideRequest<Drawable> load_2(Object object) {
        return (GlideRequest<Drawable>) super.load(object);
    }

    /**
     * Wrapping keeps the default options as GlideOptions. Builders that start from them then take
     * the branch that reuses the options rather than copying them.
     */
    @Override
    public void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
