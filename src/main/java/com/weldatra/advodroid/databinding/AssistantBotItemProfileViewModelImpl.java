/*
 * Binds an AssistantItemModel into a profile card. Setters record the click handler or data, OR a
 * bit into mDirtyFlags and request a rebind. executeBindings later swaps out those bits and, for
 * data-related bits, calls AssistantBinderAdapters.bindAssistantModelItem with the item's content
 * and the image, name and description views. Changes inside the content object reach onFieldChange
 * and set bit 0. A click on the root card goes through mCallback25 to _internalCallbackOnClick,
 * which reads handler and data when the click occurs.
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

public class AssistantBotItemProfileViewModelImpl extends AssistantBotItemProfileViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns each child view id its slot; slot 0 holds the root card, so mapBindings
        // allocates four slots.
        sViewsWithIds.put(R.id.profileImage, 1);
        sViewsWithIds.put(R.id.profileName, 2);
        sViewsWithIds.put(R.id.profileDescription, 3);
    }
    // bit 0: data content changed, bit 1: click handler, bit 2: data, bit 3: full rebind
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;
    /**
     * Created once in the constructor and attached to the root only when a full rebind (bit 3)
     * runs.
     */
    public final View.OnClickListener mCallback25;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock, so bits set by a setter during this pass stay for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ItemClickHandler dataClickHandler = mClickHandler;
        AssistantResultModel dataContent = null;
        AssistantItemModel dataItemData = mData;

        // 0xd is bits 0, 2 and 3: content change, data or full rebind. A click-handler change
        // alone (0x2 & 0xd = 0) skips view binding, because clicks read the handler directly.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dataItemData) != (null)) {
                dataContent = dataItemData.content;
            }
            // Watches the content as slot 0 for onFieldChange; null is passed when mData is null.
            updateRegistration(0, dataContent);
        }
        if ((dirtyFlags & 8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            AssistantBinderAdapters.bindAssistantModelItem(this.mboundView0, dataContent, this.profileImage, this.profileName, this.profileDescription);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x8, discarding other bits, but 0x8 satisfies both masks in
                // executeBindings, so everything is rebound.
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
        // 115 is the click handler id and 72 the data id. Any other id yields false and changes
        // nothing.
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
        // Only slot 0 is observed, as one local field slot was given to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeDataContent((AssistantResultModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataContent(AssistantResultModel DataContent, int fieldId) {
        // A whole-object change (fieldId 0) sets bit 0 and returns true. Any other field id
        // returns false without scheduling work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public AssistantBotItemProfileViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings builds the four-slot array of the root and id-mapped children used by the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantBotItemProfileViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By argument order, slot 3 becomes profileDescription, slot 1 profileImage and slot 2
        // profileName, matching sViewsWithIds.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back on click. invalidateAll after it ensures the first pass sets
        // this listener.
        mCallback25 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void setClickHandler(ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // Observers learn of the change before the rebind is requested; no view depends on this
        // bit.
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

        // Needs both handler and data, otherwise the click is ignored; content passed on may still
        // be null.
        if ((clickHandler != null) && (dataItemData != null)) {
            clickHandler.onItemClick(dataItemData.content);
        }
    }
}
