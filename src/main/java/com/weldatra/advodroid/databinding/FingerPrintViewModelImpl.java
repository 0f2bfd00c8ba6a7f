/*
 * Binds a FingerprintIdentityModel to the fingerprint prompt: the help text shows the model's help
 * text, and on a full refresh the two images and the text color are set up through static helpers.
 * setData and the model's change callbacks set dirty bits, and executeBindings turns those bits
 * into view updates, reading the model once per pass.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel;
import com.weldatra.geb.android.googleplay.R;

public class FingerPrintViewModelImpl extends FingerPrintViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id, and the constructor reads slots 0 to 2 as container,
        // circles and help text.
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.fingerprintoutline, 4);
    }

    public FingerPrintViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FingerPrintViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, is reserved for the model registered in setData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.circles.setTag(null);
        this.container.setTag(null);
        this.helpText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: only it triggers initImage and initTextColor, and
                // because it lies within 0x7 the help text is set as well.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setData((FingerprintIdentityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(FingerprintIdentityModel Data) {
        // Replaces any earlier model on slot 0, so only the current model's changes reach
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
                return onChangeData((FingerprintIdentityModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(FingerprintIdentityModel Data, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1; fieldId 136 sets 0x2, which the
        // flag map ties to data.helpText; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        FingerprintIdentityModel data = mData;
        java.lang.String dataHelpText = null;

        // Mask 0x7 covers all three bits, so any change rereads the help text; with no model it
        // stays null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (data != null) {
                    // read data.getHelpText()
                    dataHelpText = data.getHelpText();
                }
        }
        // Right after construction the flags are 0x4, so the images and text color are set up and
        // setText gets null because no model is set yet. A later setData leaves only 0x1, which
        // updates the text and skips the setup calls.
        if ((dirtyFlags & 0x4L) != 0) {
            com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel.initImage(this.circles, this.fingerprintoutline);
            com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel.initTextColor(this.helpText, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, dataHelpText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.helpText
        flag 2 (0x4L): null
    flag mapping end*/
}
