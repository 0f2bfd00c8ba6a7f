/*
 * Binds a LoginRegistrationDataModel and a LoginRegistrationFragment handler to the
 * login/registration views through a bit set of dirty flags. The setters and onChangeData OR in
 * bits and ask for a rebind: 0x1 for the whole model, 0x2 for the handler, 0x4 to 0x400 for single
 * model properties and 0x800 for everything. executeBindings then takes the flags under the lock,
 * calls only the model getters whose masks match and pushes the values to the views. In the other
 * direction, text watchers copy typed email and password text back into the model. The three
 * button clicks arrive through _internalCallbackOnClick, which passes the matching model button to
 * the handler.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class LoginRegistrationBindingImpl extends LoginRegistrationBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts. sViewsWithIds maps the ids of six views
     * that carry no binding tag to array slots 9 to 14, where mapBindings places them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passwordblur, 9);
        sViewsWithIds.put(R.id.passwordbackground, 10);
        sViewsWithIds.put(R.id.passwordlayout, 11);
        sViewsWithIds.put(R.id.emailblur, 12);
        sViewsWithIds.put(R.id.emailbackground, 13);
        sViewsWithIds.put(R.id.emaillayout, 14);
    }
    /**
     * Created in the constructor with source ids 2, 3 and 1 and attached only in the full-rebind
     * block. Each one routes its click to _internalCallbackOnClick with its id.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback91;
    @Nullable
    public final android.view.View.OnClickListener mCallback92;
    @Nullable
    public final android.view.View.OnClickListener mCallback90;
    // listeners
    public OnEditorActionListenerImpl mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    // Inverse Binding Event Handlers
    public android.databinding.InverseBindingListener emailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the email field's text changes and copies it into the model's userNameText.
        // While no model is set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of mData.userNameText
            //         is mData.setUserNameText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            // mData
            com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel mData = LoginRegistrationBindingImpl.this.mData;



            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {



                mData.setUserNameText(callbackArg_0);
            }
        }
    };
    /**
     * Same as the email watcher, but copies the password field's text into passwordText.
     */
    public android.databinding.InverseBindingListener passwordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mData.passwordText
            //         is mData.setPasswordText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            // mData
            com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel mData = LoginRegistrationBindingImpl.this.mData;



            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {



                mData.setPasswordText(callbackArg_0);
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * Collects the root's fifteen views into an array, then hands it to the array constructor.
     * Slots 0 to 8 are found by binding tag and slots 9 to 14 through sViewsWithIds.
     */
    public LoginRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the parent constructor expects, for example slot 3 to email
     * and slot 0 to layoutContainer. The local field count of 1 covers the single observed object,
     * the model, at local field 0.
     */
    public LoginRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Resets the tags that mapBindings used to find the nine bound views (slots 0 to 8) to
        // null. setRootTag then records this binding on the root view.
        this.email.setTag(null);
        this.emailSignInButton.setTag(null);
        this.errorText.setTag(null);
        this.forgotPassword.setTag(null);
        this.layoutContainer.setTag(null);
        this.newuser.setTag(null);
        this.password.setTag(null);
        this.passwordRules.setTag(null);
        this.textblob.setTag(null);
        setRootTag(root);
        // listeners
        mCallback90 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Together with the line above and the next line, this gives each button its source id: 1
        // for forgotPassword, 2 for emailSignInButton and 3 for newuser, as wired in the 0x800
        // block of executeBindings.
        mCallback91 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback92 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass so that every view is filled and every listener is installed
        // before any setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask tested in executeBindings, so this one bit forces
                // every model read and every view update. Assigning instead of ORing loses
                // nothing, because 0x800 already covers every other bit.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags stay non-zero from a setter or model change until executeBindings takes and
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 32 and 72 select the two setters. Any other id returns false, telling the
        // caller that this layout has no such variable.
        boolean variableSet = true;
        // 32: loginButtonHandler
        if (32 == variableId) {
            setLoginButtonHandler((com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment) variable);
        }
        // 72: data
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginButtonHandler(@Nullable com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment LoginButtonHandler) {
        // Only bit 0x2 is set, so the next pass refreshes just the editor-action listeners (mask
        // 0x802). The model block's mask 0xffd leaves out 0x2, so no model getter runs.
        this.mLoginButtonHandler = LoginButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own property 32 before the rebind is queued.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel Data) {
        // Moves the observer at local field 0 from the old model to the new one before mData is
        // replaced. Property changes from a previously set model then no longer reach
        // onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is part of every model mask, so every getter runs again and every model-driven
            // view is refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed. Any other id returns false, meaning nothing
        // changed.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel Data, int fieldId) {
        // Field id 0 means all properties changed and sets 0x1. Each other known id sets its own
        // bit, for example passwordText (91) sets 0x8, which matches masks 0x809 and 0x819. An
        // unknown id returns false, so no rebind is requested.
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 73) {
            // button1Text
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 91) {
            // passwordText
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 101) {
            // userNameText
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 147) {
            // errorText
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 59) {
            // passwordRulesText
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 89) {
            // displaySigninButton
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // button2Text
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 96) {
            // button3Text
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // textBlob
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags inside the lock. A change that arrives while the views are
        // being updated then sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPasswordHelpText = null;
        int dataButton3Visibility = 0;
        java.lang.String dataButton3Text = null;
        java.lang.String dataPasswordRulesText = null;
        com.weldatra.advodroid.api.model.AuthenticationFlowResponse.Input dataInput2 = null;
        com.weldatra.advodroid.api.model.AuthenticationFlowResponse.Input dataInput1 = null;
        boolean dataDisplaySigninButton = false;
        java.lang.String dataUserNameText = null;
        java.lang.String dataStage = null;
        // The handler and model are read once, so the whole pass works with the same two objects
        // even if a setter runs meanwhile.
        com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment LoginButtonHandler = mLoginButtonHandler;
        java.lang.String dataErrorText = null;
        OnEditorActionListenerImpl androidWidgetTextViewOnEditorActionListenerLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        boolean dataUserNameTextIsNotBlank = false;
        int dataForgotPasswordVisibility = 0;
        java.lang.String dataPasswordText = null;
        int dataErrorTextVisibility1 = 0;
        java.lang.String dataButton1Text = null;
        java.lang.String dataButton2Text = null;
        boolean dataPasswordTextIsNotBlank = false;
        int dataTextBlobVisibility = 0;
        java.lang.String dataTextBlob = null;
        java.lang.String dataEmailHelpText = null;
        com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel Data = mData;
        boolean isLoginButtonHandlerNotNull = false;
        java.lang.String dataInput1FieldName = null;

        isLoginButtonHandlerNotNull = (LoginButtonHandler) != (null);
        // On bit 0x2 or 0x800, one OnEditorActionListenerImpl is reused and pointed at the current
        // handler. Without a handler the local stays null, which later removes the listeners from
        // both fields.
        if ((dirtyFlags & 0x802L) != 0) {
            if (isLoginButtonHandlerNotNull) {
                if (mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) {
                    mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl();
                }
                androidWidgetTextViewOnEditorActionListenerLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener.setValue(LoginButtonHandler);
            }
        }
        // 0xffd is every bit from 0x1 to 0x800 except 0x2. Each inner mask is 0x801 plus one
        // property bit; for example, 0x901 matches a full rebind, a whole-model change or a
        // button2Text change (0x100).
        if ((dirtyFlags & 0xffdL) != 0) {


            if (((dirtyFlags & 0x901L) != 0)) {
                    if (Data != null) {
                        // read data.button2Text
                        dataButton2Text = Data.getButton2Text();
                    }
            }
            if (((dirtyFlags & 0x881L) != 0)) {
                    if (Data != null) {
                        // read data.displaySigninButton
                        dataDisplaySigninButton = Data.getDisplaySigninButton();
                    }
            }
            if (((dirtyFlags & 0x805L) != 0)) {
                    if (Data != null) {
                        // read data.button1Text
                        dataButton1Text = Data.getButton1Text();
                    }
            }
            if (((dirtyFlags & 0x809L) != 0)) {
                    if (Data != null) {
                        // read data.passwordText
                        dataPasswordText = Data.getPasswordText();
                    }
            }
            // Stage, input1 and input2 have no bits of their own, so they are re-read only on a
            // whole-model or full rebind. Each getter is guarded, so a null model or a null input
            // leaves the derived strings null.
            if (((dirtyFlags & 0x801L) != 0)) {

                        if (Data != null) {
                            // read data.input2
                            dataInput2 = Data.getInput2();
                            // read data.stage
                            dataStage = Data.getStage();
                            // read data.input1
                            dataInput1 = Data.getInput1();
                        }


                        if (dataInput2 != null) {
                            // read data.input2.helpText
                            dataPasswordHelpText = dataInput2.getHelpText();
                        }
                        // read data.stage equals "login"
                        boolean stageEqualsLogin = false;
                        // StringUtils.equals is null-safe, so a null stage gives false and
                        // forgotPassword becomes INVISIBLE, keeping its space in the layout.
                        stageEqualsLogin = org.apache.commons.lang3.StringUtils.equals(dataStage, "login");
                    if((dirtyFlags & 0x801L) != 0) {
                        if(stageEqualsLogin) {
                                // This bit, like every other bit above 0x800 set inside this
                                // method, only records the branch taken in the local copy.
                                // 0x200000 is the only one of them tested later.
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        if (dataInput1 != null) {
                            // read data.input1.fieldName
                            dataInput1FieldName = dataInput1.getFieldName();
                            // read data.input1.helpText
                            dataEmailHelpText = dataInput1.getHelpText();
                        }


                        if(stageEqualsLogin) {
                            dataForgotPasswordVisibility = android.view.View.VISIBLE;
                        }
                        else {
                            dataForgotPasswordVisibility = android.view.View.INVISIBLE;
                        }
            }
            // 0x819 matches a full rebind, a whole-model change, passwordText (0x8) or
            // userNameText (0x10). Both text values decide whether sign-in is enabled, so a change
            // to either one re-reads the user name.
            if (((dirtyFlags & 0x819L) != 0)) {

                        if (Data != null) {
                            // read data.userNameText
                            dataUserNameText = Data.getUserNameText();
                        }


                        // read data.userNameText.isNotBlank()
                        dataUserNameTextIsNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataUserNameText);
                    if((dirtyFlags & 0x819L) != 0) {
                        if(dataUserNameTextIsNotBlank) {
                                // 0x200000 marks a non-blank user name, and only then are the
                                // password read and tested below. A blank name leaves
                                // dataPasswordTextIsNotBlank false.
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
            }
            if (((dirtyFlags & 0x821L) != 0)) {
                    if (Data != null) {
                        // read data.errorText
                        dataErrorText = Data.getErrorText();
                    }


                    // read data.errorText.isNotBlank()
                    boolean dataErrorTextIsNotBlank = false;
                    // Blank means null, empty or whitespace only. For example, an error text of "
                    // " hides errorText with GONE, which also frees its space.
                    dataErrorTextIsNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataErrorText);
                if((dirtyFlags & 0x821L) != 0) {
                    if(dataErrorTextIsNotBlank) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    if(dataErrorTextIsNotBlank) {
                        dataErrorTextVisibility1 = android.view.View.VISIBLE;
                    }
                    else {
                        dataErrorTextVisibility1 = android.view.View.GONE;
                    }
            }
            if (((dirtyFlags & 0xc01L) != 0)) {

                    if (Data != null) {
                        // read data.textBlob
                        dataTextBlob = Data.getTextBlob();
                    }


                    // read data.textBlob.isBlank()
                    boolean dataTextBlobIsBlank = false;
                    // The test is inverted compared with the neighbouring blocks, so textblob is
                    // visible only when its text is not blank.
                    dataTextBlobIsBlank = org.apache.commons.lang3.StringUtils.isBlank(dataTextBlob);
                if((dirtyFlags & 0xc01L) != 0) {
                    if(dataTextBlobIsBlank) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    if(dataTextBlobIsBlank) {
                        dataTextBlobVisibility = android.view.View.GONE;
                    }
                    else {
                        dataTextBlobVisibility = android.view.View.VISIBLE;
                    }
            }
            // The password rules text has no visibility rule; a null value is written straight to
            // passwordRules.
            if (((dirtyFlags & 0x841L) != 0)) {
                    if (Data != null) {
                        // read data.passwordRulesText
                        dataPasswordRulesText = Data.getPasswordRulesText();
                    }
            }
            if (((dirtyFlags & 0xa01L) != 0)) {

                        if (Data != null) {
                            // read data.button3Text
                            dataButton3Text = Data.getButton3Text();
                        }


                        // read data.button3Text.isNotBlank()
                        boolean dataButton3TextIsNotBlank = false;
                        // newuser is hidden with GONE whenever button3Text is blank, so a screen
                        // without a third action shows no empty button.
                        dataButton3TextIsNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataButton3Text);
                    if((dirtyFlags & 0xa01L) != 0) {
                        if(dataButton3TextIsNotBlank) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        if(dataButton3TextIsNotBlank) {
                            dataButton3Visibility = android.view.View.VISIBLE;
                        }
                        else {
                            dataButton3Visibility = android.view.View.GONE;
                        }
            }
        }
        boolean emailSignInButtonEnabled = false;

        // The password is read again here because the earlier read only happens when mask 0x809
        // matches. On a userNameText-only change (0x10) dataPasswordText would otherwise stay null
        // and the button would stay disabled even with a password typed.
        if (((dirtyFlags & 0x200000L) != 0)) {

                if (Data != null) {
                    // read data.passwordText
                    dataPasswordText = Data.getPasswordText();
                }
                // read data.passwordText.isNotBlank()
                dataPasswordTextIsNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataPasswordText);
        }

if((dirtyFlags & 0x819L) != 0) {

    // sign-in is enabled only when both user name and password are filled in
    if(dataUserNameTextIsNotBlank) {

            emailSignInButtonEnabled = dataPasswordTextIsNotBlank;
    }
    else {

            emailSignInButtonEnabled = false;
    }
}
        // batch finished
        if ((dirtyFlags & 0x811L) != 0) {

            // Mask 0x811 leaves out the password bit, so typing a password does not rewrite the
            // email field. TextViewBindingAdapter.setText skips text equal to what the field
            // already shows, so echoing the user's own typing back leaves the cursor alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, dataUserNameText);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // Runs on a whole-model or full rebind. The hints come from the two inputs' help
            // texts, and the static model helpers receive the views together with the current
            // model, which may be null.
            this.email.setHint(dataEmailHelpText);
            com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.initEmail(this.email, this.emailblur, this.emailbackground, dataInput1FieldName);
            com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.initErrorText(this.errorText, Data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.initForgotPassword(this.forgotPassword, Data);
            this.forgotPassword.setVisibility(dataForgotPasswordVisibility);
            this.password.setHint(dataPasswordHelpText);
            com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.initTextBlob(this.textblob, Data);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // The same listener object, or null, goes on both fields, so an IME action from either
            // field reaches the handler's onEditorAction.
            this.email.setOnEditorActionListener(androidWidgetTextViewOnEditorActionListenerLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
            this.password.setOnEditorActionListener(androidWidgetTextViewOnEditorActionListenerLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Runs only on a full rebind, so the watchers, click listeners and initPassword are
            // set once. Later model or handler changes never reinstall them.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, null, null, null, emailandroidTextAttrChanged);
            this.emailSignInButton.setOnClickListener(mCallback91);
            this.forgotPassword.setOnClickListener(mCallback90);
            this.newuser.setOnClickListener(mCallback92);
            com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.initPassword(this.password, this.passwordblur, this.passwordlayout, this.passwordbackground);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // The sign-in label comes from button2Text, matching callback id 2, which sends
            // getButton2 to the handler.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailSignInButton, dataButton2Text);
        }
        if ((dirtyFlags & 0x819L) != 0) {

            this.emailSignInButton.setEnabled(emailSignInButtonEnabled);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            // Called on a whole-model, displaySigninButton or full change, with the sign-in
            // button, newuser and textblob views.
            com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel.signInVisibility(this.emailSignInButton, dataDisplaySigninButton, this.newuser, this.textblob);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            this.errorText.setVisibility(dataErrorTextVisibility1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, dataErrorText);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgotPassword, dataButton1Text);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.newuser.setVisibility(dataButton3Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newuser, dataButton3Text);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, dataPasswordText);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordRules, dataPasswordRulesText);
        }
        // Only the visibility of textblob is bound here; its content is left to initTextBlob in
        // the 0x801 block.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.textblob.setVisibility(dataTextBlobVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The source id comes from the callback that was clicked: 1 sends getButton1, 2 sends
        // getButton2 and 3 sends getButton3. Handler and model are read fresh at click time, and
        // the click is dropped when either is null.
        switch(sourceId) {
            case 1: {

                com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment LoginButtonHandler = mLoginButtonHandler;
                com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel Data = mData;


                boolean LoginButtonHandlerNotNull = false;
                boolean dataNotNull = false;


                LoginButtonHandlerNotNull = (LoginButtonHandler) != (null);
                dataNotNull = (Data) != (null);




                if ((LoginButtonHandlerNotNull) && (dataNotNull)) {


                    LoginButtonHandler.onButtonClicked(Data.getButton1());
                }
                break;
            }
            case 2: {

                com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment LoginButtonHandler = mLoginButtonHandler;
                com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel Data = mData;


                boolean LoginButtonHandlerNotNull = false;
                boolean dataNotNull = false;


                LoginButtonHandlerNotNull = (LoginButtonHandler) != (null);
                dataNotNull = (Data) != (null);




                if ((LoginButtonHandlerNotNull) && (dataNotNull)) {


                    LoginButtonHandler.onButtonClicked(Data.getButton2());
                }
                break;
            }
            case 3: {

                com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment LoginButtonHandler = mLoginButtonHandler;
                com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel Data = mData;


                boolean LoginButtonHandlerNotNull = false;
                boolean dataNotNull = false;


                LoginButtonHandlerNotNull = (LoginButtonHandler) != (null);
                dataNotNull = (Data) != (null);




                if ((LoginButtonHandlerNotNull) && (dataNotNull)) {


                    LoginButtonHandler.onButtonClicked(Data.getButton3());
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        /**
         * Holds the handler. setValue returns this object only for a non-null handler and returns
         * null otherwise.
         */
        public com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment value;
        public OnEditorActionListenerImpl setValue(com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView view, int actionId, android.view.KeyEvent event) {
            // Returns the handler's result, which tells the TextView whether the editor action was
            // consumed.
            return this.value.onEditorAction(view, actionId, event);
        }
    }
}
