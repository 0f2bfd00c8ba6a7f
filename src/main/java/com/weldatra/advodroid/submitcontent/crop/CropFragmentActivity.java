/*
 * Hosts either the image crop fragment or the video trim fragment, chosen by the
 * "submit_content_type" extra, with image as the fallback. The back button and the home button
 * both go through close(), which sets a type-specific result code and action and then finishes. An
 * intent built by createIntent carries no content type, so it always opens the crop fragment.
 */
package com.weldatra.advodroid.submitcontent.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.geb.android.googleplay.R;

/**
 * Parent activity for {@link CropFragment}
 */
public class CropFragmentActivity extends BaseFragmentActivity implements BaseFragment.FragmentBackHandlerInterface {
    /**
     * Replaced from the extras in onCreate before the fragment is chosen.
     */
    public SubmitContentType mContentType = SubmitContentType.UNKNOWN;

    /**
     * No content type is added, so setContentType falls back to IMAGE and CropFragment is shown.
     */
    public static Intent createIntent(Context context, Uri imageUri) {
        Intent intent = new Intent(context, CropFragmentActivity.class);
        intent.putExtra("imageuri", imageUri);
        return intent;
    }

    /**
     * IMAGE and VIDEO each set their own result code and action string. Any other type finishes
     * without setting a result.
     */
    public void close() {
        Intent intent = new Intent();
        switch (mContentType) {
            case IMAGE:
                intent.setAction("Launch image selection");
                setResult(8761, intent);
                break;
            case VIDEO:
                intent.setAction("Launch video selection");
                setResult(8765, intent);
                break;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
        WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras there is no URI or type to act on, so the screen shows a toast and
        // closes, and the return skips fragment setup.
        if ((getIntent() == null) || (getIntent().getExtras() == null)) {
            Toast.makeText(this, R.string.error_bad_screen_configuration_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        setContentType(getIntent().getExtras());

        Fragment fragment;
        if(mContentType == SubmitContentType.VIDEO) {
            // Video reads the "videoUri" key while image reads "imageuri", so a caller must use
            // the key that matches the type it sends.
            fragment = TrimVideoFragment.createFragment((Uri)getIntent().getExtras().getParcelable("videoUri"));
            setActionBarTitle(R.string.trim);
        } else {
            fragment = CropFragment.createFragment((Uri)getIntent().getExtras().getParcelable("imageuri"));
            setActionBarTitle(R.string.crop);
        }

        // After recreation the fragment manager restores the fragment it already holds, so the one
        // built above is added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.root_container, fragment).commitAllowingStateLoss();
        }
        // always enable the home button.
        setupHomeEnabled();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home runs close() and then still passes the item on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            close();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        // no-op
    }

    /**
     * The caller must pass a non-null bundle; onCreate checks this before calling.
     */
    public final void setContentType(Bundle bundle) {
        if (bundle.containsKey("submit_content_type")) {
            mContentType = (SubmitContentType) (bundle.getSerializable("submit_content_type"));
        } else {
            // fall back to image when no content type is given
            mContentType = SubmitContentType.IMAGE;
        }
    }
}
