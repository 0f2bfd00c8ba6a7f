/*
 * Holds the views of a filtered feeds screen (a coordinator root, an included feeds-list binding,
 * and a join-now row with its button), plus the observable loading flag that the subclass keeps in
 * mLoadingNewFeeds.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class FilteredFeedsFragmentViewModel extends ViewDataBinding {
    public final CoordinatorLayout feedCoordinator;
    public final BaseFeedsFragmentViewModel include;
    public final LinearLayout joinNow;
    public final Button joinNowButton;
    public ObservableBoolean mLoadingNewFeeds;
    public FilteredFeedsFragmentViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout feedCoordinator, BaseFeedsFragmentViewModel include, LinearLayout joinNow
        , Button joinNowButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedCoordinator = feedCoordinator;
        this.include = include;
        // Marks the included binding as contained in this one, so the include is linked to this
        // binding as its container.
        setContainedBinding(this.include);
        this.joinNow = joinNow;
        this.joinNowButton = joinNowButton;
    }
}
