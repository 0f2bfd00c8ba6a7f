/*
 * Binds a message model to a helper container: the model's text goes to a text view, and the
 * content layout is filled by an adapter method that receives both the model and the interactor.
 * The model is registered as an observable at local slot 0, so a whole-object change notice
 * arrives through onFieldChange and sets the same data bit as setData. executeBindings reads and
 * clears mDirtyFlags under the lock, then runs the adapter and the text update only for the bits
 * that concern each.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class AssistantHelperContainerViewBindingImpl extends AssistantHelperContainerViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.multistate, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public AssistantHelperContainerViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the text view, 2 the content layout (found by tag) and 3
        // the multi-state view (found by id through sViewsWithIds).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantHelperContainerViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setData for the model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[3]
            );
        this.assistantHelperContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // data
        if (72 == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        // interactor
        else if (142 == variableId) {
            setInteractor((com.weldatra.advodroid.assistant.UserActionInteractor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        // Replaces any earlier registration at slot 0, so change notices from a previously set
        // model no longer mark this binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setInteractor(@Nullable com.weldatra.advodroid.assistant.UserActionInteractor Interactor) {
        // The interactor is not registered for change tracking; only replacing it through this
        // setter triggers a rebind.
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data, int fieldId) {
        // whole object changed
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
        java.lang.String dataText = null;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;

        // Mask 0x7 covers data, interactor and full invalidation. The inner mask 0x5 covers only
        // data and full invalidation, so the text is read only when the model may have changed.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    // read data.text
                    dataText = data.text;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for any of the three bits, so changing just the interactor (flags 0x2)
            // rebuilds the content through the adapter while the text view stays as it is.
            com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters.bindAssistentHelperContent(this.assistantHelperContent, data, interactor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null model leaves dataText null, and that null is what the text view receives.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataText);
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
