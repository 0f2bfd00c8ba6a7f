/*
 * Abstract binding for the video trim screen that stores the root CoordinatorLayout, a ProgressBar
 * and a K4LVideoTrimmer view, each assigned once from its constructor arguments; it declares no
 * bound variables.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ProgressBar;

import com.weldatra.advodroid.videotrimmer.K4LVideoTrimmer;

public abstract class VideoTrimViewModel extends ViewDataBinding {
  public final CoordinatorLayout content;

  public final ProgressBar progress;

  public final K4LVideoTrimmer videoTrimmer;

  public VideoTrimViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout content, ProgressBar progress, K4LVideoTrimmer videoTrimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.progress = progress;
    this.videoTrimmer = videoTrimmer;
  }
}
