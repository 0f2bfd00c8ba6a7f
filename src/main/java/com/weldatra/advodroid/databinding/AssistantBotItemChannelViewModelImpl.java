/*
 * Binds an AssistantItemModel into a channel card. Setters store the click handler or data, set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits. When
 * a data-related bit is set, it passes the item's content and the three child views to
 * AssistantBinderAdapters.bindAssistantModelItem. Changes inside the content object arrive through
 * onFieldChange as bit 0. Clicks on the root card go through mCallback52 to
 * _internalCallbackOnClick, which reads the current handler and data at the moment of the click.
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

public class AssistantBotItemChannelViewModelImpl extends AssistantBotItemChannelViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each child view id to its slot in the bindings array. Slot 0 is the root card, so
        // mapBindings is asked for four slots.
        sViewsWithIds.put(R.id.cardImage, 1);
        sViewsWithIds.put(R.id.channelName, 2);
        sViewsWithIds.put(R.id.channelDescription, 3);
    }
    // bit 0: data content changed, bit 1: click handler, bit 2: data, bit 3: full rebind
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;
    /**
     * Created once in the constructor and attached to the root only on a full rebind (bit 3).
     */
    public final View.OnClickListener mCallback52;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs while binding is in
            // progress sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ItemClickHandler dataClickHandler = mClickHandler;
        AssistantResultModel dataContent = null;
        AssistantItemModel dataItemData = mData;

        // 0xd covers bits 0, 2 and 3, so a content change, new data or a full rebind all rebind
        // the views. A click-handler change alone does not (0x2 & 0xd = 0), since the click
        // callback reads the handler directly.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dataItemData) != (null)) {
                dataContent = dataItemData.content;
            }
            // Registers the content as observed slot 0 so its changes reach onFieldChange; when
            // mData is null, the value passed here is null.
            updateRegistration(0, dataContent);
        }
        if ((dirtyFlags & 8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            AssistantBinderAdapters.bindAssistantModelItem(this.mboundView0, dataContent, this.cardImage, this.channelName, this.channelDescription);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing them. 0x8 alone still passes both masks in
                // executeBindings, so the views and the click listener are all bound again.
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
        // Variable id 115 goes to the click handler and 72 to the data. Any other id returns
        // false, telling the caller this binding does not take that variable.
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
        // Only slot 0, the content registered in executeBindings, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataContent((AssistantResultModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataContent(AssistantResultModel DataContent, int fieldId) {
        // fieldId 0 means the whole object changed and sets bit 0. Any other field id is ignored
        // and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public AssistantBotItemChannelViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the view tree using sViewsWithIds, and the
        // other constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantBotItemChannelViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved for the content. The argument order puts slot 3 into
        // channelDescription and slot 2 into channelName, matching the ids in sViewsWithIds.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The 1 is the source id handed back to _internalCallbackOnClick. invalidateAll must
        // follow so the first binding pass attaches this listener.
        mCallback52 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void setClickHandler(ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the change before the rebind is scheduled, though no
        // view depends on this bit.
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

        // Both must be set or the click is dropped; the content passed on may itself be null.
        if ((clickHandler != null) && (dataItemData != null)) {
            clickHandler.onItemClick(dataItemData.content);
        }
    }
}
