/*
 * Binds a layout to a VerifyFingerprintModel: the constructor pulls the views out of a five-slot
 * bindings array and creates one click callback, and setData stores the model and watches it for
 * changes. Changes set bits in mDirtyFlags, both from setData and from model notifications through
 * onFieldChange and onChangeData. executeBindings takes a copy of those bits and clears them,
 * refreshes the dialog text, and on a full invalidate also attaches the cancel listener and sets
 * up the fingerprint image. Cancel clicks come back through _internalCallbackOnClick and go to the
 * current model.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.weldatra.geb.android.googleplay.R;

public class VerifyFingerprintViewModelImpl extends VerifyFingerprintViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression; mapBindings places each one at the slot given
     * here, so fingerprintImage ends up at index 4 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    public final View.OnClickListener mCallback9;
    /**
     * Bit 0x1 means the model was replaced or changed as a whole, 0x2 means its field 137 changed,
     * and 0x4 is set only by invalidateAll. The start value of -1 has every bit set until
     * invalidateAll in the constructor overwrites it with 4.
     */
    public long mDirtyFlags = -1L;

    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fingerprintImage, 4);
    }

    public VerifyFingerprintViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public VerifyFingerprintViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must agree with the layout mapping: 3 is the button, 4 the image, 1 the
        // frame and 2 the text. The local field count of 1 reserves the single observed slot that
        // setData uses.
        super(bindingComponent, root, 1, (android.widget.Button) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.FrameLayout) bindings[1], (android.widget.TextView) bindings[2]);
        this.cancelButton.setTag(null);
        this.fingerprintoutline.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textview.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback9 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are dropped. Bit 0x4 still falls
            // inside the 0x7 mask, so a full invalidate refreshes the text as well as the one-time
            // setup.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 72 is the only variable this binding accepts; any other id returns false so the
        // caller knows the variable was not applied.
        if (72 == variableId) {
            setData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel Data) {
        // Registers the new model in observed slot 0, so later property notifications from it
        // arrive at onFieldChange case 0.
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
                return onChangeData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel Data, int fieldId) {
        // Field id 0 signals that the whole object changed, so it sets the same bit as replacing
        // the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 137) {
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
            // The copy and the reset happen under the same lock, so a change that arrives while
            // binding is running sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDialogText = null;
        com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel Data = mData;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Data != null) {
                    // read data.dialogText
                    dataDialogText = Data.getDialogText();
                }
        }
        // Only invalidateAll sets 0x4, so the listener and the image setup run on a full rebind
        // and never on ordinary model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mCallback9);
            com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel.initImage(this.fingerprintoutline, this.fingerprintImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model, dataDialogText stays null and the text view receives null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textview, dataDialogText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data binding null check
        com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel Data = mData;


        // When no model is set, the click is ignored.
        boolean dataNotNull = (Data) != (null);
        if (dataNotNull) {
            Data.onCancelButtonClicked();
        }
    }
}
