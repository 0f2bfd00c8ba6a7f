/*
 * Holds the views of a loading layout: two guidelines, a ShimmerFrameLayout and several plain View
 * blocks, plus one bindable stats model. The views are set once through the constructor and never
 * change. The stats model can change only through the abstract setStatsdata, which every concrete
 * subclass has to provide.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.View;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;

public abstract class SubmissionLoadingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline constraintLeft;

  @NonNull
  public final Guideline constraintRight;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View submissinStatsIcon;

  @NonNull
  public final View view1;

  @NonNull
  public final View view1Inner;

  @NonNull
  public final View view2;

  @NonNull
  public final View view2Inner;

  @NonNull
  public final View view3;

  /**
   * Not set by the constructor, so it stays null until setStatsdata is called.
   */
  @Bindable
  public SubmissionStatsDataModel mStatsdata;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and each view is stored once in its
   * final field.
   */
  public SubmissionLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline constraintLeft, Guideline constraintRight, ShimmerFrameLayout shimmerLayout,
      View submissinStatsIcon, View view1, View view1Inner, View view2, View view2Inner,
      View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLeft = constraintLeft;
    this.constraintRight = constraintRight;
    this.shimmerLayout = shimmerLayout;
    this.submissinStatsIcon = submissinStatsIcon;
    this.view1 = view1;
    this.view1Inner = view1Inner;
    this.view2 = view2;
    this.view2Inner = view2Inner;
    this.view3 = view3;
  }

  /**
   * Accepts null, which leaves the layout with no stats model.
   */
  public abstract void setStatsdata(@Nullable SubmissionStatsDataModel statsdata);
}
