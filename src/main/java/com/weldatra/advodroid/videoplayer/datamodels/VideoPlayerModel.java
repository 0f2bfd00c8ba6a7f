package com.weldatra.advodroid.videoplayer.datamodels;

import android.databinding.BaseObservable;

/**
 * The video player screen's state: whether the spinner shows while the video loads.
 */
public class VideoPlayerModel extends BaseObservable {
    public boolean mDisplayProgressBar = true;

    public boolean getDisplayProgressBar() {
        return mDisplayProgressBar;
    }

    public void setDisplayProgressBar(boolean displayProgressBar) {
        mDisplayProgressBar = displayProgressBar;
        notifyPropertyChanged(107);
    }
}
