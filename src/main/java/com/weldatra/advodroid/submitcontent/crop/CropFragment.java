/*
 * Loads the image at the URI passed in the fragment arguments into a crop view, and when the done
 * menu item is tapped it writes the cropped bitmap as a JPEG into the cache directory and returns
 * that file's URI to the host activity as its result. onCreate reads the URI and turns on the
 * options menu. onCreateView sets up the crop view. onPrepareOptionsMenu disables the done item
 * and starts the bitmap load, which enables the item on success or cancels and finishes the
 * activity on failure. The save runs off the main thread through a subscription held in a
 * CompositeDisposable, which onDestroy clears.
 */
package com.weldatra.advodroid.submitcontent.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edmodo.cropper.CropImageView;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import timber.log.Timber;

/**
 * Fragment used to for UI to allow the user to crop the provided image.
 */
public class CropFragment extends BaseFragment {
    /**
     * Captured in onAttach and used as the load context in onPrepareOptionsMenu.
     */
    public Context mContext;
    public CropImageView mCropImageView;
    /**
     * Kept so the bitmap load callback can enable it once an image is showing.
     */
    public MenuItem mDoneMenuItem;
    public Uri mImageUri;
    /**
     * Holds the save-crop subscription so onDestroy can dispose it before its callbacks reach a
     * gone activity.
     */
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public static Fragment createFragment(Uri imageUri) {
        Bundle args = new Bundle();
        // The key must match the one onCreate reads back.
        args.putParcelable("imageuri", imageUri);

        Fragment cropFragment = new CropFragment();
        cropFragment.setArguments(args);
        return cropFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments must be built through createFragment, since this reads the arguments without a
        // null check.
        mImageUri = getArguments().getParcelable("imageuri");
        // Without this, the menu callbacks below are never called and the done item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.crop_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.image_cropper, container, false);

        mCropImageView = (CropImageView) view.findViewById(R.id.crop_image_view);
        mCropImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.crop_done_menu_item) {
            // getUriFromCrop runs on the IO scheduler. The outcome is handled on the main thread,
            // where the activity result is set and the activity finished. An error is logged and
            // the activity is finished only if the fragment is still attached.
            mCompositeDisposable.add(Single.create(
                    (SingleEmitter<Uri> emitter) -> emitter.onSuccess(getUriFromCrop()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(uri -> {
                        if(uri != null) {
                            BehaviorAnalytics.trackEvent("ADV:Submit:Crop:Ok:tap");
                            Intent intent = new Intent();
                            intent.putExtra("croppedimageuri", uri);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                        } else {
                            Timber.e("Error creating image file");
                        }

                        getActivity().finish();
                    })
                    .subscribe(uri -> { }, throwable -> {
                        Timber.e(throwable, "Error creating image file");
                        // The save can end after the fragment has been detached, so the activity
                        // is touched only while it is still present.
                        if (isAdded() && getActivity() != null) {
                            getActivity().finish();
                        }
                    }));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Done stays disabled until a bitmap is in the crop view, so a tap can't crop an empty
        // view. Each call to this method starts a new load.
        mDoneMenuItem = menu.findItem(R.id.crop_done_menu_item);
        UIUtil.tintDrawable(mDoneMenuItem.getIcon(), getResources().getColor(R.color.black));
        mDoneMenuItem.setEnabled(false);

        GlideRequest<Bitmap> glideRequest = GlideLoader.loadBitmap(mContext, mImageUri);
        // Scales the loaded bitmap to fit inside the target while keeping its aspect ratio, so the
        // crop works on a resized copy.
        glideRequest.fitCenter();
        glideRequest.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The load can fail after detachment, hence the guard. The canceled result tells
                // the caller that no crop was made.
                if (isAdded() && getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_CANCELED);
                    getActivity().finish();
                }
            }

            @Override
            public void onResourceReady(Bitmap resizedBitmap, Transition<? super Bitmap> transition) {
                mCropImageView.setImageBitmap(resizedBitmap);
                mCropImageView.setVisibility(View.VISIBLE);
                // Enabling here is the only point where the user becomes able to confirm the crop.
                if (mDoneMenuItem != null) {
                    mDoneMenuItem.setEnabled(true);
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Disposes a save still in flight, so its main-thread callbacks never run after
        // destruction.
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Returns null when the view was never created or the file write throws IOException. Each call
     * writes a new file named "crop_" plus a random UUID plus ".jpg" in the cache directory. The
     * stream is closed in the finally block on every path.
     */
    public final Uri getUriFromCrop() {
        if (mCropImageView == null) {
            return null;
        }

        File imageFile;
        FileOutputStream out = null;
        try {
            Bitmap bitmap = mCropImageView.getCroppedImage();

            String imageFileName = "crop_" + UUID.randomUUID().toString();
            imageFileName += ".jpg";

            File storageDir = CacheUtil.getCacheDirFile(getContext());

            imageFile = new File(storageDir, imageFileName);
            out = new FileOutputStream(imageFile);

            // Quality 100 is the highest JPEG setting, which keeps the crop as close to the source
            // as the format allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            return Uri.fromFile(imageFile);
        } catch (IOException e) {
            Timber.e(e, "Error creating image file");
        } finally {
            FileUtil.closeSilently(out);
        }

        return null;
    }
}
