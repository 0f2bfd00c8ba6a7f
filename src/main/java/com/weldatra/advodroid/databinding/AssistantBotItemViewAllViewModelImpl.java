/*
 * Binds an AssistantItemModel into a "view all" card. setClickHandler and setData record a value,
 * set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears the bits,
 * attaches the click listener on a full rebind, and passes the image view and whole item to
 * AssistantBinderAdapters.initViewAllItem when the data changed. Nothing inside the item is
 * observed, so only the setters trigger work. Clicks on the root card go through mCallback15 to
 * _internalCallbackOnClick, which forwards the item's content.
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
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.geb.android.googleplay.R;

public class AssistantBotItemViewAllViewModelImpl extends AssistantBotItemViewAllViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only viewall is listed here, at slot 2. Slot 0 is the root card, so mapBindings asks for
        // three slots.
        sViewsWithIds.put(R.id.viewall, 2);
    }
    // bit 0: click handler, bit 1: data, bit 2: full rebind
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;
    /**
     * Built once in the constructor and set on the root only when bit 2, the full rebind, is
     * pending.
     */
    public final View.OnClickListener mCallback15;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock so a setter running mid-pass leaves its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ItemClickHandler dataClickHandler = mClickHandler;
        AssistantItemModel dataItemData = mData;
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback15);
        }
        // 0x6 is bits 1 and 2 (data or full rebind). A click-handler change alone gives 0x1 & 0x6
        // = 0 and skips this, since clicks read the handler live.
        if ((dirtyFlags & 0x6L) != 0) {
            AssistantBinderAdapters.initViewAllItem(this.viewAllImage, dataItemData);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x4 over any pending bits; 0x4 satisfies both masks above, so the
                // listener and image are bound again.
                mDirtyFlags = 0x4L;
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
        // 115 selects the click handler and 72 the data. Any other id returns false.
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
        // Always false: zero observed fields were given to the superclass and nothing is
        // registered.
        return false;
    }

    public AssistantBotItemViewAllViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: root at 0, image at 1, viewall at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantBotItemViewAllViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // The image's tag is cleared along with the root's before setRootTag tags the root.
        this.viewAllImage.setTag(null);
        setRootTag(root);
        // Source id 1 comes back on click. invalidateAll follows so the first pass attaches this
        // listener.
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void setClickHandler(ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setData(AssistantItemModel Data) {
        this.mData = Data;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemClickHandler clickHandler = mClickHandler;
        AssistantItemModel dataItemData = mData;

        // Both handler and data are required; the content passed may still be null.
        if ((clickHandler != null) && (dataItemData != null)) {
            clickHandler.onItemClick(dataItemData.content);
        }
    }
}
