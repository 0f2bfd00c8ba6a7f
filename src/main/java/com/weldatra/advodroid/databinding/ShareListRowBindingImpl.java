/*
 * Binds one share-list row: a ShareDataModel fills the image and text, and clicking either view
 * hands the model to an ActionCallback. setData observes the model and marks bit 0x1;
 * invalidateAll marks 0x4. executeBindings attaches the click listeners on 0x4 and calls
 * ShareDataModel.initShareItem when 0x1 or 0x4 is set. The callback and the model are both read
 * again on each click, so a click uses whichever were set last.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;

public class ShareListRowBindingImpl extends ShareListRowBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // With no id map, all three views are found through their binding tags and land in slots 0
        // to 2.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.view.View.OnClickListener mCallback16;
    public final android.view.View.OnClickListener mCallback17;

    public ShareListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ShareListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Id 1 is used for the image and id 2 for the text; both ids lead to the same onClick
        // call.
        mCallback17 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in both masks in executeBindings, so this pass attaches the
                // listeners and fills the row.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 154 goes to setCallback and id 72 to setData; any other id returns false.
        if (154 == variableId) {
            setCallback((com.weldatra.advodroid.adapter.recycler.base.ActionCallback) variable);
        }
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(com.weldatra.advodroid.adapter.recycler.base.ActionCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is in neither mask in executeBindings; the callback needs no view update
            // because clicks read mCallback directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel Data) {
        // Slot 0 watches the new model so that its change events call onFieldChange.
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
                return onChangeData((com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel Data, int fieldId) {
        // Only field id 0 is acted on; it sets the same bit as setData and triggers initShareItem,
        // while other field ids return false and schedule nothing.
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
        com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback = mCallback;
        com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel data = mData;
        if ((dirtyFlags & 0x4L) != 0) {

            this.image.setOnClickListener(mCallback16);
            this.text.setOnClickListener(mCallback17);
        }
        // Mask 0x5 is data or full refresh; after a setData alone the bits are 0x1, so the
        // listeners are left in place and only the row content is rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {

            // The model may be null here, for example on the first full pass before setData.
            ShareDataModel.initShareItem(this.text, this.image, data);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback1 = mCallback;
        // data
        com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel data = mData;



        switch(sourceId) {
            case 1: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                // With no callback set, a click does nothing; with a callback but no model,
                // onClick receives null.
                if (callbackJavaLangObjectNull) {


                    callback.onClick(data);
                }
                break;
            }
            case 2: {
                // callback != null
                callbackJavaLangObjectNull = (callback1) != (null);
                if (callbackJavaLangObjectNull) {


                    callback1.onClick(data);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
