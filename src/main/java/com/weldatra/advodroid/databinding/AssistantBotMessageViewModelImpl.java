/*
 * Binds an AssistantMessageModel to a row made of an included avatar binding and a text view.
 * setData and model change notifications set bit 0x2, avatar change notifications set bit 0x1, and
 * invalidateAll sets bit 0x4. executeBindings snapshots the flags under the lock. When bit 0x2 or
 * 0x4 is set, it copies the text, consequentType and displayAvatar values from the model into the
 * views. The avatar binding is invalidated and executed together with this binding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class AssistantBotMessageViewModelImpl extends AssistantBotMessageViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots are mapped: 0 is the root LinearLayout, 1 the message TextView and 2 the
        // included avatar binding. The include entry states that the view at index 0 contains
        // view_assistant_avatar, and that the binding for it goes to index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_assistant_avatar"},
            new int[] {2},
            new int[] {com.weldatra.geb.android.googleplay.R.layout.view_assistant_avatar});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public AssistantBotMessageViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantBotMessageViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 is separate from the 3 mapped slots. Field 0 is the contained
        // avatar binding and field 1 is the observed model.
        super(bindingComponent, root, 2
            , (com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding) bindings[2]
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
                // Bit 0x4 lies inside the 0x6 mask, so the first executeBindings after
                // construction sets visibility, text and background even with no model.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so the executeBindingsOn call at the end of
        // executeBindings finds the child dirty too.
        assistantAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included avatar has unbound changes.
        if (assistantAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0
                : return onChangeAssistantAvatar((com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding) object, fieldId);
            case 1
                : return onChangeData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAssistantAvatar(ViewAssistantAvatarBinding AssistantAvatar, int fieldId) {
        // Bit 0x1 is outside the 0x6 mask, so an avatar change only makes this binding pending;
        // the avatar's own views are updated through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        // Field 1 is used for the model because field 0 is already taken by the contained avatar
        // binding.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int dataConsequentType = 0;
        boolean dataDisplayAvatar = false;
        int assistantAvatarRootViewVISIBLEViewINVISIBLE = 0;
        java.lang.String dataText = null;

        // The flags are read and cleared under the lock, so a setData on another thread after this
        // point sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the defaults remain: null text, consequentType 0 and
                // displayAvatar false, which hides the avatar with INVISIBLE.
                if (data != null) {
                    // read data.text
                    dataText = data.text;
                    // read data.consequentType
                    dataConsequentType = data.consequentType;
                    // read data.displayAvatar
                    dataDisplayAvatar = data.displayAvatar;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataDisplayAvatar) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read data.displayAvatar ? View.VISIBLE : View.INVISIBLE
                assistantAvatarRootViewVISIBLEViewINVISIBLE = ((dataDisplayAvatar) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // All three setters run together whenever bit 0x2 or 0x4 is set, for example 0x2 after
        // setData. INVISIBLE keeps the avatar's layout space, unlike GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            // set AssistantAvatar.root.visibility
            this.assistantAvatar.getRoot().setVisibility(assistantAvatarRootViewVISIBLEViewINVISIBLE);
            // set assistantText
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assistantText, dataText);
            // set item background, consequentType=data.consequentType
            com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters.bindItemBackground(this.assistantText, dataConsequentType);
        }
        // Runs the child's pending bindings after the parent has set the avatar root visibility,
        // whether or not the parent had dirty bits.
        executeBindingsOn(assistantAvatar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assistantAvatar
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.displayAvatar ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): data.displayAvatar ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
