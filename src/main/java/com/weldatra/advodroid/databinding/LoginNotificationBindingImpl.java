/*
 * Binds a LoginNotificationDataModel and a LoginNotificationFragment to the views of a login
 * notification screen: title, description, help and error text, up to two text inputs, two buttons
 * and an overlay image. Setters and observed model changes OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and recomputes
 * only the values whose masks they hit. Text typed into the three input fields flows back into the
 * model through InverseBindingListeners. Button clicks return through numbered OnClickListener
 * callbacks to the fragment, and editor actions on the password fields reach it through a cached
 * OnEditorActionListenerImpl. Bit 0x800 means a full rebind and is part of every mask that writes
 * to a view, so the first pass after construction sets every view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnClickListener.Listener so that both generated click callbacks route back into
 * _internalCallbackOnClick with their source id.
 */
public class LoginNotificationBindingImpl extends LoginNotificationBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expressions; mapBindings puts them at indexes 14 and 15
     * of the bindings array, which the constructor passes on as the scroll view and the
     * notification layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.notification_layout, 15);
    }
    // views
    public final TextView mboundView4;
    // variables
    public OnEditorActionListenerImpl mButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    // listeners
    public InverseBindingListener emailEditorandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the current text of emailEditor and stores it as the model's input text; when no
        // model is bound, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of data.mInputText
            //         is data.setInputText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEditor);
            // localize variables for thread safety
            // data
            LoginNotificationDataModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // emailEditor and password both write through setInputText, so whichever field was
                // edited last decides the model value.
                data.setInputText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    public InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the emailEditor listener but reads the password field; both fields end in the
        // same model property.
        @Override
        public void onChange() {
            // Inverse of data.mInputText
            //         is data.setInputText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // data
            LoginNotificationDataModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setInputText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the second input's text straight into the public field mInput2Text rather than
     * through a setter.
     */
    public InverseBindingListener updatePasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.mInput2Text
            //         is data.mInput2Text = callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(updatePassword);
            // localize variables for thread safety
            // data
            LoginNotificationDataModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.mInput2Text = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Created in the constructor with source ids 2 and 1; the first full bind puts mCallback69 on
     * notificationButton and mCallback70 on notificationButton2.
     */
    public final View.OnClickListener mCallback70;
    public final View.OnClickListener mCallback69;

    /**
     * mapBindings first collects the 16 views of the layout, with index 0 being the root
     * CoordinatorLayout, before the main constructor casts them.
     */
    public LoginNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public LoginNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the model registered in
        // setData. The casts fix which array index feeds which view field of the superclass.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[13]
            , (Button) bindings[11]
            , (Button) bindings[12]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (ScrollView) bindings[14]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[9]
            );
        // Each mapped view's tag is reset to null once the view is held in a field.
        this.content.setTag(null);
        this.emailEditor.setTag(null);
        this.emailFloatLabel.setTag(null);
        this.errorText.setTag(null);
        this.imageOverlay.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.notificationButton.setTag(null);
        this.notificationButton2.setTag(null);
        this.notificationDescription.setTag(null);
        this.notificationTitle.setTag(null);
        this.password.setTag(null);
        this.passwordFloatLabel.setTag(null);
        this.updatePassword.setTag(null);
        this.updatePasswordFloatLabel.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 2);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
        mCallback69 = new OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with the single full-rebind bit 0x800
        // and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x800 alone already selects every view-writing block
                // in executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter call or observed field change until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 72 and 77 select the model and the fragment; any other id returns false so the
        // caller knows the variable is not part of this layout.
        if (72 == variableId) {
            setData((LoginNotificationDataModel) variable);
        }
        else if (77 == variableId) {
            setButtonHandler((LoginNotificationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(LoginNotificationDataModel Data) {
        // Registers the model in observer slot 0 before storing it, so its later property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of every model mask in executeBindings, so a new model recomputes
            // every model-driven value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setButtonHandler(LoginNotificationFragment ButtonHandler) {
        // The fragment is not registered for observation; only calls to this setter cause work,
        // marked by bit 0x2.
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other slot returns false, meaning nothing
        // changed.
        switch (localFieldId) {
            case 0 :
                return onChangeData((LoginNotificationDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to one dirty bit, so executeBindings rewrites only the views fed by
     * that property. Field id 0 sets the same bit 0x1 as setData, so all model-driven values are
     * recomputed.
     */
    public final boolean onChangeData(LoginNotificationDataModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
            // Field 124 sets 0x4, which only the mask 0x805 tests; that mask writes
            // notificationTitle and nothing else.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // Field 122 sets 0x8, read only by mask 0x809 for notificationDescription.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 147) {
            // Field 147 sets 0x10, read only by mask 0x811 for the error text and its visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 136) {
            // Field 136 sets 0x20, read only by mask 0x821 for the help text in mboundView4.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 98) {
            // Field 98 sets 0x40, read only by mask 0x841, which writes the input text into both
            // emailEditor and password.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 143) {
            // Field 143 sets 0x80, read only by mask 0x881 for the text of updatePassword.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 73) {
            // Field 73 sets 0x100, read only by mask 0x901 for the first button's text and
            // visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // Field 10 sets 0x200, read only by mask 0xa01, which enables or disables both
            // buttons.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // Field 14 sets 0x400, read only by mask 0xc01 for the second button's text and
            // visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Any other property id returns false. Changes to the input objects or to the password and
        // hidden flags are picked up only through bit 0x1, that is a new model or field id 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        LoginNotificationDataModel data = mData;
        // buttonHandler
        LoginNotificationFragment buttonHandler = mButtonHandler;
        // Starts at 0, which equals View.VISIBLE; it becomes GONE only in the 0x801 block, when
        // the input is not unlocked.
        int mboundView4Visibility = 0;
        String dataButton2Text;
        boolean dataMIsInputPassword;
        boolean hasInput2;
        boolean hasInput;
        int button2Visibility;
        String inputHelpText;
        String input2HelpText;
        String dataButton1Text;
        int button1Visibility;
        int emailEditorVisibility;
        int emailFloatLabelVisibility;
        String dataErrorText;
        int errorTextVisibility;
        String dataDescription;
        String dataTitle;
        String dataHelpText;
        String dataMInput2Text;
        int passwordVisibility;
        String dataInputText;
        boolean dataButtonEnable;

        // 0xffd covers every low bit except the fragment's 0x2, so a pass caused only by
        // setButtonHandler skips all model reads.
        if ((dirtyFlags & 0xffdL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                if (data != null) {
                    // data.button2Text
                    dataButton2Text = data.getButton2Text();
                } else {
                    dataButton2Text = null;
                }
                // Null, empty or blank text hides the second button with GONE so it takes no
                // space; the first button below uses INVISIBLE and keeps its place.
                boolean button2TextNotBlank = StringUtils.isNotBlank(dataButton2Text);
                if ((dirtyFlags & 0xc01L) != 0) {
                    // Bits from 0x1000 upward record which side of a choice was taken; they exist
                    // only in this local copy of the flags and end with the pass.
                    dirtyFlags |= button2TextNotBlank ? 0x20000000000L : 0x10000000000L;
                }
                button2Visibility = button2TextNotBlank ? View.VISIBLE : View.GONE;
            } else {
                dataButton2Text = null;
                button2Visibility = 0;
            }
            if ((dirtyFlags & 0xa01L) != 0 && data != null) {
                // data.buttonEnable
                dataButtonEnable = data.getButtonEnable();
            } else {
                dataButtonEnable = false;
            }
            if ((dirtyFlags & 0x881L) != 0 && data != null) {
                // data.mInput2Text
                dataMInput2Text = data.mInput2Text;
            } else {
                dataMInput2Text = null;
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (data != null) {
                    // data.button1Text
                    dataButton1Text = data.getButton1Text();
                } else {
                    dataButton1Text = null;
                }
                boolean button1TextNotBlank = StringUtils.isNotBlank(dataButton1Text);
                if ((dirtyFlags & 0x901L) != 0) {
                    dirtyFlags |= button1TextNotBlank ? 0x8000L : 0x4000L;
                }
                button1Visibility = button1TextNotBlank ? View.VISIBLE : View.INVISIBLE;
            } else {
                dataButton1Text = null;
                button1Visibility = 0;
            }
            // Which inputs exist and whether password mode is on are recomputed only on bit 0x1 or
            // a full rebind, because no single field id maps to them.
            if ((dirtyFlags & 0x801L) != 0) {
                AuthenticationFlowResponse.Input dataMInput2;
                AuthenticationFlowResponse.Input dataMInput;
                if (data != null) {
                    // data.mInput2
                    dataMInput2 = data.mInput2;
                    // data.mInput
                    dataMInput = data.mInput;
                    // data.mIsInputPassword
                    dataMIsInputPassword = data.mIsInputPassword;
                } else {
                    dataMInput = null;
                    dataMIsInputPassword = false;
                    dataMInput2 = null;
                }
                if ((dirtyFlags & 0x801L) != 0) {
                    dirtyFlags |= dataMIsInputPassword ? 0x800000000L : 0x400000000L;
                }
                if (dataMInput2 != null) {
                    input2HelpText = dataMInput2.getHelpText();
                } else {
                    input2HelpText = null;
                }
                hasInput2 = dataMInput2 != null;
                hasInput = dataMInput != null;
                boolean notInputPassword = !dataMIsInputPassword;
                // Password mode shows password and updatePassword and removes emailEditor. For
                // example, mInput set, mInput2 null and mIsInputPassword true give emailEditor
                // GONE and both password fields VISIBLE.
                passwordVisibility = dataMIsInputPassword ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x801L) != 0) {
                    dirtyFlags |= hasInput2 ? 0x2000000000L : 0x1000000000L;
                }
                if ((dirtyFlags & 0x801L) != 0) {
                    if (hasInput) {
                        // These five bits are set only when mInput exists. The hidden, editable
                        // and unlocked step below tests 0x2000, 0x200000000 and 0x800000000000
                        // from this set, so without an input all three end up false.
                        dirtyFlags = dirtyFlags | 0x2000L | 0x200000000L | 0x8000000000L | 0x200000000000L
                                | 0x800000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x100000000L | 0x4000000000L | 0x100000000000L
                                | 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x801L) != 0) {
                    dirtyFlags |= notInputPassword ? 0x200000L : 0x100000L;
                }
                // The first input's help text becomes the hint of password, and the second input's
                // help text becomes the hint of updatePassword.
                if (dataMInput != null) {
                    inputHelpText = dataMInput.getHelpText();
                } else {
                    inputHelpText = null;
                }
                // INVISIBLE rather than GONE keeps the email label's space in the layout when
                // there is no input.
                emailFloatLabelVisibility = hasInput ? View.VISIBLE : View.INVISIBLE;
                emailEditorVisibility = notInputPassword ? View.VISIBLE : View.GONE;
            } else {
                inputHelpText = null;
                dataMIsInputPassword = false;
                hasInput2 = false;
                input2HelpText = null;
                hasInput = false;
                emailEditorVisibility = 0;
                passwordVisibility = 0;
                emailFloatLabelVisibility = 0;
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (data != null) {
                    // data.errorText
                    dataErrorText = data.getErrorText();
                } else {
                    dataErrorText = null;
                }
                boolean errorTextNotBlank = StringUtils.isNotBlank(dataErrorText);
                if ((dirtyFlags & 0x811L) != 0) {
                    dirtyFlags |= errorTextNotBlank ? 0x80000000L : 0x40000000L;
                }
                errorTextVisibility = errorTextNotBlank ? View.VISIBLE : View.GONE;
            } else {
                dataErrorText = null;
                errorTextVisibility = 0;
            }
            if ((dirtyFlags & 0x809L) != 0 && data != null) {
                // data.description
                dataDescription = data.getDescription();
            } else {
                dataDescription = null;
            }
            if ((dirtyFlags & 0x805L) != 0 && data != null) {
                // data.title
                dataTitle = data.getTitle();
            } else {
                dataTitle = null;
            }
            if ((dirtyFlags & 0x821L) != 0 && data != null) {
                // data.helpText
                dataHelpText = data.getHelpText();
            } else {
                dataHelpText = null;
            }
            if ((dirtyFlags & 0x841L) != 0 && data != null) {
                // data.inputText
                dataInputText = data.getInputText();
            } else {
                dataInputText = null;
            }
        } else {
            dataButton2Text = null;
            errorTextVisibility = 0;
            dataButton1Text = null;
            dataMIsInputPassword = false;
            dataMInput2Text = null;
            hasInput2 = false;
            hasInput = false;
            passwordVisibility = 0;
            input2HelpText = null;
            inputHelpText = null;
            emailFloatLabelVisibility = 0;
            button2Visibility = 0;
            dataErrorText = null;
            dataDescription = null;
            dataTitle = null;
            dataHelpText = null;
            dataInputText = null;
            button1Visibility = 0;
            dataButtonEnable = false;
            emailEditorVisibility = 0;
        }

        OnEditorActionListenerImpl editorActionListener;
        // One listener object is cached and rebound to the current fragment; a null fragment
        // leaves editorActionListener null, so the password fields lose their editor listener.
        if ((dirtyFlags & 0x802L) != 0 && buttonHandler != null) {
            OnEditorActionListenerImpl listenerImpl = this.mButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
            if (listenerImpl == null) {
                listenerImpl = new OnEditorActionListenerImpl();
                this.mButtonHandlerOnEditorActionAndroidWidgetTextViewOnEditorActionListener = listenerImpl;
            }
            editorActionListener = listenerImpl.setValue(buttonHandler);
        } else {
            editorActionListener = null;
        }

        boolean dataMIsInputHidden;
        boolean inputUnlocked;
        boolean inputEditable;
        // Evaluated only when an input exists, since all three tested bits come from the hasInput
        // branch above.
        if ((dirtyFlags & 0x800200002000L) != 0) {
            if (data != null) {
                // data.mIsInputHidden
                dataMIsInputHidden = data.mIsInputHidden;
            } else {
                dataMIsInputHidden = false;
            }
            // Unlocked means an input exists and is not hidden; editable, computed next, is the
            // same condition reached through another bit.
            inputUnlocked = (dirtyFlags & 0x800000000000L) != 0 && !dataMIsInputHidden;
            if ((dirtyFlags & 0x200000000L) != 0) {
                inputEditable = !dataMIsInputHidden;
            } else {
                inputEditable = false;
            }
        } else {
            dataMIsInputHidden = false;
            inputEditable = false;
            inputUnlocked = false;
        }

        int updatePasswordFloatLabelVisibility;
        int passwordFloatLabelVisibility;
        if ((dirtyFlags & 0x801L) != 0) {
            // The second float label shows only when a second input exists and password mode is
            // on. For example, mInput2 set with mIsInputPassword false gives GONE.
            boolean input2IsPassword = hasInput2 ? dataMIsInputPassword : false;
            // Without a first input, password mode is cleared here so the password float label
            // hides, while passwordVisibility above already used the unmodified flag.
            if (!hasInput) {
                dataMIsInputPassword = false;
            }
            if ((dirtyFlags & 0x801L) != 0) {
                dirtyFlags |= input2IsPassword ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x801L) != 0) {
                dirtyFlags |= dataMIsInputPassword ? 0x20000000L : 0x10000000L;
            }
            updatePasswordFloatLabelVisibility = input2IsPassword ? View.VISIBLE : View.GONE;
            passwordFloatLabelVisibility = dataMIsInputPassword ? View.VISIBLE : View.GONE;
        } else {
            passwordFloatLabelVisibility = 0;
            updatePasswordFloatLabelVisibility = 0;
        }

        int emailEditorBackgroundColor;
        int emailFloatLabelBackgroundColor;
        Drawable overlayDrawable;
        if ((dirtyFlags & 0x801L) != 0) {
            // With no input, hidden, editable and unlocked all fall back to false. That gives a
            // black_10_fade editor background, an editor that cannot take focus, the mailbox image
            // and a hidden help text.
            if (!hasInput) {
                dataMIsInputHidden = false;
            }
            if (!hasInput) {
                inputEditable = false;
            }
            if (!hasInput) {
                inputUnlocked = false;
            }
            if ((dirtyFlags & 0x801L) != 0) {
                if (dataMIsInputHidden) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x80000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x801L) != 0) {
                dirtyFlags |= inputEditable ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x801L) != 0) {
                if (inputUnlocked) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x2000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x1000000L;
                }
            }
            // A hidden input swaps the two backgrounds: a transparent editor on a black_10_fade
            // label, otherwise a black_10_fade editor on a transparent label.
            emailEditorBackgroundColor = dataMIsInputHidden
                    ? ViewDataBinding.getColorFromResource(emailEditor, android.R.color.transparent)
                    : ViewDataBinding.getColorFromResource(emailEditor, R.color.black_10_fade);
            emailFloatLabelBackgroundColor = ViewDataBinding.getColorFromResource(emailFloatLabel,
                    dataMIsInputHidden ? R.color.black_10_fade : android.R.color.transparent);
            if (!inputUnlocked) {
                mboundView4Visibility = View.GONE;
            }
            // Unlocked inputs show the unlocked icon; every other case, including a hidden or
            // missing input, shows the mailbox image.
            overlayDrawable = ViewDataBinding.getDrawableFromResource(imageOverlay,
                    inputUnlocked ? R.drawable.login_notification_unlocked_icon : R.drawable.login_notification_mailbox);
        } else {
            // These defaults are never written to views, because the matching writes below use the
            // same 0x801 mask.
            emailEditorBackgroundColor = 0;
            emailFloatLabelBackgroundColor = 0;
            overlayDrawable = null;
            inputEditable = false;
            mboundView4Visibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x801L) != 0) {
            // The model's static helpers receive the model as it is, possibly null, and set up the
            // background, gradient and both buttons themselves.
            LoginNotificationDataModel.initBlurredBackgroundDrawable(this.content, data);
            this.emailEditor.setVisibility(emailEditorVisibility);
            ViewBindingAdapter.setBackground(this.emailEditor, Converters.convertColorToDrawable(emailEditorBackgroundColor));
            // One editable flag drives five properties together, so a hidden or missing input
            // cannot be focused, clicked, auto-selected or show a cursor.
            this.emailEditor.setSelectAllOnFocus(inputEditable);
            this.emailEditor.setClickable(inputEditable);
            this.emailEditor.setCursorVisible(inputEditable);
            this.emailEditor.setFocusable(inputEditable);
            this.emailEditor.setFocusableInTouchMode(inputEditable);
            this.emailFloatLabel.setVisibility(emailFloatLabelVisibility);
            ViewBindingAdapter.setBackground(this.emailFloatLabel, Converters.convertColorToDrawable(emailFloatLabelBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.imageOverlay, overlayDrawable);
            LoginNotificationDataModel.initGradient(this.imageOverlay, data);
            this.mboundView4.setVisibility(mboundView4Visibility);
            LoginNotificationDataModel.initButton1(this.notificationButton, data);
            LoginNotificationDataModel.initButton2(this.notificationButton2, data);
            this.password.setVisibility(passwordVisibility);
            this.password.setHint(inputHelpText);
            this.passwordFloatLabel.setVisibility(passwordFloatLabelVisibility);
            // updatePassword shares password's visibility; only its float label depends on a
            // second input existing.
            this.updatePassword.setVisibility(passwordVisibility);
            this.updatePassword.setHint(input2HelpText);
            this.updatePasswordFloatLabel.setVisibility(updatePasswordFloatLabelVisibility);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            // Both editors display the same model input text, matching the two inverse listeners
            // that both write it back.
            TextViewBindingAdapter.setText(this.emailEditor, dataInputText);
            TextViewBindingAdapter.setText(this.password, dataInputText);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Watchers and click listeners are attached only on a full rebind, such as the first
            // pass after construction, and stay in place through later partial passes.
            TextViewBindingAdapter.setTextWatcher(this.emailEditor, null, null, null, emailEditorandroidTextAttrChanged);
            this.notificationButton.setOnClickListener(mCallback69);
            this.notificationButton2.setOnClickListener(mCallback70);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.updatePassword, null, null, null, updatePasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            this.errorText.setVisibility(errorTextVisibility);
            TextViewBindingAdapter.setText(this.errorText, dataErrorText);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, dataHelpText);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.notificationButton.setVisibility(button1Visibility);
            TextViewBindingAdapter.setText(this.notificationButton, dataButton1Text);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // One buttonEnable value enables or disables both buttons together.
            this.notificationButton.setEnabled(dataButtonEnable);
            this.notificationButton2.setEnabled(dataButtonEnable);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.notificationButton2.setVisibility(button2Visibility);
            TextViewBindingAdapter.setText(this.notificationButton2, dataButton2Text);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.notificationDescription, dataDescription);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            TextViewBindingAdapter.setText(this.notificationTitle, dataTitle);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // The editor listener is replaced only when the fragment changes or on a full rebind;
            // passes caused by model changes compute null above but never reach this write.
            this.password.setOnEditorActionListener(editorActionListener);
            this.updatePassword.setOnEditorActionListener(editorActionListener);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // The second input's text goes only into updatePassword.
            TextViewBindingAdapter.setText(this.updatePassword, dataMInput2Text);
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener {
        /**
         * Holds the current fragment; it is non-null whenever this object is installed on a view,
         * because setValue returns null instead of this for a null fragment.
         */
        public LoginNotificationFragment value;

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Returns the fragment's result, which tells the TextView whether the action was
            // consumed.
            return value.onEditorAction(view, actionId, event);
        }

        public OnEditorActionListenerImpl setValue(LoginNotificationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 is the first button and 2 the second, matching the constructor; each passes
        // that button's model entry to onButtonClicked.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // buttonHandler
                LoginNotificationFragment buttonHandler = mButtonHandler;
                // data
                LoginNotificationDataModel data = mData;
                // The click is ignored while either the fragment or the model is unbound.
                if (buttonHandler != null && data != null) {
                    buttonHandler.onButtonClicked(data.getButton2());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // buttonHandler
                LoginNotificationFragment buttonHandler = mButtonHandler;
                // data
                LoginNotificationDataModel data = mData;
                if (buttonHandler != null && data != null) {
                    buttonHandler.onButtonClicked(data.getButton1());
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
