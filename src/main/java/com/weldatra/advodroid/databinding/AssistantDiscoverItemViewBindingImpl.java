/*
 * Binds one clickable list item: a button model's type and button text fill two text views, and a
 * tap on the root layout forwards the model to an interactor. Setting either variable ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose bits are set. Taps go through a callback object that
 * calls back into _internalCallbackOnClick with source id 1.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AssistantDiscoverItemViewBindingImpl extends AssistantDiscoverItemViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback93;

    public AssistantDiscoverItemViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the three bound views by their layout tags, filling slot 0 with the
        // root layout, slot 1 with the title and slot 2 with the description, before the main
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantDiscoverItemViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback93 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, so pending data or
                // interactor bits are dropped; 0x4 alone still passes both masks in
                // executeBindings, so every view is refreshed anyway.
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

    /**
     * Routes a variable by id to its setter; an id matching neither setter changes nothing and
     * returns false, and a value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // data
        if (72 == variableId) {
            setData((com.weldatra.advodroid.api.model.ApiButtonModel) variable);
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

    public void setData(@Nullable com.weldatra.advodroid.api.model.ApiButtonModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setInteractor(@Nullable com.weldatra.advodroid.assistant.UserActionInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during the
            // pass sets a fresh bit and causes another pass, and that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataType = null;
        String dataButtonText = null;
        com.weldatra.advodroid.api.model.ApiButtonModel data = mData;
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;

        // Mask 0x5 is the data bit plus the full-invalidation bit. Example: after only
        // setInteractor the flags are 0x2, and 0x2 & 0x5 is 0, so neither text nor listener is
        // touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves both strings null, and null is then passed to both text
                // views.
                if (data != null) {
                    // read data.type
                    dataType = data.getType();
                    // read data.buttonText
                    dataButtonText = data.getButtonText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataType);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback93);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.weldatra.advodroid.api.model.ApiButtonModel data = mData;
        // interactor
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;
        // interactor != null
        boolean interactorJavaLangObjectNull = false;



        // The fields were copied to locals first, so a concurrent setter cannot null the
        // interactor between this check and the call. A null interactor makes the tap do nothing,
        // while a null data model is still passed on.
        interactorJavaLangObjectNull = (interactor) != (null);
        if (interactorJavaLangObjectNull) {



            interactor.quickAccessItemClicked(data);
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
