/*
 * Binds a PasswordIdentityModel and a login handler to the password login views. Setters and model
 * property notifications OR bits into mDirtyFlags and request a rebind: 0x1 model, 0x2 handler,
 * 0x4 helpText, 0x8 displayButton, 0x10 errorText, 0x20 passwordText and 0x40 full refresh.
 * executeBindings later takes and clears those bits, reads only the model fields it needs and
 * updates only the matching views. Text typed into the password field flows back into the model
 * through passwordandroidTextAttrChanged, while the button click and keyboard editor actions are
 * forwarded to the handler.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class PasswordLoginViewModelImpl extends PasswordLoginViewModel implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four views that have ids but no bound values to slots 5 to 8 of the 9-slot
        // array built by mapBindings; slots 0 to 4 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 5);
        sViewsWithIds.put(R.id.passwordblur, 6);
        sViewsWithIds.put(R.id.passwordbackground, 7);
        sViewsWithIds.put(R.id.passwordlayout, 8);
    }
    /**
     * Click listener for the sign-in button, created with source id 1; it leads to
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback37;
    // listeners
    public OnEditorActionListenerImpl mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.passwordText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            PasswordIdentityModel data = mData;
            if (data != null) {
                data.setPasswordText(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;

    public PasswordLoginViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Lets mapBindings fill 9 slots from the root, then hands the array to the main
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PasswordLoginViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed object, the model, which setData
        // registers at slot 0.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (Guideline) bindings[5]
            , (TextView) bindings[1]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextInputLayout) bindings[8]
            );
        // Clears the tags the bound views were located by, now that their references are held in
        // fields.
        this.body.setTag(null);
        this.emailSignInButton.setTag(null);
        this.errorText.setTag(null);
        this.helpText.setTag(null);
        this.password.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 1);
        // Marks a full refresh so the first executeBindings sets every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone satisfies every mask tested in
                // executeBindings.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the handler (32) and the model (72), telling the
        // caller the variable does not belong to this layout.
        boolean variableSet = true;
            // 32: loginButtonHandler
            if (32 == variableId) {
                setLoginButtonHandler((PasswordLoginIdentityFragment) variable);
            }
            // 72: data
            else if (72 == variableId) {
                setData((PasswordIdentityModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLoginButtonHandler(@Nullable PasswordLoginIdentityFragment LoginButtonHandler) {
        // The field is stored before the bit is set, so the rebind sees the new handler. Only the
        // editor listener depends on bit 0x2; clicks read the field when they happen.
        this.mLoginButtonHandler = LoginButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setData(@Nullable PasswordIdentityModel Data) {
        // Moves the observer at local slot 0 to the new model, so its property changes arrive in
        // onFieldChange.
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
        // Slot 0 is the only observed object, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((PasswordIdentityModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a changed property id into its dirty bit; true asks for a rebind, while false means
     * this layout does not show the property. For example, a helpText change (136) sets 0x4, and
     * the next pass only resets the help text.
     */
    public final boolean onChangeData(PasswordIdentityModel Data, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // helpText
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // displayButton
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // errorText
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // passwordText
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter running during this pass marks
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordLoginIdentityFragment loginButtonHandler = mLoginButtonHandler;
        PasswordIdentityModel data = mData;
        OnEditorActionListenerImpl loginButtonHandlerOnEditorActionListener = null;
        boolean dataDisplayButton = false;
        int dataDisplayButtonVisibility = 0;
        String dataHelpText = null;
        String dataPasswordText = null;
        String dataErrorText = null;
        boolean dataErrorTextNotBlank = false;
        int dataErrorTextVisibility = 0;

        // 0x42 is handler or full refresh. With a null handler the local listener stays null, and
        // the last step then removes any earlier editor listener.
        if ((dirtyFlags & 0x42L) != 0) {
                if (loginButtonHandler != null) {
                    // read loginButtonHandler::onEditorAction
                    if (mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) {
                        mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl();
                    }
                    loginButtonHandlerOnEditorActionListener = mLoginButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener.setValue(loginButtonHandler);
                }
        }
        // 0x7d is the full refresh, the model and all four property bits, so model reads are
        // skipped when only the handler changed.
        if ((dirtyFlags & 0x7dL) != 0) {
            // With a null model displayButton stays false, giving View.INVISIBLE, so the button is
            // hidden but keeps its space in the layout.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (data != null) {
                        // read data.displayButton
                        dataDisplayButton = data.getDisplayButton();
                    }
                if((dirtyFlags & 0x49L) != 0) {
                    if(dataDisplayButton) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read data.displayButton ? View.VISIBLE : View.INVISIBLE
                    dataDisplayButtonVisibility = ((dataDisplayButton) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (data != null) {
                        // read data.helpText
                        dataHelpText = data.getHelpText();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.passwordText
                        dataPasswordText = data.getPasswordText();
                    }
            }
            // Blank means null, empty or whitespace only, so an error of "  " gives View.GONE and
            // the error view takes no space.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (data != null) {
                        // read data.errorText
                        dataErrorText = data.getErrorText();
                    }


                    // read StringUtils.isNotBlank(data.errorText)
                    dataErrorTextNotBlank = StringUtils.isNotBlank(dataErrorText);
                if((dirtyFlags & 0x51L) != 0) {
                    if(dataErrorTextNotBlank) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (StringUtils.isNotBlank(data.errorText) ? View.VISIBLE : View.GONE)
                    dataErrorTextVisibility = ((dataErrorTextNotBlank) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {

            // Runs before the static visibility adapter below, which also runs on a model change
            // or full refresh, so that adapter's effect on the button comes last.
            this.emailSignInButton.setVisibility(dataDisplayButtonVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            PasswordIdentityModel.visibility(this.emailSignInButton, data);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // One-time setup on a full refresh only: the click listener, the initializers for the
            // error, help and password views, and the text watcher feeding the inverse listener.
            this.emailSignInButton.setOnClickListener(mCallback37);
            LoginRegistrationDataModel.initErrorText(this.errorText, null);
            SessionGuardModel.initTextColor(this.helpText, null);
            LoginRegistrationDataModel.initPassword(this.password, this.passwordblur, this.passwordlayout, this.passwordbackground);
            // Only the after-change inverse listener is passed; the three other text hooks are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.errorText, dataErrorText);
            this.errorText.setVisibility(dataErrorTextVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.helpText, dataHelpText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.password, dataPasswordText);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.password.setOnEditorActionListener(loginButtonHandlerOnEditorActionListener);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // data
        PasswordIdentityModel data = mData;
        // loginButtonHandler
        PasswordLoginIdentityFragment loginButtonHandler = mLoginButtonHandler;



        // The source id is ignored because this binding has a single click callback; the model
        // passed on may be null.
        if ((loginButtonHandler != null) != false) {
            loginButtonHandler.onButtonClicked(data);
        }
    }
    /**
     * Adapts the handler's onEditorAction to TextView.OnEditorActionListener. setValue returns
     * null for a null handler, so no listener is attached in that case.
     */
    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener{
        public PasswordLoginIdentityFragment value;
        @Override
        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) { 
            // Passes the arguments through and returns the handler's result, which tells the field
            // whether the action was consumed.
            return this.value.onEditorAction(arg0, arg1, arg2); 
        }
        public OnEditorActionListenerImpl setValue(PasswordLoginIdentityFragment value) {
            this.value = value;
            return value == null ? null: this;
        }
    }
}
