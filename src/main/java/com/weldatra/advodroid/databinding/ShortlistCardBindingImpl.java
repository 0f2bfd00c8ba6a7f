/*
 * Binds a shortlist card layout to a ShortListCardModel and a click handler, keeping the header,
 * empty-state visuals, list entries and see-all control in step with the model. Setters and
 * observed changes each OR a bit into mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and runs only the view updates whose masks they touch. Both the model (local
 * field 1) and its list (local field 0) are observed, and onFieldChange maps their notifications
 * to bits. A see-all click goes through mCallback30 to _internalCallbackOnClick, which reads the
 * handler and model at the moment of the click.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.geb.android.googleplay.R;

public class ShortlistCardBindingImpl extends ShortlistCardBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression are found by id: titleicon lands at index 5 and dataList at
     * index 6 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleicon, 5);
        sViewsWithIds.put(R.id.dataList, 6);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView2;
    // listeners
    public final View.OnClickListener mCallback30;

    // values passed to setEntries on the previous binding pass
    public ObservableArrayList<ShortListCardDataModel> mOldDataMShortlistCardModels;
    /**
     * Both are replaced at the end of each pass that called setEntries, after the call, so
     * setEntries always sees the pair from its own previous call.
     */
    public ShortListCardModel mOldData;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ShortlistCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers seven views. Indices 0 to 4 are found through their binding tags,
        // and indices 5 and 6 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ShortlistCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the model's list and slot 1 for
        // the model itself.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.imageLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.multistate.setTag(null);
        this.seeall.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass binds every view and attaches the see-all
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x20 is part of every mask in executeBindings, so it
                // alone forces a full pass, and the only bit it drops, 0x4, drives no view update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, from a setter or change notification until
            // executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 57 and 72 route to the two setters. Any other id returns false, so the caller knows
        // this binding did not take it.
        if (57 == variableId) {
            setCardClickHandler((ShortListCardModelClickHandler) variable);
        }
        else if (72 == variableId) {
            setData((ShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardClickHandler(ShortListCardModelClickHandler CardClickHandler) {
        this.mCardClickHandler = CardClickHandler;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4. The handler is read from mCardClickHandler
            // only when a click arrives, so a new handler takes effect without rebinding views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setData(ShortListCardModel Data) {
        // Moves the slot 1 observer to the new model, or drops it for null, so later property
        // changes reach onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list and slot 1 the model, matching the updateRegistration calls. A true
        // result is what lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataMShortlistCardModels((ObservableArrayList<ShortListCardDataModel>) object, fieldId);
            case 1 :
                return onChangeData((ShortListCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataMShortlistCardModels(ObservableArrayList<ShortListCardDataModel> MShortlistCardModels, int fieldId) {
        // Only field id 0 from the list is acted on. It sets bit 0x1, which re-runs only the
        // setEntries step (mask 0x23).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(ShortListCardModel Data, int fieldId) {
        // Each field id maps to one bit. Id 0 marks the whole model (0x2), 19 sets 0x8, which only
        // the empty-state masks include, and 117 sets 0x10, which only the feed-count and see-all
        // masks include; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 list changed, 0x2 model replaced or fully changed, 0x4 handler set, 0x8 and 0x10
     * single model fields, 0x20 full invalidation. For example, a field 117 notification leaves
     * only 0x10, which passes 0x3b and 0x32. That pass re-reads feedItemCount and calls
     * initSeeAllState and nothing else.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so bits set by another thread during this pass stay for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler cardClickHandler = mCardClickHandler;
        int dataFeedItemCount = 0;
        ObservableArrayList<ShortListCardDataModel> mShortlistCardModels = null;
        boolean showEmptyState = false;
        com.weldatra.advodroid.userprofile.cards.ShortListCardModel data = mData;
        boolean dataShowEmptyState = false;

        // 0x3b is the union of every read mask below (0x32, 0x23, 0x2a), so with only 0x4 set no
        // model values are read.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                if (data != null) {
                    // read data.feedItemCount
                    dataFeedItemCount = data.getFeedItemCount();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (data != null) {
                    // read data.mShortlistCardModels
                    mShortlistCardModels = data.mShortlistCardModels;
                }
                // Re-points slot 0 at the current list even when data is null, which unregisters
                // the old list so its changes stop arriving.
                updateRegistration(0, mShortlistCardModels);
            }
            // The empty-state visuals get both the raw flag and its negation. With null data the
            // flag stays false, so imageLayout visibility is given true.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (data != null) {
                    // read data.showEmptyState
                    dataShowEmptyState = data.getShowEmptyState();
                }
                // read !dataShowEmptyState
                showEmptyState = !dataShowEmptyState;
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.imageLayout, showEmptyState);
                com.weldatra.advodroid.userprofile.cards.ShortListCardModel.shortListEmptyState(this.multistate, dataShowEmptyState, data);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                com.weldatra.advodroid.userprofile.cards.ShortListCardModel.shortlistTitleInit(this.mboundView2, this.seeall, this.titleicon, data);
        }
        if ((dirtyFlags & 0x23L) != 0) {

                // Receives the pair stored by the previous pass together with the new pair; on the
                // first pass the old values are null.
                com.weldatra.advodroid.userprofile.cards.ShortListCardModel.setEntries(this.multistate, mOldDataMShortlistCardModels, mOldData, mShortlistCardModels, data);
        }
        // Only a full invalidation attaches the listener, since mCallback30 never changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.seeall.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.weldatra.advodroid.userprofile.cards.ShortListCardModel.initSeeAllState(this.seeall, data, dataFeedItemCount);
        }
        // Stored after setEntries, not before, so the call above still saw the previous values.
        if ((dirtyFlags & 0x23L) != 0) {

                mOldDataMShortlistCardModels = mShortlistCardModels;
                mOldData = data;
        }
    }
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cardClickHandler
        com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler cardClickHandler = mCardClickHandler;
        // cardClickHandler != null
        boolean cardClickHandlerJavaLangObjectNull = false;
        // data
        com.weldatra.advodroid.userprofile.cards.ShortListCardModel data = mData;



        // Handler and model are read at click time. With no handler the click is dropped, and a
        // null model is passed through as is.
        cardClickHandlerJavaLangObjectNull = (cardClickHandler) != (null);
        if (cardClickHandlerJavaLangObjectNull) {




            cardClickHandler.onSeeAllClicked(callbackArg_0, data);
        }
    }
}
