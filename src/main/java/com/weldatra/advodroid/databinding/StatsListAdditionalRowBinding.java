/*
 * Declares the single text view of an additional submission-stats row, plus the row position and
 * the SubmissionStatsCardDataModel it shows.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;

public abstract class StatsListAdditionalRowBinding extends ViewDataBinding {
  public final AppCompatTextView view1;

  public StatsListAdditionalRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
  }

  /**
   * Row index set through variable id 113.
   */
  public int mPosition;

  public SubmissionStatsCardDataModel mData;
}
