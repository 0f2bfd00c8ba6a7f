/*
 * Binds a channel detail screen to a ChannelFeedDataModel and a ChannelFeedActivity click handler.
 * The setters and the model's change notifications OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the model properties
 * whose bits are set and pushes them into the views. Bit 0x1 marks a new model, 0x2 a new handler,
 * 0x4 to 0x20 single model properties, and 0x40 a full refresh that also attaches the join
 * button's click listener. Clicks return through _internalCallbackOnClick, which forwards them to
 * the handler.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel;
import com.weldatra.geb.android.googleplay.R;

public class ChannelActivityViewModelImpl extends ChannelActivityViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the id-located views their slots, 11 to 18, in the array that mapBindings fills.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.collapsing_toolbar, 12);
        sViewsWithIds.put(R.id.toolbarTintView, 13);
        sViewsWithIds.put(R.id.guideline_left, 14);
        sViewsWithIds.put(R.id.guideline_right, 15);
        sViewsWithIds.put(R.id.guideline_top, 16);
        sViewsWithIds.put(R.id.guideline_bottom, 17);
        sViewsWithIds.put(R.id.body, 18);
    }
    // views
    public final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Image at slot 6, redrawn by statusCheck whenever the follow status is rebound.
     */
    public final android.widget.ImageView mboundView6;
    // listeners
    public final android.view.View.OnClickListener mCallback50;

    /**
     * Collects the layout's 19 views into an array indexed as the other constructor expects, then
     * delegates to it.
     */
    public ChannelActivityViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ChannelActivityViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, the model registered in setData, and casts each array slot
        // to the type its base-class field holds. A slot holding a different view type would throw
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[18]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[12]
            , (android.support.constraint.Guideline) bindings[17]
            , (android.support.constraint.Guideline) bindings[14]
            , (android.support.constraint.Guideline) bindings[15]
            , (android.support.constraint.Guideline) bindings[16]
            , (android.support.v7.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            );
        // Clears the tags each bound view carried for mapping, while joinButton is given a string
        // resource as its tag instead.
        this.channelDescription.setTag(null);
        this.channelImage.setTag(null);
        this.channelTitle.setTag(null);
        this.joinButton.setTag(this.joinButton.getResources().getString(R.string.channel_detail_tag));
        this.joinedCount.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarDeeplink.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback50 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40 so the first pass binds every view and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them, because 0x40 is part of every mask
                // tested in executeBindings and so forces every view to rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setButtonHandler, even though that
            // bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter: 77 is the handler and 72 the model. Any other
        // id returns false, and a value of the wrong type throws ClassCastException.
        if (77 == variableId) {
            setButtonHandler((ChannelFeedActivity) variable);
        }
        else if (72 == variableId) {
            setData((ChannelFeedDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonHandler(ChannelFeedActivity ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // Bit 0x2 lies outside mask 0x7d, so a new handler redraws nothing. The click callback
            // reads mButtonHandler at the moment of the click instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setData(ChannelFeedDataModel Data) {
        // Registers the model as observable slot 0, the slot that onFieldChange routes to
        // onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new model re-reads every property; for
            // example, 0x1 & 0x45 is nonzero, so all three title views are rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so a change reported for any other slot is returned as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ChannelFeedDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ChannelFeedDataModel Data, int fieldId) {
        // Each field id sets the bit of the one property it affects, so only that property's views
        // rebind, and id 0 means the whole model changed and sets 0x1. For example, id 68 sets
        // 0x4, which matches only mask 0x45, the channel-name texts. An unknown id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so a change flagged while views
            // are updating stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelFeedActivity buttonHandler = mButtonHandler;
        ChannelFeedDataModel data = mData;
        boolean dataIsDeepLink = false;
        int toolbarDeeplinkVisibility = 0;
        int toolbarVisibility = 0;
        boolean dataFollowStatus = false;
        java.lang.String dataChannelDescription = null;
        java.lang.String dataChannelName = null;

        // 0x7d is the OR of every property mask below, so when only 0x2 is set, no model property
        // is read.
        if ((dirtyFlags & 0x7dL) != 0) {
                if((dirtyFlags & 0x51L) != 0) {
                    // With a null model the defaults stand: follow status false, texts null, and
                    // deep link false.
                    if (data != null) {
                        // read Data.followStatus
                        dataFollowStatus = data.getFollowStatus();
                    }
                }
                // Deep link picks which toolbar shows: true makes toolbarDeeplink VISIBLE and
                // toolbar GONE, and false does the reverse, so exactly one of them is shown.
                if((dirtyFlags & 0x61L) != 0) {
                    if(data != null) {
                        // read Data.isDeepLink
                        dataIsDeepLink = data.getIsDeeplink();
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(dataIsDeepLink) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        }
                    }


                    // read Data.isDeepLink ? View.VISIBLE : View.GONE
                    toolbarDeeplinkVisibility = ((dataIsDeepLink) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Data.isDeepLink ? View.GONE : View.VISIBLE
                    toolbarVisibility = ((dataIsDeepLink) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(data != null) {
                        // read Data.channelDescription
                        dataChannelDescription = data.getChannelDescription();
                    }
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(data != null) {
                        // read Data.channelName
                        dataChannelName = data.getChannelName();
                    }
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.channelDescription, dataChannelDescription);
        }
        // Banner and joined count take the whole model, so they refresh only on a new model or a
        // full refresh, never on a single property change.
        if ((dirtyFlags & 0x41L) != 0) {
            ChannelFeedDataModel.bindChannelBanner(this.channelImage, data, 46);
            ChannelFeedDataModel.listJoinedToolbar(this.joinedCount, data);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.channelTitle, dataChannelName);
            TextViewBindingAdapter.setText(this.tvTitle, dataChannelName);
            TextViewBindingAdapter.setText(this.tvTitle2, dataChannelName);
        }
        // The listener is attached only on a full refresh and stays set through later passes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.joinButton.setOnClickListener(mCallback50);
        }
        // Both adapters receive the previous pass's follow status along with the new one, and the
        // previous value is false on the first pass.
        if ((dirtyFlags & 0x51L) != 0) {
            ChannelFeedDataModel.initFollowButton(this.joinButton, (mOldDataFollowStatus), dataFollowStatus);
            ChannelFeedDataModel.statusCheck(this.mboundView6, (mOldDataFollowStatus), dataFollowStatus);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.toolbar.setVisibility(toolbarVisibility);
            this.toolbarDeeplink.setVisibility(toolbarDeeplinkVisibility);
        }
        // Recorded after the adapters run so they saw the prior value; done before them, old and
        // new would always be equal.
        if ((dirtyFlags & 0x51L) != 0) {
            mOldDataFollowStatus = (dataFollowStatus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ChannelFeedActivity buttonHandler = mButtonHandler;
        // Ignores sourceId since only one listener exists, and passes the model even when it is
        // null; the click does nothing while no handler is set.
        ChannelFeedDataModel data = mData;
        // ButtonHandler != null
        boolean buttonHandlerNotNull = false;

        buttonHandlerNotNull = (buttonHandler) != (null);
        if (buttonHandlerNotNull) {
            buttonHandler.onFollowButtonClicked(data);
        }
    }
    // follow status seen by the previous binding pass
    public boolean mOldDataFollowStatus;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
