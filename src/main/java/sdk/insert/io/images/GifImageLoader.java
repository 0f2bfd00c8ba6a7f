/*
 * Loads an image by URL into a GifImageView as soon as it is constructed and reports the outcome
 * to InsertPreparationManager. The RxJava chain first looks the URL up in ImageCache; on a hit it
 * decodes a bitmap only to size the view by the screen density, and on a miss it fetches the
 * bytes. The chain is bound to the view's lifecycle and takes one result. A null result sends a
 * failure command; otherwise, on the main thread, the bytes are set on the view, animated, cached
 * if absent, and a success command is sent. A sourceId of -1 suppresses both commands.
 */
package sdk.insert.io.images;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.felipecsl.gifimageview.library.GifImageView;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import sdk.insert.io.actions.InsertCommand;
import sdk.insert.io.actions.InsertCommandAction;
import sdk.insert.io.actions.InsertCommandDispatcher;
import sdk.insert.io.actions.InsertCommandEventType;
import sdk.insert.io.actions.InsertCommandsEventBus;
import sdk.insert.io.cache.ImageCache;
import sdk.insert.io.rx.SafeObserver;
import sdk.insert.io.utilities.ViewUtils;

// Loads an image into a GifImageView and reports the fetch result to the preparation manager
public final class GifImageLoader {
  public int sourceId;
  /**
   * Both parameters share the name ImageFetchResult and differ only in their "true" or "false"
   * value.
   */
  public static final InsertCommandsEventBus.Parameter fetchSuccessParameter =
      new InsertCommandsEventBus.Parameter("ImageFetchResult", "boolean", "true");
  public static final InsertCommandsEventBus.Parameter fetchFailureParameter =
      new InsertCommandsEventBus.Parameter("ImageFetchResult", "boolean", "false");

  public GifImageLoader(Context context, final GifImageView gif, final String url, int commandSourceId) {
    this.sourceId = commandSourceId;
    // The context must be an Activity, since the cast is unchecked and the window manager is
    // needed for the screen size.
    loadImage((Activity) context, gif, url);
  }

  private void loadImage(final Activity activity, final GifImageView view, final String imageUrl) {
    Observable.just(imageUrl).subscribeOn(Schedulers.io())
        .map(new Func1<String, byte[]>() {
          @Override public byte[] call(String s) {

            byte[] bytes = ImageCache.getCache().get(imageUrl);//check cache first
            if (bytes != null) {
              Bitmap bmp = bytes != null ? BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length) : null;
              int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
              int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
              // Density is rounded to a whole number, e.g. 2.625 becomes 3.
              int density = Math.round(ViewUtils.getDisplayMetrics().density);
              float widthScale = 1.0f;
              float heightScale = 1.0f;

              widthScale = heightScale = density;
              // E.g. a 100x80 bitmap at density 3 becomes 300x240; only when both dimensions
              // exceed the screen does the view keep the raw bitmap size.
              int newWidth = bmp.getWidth() * Math.round(widthScale);
              int newHeight = bmp.getHeight() * Math.round(heightScale);
              if (newWidth > screenWidth && newHeight > screenHeight) {
                view.getLayoutParams().width = bmp.getWidth();
                view.getLayoutParams().height = bmp.getHeight();
              } else {
                view.getLayoutParams().width = newWidth;
                view.getLayoutParams().height = newHeight;
              }
              // On a cache hit the cached bytes, not the decoded bitmap, are passed on to the
              // GifImageView.
              return ImageCache.getCache().get(imageUrl);
            }
            // On a cache miss the bytes come from ImageCache.fetch; a null result is handled by
            // the filter below.
            return ImageCache.fetch(s);
          }
        }).subscribeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycle.<byte[]>bindView(view)) // binds to the view's lifecycle
        .first()
        .filter(new Func1<byte[], Boolean>() {
          @Override public Boolean call(byte[] data) {
            // Null means nothing could be loaded: a failure is reported and the item is dropped,
            // so the subscriber never sees null.
            if (data == null) {
              if (sourceId != -1) {
                InsertCommandDispatcher.getInstance().dispatchCommand(
                    new InsertCommand.Builder(InsertCommandAction.InsertInternalAction.PREFETCH_IMAGES,
                        InsertCommandEventType.InsertPreparationEventType.PREFETCH_IMAGES_END)
                        .setDestinationId("InsertPreparationManager")
                        .setSourceId(Integer.toString(sourceId))
                        .addParameter(fetchFailureParameter)
                        .build(), false);
              }
              return false;
            }
            return true;
          }
        })
        // back to the main thread to set the bytes on the GifImageView
        .observeOn(AndroidSchedulers.mainThread()).subscribe(SafeObserver.create(new Action1<byte[]>() {
          @Override public void call(final byte[] bytes) { // this happens in the main thread
            view.setBytes(bytes);
            view.startAnimation();

            // Bytes already in the cache are not put again, so a cache hit leaves the cache
            // unchanged.
            if (ImageCache.getCache().get(imageUrl) == null) {
              ImageCache.getCache().put(imageUrl, bytes);
            }
            // The success command uses the IMAGES_SET action, while failure uses PREFETCH_IMAGES;
            // both carry the PREFETCH_IMAGES_END event.
            if (sourceId != -1) {
              InsertCommandDispatcher.getInstance().dispatchCommand(
                  new InsertCommand.Builder(InsertCommandAction.InsertInternalAction.IMAGES_SET,
                      InsertCommandEventType.InsertPreparationEventType.PREFETCH_IMAGES_END)
                      .setDestinationId("InsertPreparationManager")
                      .setSourceId(Integer.toString(sourceId))
                      .addParameter(fetchSuccessParameter)
                      .build(), false);
            }
          }
        }));
  }

  public static InsertCommandsEventBus.Parameter getFetchFailureParameter() {
    return fetchFailureParameter;
  }

  public static InsertCommandsEventBus.Parameter getFetchSuccessParameter() {
    return fetchSuccessParameter;
  }

  /**
   * Static accessor returning the source id of the given loader instance.
   */
  public static int getSourceId(sdk.insert.io.images.GifImageLoader gifImageLoader) {
    return gifImageLoader.sourceId;
  }

}
