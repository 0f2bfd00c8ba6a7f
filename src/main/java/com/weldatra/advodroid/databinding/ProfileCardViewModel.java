/*
 * Declares the views and variables of a profile carousel card binding. The views are a
 * RecyclerView list, an image layout, a multi-state view, the root and a title icon. The variables
 * are a button handler, a card model and a profile click handler. ProfileCardViewModelImpl
 * provides the setters and the binding logic.
 */
package com.weldatra.advodroid.databinding;

public abstract class ProfileCardViewModel extends android.databinding.ViewDataBinding {
    public final android.support.v7.widget.RecyclerView dataList;
    public final android.widget.RelativeLayout imageLayout;
    public final com.weldatra.advodroid.customviews.SCMultiStateView multistate;
    public final android.widget.LinearLayout root;
    public final android.widget.ImageView titleicon;
    public com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler mButtonHandler;
    public com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel mData;
    public com.weldatra.advodroid.userprofile.UserProfileClickHandler mProfileClickHandler;

    /**
     * Only stores the views mapped by the subclass. The local field count passes straight to
     * ViewDataBinding.
     */
    public ProfileCardViewModel(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView dataList
        , android.widget.RelativeLayout imageLayout
        , com.weldatra.advodroid.customviews.SCMultiStateView multistate
        , android.widget.LinearLayout root
        , android.widget.ImageView titleicon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataList = dataList;
        this.imageLayout = imageLayout;
        this.multistate = multistate;
        this.root = root;
        this.titleicon = titleicon;
    }
}
