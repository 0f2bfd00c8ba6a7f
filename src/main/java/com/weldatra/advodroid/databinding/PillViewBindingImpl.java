/*
 * Binds a pill view (a LinearLayout holding a button and a separator) to an observable
 * PillDataModel. setData and the model's change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes those bits and refreshes only the views whose mask
 * matches: the button text, the selection setup through initPillButton, and the separator's
 * visibility. Button clicks come back through mCallback8 into _internalCallbackOnClick, which
 * passes them to the current model.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.generated.callback.OnClickListener;

public class PillViewBindingImpl extends PillViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no includes and no views mapped by id alone, so
     * mapBindings fills its three slots from tagged views only.
     */
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Built with this binding as its listener and source id 1. It is attached to the button only
     * when bit 0x10 is set, which happens only in invalidateAll.
     */
    public final android.view.View.OnClickListener mCallback8;

    public PillViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order from mapBindings is 0 root LinearLayout, 1 button, 2 separator. The 1 passed up
     * is the number of observed local fields, and setData registers its model under id 0.
     */
    public PillViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        this.button.setTag(null);
        this.layoutpill.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        mCallback8 = new OnClickListener(this, 1);
        // The all-ones field initializer runs before this body, so invalidateAll replaces it with
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 lies inside every mask executeBindings tests
                // (0x15, 0x19, 0x13, 0x10), so this one bit forces a full rebind, including the
                // click listener.
                mDirtyFlags = 0x10L;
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
        // Any id other than 72 returns false. A value for 72 that is not a PillDataModel throws
        // ClassCastException.
        boolean variableSet = true;
        // 72: data
        if (72 == variableId) {
            setData((com.weldatra.advodroid.login.authentication.datamodels.PillDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.login.authentication.datamodels.PillDataModel Data) {
        // Registering under local field 0 routes the model's property changes to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is in every data mask, so a new model refreshes the text, the selection and the
            // separator.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.login.authentication.datamodels.PillDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Example: field 23 sets 0x4, and of the masks in executeBindings only 0x15 contains it, so
     * only the button text is re-read and set. Unknown field ids return false and cause no rebind.
     */
    public final boolean onChangeData(com.weldatra.advodroid.login.authentication.datamodels.PillDataModel Data, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // selection state
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // button text
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // divider visibility
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during a pass sets fresh
        // bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataButtonText = null;
        // The model is read once, so the whole pass uses one model. With null data the text stays
        // null and both flags stay false, which leaves the separator VISIBLE.
        com.weldatra.advodroid.login.authentication.datamodels.PillDataModel data = mData;
        boolean dataIsSelected = false;
        boolean dataDividerInVisibile = false;
        int dataDividerInVisibileViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x15L) != 0) {

                if (data != null) {
                    // read data.getButtonText()
                    dataButtonText = data.getButtonText();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (data != null) {
                    // read data.getDividerInVisibile()
                    dataDividerInVisibile = data.getDividerInVisibile();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(dataDividerInVisibile) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read data.getDividerInVisibile() ? View.INVISIBLE : View.VISIBLE
                dataDividerInVisibileViewINVISIBLEViewVISIBLE = ((dataDividerInVisibile) ? View.INVISIBLE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                if (data != null) {
                    // read data.getIsSelected()
                    dataIsSelected = data.getIsSelected();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.button, dataButtonText);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.weldatra.advodroid.login.authentication.datamodels.PillDataModel.initPillButton(this.button, dataIsSelected, this.separator);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.separator.setVisibility(dataDividerInVisibileViewINVISIBLEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldatra.advodroid.login.authentication.datamodels.PillDataModel Data = mData;
        boolean DataJavaLangObjectNull = false;



        // The model is copied to a local before the null check, so a concurrent setData cannot
        // null it between the check and the call. With no model the click is dropped.
        DataJavaLangObjectNull = (Data) != (null);
        if (DataJavaLangObjectNull) {
            Data.onButtonClicked(Data);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
