package com.weldatra.advodroid.imageloading;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Static helpers for loading images through Glide's generated API.
 */
public class GlideLoader {

  // ######
  // General nomenclature/scheme
  //
  // -- Primary two parameters are a context or "source", and a model or "data".
  // -- The difference in generic types shows what data is expected to be between Bitmap or Drawable
  // #####

  @SuppressWarnings("WeakerAccess")
  public static GlideRequest<Drawable> defaultLoad(Object source, Object data) {
    // Placeholder 0 means no placeholder, and null attaches no listener.
    return defaultLoad(source, data, 0, (RequestListener<Drawable>) null);
  }

  @SuppressWarnings("WeakerAccess")
  public static GlideRequest<Bitmap> defaultLoadBitmap(Object source, Object data,
                                                       @Nullable RequestListener<Bitmap> listener) {
    // Placeholder 0 means no placeholder.
    return defaultLoadBitmap(source, data, 0, listener);
  }

  public static GlideRequest<Drawable> defaultLoadWithOption(Object source,
                                                             RequestOptions options,
                                                             Object data,
                                                             @Nullable RequestListener<Drawable> listener) {
    // Only the caller's options are applied, with a cross-fade. None of the defaults from the main
    // path are added: no centerCrop, disk cache strategy or placeholder.
    GlideRequest<Drawable> request = fromContext(source)
            .load_2(data)
            .apply(options)
            .transition_2(DrawableTransitionOptions.withCrossFade());

    // createLogListener returns its argument unchanged, so the caller's own listener is attached
    // below.
    createLogListener(listener);

    return request.listener_2(listener);
  }

  /**
   * Get a "GlideRequests" object from a context source
   *
   * @param source can be a v4.support.Fragment, Activity, View, or Context
   * @return GlideRequests object from source
   * @throws IllegalArgumentException if source is not one of the allowed types
   */
  public static GlideRequests fromContext(@NonNull Object source) {
    // Order matters. FragmentActivity must precede Activity, and Activity must precede Context,
    // because each is a subtype of the next. A broader check placed first would swallow the
    // narrower Glide lifecycle scope.
    if (source instanceof FragmentActivity) {
      return GlideApp.with((FragmentActivity) source);
    } else if (source instanceof View) {
      return GlideApp.with((View) source);
    } else if (source instanceof Fragment) {
      return GlideApp.with((Fragment) source);
    } else if (source instanceof android.app.Fragment) {
      return GlideApp.with((android.app.Fragment) source);
    } else if (source instanceof Activity) {
      return GlideApp.with((android.app.Activity) source);
    } else if (source instanceof Context) {
      return GlideApp.with((Context) source);
    }

    // A null source also lands here, since instanceof is false for null.
    throw new IllegalArgumentException("Wrong Glide context");
  }

  /**
   * Method that provides appropriate logging for RequestListener.
   * Currently a no-op and exists as a place to add
   * any logging desired.
   *
   * @param listener The RequestListener to produce logging for
   * @param <T>      Data type describe what the RequestListener is providing the logging for
   *                 (Generally Drawable, Bitmap, etc.)
   * @return listener with any desired logging
   */
  public static <T> RequestListener<T> createLogListener(@Nullable RequestListener<T> listener) {
    // For now this returns the same listener, or null.
    return listener;
  }

  /**
   * @param source the Object type that Glide.with($Object) accepts
   * @param url    the url to load
   * @return a Drawable GlideRequest that will load the data to the source
   */
  public static GlideRequest<Drawable> load(Object source, String url) {
    // No placeholder and no listener.
    return defaultLoad(source, url);
  }

  public static GlideRequest<Bitmap> loadBitmap(Object source, Uri uri) {
    return defaultLoadBitmap(source, uri, null);
  }

  public static GlideRequest<Drawable> defaultLoad(Object source,
                                                   Object data,
                                                   @DrawableRes int placeholderId) {
    return defaultLoad(source, data, placeholderId, (RequestListener<Drawable>) null);
  }

  @SuppressWarnings("SameParameterValue")
  public static GlideRequest<Bitmap> defaultLoadBitmap(Object source, Object data,
                                                       @DrawableRes int placeholderId, @Nullable RequestListener<Bitmap> listener) {
    // The bitmap path sets only a placeholder. It has no cross-fade, disk cache strategy or crop.
    GlideRequest<Bitmap> request = fromContext(source)
            .asBitmap()
            .load(data)
            .placeholder(placeholderId);

    createLogListener(listener);

    return request.listener_2(listener);
  }

  /**
   * @param source     the Object type that Glide.with($Object) accepts
   * @param model     @DrawableRes int to load
   * @return a Drawable GlideRequest that will load the data to the source
   */
  public static GlideRequest<Drawable> load(Object source, @DrawableRes int model) {
    // The int is boxed to an Integer and passed as the model.
    return defaultLoad(source, model);
  }

  /**
   * @param source the Object type that Glide.with($Object) accepts
   * @param url   the url to load
   * @return a Bitmap GlideRequest that will load the data to the source
   */
  @SuppressWarnings("unused")
  public static GlideRequest<Bitmap> loadBitmap(Object source, String url) {
    return defaultLoadBitmap(source, url, null);
  }

  /**
   * @param model the model to used in the request
   * @param listener The use to be listened too
   * @return generic GlideRequest that handles drawable data
   */
  public static GlideRequest<Drawable> defaultLoad(Object source,
                                                   Object model,
                                                   @Nullable RequestListener<Drawable> listener) {
    return defaultLoad(source, model, 0, listener);
  }

  /**
   * @param source   Type: Context, Activity, View, or Fragment (either framework or support)
   * @param url      Url string of the image to be loaded
   * @param listener to assign to the request
   * @return GlideRequest<Drawable> -- can use the into() method w/ a Target object
   */
  public static GlideRequest<Drawable> load(Object source, String url,
                                            @Nullable RequestListener<Drawable> listener) {
    // A String url selects this overload, not the Object one below.
    return defaultLoad(source, url, listener);
  }

  /**
   * A String argument always resolves to the String overload above, because Java picks the most
   * specific match. This overload is reached only with other model types.
   */
  public static GlideRequest<Drawable> load(Object source, Object data,
                                            @Nullable RequestListener<Drawable> listener) {
    return defaultLoad(source, data, listener);
  }

  /**
   * Loads with the given request options applied.
   */
  public static GlideRequest<Drawable> defaultLoad(Object source,
                                                   RequestOptions options,
                                                   Object url,
                                                   @Nullable RequestListener<Drawable> listener) {
    return defaultLoadWithOption(source, options, url, listener);
  }

  public static GlideRequest<Drawable> defaultLoad(Object source,
                                                   Object data,
                                                   @DrawableRes int placeholderId,
                                                   @Nullable RequestListener<Drawable> listener) {
    // These are the defaults: cross-fade, a RESOURCE disk cache that stores the transformed
    // result, and centerCrop. The same id is used for both placeholder and fallback, so a null
    // model shows the placeholder image.
    GlideRequest<Drawable> request = fromContext(source)
            .load_2(data)
            .transition_2(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .centerCrop()
            .placeholder(placeholderId) // 0 means no placeholder
            .fallback(placeholderId);

    createLogListener(listener);

    return request.listener_2(listener);
  }

  // Overloads are provided below //

  public static ViewTarget<ImageView, Drawable> load(@NonNull Object source,
                                                     @NonNull String url,
                                                     @NonNull ImageView target) {
    // into() starts the request at once and ties it to the target view.
    return defaultLoad(source, url).into(target);
  }

  public static ViewTarget<ImageView, Drawable> load(@NonNull Object source,
                                                     @NonNull String url,
                                                     @DrawableRes int placeholderId,
                                                     @NonNull ImageView target) {
    return defaultLoad(source, url, placeholderId).into(target);
  }

  public static ViewTarget<ImageView, Drawable> load(@NonNull Object source,
                                                     @NonNull String url,
                                                     @DrawableRes int placeholderId,
                                                     @NonNull ImageView target,
                                                     @NonNull RequestListener<Drawable> listener
  ) {
    return defaultLoad(source, url, placeholderId, listener).into(target);
  }

  public static ViewTarget<ImageView, Drawable> load(@NonNull Object source,
                                                     @NonNull String url,
                                                     @NonNull ImageView target,
                                                     @NonNull RequestListener<Drawable> listener
  ) {
    return defaultLoad(source, url, listener).into(target);
  }

  public static ViewTarget<ImageView, Drawable> load(@NonNull Object source,
                                                     @NonNull RequestOptions options,
                                                     @NonNull String url,
                                                     @NonNull ImageView target,
                                                     @NonNull RequestListener<Drawable> listener
  ) {
    // This options path skips the default crop and cache settings.
    return defaultLoad(source, options, url, listener).into(target);
  }
}
