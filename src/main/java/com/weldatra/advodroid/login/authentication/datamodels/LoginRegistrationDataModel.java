/*
 * Holds the state of a login or registration form and supplies the static binding adapters that
 * style its views. Form text and button labels live in public fields. Setters of bound properties
 * call notifyPropertyChanged so that views bound to the matching getters refresh. Button models,
 * stage and input descriptors are plain holders that notify nothing. Every adapter takes its
 * colours from AssetManager's login-flow primary and accent colours, so restyling starts there.
 * Drawables are mutated before tinting so the tint stays on that copy and not on the shared
 * resource state.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.animation.Animator;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class LoginRegistrationDataModel extends BaseObservable {
    public String mUserNameText;
    public String mPasswordText;
    public String mPasswordRulesText;
    public String mButton1Text;
    public String mButton2Text;
    public String mErrorText;
    public String mButton3Text;
    public String mTextBlob;
    public boolean mDisplaySigninButton;
    public String mTitle;
    public String mDescription;
    public ApiButtonModel mButton1;
    public ApiButtonModel mButton2;
    public ApiButtonModel mButton3;
    /**
     * Stage name is kept for the caller; setStage does not notify, so nothing bound redraws when
     * it changes.
     */
    public String mStage;
    public AuthenticationFlowResponse.Input mInput1;
    public AuthenticationFlowResponse.Input mInput2;

    /**
     * Renders the text blob as HTML into the view and paints both plain text and links in the
     * primary colour. The model must be non-null, since its blob is read without a check.
     */
    @BindingAdapter("textLogin")
    public static void initTextBlob(TextView v, LoginRegistrationDataModel dataModel) {
        Util.renderHtmlTextView(v,dataModel.getTextBlob() );
        v.setTextColor(AssetManager.getLoginFlowPrimaryColor(v.getContext()));
        v.setLinkTextColor(AssetManager.getLoginFlowPrimaryColor(v.getContext()));
    }

    /**
     * Switches between the sign-in button and the sign-up pair. Showing fades sign-in to full
     * opacity over 500 ms on a decelerating curve; it turns visible when the fade starts but is
     * made clickable only when the fade ends. Hiding is immediate. The sign-up button is
     * recoloured in both branches.
     */
    @BindingAdapter({"voyswitch", "voysbuttonSignUp"})
    public static void signInVisibility(Button signin, boolean displaySignin, Button voySignupButton,
                                        TextView
            voysbtn) {
        voySignupButton.setTextColor(AssetManager.getLoginFlowPrimaryColor(signin.getContext()));
        if (displaySignin) {
            Drawable signinDrawable = ContextCompat.getDrawable(signin.getContext(), R.drawable.arrow_right);
            // Tinted white to match the white label drawn over the accent-coloured background.
            UIUtil.tintDrawable(signinDrawable.mutate(), Color.WHITE);
            signin.setCompoundDrawablesWithIntrinsicBounds(null, null, signinDrawable, null);
            signin.setTextColor(Color.WHITE);
            signin.setBackground(UIUtil.getDisabledStateListDrawable(AssetManager.getLoginFlowAccentColor(signin.getContext())));
            signin.animate().alpha(1f).setDuration(500L).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    signin.setAlpha(1f);
                    signin.setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationStart(Animator animation) {
                    signin.setVisibility(View.VISIBLE);
                }
            }).setInterpolator(new DecelerateInterpolator());
            voysbtn.setVisibility(View.INVISIBLE);
            voySignupButton.setVisibility(View.INVISIBLE);
        } else {
            voysbtn.setVisibility(View.VISIBLE);
            voySignupButton.setVisibility(View.VISIBLE);
            signin.setVisibility(View.INVISIBLE);
            // Clickable is cleared here and restored only at the end of the fade in the other
            // branch.
            signin.setClickable(false);
        }
    }

    /**
     * Styles the user-name field. The holder gets the primary colour at alpha 51 of 255 (about 20
     * %) and the text the full primary. The leading icon and hint use alpha 127 (about 50 %). The
     * separator takes the colour UtilColor.inverseColor derives from the primary with factor 0.3.
     */
    @BindingAdapter({"voysbackground", "voyscolor"})
    public static void initEmail(EditText text, LinearLayout holder,
                                 LinearLayout separator, String emailType) {

        int primary = AssetManager.getLoginFlowPrimaryColor(text.getContext());

        Drawable background = ContextCompat.getDrawable(holder.getContext(),
                R.drawable.transparent_button);

        UIUtil.tintDrawable(background.mutate(), ColorUtils.setAlphaComponent(primary, 51));

        holder.setBackground(background);

        text.setTextColor(AssetManager.getLoginFlowPrimaryColor(text.getContext()));

        // Case-insensitive match, so "Email" or "EMAIL" picks the email editor icon. Any other
        // value picks the user icon, null included, because compareIgnoreCase orders null before
        // any string and never returns 0 for it.
        int resourceId = StringUtils.compareIgnoreCase("email",emailType) ==0 ? R.drawable.login_email_editor : R.drawable
                .login_user_editor;

        Drawable drawable = ContextCompat.getDrawable(holder.getContext(), resourceId);

        UIUtil.tintDrawable(drawable.mutate(), ColorUtils.setAlphaComponent(primary, 127));
        text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        text.setHintTextColor(ColorUtils.setAlphaComponent(primary, 127));

        separator.setBackgroundColor(UtilColor.inverseColor(primary, 0.3f));
    }

    /**
     * Colours the holder, text, hint and separator the same way initEmail does. It also adds a
     * password icon and tints the TextInputLayout's show/hide toggle at alpha 76 of 255 (about 30
     * %).
     */
    @BindingAdapter({"voyspasswordbackground", "voyspasswordcolor", "voysbtn"})
    public static void initPassword(EditText text, LinearLayout holder, TextInputLayout
            textInputLayout, LinearLayout separator) {
        int primary = AssetManager.getLoginFlowPrimaryColor(text.getContext());

        Drawable background = ContextCompat.getDrawable(holder.getContext(),
                R.drawable.transparent_button);

        UIUtil.tintDrawable(background.mutate(), ColorUtils.setAlphaComponent(primary, 51));

        holder.setBackground(background);

        Drawable passWordDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.login_password_editor);

        UIUtil.tintDrawable(passWordDrawable.mutate(), ColorUtils.setAlphaComponent(primary, 127));

        text.setTextColor(AssetManager.getLoginFlowPrimaryColor(text.getContext()));

        // The relative variant puts the icon at the start edge, so it flips in right-to-left
        // layouts, unlike the left placement in initEmail.
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(passWordDrawable, null, null, null);

        text.setHintTextColor(ColorUtils.setAlphaComponent(primary, 127));

        // The toggle drawable is read, mutated, tinted and set back. It is used without a null
        // check, so the layout must provide one.
        Drawable showHidePasswordDrawable =textInputLayout.getPasswordVisibilityToggleDrawable();
        UIUtil.tintDrawable(showHidePasswordDrawable.mutate(), ColorUtils.setAlphaComponent(primary,
                76));
        textInputLayout.setPasswordVisibilityToggleDrawable(showHidePasswordDrawable);

        separator.setBackgroundColor(UtilColor.inverseColor(primary, 0.3f));

    }
    /**
     * The forgot-password label uses the primary colour at alpha 114 of 255 (about 45 %), dimmer
     * than the other labels.
     */
    @BindingAdapter("voyscolor")
    public static void initForgotPassword(Button forgotPassword, LoginRegistrationDataModel dataModel){
        forgotPassword.setTextColor(ColorUtils.setAlphaComponent(AssetManager.getLoginFlowPrimaryColor(forgotPassword.getContext()), 114));
    }

    /**
     * Error text is painted in the full primary colour.
     */
    @BindingAdapter("voyscolor")
    public static void initErrorText(TextView errorText, LoginRegistrationDataModel dataModel){
        errorText.setTextColor(AssetManager.getLoginFlowPrimaryColor(errorText.getContext()));

    }

    public ApiButtonModel getButton1() {
        return mButton1;
    }

    public void setButton1(ApiButtonModel button1) {
        mButton1 = button1;
    }

    @Bindable
    public String getButton1Text() {
        return mButton1Text;
    }

    /**
     * The argument is a data-binding property id. It must match the id generated for
     * getButton1Text, or bound views will not refresh. SSORegistrationDataModel notifies the same
     * 73 for its button-1 text.
     */
    public void setButton1Text(String button1Text) {
        mButton1Text = button1Text;
        notifyPropertyChanged(73);
    }

    public ApiButtonModel getButton2() {
        return mButton2;
    }

    public void setButton2(ApiButtonModel button2) {
        mButton2 = button2;
    }

    @Bindable
    public String getButton2Text() {
        return mButton2Text;
    }

    public void setButton2Text(String button2Text) {
        mButton2Text = button2Text;
        notifyPropertyChanged(14);
    }

    public ApiButtonModel getButton3() {
        return mButton3;
    }

    public void setButton3(ApiButtonModel button3) {
        mButton3 = button3;
    }

    @Bindable
    public String getButton3Text() {
        return mButton3Text;
    }

    public void setButton3Text(String button3Text) {
        mButton3Text = button3Text;
        notifyPropertyChanged(96);
    }

    @Bindable
    public boolean getDisplaySigninButton() {
        return mDisplaySigninButton;
    }

    public void setDisplaySigninButton(boolean displaySigninButton) {
        mDisplaySigninButton = displaySigninButton;
        notifyPropertyChanged(89);
    }

    public String getErrorText() {
        return mErrorText;
    }

    @Bindable
    public String getPasswordText() {
        return mPasswordText;
    }

    public void setPasswordText(String passwordText) {
        mPasswordText = passwordText;
        notifyPropertyChanged(91);

    }

    public String getPasswordRulesText() {
        return mPasswordRulesText;
    }

    public void setPasswordRulesText(String passwordRulesText) {
        mPasswordRulesText = passwordRulesText;

    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
        notifyPropertyChanged(147);
    }

    public String getTextBlob() {
        return mTextBlob;
    }

    /**
     * Id 49 is also what SSORegistrationDataModel.setTextBlob notifies, so both classes signal the
     * same bound property.
     */
    public void setTextBlob(String textBlob) {
        mTextBlob = textBlob;
        notifyPropertyChanged(49);
    }

    @Bindable
    public String getUserNameText() {
        return mUserNameText;
    }

    public void setUserNameText(String userNameText) {
        mUserNameText = userNameText;
        notifyPropertyChanged(101);
    }

    /**
     * Title and description have setters here but no getters. They notify ids 124 and 122, the
     * same ids LoginViewDataModel uses for its bindable title and description.
     */
    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(124);
    }

    public void setDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(122);
    }

    public String getStage() {
        return mStage;
    }

    public void setStage(String stage) {
        mStage = stage;
    }

    public AuthenticationFlowResponse.Input getInput1() {
        return mInput1;
    }

    /**
     * The input descriptors are plain holders; setting them triggers no view update.
     */
    public void setInput1(AuthenticationFlowResponse.Input input1) {
        mInput1 = input1;
    }

    public AuthenticationFlowResponse.Input getInput2() {
        return mInput2;
    }

    public void setInput2(AuthenticationFlowResponse.Input input2) {
        mInput2 = input2;
    }
}
