/*
 * Binds an AssistantMessageModel to a single HorizontalOptRecyclerView by passing both to
 * AssistantBinderAdapters.bindCarouselItem. setData and change notifications from the observed
 * model set dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the object's lock, then calls the adapter when either bit is set. The constructor
 * ends with invalidateAll, so the first pass binds even before any model is supplied.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.customviews.HorizontalOptRecyclerView;

public class AssistantBotItemViewModelImpl extends AssistantBotItemViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AssistantBotItemViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the root and returns a one-slot array; there are no includes or
        // id-only views, so the carousel at index 0 is the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AssistantBotItemViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (HorizontalOptRecyclerView) bindings[0]
            );
        this.carousel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not OR-ed. The field initializer's all-ones value has
                // already run before the constructor body calls this, so only bit 0x2 remains, and
                // that bit lies inside the 0x3 mask checked by executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0
                : return onChangeData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data, int fieldId) {
        // Only property id 0 from the model marks this binding dirty; any other id returns false
        // and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 72 is the only variable id this binding accepts; any other id returns false and stores
        // nothing.
        if (72 == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        // Registers the new model as local field 0, so its later change notifications arrive at
        // onFieldChange case 0 and then onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        // Mask 0x3 covers the data bit and the invalidate-all bit. Example: a fresh binding holds
        // 0x2, so the adapter runs once even while data is still null.
        if ((dirtyFlags & 0x3L) != 0) {

                AssistantBinderAdapters.bindCarouselItem(this.carousel, data);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag mapping end*/
}
