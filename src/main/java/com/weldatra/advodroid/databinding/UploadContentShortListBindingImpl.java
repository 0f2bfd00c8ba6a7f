/*
 * Renders an UploadContentShortListCardModel into the uploading short-list card through two static
 * binding helpers: one fills the title TextView and title icon, and the other configures the
 * multi-state view. setData and change notifications from the observed model set dirty bits;
 * executeBindings takes and clears them under the lock and calls both helpers when any bit is set.
 * The model is registered as local field 0, the only one, so onFieldChange routes that id to
 * onChangeData.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;
import com.weldatra.geb.android.googleplay.R;

public class UploadContentShortListBindingImpl extends UploadContentShortListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The root, the title TextView and the multi-state view take slots 0 to 2 and are located
        // by tag; these id-only views take slots 3 to 5, for the 6 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 3);
        sViewsWithIds.put(R.id.titleIcon, 4);
        sViewsWithIds.put(R.id.dataList, 5);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    /**
     * Bit 0x1 marks a data change and 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public UploadContentShortListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public UploadContentShortListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[3], (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[2], (android.widget.ImageView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used on the three bound views now that they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.multistate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setData((UploadContentShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(UploadContentShortListCardModel Data) {
        // Re-registering on each call moves observation from the previous model to the new one, so
        // only the current model's changes reach onChangeData.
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
                return onChangeData((UploadContentShortListCardModel) object, fieldId);
        }
        return false;
    }


    public final boolean onChangeData(UploadContentShortListCardModel Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        UploadContentShortListCardModel data = mData;

        // Mask 0x3 covers both bits, so a data change and a full invalidation both rerun the
        // helpers; the current mData is passed unchanged, including null.
        if ((dirtyFlags & 0x3L) != 0) {

                com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel.uploadingContentShortlistTitle(this.mboundView1, this.titleIcon, data);
                com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel.bindContentListCardModel(this.multistate, data);
        }
    }
}
