/*
 * Binds an AssistantItemModel into a feed card. Setters store the click handler or data, set a bit
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits. When a
 * data-related bit is set, it passes the item's content plus the image, text and description views
 * to AssistantBinderAdapters.bindAssistantModelItem. Changes inside the content object arrive
 * through onFieldChange as bit 0. Clicks on the root card run through mCallback46 into
 * _internalCallbackOnClick, which reads handler and data only when the click happens.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistant.adapter.ItemClickHandler;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistant.model.response.AssistantResultModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.geb.android.googleplay.R;

public class AssistantBotItemFeedViewModelImpl extends AssistantBotItemFeedViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for the child views; slot 0 is the root card, hence four slots in
        // mapBindings.
        sViewsWithIds.put(R.id.cardImage, 1);
        sViewsWithIds.put(R.id.cardText, 2);
        sViewsWithIds.put(R.id.cardDescription, 3);
    }
    // bit 0: data content changed, bit 1: click handler, bit 2: data, bit 3: full rebind
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;
    /**
     * Built once in the constructor and set on the root only when bit 3, the full rebind, is
     * pending.
     */
    public final View.OnClickListener mCallback46;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together under the lock lets a concurrent setter mark
            // work for the next pass without it being cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ItemClickHandler dataClickHandler = mClickHandler;
        AssistantResultModel dataContent = null;
        AssistantItemModel dataItemData = mData;

        // 0xd selects bits 0, 2 and 3 (content change, data, full rebind). A click-handler change
        // alone gives 0x2 & 0xd = 0 and skips this, since clicks read mClickHandler live.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dataItemData) != (null)) {
                dataContent = dataItemData.content;
            }
            // Observes the content as slot 0 so its changes reach onFieldChange; the value is null
            // when mData is null.
            updateRegistration(0, dataContent);
        }
        if ((dirtyFlags & 8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            AssistantBinderAdapters.bindAssistantModelItem(this.mboundView0, dataContent, this.cardImage, this.cardText, this.cardDescription);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8, which passes both masks in executeBindings
                // and so rebinds views and the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 115 selects the click handler and 72 the data. An unknown id leaves both untouched
        // and returns false.
        if (115 == variableId) {
            setClickHandler((ItemClickHandler) variable);
        }
        else if (72 == variableId) {
            setData((AssistantItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching the single slot passed to the superclass
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeDataContent((AssistantResultModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataContent(AssistantResultModel DataContent, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks bit 0. Other ids return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public AssistantBotItemFeedViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root and the three id-mapped child views into a four-slot
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantBotItemFeedViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes cardDescription, slot 1 cardImage and slot 2 cardText, in that argument
        // order, consistent with sViewsWithIds.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The 1 is the source id passed back on click. The following invalidateAll makes the first
        // pass attach this listener.
        mCallback46 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void setClickHandler(ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // Observers of the binding are told before a rebind is requested, although no view reads
        // this bit.
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setData(AssistantItemModel Data) {
        this.mData = Data;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemClickHandler clickHandler = mClickHandler;
        AssistantItemModel dataItemData = mData;

        // A click does nothing unless both handler and data are present; the content handed on can
        // still be null.
        if ((clickHandler != null) && (dataItemData != null)) {
            clickHandler.onItemClick(dataItemData.content);
        }
    }
}
