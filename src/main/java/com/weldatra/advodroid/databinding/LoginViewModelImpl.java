/*
 * Binds a LoginViewDataModel to a login layout made of a guest login button, an image, a
 * multi-state root view, a pill container and two text views. setData and observed property
 * changes set bits in mDirtyFlags and request a rebind. executeBindings takes the bits and, by
 * mask, reruns the model's static init helpers, reattaches the click listener, or sets just the
 * title or description text. Bit 0x1 is new data, 0x2 a change of field 124, 0x4 a change of field
 * 122, and 0x8 a full refresh. A click on the guest button calls back into the data model itself.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.bumptech.glide.R;

public class LoginViewModelImpl extends LoginViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are listed here, so mapBindings places
        // them by id: slot 6 for title and slot 7 for the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(com.weldatra.geb.android.googleplay.R.id.root_container, 7);
    }
    // views
    public final android.widget.TextView mboundView3;
    // listeners
    public final android.view.View.OnClickListener mCallback57;

    public LoginViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, 0 to 7, match the casts in the next constructor; slot 0 is the multi-state
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LoginViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the data model is observed, as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on views found by tag; title and rootContainer are found by id and
        // left alone.
        this.guestLogin.setTag(null);
        this.image.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.multiState.setTag(null);
        this.pillcontainer.setTag(null);
        this.titleSecondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8, which every mask in executeBindings includes.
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
        // Only id 72 is known; any other id returns false and changes nothing.
        if (72 == variableId) {
            setData((com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel Data) {
        // Observes the new model as local field 0, so its property changes reach onFieldChange.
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
                return onChangeData((com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel Data, int fieldId) {
        // Each known field id maps to its own bit, so a change refreshes only its own text view;
        // unknown ids return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 122) {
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
            // Snapshot and clear under the lock, so bits set during the pass stay for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel data = mData;
        java.lang.String dataDescription = null;
        java.lang.String dataTitle = null;

        // 0xb is 0x1|0x2|0x8 and 0xd is 0x1|0x4|0x8. Example: if only field 124 changed, the flags
        // are 0x2, so the title is reread and set but the description and init helpers are not;
        // field 122 gives 0x4 and touches only the description.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                }
            }
        }
        // The init helpers run before the setText calls below and receive data even when it is
        // null.
        if ((dirtyFlags & 0x9L) != 0) {

            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.initGuestButton(this.guestLogin, data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.initScrollImageInit(this.image, data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.initTitleText(this.mboundView3, data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.initBackgroundDrawable(this.multiState, data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.initpills(this.pillcontainer, data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.initTitleText(this.titleSecondary, data);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh.
            this.guestLogin.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With null data the text is set to null.
            TextViewBindingAdapter.setText(this.mboundView3, dataTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleSecondary, dataDescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data != null
        boolean dataJavaLangObjectNull = false;
        com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel data = mData;



        // With null data the click does nothing; otherwise the model receives its own guest button
        // field.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            data.onButtonClicked(data.mGuestLoginButton);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
