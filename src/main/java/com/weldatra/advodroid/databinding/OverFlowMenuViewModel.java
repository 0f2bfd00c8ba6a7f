/*
 * Abstract base for the overflow menu binding. It keeps public final references to the menu's
 * views, handed over by a subclass constructor, plus two bound variables: a
 * BottomSheetOverFlowMenu handler and an OverFlowMenuDataModel. Setting the variables is left to
 * the subclass, which must also mark the binding dirty; getData only reads the stored field.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

/**
 * Extends the data binding library's ViewDataBinding, which schedules rebinds and keeps the table
 * of observed objects that subclasses register into.
 */
public abstract class OverFlowMenuViewModel extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.TextView articleArchive;
    public final android.widget.TextView articleEdit;
    public final com.weldatra.advodroid.chips.ChipGroup channelList;
    public final android.widget.HorizontalScrollView channellistcontainer;
    public final android.widget.TextView channellisttext;
    public final android.widget.LinearLayout contentList;
    public final com.weldatra.advodroid.customviews.SCMultiStateView contentListMultistate;
    public final android.widget.LinearLayout controlsRoot;
    public final android.widget.ImageView drawableArchive;
    public final android.widget.ImageView emptyImageView;
    public final android.widget.LinearLayout feedInfo;
    public final android.support.constraint.ConstraintLayout feedStats;
    public final android.widget.LinearLayout feedStatsContainer;
    public final android.widget.TextView feedStatsLabel;
    public final android.widget.TextView itemSource;
    public final android.widget.ImageView lockIcon;
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    public final com.weldatra.advodroid.customviews.SCMultiStateView statsListMultistate;
    // variables
    public com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu mButtonHandler;
    /**
     * Public and writable. Assigning it directly skips the observer registration and dirty bit
     * that setData in OverFlowMenuViewModelImpl performs, so the views would not refresh.
     */
    public com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel mData;

    /**
     * Each view arrives already cast by the subclass from its bindings array. Several neighbouring
     * parameters share a type, so the argument order must match this parameter order exactly.
     */
    public OverFlowMenuViewModel(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView articleArchive
        , android.widget.TextView articleEdit
        , com.weldatra.advodroid.chips.ChipGroup channelList
        , android.widget.HorizontalScrollView channellistcontainer
        , android.widget.TextView channellisttext
        , android.widget.LinearLayout contentList
        , com.weldatra.advodroid.customviews.SCMultiStateView contentListMultistate
        , android.widget.LinearLayout controlsRoot
        , android.widget.ImageView drawableArchive
        , android.widget.ImageView emptyImageView
        , android.widget.LinearLayout feedInfo
        , android.support.constraint.ConstraintLayout feedStats
        , android.widget.LinearLayout feedStatsContainer
        , android.widget.TextView feedStatsLabel
        , android.widget.TextView itemSource
        , android.widget.ImageView lockIcon
        , de.hdodenhof.circleimageview.CircleImageView profileImage
        , com.weldatra.advodroid.customviews.SCMultiStateView statsListMultistate
    ) {
        // localFieldCount sizes the base class's table of observed objects;
        // OverFlowMenuViewModelImpl passes 1, for the data model.
        super(bindingComponent, root, localFieldCount);
        this.articleArchive = articleArchive;
        this.articleEdit = articleEdit;
        this.channelList = channelList;
        this.channellistcontainer = channellistcontainer;
        this.channellisttext = channellisttext;
        this.contentList = contentList;
        this.contentListMultistate = contentListMultistate;
        this.controlsRoot = controlsRoot;
        this.drawableArchive = drawableArchive;
        this.emptyImageView = emptyImageView;
        this.feedInfo = feedInfo;
        this.feedStats = feedStats;
        this.feedStatsContainer = feedStatsContainer;
        this.feedStatsLabel = feedStatsLabel;
        this.itemSource = itemSource;
        this.lockIcon = lockIcon;
        this.profileImage = profileImage;
        this.statsListMultistate = statsListMultistate;
    }
    /**
     * Implementations store the handler and request a rebind; in OverFlowMenuViewModelImpl this
     * sets bit 0x2, which reruns the channel chip setup.
     */
    public abstract void setButtonHandler(com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu buttonHandler);

    public abstract void setData(com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel data);
    /**
     * Returns the stored model without touching the dirty flags. It is null until setData is
     * called, or after setData is called with null.
     */
    public com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel getData() {
        return mData;
    }
}
