/*
 * Binds a session-guard screen's views to a SessionGuardModel held in mData, tracking pending work
 * in mDirtyFlags. setData and changes reported through onFieldChange set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes those bits under the lock and updates only the
 * views that depend on them. Bit 0x4 stands for a full refresh: it sets the session-dependent
 * button caption, brand and program titles, the image and the click listeners. Clicks on the two
 * buttons arrive in _internalCallbackOnClick and are forwarded to whatever model is current at
 * that moment.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class SessionGuardViewModelImpl extends SessionGuardViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to slots 7 to 10 of the bindings array, which
     * the three-argument constructor casts into container, guideline, guideline2 and
     * rootContainer.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.root_container, 10);
    }
    /**
     * The listener given id 2 is attached to anotherAccount and the one given id 1 to loginType;
     * those ids are the sourceId values that _internalCallbackOnClick switches on.
     */
    public final android.view.View.OnClickListener mCallback29;
    public final android.view.View.OnClickListener mCallback28;

    public SessionGuardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 11 slots, which is slots 0 to 10 as read by the three-argument
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SessionGuardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, which setData fills with
        // updateRegistration(0, Data).
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags that were used to find these views leaves each view with no tag once
        // binding starts.
        this.anotherAccount.setTag(null);
        this.body.setTag(null);
        this.image.setTag(null);
        this.loginType.setTag(null);
        this.multiState.setTag(null);
        this.title.setTag(null);
        this.titleSecondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 2);
        mCallback28 = new OnClickListener(this, 1);
        // Schedules the first full binding pass, so the views are filled before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x4, which every mask
                // in executeBindings includes, so the next pass redoes all views.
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
        // Variable id 72 is the only one accepted; any other id returns false and changes nothing.
        if (72 == variableId) {
            setData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel Data) {
        // Slot 0 now observes the new model, so its later change events reach onFieldChange with
        // localFieldId 0.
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
                return onChangeData((com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel Data, int fieldId) {
        // Id 0 is treated like replacing the whole model and sets the same bit as setData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 116) {
                // Field 116 sets only 0x2, which appears in just the 0x7 masks, so only the login
                // type text is refreshed.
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
            // The bits are read and cleared in one locked step, so a change marked while this pass
            // runs sets new bits and is handled in a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLoginType = null;
        boolean sessionIsSso = false;
        java.lang.String anotherAccountText = null;

        com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel data = mData;

        // The login type is read for any of bits 0x1, 0x2 or 0x4; with a null model it stays null
        // and loginType is set to show no text.
        if ((dirtyFlags & 0x7L) != 0) {
            if (data != null) {
                // read data.loginType
                dataLoginType = data.getLoginType();
            }
        }

        // The session type is read from StateManager only on a full refresh, so a change to it
        // shows only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

                // the session type decides the caption of the other-account button
                sessionIsSso = StringUtils.equals(StateManager.getSessionType(getRoot().getContext()), "sso");
            if((dirtyFlags & 0x4L) != 0) {
                if(sessionIsSso) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // When the session type equals "sso" the caption is the sign_in string, otherwise
                // login_with_other_account; StringUtils.equals gives false for a null session
                // type, which selects the second.
                anotherAccountText = StringUtils.equals(StateManager.getSessionType(getRoot().getContext()), "sso")
                ?anotherAccount.getResources().getString(R.string.sign_in):anotherAccount.getResources().getString(R.string.login_with_other_account);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.anotherAccount, anotherAccountText);
            this.anotherAccount.setOnClickListener(mCallback29);
            LoginViewDataModel.initScrollImageInit(this.image, null);
            this.loginType.setOnClickListener(mCallback28);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, com.weldatra.advodroid.StateManager.getBrandName(getRoot().getContext()));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleSecondary, com.weldatra.advodroid.StateManager.getProgramName(getRoot().getContext()));
        }
        // Mask 0x5 is data or full refresh. Example: after setData alone the bits are 0x1, so this
        // block and the login type text run while the 0x4 block, with its listeners and titles, is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            SessionGuardModel.initViewVisibility(this.anotherAccount, data);
            SessionGuardModel.initButtonTextColor(this.anotherAccount, data);
            SessionGuardModel.initButtonTextColor(this.loginType, data);
            SessionGuardModel.initLoginTypeButton(this.loginType, data);
            SessionGuardModel.initBackgroundDrawable(this.multiState, data);
            SessionGuardModel.initTextColor(this.title, data);
            SessionGuardModel.initViewVisibility(this.title, data);
            SessionGuardModel.initTextColor(this.titleSecondary, data);
            SessionGuardModel.initViewVisibility(this.titleSecondary, data);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginType, dataLoginType);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel data1 = mData;



        // mData is read at click time; with a null model a click on either button does nothing.
        switch(sourceId) {
            case 1: {

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    // The loginType view is passed here, not the clicked view; for sourceId 1 both
                    // refer to the loginType button.
                    data1.onSwitchFragmentButtonClicked(loginType);
                }
                break;
            }
            case 2: {

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.onSignoutButtonClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.loginType
        flag 2 (0x4L): null
        flag 3 (0x8L): session type is not sso
        flag 4 (0x10L): session type is sso
    flag mapping end*/
}
