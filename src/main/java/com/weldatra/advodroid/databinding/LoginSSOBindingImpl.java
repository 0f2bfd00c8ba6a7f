/*
 * Binds an SSO registration data model and a click handler to a layout made of a root
 * RelativeLayout, a button (sso) and a text view (textblob). Setters and observed property changes
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and pushes only the affected values into the views. Bit 0x1 marks new data, 0x2 a new handler,
 * 0x4 a change to data field 73, and 0x8 a full refresh. Clicks on the button come back through
 * _internalCallbackOnClick, which reads the handler and data at click time.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

public class LoginSSOBindingImpl extends LoginSSOBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views found by id, so both lookup tables stay null and
     * mapBindings locates all three views without an id table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback2;

    public LoginSSOBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are used: 0 holds the root, 1 the button and 2 the text view, matching the
        // casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LoginSSOBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only data, as local field 0, is observed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.sso.setTag(null);
        this.textblob.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial mDirtyFlags with 0x8, so the first pass sets the text,
        // the listener and both init helpers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x8. Every mask in
                // executeBindings includes 0x8, so no pending update is lost.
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
        // Ids 32 and 72 route to the two setters; any other id returns false, so the caller knows
        // this binding has no such variable.
        if (32 == variableId) {
            setLoginButtonHandler((com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment) variable);
        }
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginButtonHandler(com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment LoginButtonHandler) {
        this.mLoginButtonHandler = LoginButtonHandler;
        synchronized(this) {
            // No mask in executeBindings tests 0x2, so a new handler updates no view; it is picked
            // up at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel Data) {
        // Registers the new object as local field 0, so its property changes reach onFieldChange
        // with localFieldId 0.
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
                return onChangeData((com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel Data, int fieldId) {
        // Field id 0 is treated like a new data object (0x1), while field 73 sets 0x4, which
        // refreshes only the button text. Returning true signals that a rebind is needed; unknown
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 73) {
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
            // Snapshot and clear under the lock, so bits set by another thread during this pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataButton1Text = null;
        com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment loginButtonHandler = mLoginButtonHandler;
        com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel data = mData;

        // 0xd is 0x1|0x4|0x8. Example: if only field 73 changed, the flags are 0x4; 0x4 & 0xd is
        // nonzero, so the text is reread and set, while 0x4 & 0x9 is zero, so the init helpers
        // don't run again. With null data the button text is set to null.
        if ((dirtyFlags & 0xdL) != 0) {



                if (data != null) {
                    // read data.button1Text
                    dataButton1Text = data.getButton1Text();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.sso, dataButton1Text);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh (0x8); later data or handler changes
            // reuse it.
            this.sso.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs on new data or a full refresh, and passes data even when it is null.
            com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel.initSSOButton(this.sso, data);
            com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel.initSSOTextBlob(this.textblob, data);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // loginButtonHandler != null
        boolean loginButtonHandlerJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // loginButtonHandler
        com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment loginButtonHandler = mLoginButtonHandler;
        // data
        com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel data = mData;



        loginButtonHandlerJavaLangObjectNull = (loginButtonHandler) != (null);
        // Both the handler and data must be non-null; otherwise the click is dropped silently.
        if (loginButtonHandlerJavaLangObjectNull) {
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                loginButtonHandler.onButtonClicked(data.getButton1());
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
