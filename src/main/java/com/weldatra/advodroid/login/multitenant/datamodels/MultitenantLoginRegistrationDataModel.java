/*
 * Holds the text, buttons, stage and error state for the multitenant login input screen, and
 * pushes changes to bound views through BaseObservable. The two static helpers style views
 * directly: initEmail picks the input icon and keyboard type from the model's stage, and
 * signInButtonVisibility hides the sign-in button or fades it in. The setters for text, error,
 * title, description, sign-in flag and user name notify bound views. The setters for buttons,
 * input and stage only store the value, so views see those values only when bindings next read the
 * model.
 */
package com.weldatra.advodroid.login.multitenant.datamodels;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Login Registration data model object
 */

public class MultitenantLoginRegistrationDataModel extends BaseObservable {

    public AuthenticationFlowResponse.Input mInput1;
    public ApiButtonModel mButton1;
    public ApiButtonModel mButton2;
    public String mTitle;
    public String mDescription;
    public String mButton1Text;
    public String mButton2Text;
    public String mTextBlob;
    /**
     * Toggled by the fragment's keyboard detection: true while the soft keyboard is judged open,
     * false otherwise.
     */
    public boolean mDisplaySigninButton;
    public String mErrorText;
    public String mUserNameText;
    /**
     * Compared against "org_lookup" here and "multitenant_landing" in the fragment to choose the
     * icon, input type, validation and error messages; any other value, or null, gets the email
     * defaults.
     */
    public String mStage;

    public MultitenantLoginRegistrationDataModel() {
    }

    /**
     * Styles the input row from the model's current stage, so the stage must already be set when
     * this runs.
     */
    public static void initEmail(EditText editText, LinearLayout linearLayout, MultitenantLoginRegistrationDataModel dataModel) {
        Drawable buttonDrawable = ContextCompat.getDrawable(linearLayout.getContext(), R.drawable.transparent_button);
        // mutate() gives this drawable its own state, so tinting it does not recolour other views
        // that load the same resource.
        UIUtil.tintDrawable(buttonDrawable.mutate(), ContextCompat.getColor(editText.getContext(), R.color.black_20_fade));
        linearLayout.setBackground(buttonDrawable);
        editText.setImeOptions(6);
        // Email icon and email keyboard are the defaults; both are replaced below for organisation
        // lookup.
        Drawable startDrawableBackground = ContextCompat.getDrawable(linearLayout.getContext(), R.drawable.login_email_editor);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // StringUtils.equals is null-safe, so a null stage keeps the email setup instead of
        // throwing.
        if(StringUtils.equals(dataModel.getStage(), "org_lookup")){
            startDrawableBackground = ContextCompat.getDrawable(linearLayout.getContext(), R.drawable.login_org_editor);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        UIUtil.tintDrawable(startDrawableBackground.mutate(), ContextCompat.getColor(editText.getContext(), R.color.black_30_fade));
        editText.setCompoundDrawablesWithIntrinsicBounds(startDrawableBackground,null,null,null);
        editText.setHintTextColor(ContextCompat.getColor(editText.getContext(), R.color.black_30_fade));
    }

    /**
     * Hiding is immediate, while showing fades the button in over 250 ms every time it becomes
     * visible.
     */
    public static void signInButtonVisibility(Button signinButton, boolean displaySigninButton) {
        if (!displaySigninButton) {
            signinButton.setVisibility(View.GONE);
        } else {
            signinButton.setVisibility(View.VISIBLE);
            // Resetting alpha to 0 makes the fade always start from invisible, even if the button
            // was already showing.
            signinButton.setAlpha(0.0f);
            signinButton.animate().alpha(1.0f).setDuration(250).start();
        }
    }

    public ApiButtonModel getButton1() {
        return mButton1;
    }

    public String getButton1Text() {
        return mButton1Text;
    }

    public ApiButtonModel getButton2() {
        return mButton2;
    }

    public String getButton2Text() {
        return mButton2Text;
    }

    public String getDescription() {
        return mDescription;
    }

    public boolean getDisplaySigninButton() {
        return mDisplaySigninButton;
    }

    public String getErrorText() {
        return mErrorText;
    }

    public AuthenticationFlowResponse.Input getInput1() {
        return mInput1;
    }

    public String getStage() {
        return mStage;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUserNameText() {
        return mUserNameText;
    }

    /**
     * Does not notify, unlike the text setters, so a bound view keeps showing the old button until
     * it rebinds.
     */
    public void setButton1(ApiButtonModel button1) {
        mButton1 = button1;
    }

    public void setButton1Text(String button1Text) {
        mButton1Text = button1Text;
        notifyPropertyChanged(73);
    }

    public void setButton2(ApiButtonModel button2) {
        mButton2 = button2;
    }

    public void setButton2Text(String button2Text) {
        mButton2Text = button2Text;
        notifyPropertyChanged(14);
    }

    public void setDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(122);
    }

    public void setDisplaySigninButton(boolean displaySigninButton) {
        mDisplaySigninButton = displaySigninButton;
        notifyPropertyChanged(89);
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
        notifyPropertyChanged(147);
    }

    public void setInput1(AuthenticationFlowResponse.Input input) {
        mInput1 = input;
    }

    /**
     * Not observable: changing the stage after binding does not re-run initEmail or refresh
     * stage-dependent views.
     */
    public void setStage(String stage) {
        this.mStage = stage;
    }

    public void setTextBlob(String textBlob) {
        mTextBlob = textBlob;
        notifyPropertyChanged(49);
    }

    public void setTitle(String title) {
        this.mTitle = title;
        notifyPropertyChanged(124);
    }

    public void setUserNameText(String userName) {
        this.mUserNameText = userName;
        notifyPropertyChanged(101);
    }
}
