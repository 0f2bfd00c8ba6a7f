/*
 * Fills the searches list from a message model and an interaction handler, redrawing it whenever
 * either is set or the model reports a change. Setters OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears the mask under the lock, then passes both current
 * values to AssistantBinderAdapters.bindSearchesList in a single call.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public class AssistantLastSearchesViewModelImpl extends AssistantLastSearchesViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public AssistantLastSearchesViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: the root LinearLayout, which is also the searches list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AssistantLastSearchesViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used only by the data model in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tag that was used to find the list during mapping.
        this.searchesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation flag. It falls inside the 0x7 mask, so the
                // first pass always binds the list.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 72 and 142 are the layout's variable ids for data and interactor. Any other id
        // returns false.
        if (72 == variableId) {
            setData((AssistantMessageModel) variable);
        }
        else if (142 == variableId) {
            setInteractor((UserActionInteractor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(AssistantMessageModel Data) {
        // Observes the model in slot 0, so its own change notifications mark bit 0x1 through
        // onChangeData without calling this setter again.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setInteractor(UserActionInteractor Interactor) {
        // The interactor is stored without registering an observer, so only calling this setter
        // marks its bit 0x2.
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(AssistantMessageModel Data, int fieldId) {
        // Only whole-object changes (fieldId 0) set the bit. Notifications for a single property
        // return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask together keeps a change that arrives during the bind
            // from being lost.
            mDirtyFlags = 0;
        }
        AssistantMessageModel data = mData;
        UserActionInteractor interactor = mInteractor;

        // 0x7 covers data, interactor and full invalidation, so any one of them rebuilds the list
        // with both current values, even if the other is null.
        if ((dirtyFlags & 0x7L) != 0) {

            AssistantBinderAdapters.bindSearchesList(this.searchesList, data, interactor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): interactor
        flag 2 (0x4L): null
    flag mapping end*/
}
