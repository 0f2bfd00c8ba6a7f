/*
 * Binds a ReactionLikeCardDataModel to a like-list row: an avatar image, a user name text and a
 * details text, with a click listener on the row that hands the model to its own onLikeClicked.
 * setData and the model's change callbacks set one dirty bit per property. executeBindings then
 * uses bit masks so each view is updated only when a property it reads has changed.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel;

public class LikeListRowBindingImpl extends LikeListRowBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    // listeners
    public final android.view.View.OnClickListener mCallback47;

    public LikeListRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LikeListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the model registered in setData.
        super(bindingComponent, root, 1
            );
        // Slots 0 to 3 of the mapped array, root first, fill the four view fields; sViewsWithIds
        // is null, so no view is looked up by id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it falls within masks 0x9, 0xb and 0xd, so all
                // three views are set and the row listener is attached.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setData((ReactionLikeCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(ReactionLikeCardDataModel Data) {
        // Replaces any earlier registration on slot 0, so only the current model's changes reach
        // onChangeData.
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
                return onChangeData((ReactionLikeCardDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ReactionLikeCardDataModel Data, int fieldId) {
        // fieldId 0 flags the whole model (0x1), 144 flags 0x2 and 83 flags 0x4, the bits the flag
        // map ties to userName and details; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        ReactionLikeCardDataModel data = mData;
        java.lang.String dataDetails = null;
        java.lang.String dataUserName = null;

        // Mask 0xf is the union of all bits, and the inner masks choose which getters to call, so
        // an unchanged property stays null here and its view is left alone below.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (data != null) {
                    // read data.getDetails()
                    dataDetails = data.getDetails();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (data != null) {
                    // read data.getUserName()
                    dataUserName = data.getUserName();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is built once in the constructor with source id 1 and attached only
            // under the full-refresh bit, so model changes never reattach it.
            this.mboundView0.setOnClickListener(mCallback47);
        }
        // Mask 0x9 reloads the avatar only for a new model or a full refresh; a userName change
        // alone (0x2) skips it.
        if ((dirtyFlags & 0x9L) != 0) {
            com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel.setAvatarmage(this.mboundView1, data);
        }
        // For fieldId 144, bit 0x2 is set: 0x2 & 0xb is nonzero and 0x2 & 0xd is zero, so only the
        // user name text is rewritten.
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataUserName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataDetails);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        ReactionLikeCardDataModel data = mData;



        // mData is read once into a local before the null check, so a concurrent setData cannot
        // swap it between the check and the call; with no model the click does nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            data.onLikeClicked(data);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.userName
        flag 2 (0x4L): data.details
        flag 3 (0x8L): null
    flag mapping end*/
}
