/*
 * Binds a login or registration screen's views to a data model and to a fragment that handles its
 * actions. setData and setLoginButtonHandler store their variable and set a bit in mDirtyFlags,
 * and the observed model reports property changes through onChangeData. executeBindings later
 * turns the collected bits into view updates: texts, a hint, visibilities and listeners. The email
 * field is two-way, so edits flow back into the model through emailandroidTextAttrChanged. Button
 * clicks reach _internalCallbackOnClick and email editor actions go through
 * OnEditorActionListenerImpl; both forward to the fragment, using the fields as they are when the
 * event happens.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class MultitenantRegistrationBindingImpl extends MultitenantRegistrationBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views that are not bound by an expression are found by id, at slots 8 to 21; slots
        // 0 to 7 hold the root and the bound views, which mapBindings finds through their layout
        // tags.
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.topspace, 9);
        sViewsWithIds.put(R.id.emailblur, 10);
        sViewsWithIds.put(R.id.emaillayout, 11);
        sViewsWithIds.put(R.id.hint, 12);
        sViewsWithIds.put(R.id.hint_title, 13);
        sViewsWithIds.put(R.id.hint_description, 14);
        sViewsWithIds.put(R.id.hint_email, 15);
        sViewsWithIds.put(R.id.hint_email_description, 16);
        sViewsWithIds.put(R.id.coworker, 17);
        sViewsWithIds.put(R.id.coworker_description, 18);
        sViewsWithIds.put(R.id.bulletinboard, 19);
        sViewsWithIds.put(R.id.bulletinboard_description, 20);
        sViewsWithIds.put(R.id.org_topspace, 21);
    }
    // listeners
    public final View.OnClickListener mCallback84;
    public final View.OnClickListener mCallback85;
    // Inverse Binding Event Handlers
    public InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.userNameText
            //         is data.setUserNameText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel data = mData;



            // With no model the typed text is dropped, because there is nowhere to store it.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // If the model then reports a userNameText change, onChangeData sets 0x20 and the
                // next pass writes this text back into the same field.
                data.setUserNameText(((java.lang.String) (callbackArg0)));
            }
        }
    };
    /**
     * Created lazily in executeBindings and reused afterwards; each handler change only swaps its
     * target.
     */
    public OnEditorActionListenerImpl mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;

    public MultitenantRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 22 views, indexes 0 to 21, which the other constructor
        // casts in the order the base constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public MultitenantRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0 is used, for the data model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[21]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            );
        // Tags are cleared on the root and the bound views because mapBindings has already used
        // them to find these views.
        this.description.setTag(null);
        this.email.setTag(null);
        this.emailSignInButton.setTag(null);
        this.errorText.setTag(null);
        this.hintLayout.setTag(null);
        this.layoutContainer.setTag(null);
        this.orgCode.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback85 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with only the initial-binding bit
        // 0x200, which every read and update mask in executeBindings contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2, which setLoginButtonHandler sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 32 and 72 are routed to their setters; any other id returns false, and an object of
        // the wrong type fails the cast.
        if (32 == variableId) {
            setLoginButtonHandler((MultitenantLoginRegistrationFragment) variable);
        }
        else if (72 == variableId) {
            setData((MultitenantLoginRegistrationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginButtonHandler(@Nullable MultitenantLoginRegistrationFragment loginButtonHandler) {
        this.mLoginButtonHandler = loginButtonHandler;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x202 mask, so a new handler just re-wires the email
            // editor-action listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setData(@Nullable MultitenantLoginRegistrationDataModel data) {
        // Moves the slot 0 registration to the new model, so only its property changes reach
        // onFieldChange.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            // Bit 0x1 appears in every read mask, so a new model re-reads every derived value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable, so every other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData((MultitenantLoginRegistrationDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(MultitenantLoginRegistrationDataModel Data, int fieldId) {
        // Field id 0 means the whole model changed and is treated like a new model; each other
        // known id sets one property bit, and unknown ids return false without scheduling work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
            // data.title
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // data.description
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 147) {
            // data.errorText
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 101) {
            // data.userNameText
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // data.button2Text
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 73) {
            // data.button1Text
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 89) {
            // data.displaySigninButton
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
        com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel data = mData;
        java.lang.String dataUserNameText = null;
        boolean dataErrorTextNotBlank = false;
        java.lang.String dataErrorText = null;
        java.lang.String dataInput1HelpText = null;
        java.lang.String dataDescription = null;
        com.weldatra.advodroid.api.model.AuthenticationFlowResponse.Input dataInput1 = null;
        boolean dataButton2TextNotBlank = false;
        int dataErrorTextNotBlankViewVISIBLEViewGONE = 0;
        int dataButton2TextNotBlankViewGONEViewVISIBLE = 0;
        int dataButton2TextNotBlankViewVISIBLEViewGONE = 0;
        java.lang.String dataButton2Text = null;
        boolean dataDisplaySigninButton = false;
        java.lang.String dataTitle = null;
        java.lang.String dataButton1Text = null;

        // 0x3fd is 0x1, every property bit from 0x4 to 0x100, and 0x200; only the handler bit 0x2
        // is left out, since clicks read the handler when they happen.
        if ((dirtyFlags & 0x3fdL) != 0) {
                // input1 has no property bit of its own, so its help text is re-read only for a
                // new model or the initial pass; a null model or a null input1 leaves the hint
                // null.
                if ((dirtyFlags & 0x201L) != 0) {

                        if (data != null) {
                            // read data.input1
                            dataInput1 = data.getInput1();
                        }


                        if (dataInput1 != null) {
                            // read data.input1.helpText
                            dataInput1HelpText = dataInput1.getHelpText();
                        }
                }
                // Example: button2Text "Use code" makes orgCode VISIBLE with that text and hides
                // hintLayout; null, empty or whitespace-only text counts as blank and does the
                // reverse.
                if ((dirtyFlags & 0x241L) != 0) {

                        // read data.button2Text
                        dataButton2Text = (data) != null ? data.getButton2Text() : null;
                        // read StringUtils.isNotBlank(data.button2Text)
                        dataButton2TextNotBlank = StringUtils.isNotBlank(dataButton2Text);
                    // These branch bits are set only in the local copy and are never written back
                    // to mDirtyFlags.
                    if((dirtyFlags & 0x241L) != 0) {
                        if(dataButton2TextNotBlank) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    dataButton2TextNotBlankViewGONEViewVISIBLE = dataButton2TextNotBlank ? android.view.View.GONE : android.view.View.VISIBLE;
                    dataButton2TextNotBlankViewVISIBLEViewGONE = dataButton2TextNotBlank ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // A null model gives false, which is passed on to signInButtonVisibility.
                if ((dirtyFlags & 0x301L) != 0) {

                        // read data != null ? data.displaySigninButton : false
                        dataDisplaySigninButton = ((data) != null) ? data.getDisplaySigninButton() : false;
                }
                if ((dirtyFlags & 0x281L) != 0) {

                        // read data.button1Text
                        dataButton1Text = (data) != null ? data.getButton1Text() : null;
                }
                // The error text view is shown only for non-blank text: for example "Invalid
                // email" is VISIBLE, while null or " " makes it GONE.
                if ((dirtyFlags & 0x211L) != 0) {

                        // read data.errorText
                        dataErrorText = (data) != null ? data.getErrorText() : null;
                        // read StringUtils.isNotBlank(data.errorText)
                        dataErrorTextNotBlank = StringUtils.isNotBlank(dataErrorText);
                    if((dirtyFlags & 0x211L) != 0) {
                        if(dataErrorTextNotBlank) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read StringUtils.isNotBlank(data.errorText) ? android.view.View.VISIBLE : android.view.View.GONE
                    dataErrorTextNotBlankViewVISIBLEViewGONE = dataErrorTextNotBlank ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Also re-read on a userNameText change reported after an edit of the email field.
                if ((dirtyFlags & 0x221L) != 0) {

                        // read data.userNameText
                        dataUserNameText = (data) != null ? data.getUserNameText() : null;
                }
                if ((dirtyFlags & 0x209L) != 0) {

                        // read data.description
                        dataDescription = (data) != null ? data.getDescription() : null;
                }
                if ((dirtyFlags & 0x205L) != 0) {

                        // read data.title
                        dataTitle = (data) != null ? data.getTitle() : null;
                }
        }
        // Each update below uses the same mask as its read above, so a view is touched only when
        // one of its inputs changed.
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.description, dataDescription);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setText(this.email, dataUserNameText);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // initEmail receives the email field, its emailblur container and the model, which may
            // be null.
            this.email.setHint(dataInput1HelpText);
            com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel.initEmail(this.email, this.emailblur, data);
        }
        // A null handler clears the editor-action listener; a non-null one is wrapped in the
        // single reused OnEditorActionListenerImpl.
        if ((dirtyFlags & 0x202L) != 0) {

            OnEditorActionListenerImpl loginButtonHandlerOnEditorAction = null;
            if (loginButtonHandler != null) {
                OnEditorActionListenerImpl mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener_1 = mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
                if (mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener_1 == null) {
                    mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener_1 = new OnEditorActionListenerImpl();
                    mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener_1;
                }
                loginButtonHandlerOnEditorAction = mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener_1.setValue(loginButtonHandler);
            }

            this.email.setOnEditorActionListener(loginButtonHandlerOnEditorAction);
        }
        // Runs only in the initial pass, because these listeners read the current model and
        // handler when they fire, so they never need re-attaching.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the after-change slot is given, so every edit of the email text calls
            // emailandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.email, null, null, null, emailandroidTextAttrChanged);
            this.emailSignInButton.setOnClickListener(mCallback85);
            this.orgCode.setOnClickListener(mCallback84);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.emailSignInButton, dataButton1Text);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The model's static helper decides how the boolean maps to the sign-in button's
            // visibility.
            com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel.signInButtonVisibility(this.emailSignInButton, dataDisplaySigninButton);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.errorText, dataErrorText);
            this.errorText.setVisibility(dataErrorTextNotBlankViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // The two visibilities are opposites, so exactly one of hintLayout and orgCode is
            // shown.
            this.hintLayout.setVisibility(dataButton2TextNotBlankViewGONEViewVISIBLE);
            this.orgCode.setVisibility(dataButton2TextNotBlankViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.orgCode, dataButton2Text);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        public com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment value;
        public OnEditorActionListenerImpl setValue(com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment value) {
            this.value = value;
            // Returning null for a null target lets executeBindings install no listener at all, so
            // onEditorAction always has a target.
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            return this.value.onEditorAction(arg0, arg1, arg2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 is emailSignInButton, which sends data.getButton1(), and source id 1 is
        // orgCode, which sends data.getButton2(); each pairs with the button text it displays.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // loginButtonHandler
                com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;
                // loginButtonHandler != null
                boolean loginButtonHandlerJavaLangObjectNull = false;
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel data = mData;



                loginButtonHandlerJavaLangObjectNull = (loginButtonHandler) != (null);
                dataJavaLangObjectNull = (data) != (null);
                // A click is ignored unless both the handler and the model are present.
                if (loginButtonHandlerJavaLangObjectNull && dataJavaLangObjectNull) {




                    loginButtonHandler.onButtonClicked(data.getButton1());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel data = mData;
                // loginButtonHandler != null
                boolean loginButtonHandlerJavaLangObjectNull = false;
                // loginButtonHandler
                com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment loginButtonHandler = mLoginButtonHandler;



                loginButtonHandlerJavaLangObjectNull = (loginButtonHandler) != (null);
                dataJavaLangObjectNull = (data) != (null);
                // Same rule as for source id 2: both the handler and the model must be non-null.
                if (loginButtonHandlerJavaLangObjectNull && dataJavaLangObjectNull) {




                    loginButtonHandler.onButtonClicked(data.getButton2());
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: data
        0x2L: loginButtonHandler
        0x4L: data.title
        0x8L: data.description
        0x10L: data.errorText
        0x20L: data.userNameText
        0x40L: data.button2Text
        0x80L: data.button1Text
        0x100L: data.displaySigninButton
        0x200L: initial binding
        0x400L / 0x800L: StringUtils.isNotBlank(data.errorText) false / true
        0x1000L, 0x4000L / 0x2000L, 0x8000L: StringUtils.isNotBlank(data.button2Text) false / true
    flag mapping end*/
}
