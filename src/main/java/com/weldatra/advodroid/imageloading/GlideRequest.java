/*
 * Builds Glide image requests whose option methods return GlideRequest instead of the base
 * RequestBuilder, so calls can be chained with the app's GlideOptions methods. Most option methods
 * follow one pattern: they make sure the builder's current options are a GlideOptions, apply the
 * single option to them, store the result back in the inherited requestOptions field, and return
 * this same builder. The listener, transition, addListener, apply, load and clone methods instead
 * delegate to RequestBuilder and only narrow the return type. Because each call changes and
 * returns this builder, clone gives a copy to branch a configured request from.
 */
package com.weldatra.advodroid.imageloading;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * You can use the generated {@code GlideRequest} class in place of a {@link
 * com.bumptech.glide.RequestBuilder} in all request options calls to enable using {@code GlideOption}
 * methods as well.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Passes the Glide instance, owning request manager, target resource class and context
     * straight to RequestBuilder; GlideRequests.as creates one per call.
     */
    public GlideRequest(Glide glide, RequestManager requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideRequest<TranscodeType> centerCrop() {
        GlideOptions glideOptions;
        // When the options are already a GlideOptions the option is applied to them directly;
        // otherwise a fresh GlideOptions first copies the current requestOptions, so settings made
        // earlier in the chain are kept when the type changes.
        if (this.getMutableOptions() instanceof GlideOptions) {
            glideOptions = ((GlideOptions) this.getMutableOptions()).centerCrop_2();
        } else {
            glideOptions = new GlideOptions().apply(this.requestOptions).centerCrop_2();
        }
        // Reassigning the field is what makes the option take effect: the request uses whatever
        // the options call returned, and the next option call on this builder starts from it.
        this.requestOptions = glideOptions;
        return this;
    }

    public GlideRequest<TranscodeType> centerInside() {
        GlideOptions glideOptions;
        if (this.getMutableOptions() instanceof GlideOptions) {
            glideOptions = ((GlideOptions) this.getMutableOptions()).centerInside_2();
        } else {
            glideOptions = new GlideOptions().apply(this.requestOptions).centerInside_2();
        }
        this.requestOptions = glideOptions;
        return this;
    }

    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        GlideOptions glideOptions;
        if (this.getMutableOptions() instanceof GlideOptions) {
            glideOptions = ((GlideOptions) this.getMutableOptions()).diskCacheStrategy(diskCacheStrategy);
        } else {
            glideOptions = new GlideOptions().apply(this.requestOptions).diskCacheStrategy(diskCacheStrategy);
        }
        this.requestOptions = glideOptions;
        return this;
    }

    public GlideRequest<TranscodeType> dontAnimate() {
        GlideOptions glideOptions;
        if (this.getMutableOptions() instanceof GlideOptions) {
            glideOptions = ((GlideOptions) this.getMutableOptions()).dontAnimate_2();
        } else {
            glideOptions = new GlideOptions().apply(this.requestOptions).dontAnimate_2();
        }
        this.requestOptions = glideOptions;
        return this;
    }

    /**
     * The drawable resource id is what Glide shows when the load fails; earlier options are kept
     * by the same copy-if-needed step as in centerCrop.
     */
    public GlideRequest<TranscodeType> error(int drawableRes) {
        GlideOptions glideOptions;
        if (this.getMutableOptions() instanceof GlideOptions) {
            glideOptions = ((GlideOptions) this.getMutableOptions()).error(drawableRes);
        } else {
            glideOptions = new GlideOptions().apply(this.requestOptions).error(drawableRes);
        }
        this.requestOptions = glideOptions;
        return this;
    }

    /**
     * Glide uses this drawable resource id when the model passed to load is null.
     */
    public GlideRequest<TranscodeType> fallback(int drawableRes) {
        GlideOptions glideOptions;
        if (this.getMutableOptions() instanceof GlideOptions) {
            glideOptions = ((GlideOptions) this.getMutableOptions()).fallback(drawableRes);
        } else {
            glideOptions = new GlideOptions().apply(this.requestOptions).fallback(drawableRes);
        }
        this.requestOptions = glideOptions;
        return this;
    }

    public GlideRequest<TranscodeType> fitCenter() {
        GlideOptions glideOptions;
        if (this.getMutableOptions() instanceof GlideOptions) {
            glideOptions = ((GlideOptions) this.getMutableOptions()).fitCenter();
        } else {
            glideOptions = new GlideOptions().apply(this.requestOptions).fitCenter();
        }
        this.requestOptions = glideOptions;
        return this;
    }

    /**
     * RequestBuilder.listener replaces any earlier listener rather than adding one, unlike
     * addListener below; this method returns the builder typed as GlideRequest so chaining
     * continues.
     */
    public GlideRequest<TranscodeType> listener_2(RequestListener<TranscodeType> requestListener) {
        super.listener(requestListener);
        return this;
    }

    public GlideRequest<TranscodeType> placeholder(int drawableRes) {
        GlideOptions glideOptions;
        if (this.getMutableOptions() instanceof GlideOptions) {
            glideOptions = ((GlideOptions) this.getMutableOptions()).placeholder(drawableRes);
        } else {
            glideOptions = new GlideOptions().apply(this.requestOptions).placeholder(drawableRes);
        }
        this.requestOptions = glideOptions;
        return this;
    }

    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        GlideOptions glideOptions;
        if (this.getMutableOptions() instanceof GlideOptions) {
            glideOptions = ((GlideOptions) this.getMutableOptions()).skipMemoryCache(skip);
        } else {
            glideOptions = new GlideOptions().apply(this.requestOptions).skipMemoryCache(skip);
        }
        this.requestOptions = glideOptions;
        return this;
    }

    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        GlideOptions glideOptions;
        if (this.getMutableOptions() instanceof GlideOptions) {
            glideOptions = ((GlideOptions) this.getMutableOptions()).transform(transformation);
        } else {
            glideOptions = new GlideOptions().apply(this.requestOptions).transform(transformation);
        }
        this.requestOptions = glideOptions;
        return this;
    }

    /**
     * The whole varargs array is handed to transforms_2; calling with no arguments passes an array
     * of length zero, not null.
     */
    public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformationArr) {
        GlideOptions glideOptions;
        if (this.getMutableOptions() instanceof GlideOptions) {
            glideOptions = ((GlideOptions) this.getMutableOptions()).transforms_2(transformationArr);
        } else {
            glideOptions = new GlideOptions().apply(this.requestOptions).transforms_2(transformationArr);
        }
        this.requestOptions = glideOptions;
        return this;
    }

    /**
     * Delegates to RequestBuilder.transition and returns this builder, keeping the GlideRequest
     * type for later chained calls.
     */
    public GlideRequest<TranscodeType> transition_2(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // The cast narrows the inherited return type so chained calls can still reach the
        // GlideOptions-based methods above.
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> apply(RequestOptions requestOptions) {
        // Merges the given options through RequestBuilder.apply; only the return type changes
        // here.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> load(Object obj) {
        return (GlideRequest<TranscodeType>) super.load(obj);
    }

    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> clone() {
        // Object cloning keeps the runtime class, so the copy really is a GlideRequest and the
        // unchecked cast succeeds.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
