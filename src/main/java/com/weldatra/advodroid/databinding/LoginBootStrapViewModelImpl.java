/*
 * Concrete binding that keeps the bootstrap screen's progress bar, body click handling and tap
 * text view in step with a LoginBootstrapDataModel. setData registers the model for change events,
 * stores it and sets dirty bit 0x1, and onChangeData turns property changes into further bits.
 * executeBindings then takes and clears the bits under the lock, reads the model and pushes its
 * values to the views. Taps on the body go through mCallback39 to _internalCallbackOnClick, which
 * forwards them to the model.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel;
import com.weldatra.geb.android.googleplay.R;

public class LoginBootStrapViewModelImpl extends LoginBootStrapViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 3 to 6. Slots 0 to 2 (body, textView3 and progressBar3) are
        // the bound views whose tags the constructor clears.
        sViewsWithIds.put(R.id.constraint, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.textView5, 5);
        sViewsWithIds.put(R.id.textView6, 6);
    }
    public final View.OnClickListener mCallback39;

    public LoginBootStrapViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LoginBootStrapViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setData fills with the model.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.body.setTag(null);
        this.progressBar3.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        mCallback39 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full refresh. Both masks used in executeBindings, 0xb and
                // 0xd, include it, so the next pass rewrites every bound view.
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
        // 72: id of the "data" variable
        if (72 == variableId) {
            setData((LoginBootstrapDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(LoginBootstrapDataModel Data) {
        // Moves observer slot 0 to the new model, so property changes on it, not on the previous
        // model, reach onFieldChange with local field id 0.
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
                return onChangeData((LoginBootstrapDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for the three recognised field ids, which tells the caller the change affects
     * this layout and needs a rebind. Any other id returns false and leaves the flags alone.
     */
    public final boolean onChangeData(LoginBootstrapDataModel Data, int fieldId) {
        // 0: all properties, 39: enableTapToContinue, 132: hideProgressBar
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 132) {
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
        int dataHideProgressBarViewINVISIBLEViewVISIBLE = 0;
        boolean dataHideProgressBar = false;
        boolean dataEnableTapToContinue = false;

        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // the pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginBootstrapDataModel data = mData;
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers bits 0x1, 0x2 and 0x8, so this runs after setData, field id 39 or
            // invalidateAll. For example, after setData with hideProgressBar true, the visibility
            // becomes View.INVISIBLE; with no model, the value stays false and the bar stays
            // visible.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read data.hideProgressBar
                    dataHideProgressBar = false;
                if (data != null) {
                    dataHideProgressBar = data.getHideProgressBar();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(dataHideProgressBar) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read data.hideProgressBar ? View.INVISIBLE : View.VISIBLE
                    dataHideProgressBarViewINVISIBLEViewVISIBLE = ((dataHideProgressBar) ? (View.INVISIBLE) : (View.VISIBLE));
            }

                // Mask 0xd covers bits 0x1, 0x4 and 0x8. With a null model the flag stays false.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read data.enableTapToContinue
                        if (data != null) {
                            dataEnableTapToContinue = data.getEnableTapToContinue();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // ViewBindingAdapter.setOnClick sets the listener and the clickable state together, so
            // the body takes taps only while hideProgressBar is true.
            ViewBindingAdapter.setOnClick(this.body, mCallback39, dataHideProgressBar);
            this.progressBar3.setVisibility(dataHideProgressBarViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This is a static call, so it runs even when data is null, in which case it gets the
            // default false.
            LoginBootstrapDataModel.initTapButton(this.textView3, dataEnableTapToContinue);
        }
    }
    /**
     * mCallback39 is the one click callback this binding creates, so sourceId is not checked.
     * mData is copied to a local once, so a concurrent setData cannot null it between the check
     * and the call. A tap with no model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean dataJavaLangObjectNull = false;
        LoginBootstrapDataModel data = mData;

        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            data.onButtonClicked(callbackArg_0, data);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.enableTapToContinue
        flag 2 (0x4L): data.hideProgressBar
        flag 3 (0x8L): null
        flag 4 (0x10L): data.hideProgressBar ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): data.hideProgressBar ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
