/*
 * Binds an AssistantMessageModel's text into a single TextView for a date row. setData and model
 * change notifications set bit 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots and
 * clears the flags under the lock, then sets the text when either bit is set.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class AssistantDateViewModelImpl extends AssistantDateViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes or id-only views, so the root TextView at index 0 is the only
        // mapped slot.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AssistantDateViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AssistantDateViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.assistantText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the all-ones initial value and lies in the 0x3 mask, so the
                // first pass writes the text even when no model has been set.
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
        // Variable id 72 is routed to setData; any other id returns false without storing
        // anything.
        if (72 == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        // Local field 0 observes the model, so a model notification with property id 0 later sets
        // bit 0x1 through onChangeData.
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
        java.lang.String dataText = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves dataText null, so the TextView is given null text instead of
                // any stale value.
                if (data != null) {
                    // read data.text
                    dataText = data.text;
                }
        }
        // Example: setData(model) sets bit 0x1, 0x1 & 0x3 is non-zero, and so the TextView
        // receives model.text on the next pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // set assistantText
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assistantText, dataText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
