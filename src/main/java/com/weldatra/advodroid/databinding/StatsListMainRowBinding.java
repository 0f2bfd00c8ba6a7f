/*
 * Declares the titled text view of the main submission-stats row, plus the row position and the
 * SubmissionStatsCardDataModel whose count and description it shows.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.ui.common.TitledTextView;

public abstract class StatsListMainRowBinding extends ViewDataBinding {
  public final TitledTextView submissinStatsIcon;

  public StatsListMainRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitledTextView submissinStatsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submissinStatsIcon = submissinStatsIcon;
  }

  public int mPosition;

  public SubmissionStatsCardDataModel mData;
}
