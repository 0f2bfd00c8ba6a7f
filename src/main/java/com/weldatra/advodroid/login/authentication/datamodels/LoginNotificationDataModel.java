/*
 * Observable model for a login notification step. Its text, buttons and inputs are filled by
 * LoginNotificationModelInitializer, which writes the public fields directly. Binding adapters
 * apply the program's login-flow colours and background to the views. Only the setters below
 * notify observers; direct field writes do not.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.statemanagers.AppStateManger;

public class LoginNotificationDataModel extends BaseObservable
{

    public String mTitle;
    public String mDescription;
    public String mHelpText;

    public String mButton1Text;
    public String mButton2Text;

    public String mInputText;
    public String mInput2Text;

    public boolean mButtonEnable;

    public String mStage;

    /**
     * Both flags are set by the initializer from the stage and the input's hidden flag.
     */
    public boolean mIsInputHidden;
    public boolean mIsInputPassword;

    /**
     * These hold the raw flow models so the handlers can act on the chosen button or input. Each
     * text field holds a copy of its display string.
     */
    public ApiButtonModel mButton1;
    public ApiButtonModel mButton2;
    public AuthenticationFlowResponse.Input mInput;
    public AuthenticationFlowResponse.Input mInput2;

    public String mErrorText;

    @Bindable
    public String getErrorText()
    {
        return mErrorText;
    }

    /**
     * Call this rather than writing the field, so that bound views refresh.
     */
    public void setErrorText(String errorText)
    {
        mErrorText = errorText;
        notifyPropertyChanged(147);
    }

    @Bindable
    public String getHelpText()
    {
        return mHelpText;
    }

    public void setHelpText(String helpText)
    {
        mHelpText = helpText;
        notifyPropertyChanged(136);
    }
    /**
     * Uses the blurred background for the current program id when one is available, and otherwise
     * falls back to the login-flow primary colour.
     */
    @BindingAdapter({"backgroundDrawableLoginFlow"})
    public static void initBlurredBackgroundDrawable(View view, LoginNotificationDataModel dataModel)
    {
        boolean isConfigured = false;
        Drawable drawable = AssetManager.getLoginBlurredBackGroundDrawable(view.getContext(), AppStateManger.getCurrentProgramId());
        if (drawable != null)
        {
            view.setBackground(drawable);
            isConfigured = true;
        }
        if (!isConfigured)
        {
            view.setBackgroundColor(AssetManager.getLoginFlowPrimaryColor(view.getContext()));
        }
    }

    /**
     * The primary button gets an accent background with primary-colour text.
     */
    @BindingAdapter({"gradientAccent"})
    public static void initButton1(Button button, LoginNotificationDataModel dataModel)
    {
        button.setBackgroundColor(AssetManager.getLoginFlowAccentColor(button.getContext()));
        button.setTextColor(AssetManager.getLoginFlowPrimaryColor(button.getContext()));
    }

    /**
     * The secondary button keeps its background and only takes the accent colour for its text.
     */
    @BindingAdapter({"gradientPrimary"})
    public static void initButton2(Button button, LoginNotificationDataModel dataModel)
    {
        button.setTextColor(AssetManager.getLoginFlowAccentColor(button.getContext()));
    }

    /**
     * Fills any bound view with the login-flow accent colour.
     */
    @BindingAdapter({"gradientAccent"})
    public static void initGradient(View view, LoginNotificationDataModel dataModel)
    {
        view.setBackgroundColor(AssetManager.getLoginFlowAccentColor(view.getContext()));
    }


    @Bindable
    public String getTitle()
    {
        return mTitle;
    }


    public void setTitle(String title)
    {
        this.mTitle = title;
        notifyPropertyChanged(124);
    }

    @Bindable
    public String getDescription()
    {
        return mDescription;
    }

    public void setDescription(String description)
    {
        this.mDescription = description;
        notifyPropertyChanged(122);
    }

    @Bindable
    public String getButton1Text()
    {
        return mButton1Text;
    }

    /**
     * Only stores the value; unlike the other setters it sends no change notification.
     */
    public void setInputText(String inputText)
    {
        this.mInputText = inputText;
    }

    @Bindable
    public boolean getButtonEnable()
    {
        return mButtonEnable;
    }


    /**
     * The initializer always sets this to true before adding buttons.
     */
    public void setButtonEnable(boolean buttonEnable)
    {
        this.mButtonEnable = buttonEnable;
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getStage()
    {
        return mStage;
    }

    @Bindable
    public String getInputText()
    {
        return mInputText;
    }

    @Bindable
    public String getInput2Text()
    {
        return mInput2Text;
    }

    public ApiButtonModel getButton1()
    {
        return mButton1;
    }

    public ApiButtonModel getButton2()
    {
        return mButton2;
    }

    @Bindable
    public String getButton2Text()
    {
        return mButton2Text;
    }


}
