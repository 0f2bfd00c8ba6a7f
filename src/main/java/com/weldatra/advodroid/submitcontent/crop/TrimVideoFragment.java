/*
 * Trims the video whose uri comes in the fragment arguments, using a trimmer view that writes to
 * the cache directory. The menu's done item starts the trim, and the trimmer reports start, result
 * or error through the listener methods. A result finishes the activity with the trimmed uri under
 * "videoUri"; an error finishes it with no data.
 */
package com.weldatra.advodroid.submitcontent.crop;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.databinding.VideoTrimViewModel;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.videotrimmer.K4LVideoTrimmer;
import com.weldatra.geb.android.googleplay.R;

/**
 * Lets the user keep a part of the picked video. The trimmed copy, written to the app's cache,
 * goes back to the picker under "videoUri".
 */
public class TrimVideoFragment extends BaseFragment implements K4LVideoTrimmer.OnTrimVideoListener {
    public VideoTrimViewModel mViewBinder;
    public Uri mVideoUri;

    public static Fragment createFragment(Uri videoUri) {
        Bundle args = new Bundle();
        args.putParcelable("videoUri", videoUri);

        Fragment trimFragment = new TrimVideoFragment();
        trimFragment.setArguments(args);
        return trimFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createFragment is what puts this argument in place, so the fragment is made through it.
        mVideoUri = getArguments().getParcelable("videoUri");
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // the crop screen's done item, named for trimming
        inflater.inflate(R.menu.crop_menu, menu);
        menu.findItem(R.id.crop_done_menu_item).setTitle(R.string.trim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_trim_video, container, false);
        // The progress stays hidden until the trimmer reports in onTrimStarted.
        mViewBinder.progress.setVisibility(View.GONE);
        mViewBinder.videoTrimmer.setOnTrimVideoListener(this);
        // The trimmed file is written to the app's cache directory.
        mViewBinder.videoTrimmer.setDestinationPath(Util.getCacheDir(getContext()).getPath());
        mViewBinder.videoTrimmer.setVideoURI(mVideoUri);
        return mViewBinder.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.crop_done_menu_item) {
            // The item is disabled so a second tap cannot start a second trim. It stays disabled
            // because both outcomes finish the activity.
            item.setEnabled(false);
            mViewBinder.videoTrimmer.trim();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTrimStarted() {
        mViewBinder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void getResult(Uri uri) {
        // The trimmer can report after the fragment has lost its activity; the result is then
        // dropped.
        if (getActivity() == null) {
            return;
        }
        BehaviorAnalytics.trackEvent("ADV:Submit:Trim:Ok:tap");
        Intent intent = new Intent();
        intent.putExtra("videoUri", uri);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onError(String message) {
        if (getActivity() == null) {
            return;
        }
        // An OK result without data is how the video picker learns that trimming failed.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press, so this fragment never handles back itself.
        return false;
    }
}
