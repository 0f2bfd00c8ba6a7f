/*
 * Binds an AssistantMessageModel and a UserActionInteractor onto a ChipGroup that is itself the
 * layout root. Each setter sets its own dirty bit and requests a rebind. executeBindings passes
 * the current pair to AssistantBinderAdapters.bindCategories whenever any bit is set. The model is
 * observed in slot 0, so a notification that the whole object changed (field id 0) also triggers a
 * rebind.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.chips.ChipGroup;

public class AssistantBotCategoriesViewModelImpl extends AssistantBotCategoriesViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public AssistantBotCategoriesViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array holds one entry, the ChipGroup at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AssistantBotCategoriesViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ChipGroup) bindings[0]
            );
        this.categories.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; mask 0x7 in executeBindings covers it together
                // with the data and interactor bits.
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
        // Id 72 is the model and id 142 the interactor, the same ids the setters notify; other ids
        // return false.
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
        // Only the model is registered for observation; the interactor is stored without it.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setInteractor(UserActionInteractor Interactor) {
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
        // Only a whole-object change (field id 0) marks the chips dirty; any other field id is
        // ignored.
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
            mDirtyFlags = 0;
        }
        AssistantMessageModel data = mData;
        UserActionInteractor interactor = mInteractor;

        // Any dirty bit makes bindCategories run again with both current values, including nulls
        // when a variable has not been set.
        if ((dirtyFlags & 0x7L) != 0) {

            AssistantBinderAdapters.bindCategories(this.categories, data, interactor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
