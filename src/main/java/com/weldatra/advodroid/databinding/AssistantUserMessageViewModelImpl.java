/*
 * Shows a message model's text in a single TextView, refreshing whenever the model is replaced or
 * reports a change. setData and the observer callback set bit 0x1 and request a rebind.
 * executeBindings clears the mask under the lock, reads data.text and writes it to the view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public class AssistantUserMessageViewModelImpl extends AssistantUserMessageViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout mboundView0;

    public AssistantUserMessageViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout at 0 and the text view at 1, both found by their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AssistantUserMessageViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the observed message model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.assistantText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation flag, which sits inside the 0x3 mask, so the
                // text is set on the first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setData((AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(AssistantMessageModel Data) {
        // Observes the model in slot 0, so a change it reports later also refreshes the text.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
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
        // Only whole-object notifications (fieldId 0) mark the text dirty. Other field ids are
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
        // Stays null when the model is null, so a null model clears the text view.
        java.lang.String dataText = null;
        AssistantMessageModel data = mData;

        // 0x3 is the data bit plus full invalidation. Either one re-reads the text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.text
                    dataText = data.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets the text through the data binding text adapter rather than calling setText on
            // the view directly.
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
