/*
 * Declares the shimmer container and image view of a loading placeholder layout; the binding
 * declares no variables and only holds these two views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;

public abstract class ShortlistLoadingStateBinding extends ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;

  public final ImageView shimmerimage;

  public ShortlistLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout, ImageView shimmerimage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.shimmerimage = shimmerimage;
  }
}
