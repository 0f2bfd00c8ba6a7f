/*
 * Narrows Glide's RequestOptions methods so they return GlideOptions, which keeps chained calls on
 * this type. Each method calls the superclass version and casts the result. The cast works because
 * Glide returns either this object or a clone, and Object.clone keeps the runtime class. The _2
 * methods expose centerCrop, centerInside, dontAnimate and transforms under new names instead of
 * overriding them.
 */
package com.weldatra.advodroid.imageloading;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of {@link com.bumptech.glide.request.RequestOptions} to be used with the
 * {@link GlideApp} generated API.
 */
@SuppressWarnings({"PMD.AbstractClassWithoutAbstractMethod", "unused"})
public final class GlideOptions extends RequestOptions implements Cloneable {

  // Not an override, so calling centerCrop() on this class still returns the superclass's declared
  // type; use this name to keep GlideOptions.
  public GlideOptions centerCrop_2() {
    return (GlideOptions) super.centerCrop();
  }

  public GlideOptions centerInside_2() {
    return (GlideOptions) super.centerInside();
  }

  public GlideOptions dontAnimate_2() {
    return (GlideOptions) super.dontAnimate();
  }

  // Merges the given options into this one and returns this object cast, so chaining continues on
  // GlideOptions.
  @Override
  public GlideOptions apply(@NonNull RequestOptions options) {
    return (GlideOptions) super.apply(options);
  }

  @Override
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  @Override
  @NonNull
  public GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  @NonNull
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  @NonNull
  public GlideOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
    return (GlideOptions) super.downsample(downsampleStrategy);
  }

  // Glide shows this resource when the model is null, while error is shown when a load fails.
  @Override
  @NonNull
  public GlideOptions fallback(@DrawableRes int fallbackResourceId) {
    return (GlideOptions) super.fallback(fallbackResourceId);
  }

  @Override
  @NonNull
  public GlideOptions error(@DrawableRes int errorResourceId) {
    return (GlideOptions) super.error(errorResourceId);
  }

  @Override
  @NonNull
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  @NonNull
  public GlideOptions lock() {
    return (GlideOptions) super.lock();
  }

  @Override
  @NonNull
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  @NonNull
  public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // Values outside 0 to 1 are rejected by Glide; for example, 0.5 on a 200 by 100 target loads
    // about 100 by 50.
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @Override
  public GlideOptions placeholder(@DrawableRes int placeholderResourceId) {
    return (GlideOptions) super.placeholder(placeholderResourceId);
  }

  @NonNull
  @Override
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  @NonNull
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  @NonNull
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  @NonNull
  public GlideOptions useAnimationPool(boolean useAnimationPool) {
    return (GlideOptions) super.useAnimationPool(useAnimationPool);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @SafeVarargs
  public final GlideOptions transforms_2(
      @NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transforms(transformations);
  }

  @Override
  @NonNull
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  @NonNull
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  @NonNull
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  @NonNull
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @Override
  @NonNull
  public GlideOptions signature(@NonNull Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  @Override
  @NonNull
  public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
  }
}
