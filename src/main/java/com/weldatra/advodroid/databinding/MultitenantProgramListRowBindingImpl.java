/*
 * Binds one row of a program list: a data model supplies the brand name, program name and image
 * URL, and an ActionCallback receives clicks on the whole row. setData and setCallback store their
 * variable, set a bit in mDirtyFlags and request a rebind. Property changes on the observed model
 * arrive through onFieldChange and set one bit per property. executeBindings later consumes the
 * bits, reads only the changed values and pushes them into the views. Clicks go through
 * mCallback33 to _internalCallbackOnClick, which reads the current fields when the click happens.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.geb.android.googleplay.R;

public class MultitenantProgramListRowBindingImpl extends MultitenantProgramListRowBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow view is found by id, at slot 4 of the mapped array; slots 0 to 3 hold the
        // root and the three bound views, which mapBindings finds through their layout tags
        // instead.
        sViewsWithIds.put(R.id.arrow, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback33;

    public MultitenantProgramListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views, indexes 0 to 4, which the other constructor casts
        // into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MultitenantProgramListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one setData registers the data
        // model in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared here because mapBindings has already used them to find these views.
        this.brandName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.programImage.setTag(null);
        this.programName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with only the initial-binding bit,
        // so the first executeBindings sets every view and attaches the click listener.
        invalidateAll();
    }

    /**
     * Assigning 0x20 instead of OR-ing is enough, because every read and view update in
     * executeBindings tests a mask that contains 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the one set only by setCallback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell this binding has no such variable; a
        // known id with an object of the wrong type fails the cast.
        if (154 == variableId) {
            setCallback((ActionCallback) variable);
        }
        else if (72 == variableId) {
            setData((MultitenantProgramDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable ActionCallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setData(@Nullable MultitenantProgramDataModel data) {
        // Moves the slot 0 registration to the new model, so its property changes reach
        // onFieldChange while the old model's no longer do.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so a new model re-reads all three values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so changes reported for any other slot are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData((MultitenantProgramDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(MultitenantProgramDataModel Data, int fieldId) {
        // Field id 0 means the whole object changed and is treated like a new model; each other
        // known id sets one property bit, and an unknown id returns false without scheduling work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 114) {
            // data.programImageUrl
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // data.programName
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 90) {
            // data.brandName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving while the views
            // are being updated sets fresh bits and is handled in the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback = mCallback;
        com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel data = mData;
        java.lang.String brandNameData = null;
        java.lang.String programNameData = null;
        java.lang.String programImageUrlData = null;

        // 0x3d covers every data-related bit (0x1, 0x4, 0x8, 0x10, 0x20); the callback bit 0x2 is
        // left out because the callback is only read at click time.
        if ((dirtyFlags & 0x3dL) != 0) {

                // Example: a brandName change sets 0x10, so only this read and the brandName
                // update run; when data is null the view is given null text.
                if ((dirtyFlags & 0x31L) != 0) {
                    // read data.brandName
                    brandNameData = (data) != null ? data.getBrandName() : null;
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    // read data.programName
                    programNameData = (data) != null ? data.getProgramName() : null;
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    // read data.programImageUrl
                    programImageUrlData = (data) != null ? data.getProgramImageUrl() : null;
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.brandName, brandNameData);
        }
        // Only the initial pass attaches the row listener; it reads mCallback when clicked, so
        // replacing the callback needs no new listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The model's static helper receives the image view and the URL, which is null when
            // there is no model.
            MultitenantProgramDataModel.setProgramImageData(this.programImage, programImageUrlData);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.programName, programNameData);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel data = mData;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback = mCallback;

        // Without a callback the click does nothing; data is not checked, so onClick can receive
        // null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callback.onClick(data);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: callback
        0x4L: data.programImageUrl
        0x8L: data.programName
        0x10L: data.brandName
        0x20L: initial binding
    flag mapping end*/
}
