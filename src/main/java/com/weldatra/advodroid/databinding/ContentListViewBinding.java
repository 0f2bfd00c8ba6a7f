/*
 * Base class for a list layout binding that holds three views: a RecyclerView, an SCMultiStateView
 * and a SwipeRefreshLayout. It declares no bindable variables; the constructor passes the
 * component, root and local field count to ViewDataBinding and then stores the views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class ContentListViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final SCMultiStateView contentListMultistate;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    public ContentListViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView contentList
        , SCMultiStateView contentListMultistate
        , SwipeRefreshLayout swipeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
        this.contentListMultistate = contentListMultistate;
        this.swipeContainer = swipeContainer;
    }
}
