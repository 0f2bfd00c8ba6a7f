/*
 * Declares the binding for the web feed screen: a CoordinatorLayout that holds a NestedWebView, a
 * second WebView, a progress bar, an empty-state view and a bottom bar that includes an
 * ScActionLayoutBinding. Two bindable fields, the bottom bar's click handler and its data model,
 * are written through abstract setters. The constructor stores every view and registers the
 * included binding as contained in this one.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.weldatra.advodroid.customviews.NestedWebView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

public abstract class FeedWebViewViewModel extends ViewDataBinding {

    @Bindable
    public SCActionClickHandler mBottomBarButtonHandler;
    @Bindable
    public ScBottomActionBar mBottomBarData;
    @NonNull
    public final com.weldatra.advodroid.databinding.ScActionLayoutBinding bottomactionbar;
    @NonNull
    public final LinearLayout emptyState;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout scBottomBar;
    @NonNull
    public final WebView specialWebView;
    @NonNull
    public final NestedWebView webview;
    /**
     * The parameters follow alphabetical order of the view names rather than field order.
     */
    public FeedWebViewViewModel(Object bindingComponent, View root, int localFieldCount
        , com.weldatra.advodroid.databinding.ScActionLayoutBinding bottomactionbar, LinearLayout emptyState
        , CoordinatorLayout mainContent, ProgressBar progressBar, LinearLayout scBottomBar
        , WebView specialWebView, NestedWebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.bottomactionbar = bottomactionbar;
        setContainedBinding(this.bottomactionbar);
        this.emptyState = emptyState;
        this.mainContent = mainContent;
        this.progressBar = progressBar;
        this.scBottomBar = scBottomBar;
        this.specialWebView = specialWebView;
        this.webview = webview;
    }
    public abstract void setBottomBarButtonHandler(@Nullable SCActionClickHandler BottomBarButtonHandler);
    public abstract void setBottomBarData(@Nullable ScBottomActionBar BottomBarData);
}
