/*
 * Binds one row of the program list. The program name is shown in a TextView, and a click on the
 * row's root LinearLayout is handed to the ActionCallback together with the row's
 * ProgramDataModel. Setters mark bits in mDirtyFlags (0x1 data, 0x2 callback, 0x4 the name
 * property, 0x8 full refresh) and request a rebind; executeBindings reads and clears them under
 * the lock. The click stub reads mCallback and mData at click time, so new values apply on the
 * next click.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;

public class ProgramListRowBindingImpl extends ProgramListRowBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback89;

    public ProgramListRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ProgramListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.programName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 1);
        // The full-refresh bit makes the first pass both set the name and attach the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (154 == variableId) {
            setCallback((ActionCallback) variable);
        }
        else if (72 == variableId) {
            setData((ProgramDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(ActionCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setData(ProgramDataModel Data) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback = mCallback;
        com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel data = mData;
        java.lang.String dataProgramName = null;

        // 0xd is data (0x1), name property (0x4) or full refresh (0x8); with a null model the name
        // stays null and the text is cleared.
        if ((dirtyFlags & 0xdL) != 0 && data != null) {

            dataProgramName = data.getProgramName();
        }
        // Attached only on full refresh, because the listener object is fixed and reads current
        // values when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.programName, dataProgramName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        com.weldatra.advodroid.adapter.recycler.base.ActionCallback callback = mCallback;
        // data
        ProgramDataModel data = mData;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // With no callback the click is dropped; data may still be null and is passed on as it is.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onClick(data);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((ProgramDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ProgramDataModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
