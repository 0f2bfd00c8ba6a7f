/*
 * Declares the icon, label and value views of a stats row and the Stats it shows; subclasses
 * implement setData to store the item and request a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.stats.model.Stats;

public abstract class StatsItemViewModel extends ViewDataBinding {
  public final ImageView statsIcon;

  public final TextView statsType;

  public final TextView statsValue;

  public StatsItemViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statsIcon, TextView statsType, TextView statsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statsIcon = statsIcon;
    this.statsType = statsType;
    this.statsValue = statsValue;
  }

  /**
   * Last Stats passed to setData. It may be null, in which case the label and icon are bound as
   * null and the value as 0.
   */
  public Stats mData;

  public abstract void setData(Stats Data);
}
