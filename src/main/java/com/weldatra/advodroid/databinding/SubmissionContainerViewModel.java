/*
 * Declares the views and bindable variables of the submission screen: five add buttons with five
 * labels, layout guidelines and containers, the stats card, the recent-activity list and the
 * swipe-to-refresh wrapper. Views arrive once through the constructor and never change. The five
 * variables are filled through the abstract setters, which SubmissionContainerViewModelImpl
 * implements by storing the value, setting a dirty bit and requesting a rebind. Writing a variable
 * field directly skips that bit, so the change would not reach the screen until some other change
 * triggers a binding pass.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter;
import com.weldatra.advodroid.submitcontent.model.SubmissionContainerDataModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;
import com.weldatra.advodroid.ui.common.DividerView;

public abstract class SubmissionContainerViewModel extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addArticleBtn;

  @NonNull
  public final AppCompatTextView addArticleText;

  @NonNull
  public final AppCompatImageView addLinkBtn;

  @NonNull
  public final AppCompatTextView addLinkText;

  @NonNull
  public final AppCompatImageView addNoteBtn;

  @NonNull
  public final AppCompatTextView addNoteText;

  @NonNull
  public final AppCompatImageView addPhotoBtn;

  @NonNull
  public final AppCompatImageView addVideoBtn;

  @NonNull
  public final AppCompatTextView addVideoText;

  @NonNull
  public final AppCompatTextView appPhotoText;

  @NonNull
  public final AppCompatImageView bottomchevron;

  @NonNull
  public final Guideline constraintDivider70;

  @NonNull
  public final Guideline constraintDivider85;

  @NonNull
  public final Guideline constraintLeft;

  @NonNull
  public final Guideline constraintRight;

  @NonNull
  public final DividerView dividerView;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout rootViewContainer;

  @NonNull
  public final LinearLayout statsDataList;

  @NonNull
  public final SCMultiStateView statsInfoCard;

  @NonNull
  public final RecyclerView submissionData;

  @NonNull
  public final LinearLayout submissionInfoBottomSheet;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Stats model shown in statsInfoCard. The subclass watches both this model and its
   * mStatsListCardModels list, so a change in either reruns the card binding.
   */
  @Bindable
  public SubmissionStatsDataModel mStatsdata;

  /**
   * Observable flag whose value is passed with the bouncing animation to bottomchevron. A null
   * value binds as false.
   */
  @Bindable
  public ObservableBoolean mAnimateState;

  /**
   * Not observed and not read during the binding pass. The subclass looks it up only when an add
   * button is clicked, and a null handler makes those clicks do nothing.
   */
  @Bindable
  public SubmissionStatsClickHandler mClickHandler;

  /**
   * Supplies the refreshing flag for swipeContainer and the multistate value for statsInfoCard. A
   * null model binds as not refreshing and state 0.
   */
  @Bindable
  public SubmissionContainerDataModel mData;

  /**
   * Adapter set on submissionData. Its scrollToPosition value is also observed and applied to the
   * same list.
   */
  @Bindable
  public SubmitPostAdapter mResentActivityAdapter;

  public SubmissionContainerViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addArticleBtn, AppCompatTextView addArticleText,
      AppCompatImageView addLinkBtn, AppCompatTextView addLinkText,
      AppCompatImageView addNoteBtn, AppCompatTextView addNoteText,
      AppCompatImageView addPhotoBtn, AppCompatImageView addVideoBtn,
      AppCompatTextView addVideoText, AppCompatTextView appPhotoText,
      AppCompatImageView bottomchevron, Guideline constraintDivider70,
      Guideline constraintDivider85, Guideline constraintLeft, Guideline constraintRight,
      DividerView dividerView, CoordinatorLayout rootView, ConstraintLayout rootViewContainer,
      LinearLayout statsDataList, SCMultiStateView statsInfoCard, RecyclerView submissionData,
      LinearLayout submissionInfoBottomSheet, SwipeRefreshLayout swipeContainer) {
    // _localFieldCount sizes ViewDataBinding's table of observed objects. The subclass passes 7,
    // one entry for each registration slot from 0 to 6.
    super(_bindingComponent, _root, _localFieldCount);
    this.addArticleBtn = addArticleBtn;
    this.addArticleText = addArticleText;
    this.addLinkBtn = addLinkBtn;
    this.addLinkText = addLinkText;
    this.addNoteBtn = addNoteBtn;
    this.addNoteText = addNoteText;
    this.addPhotoBtn = addPhotoBtn;
    this.addVideoBtn = addVideoBtn;
    this.addVideoText = addVideoText;
    this.appPhotoText = appPhotoText;
    this.bottomchevron = bottomchevron;
    this.constraintDivider70 = constraintDivider70;
    this.constraintDivider85 = constraintDivider85;
    this.constraintLeft = constraintLeft;
    this.constraintRight = constraintRight;
    this.dividerView = dividerView;
    this.rootView = rootView;
    this.rootViewContainer = rootViewContainer;
    this.statsDataList = statsDataList;
    this.statsInfoCard = statsInfoCard;
    this.submissionData = submissionData;
    this.submissionInfoBottomSheet = submissionInfoBottomSheet;
    this.swipeContainer = swipeContainer;
  }

  /**
   * The subclass implements each setter by storing the value, setting that variable's dirty bit
   * and calling requestRebind. Every setter accepts null.
   */
  public abstract void setStatsdata(@Nullable SubmissionStatsDataModel statsdata);

  public abstract void setAnimateState(@Nullable ObservableBoolean animateState);

  public abstract void setClickHandler(@Nullable SubmissionStatsClickHandler clickHandler);

  public abstract void setData(@Nullable SubmissionContainerDataModel data);

  public abstract void setResentActivityAdapter(@Nullable SubmitPostAdapter resentActivityAdapter);
}
