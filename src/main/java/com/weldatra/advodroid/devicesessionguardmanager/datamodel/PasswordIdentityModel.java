/*
 * Observable binding model for the password identity screen. It holds a help text, the password
 * text, an error text and a flag for showing the button. Each value has a @Bindable getter and a
 * setter that stores the value and then notifies the layout by a numeric field id. A static
 * adapter styles the submit button.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

public class PasswordIdentityModel extends BaseObservable {

    public String mHelpText;
    public String mPasswordText;
    public String mErrorText;
    public boolean mDisplayButton;

    @BindingAdapter({"buttonVisibility"})
    public static void visibility(Button button, PasswordIdentityModel passwordIdentityModel){
        final Drawable buttonDrawable = ContextCompat.getDrawable(button.getContext(), R.drawable.arrow_right);
        // The drawable is mutated before tinting so other uses of arrow_right keep their own
        // color.
        UIUtil.tintDrawable(buttonDrawable.mutate(), Color.WHITE);

        // "WithIntrinsicBounds" sizes the arrow from the drawable itself, so no setBounds call is
        // needed.
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, buttonDrawable, null);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(AssetManager.getProgramAccentColor(button.getContext()));
    }

    @Bindable
    public String getHelpText() {
        return mHelpText;
    }

    public void setHelpText(String helpText) {
        mHelpText = helpText;
        notifyPropertyChanged(136);
    }

    @Bindable
    public String getPasswordText() {
        return mPasswordText;
    }

    public void setPasswordText(String passwordText) {
        mPasswordText = passwordText;
        // Each setter's id must match the one generated for its @Bindable getter, or the bound
        // view will not refresh. Here the ids are 136, 91, 147 and 94 in setter order.
        notifyPropertyChanged(91);
    }

    @Bindable
    public String getErrorText() {
        return mErrorText;
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
        notifyPropertyChanged(147);
    }

    @Bindable
    public boolean getDisplayButton() {
        return mDisplayButton;
    }

    public void setDisplayButton(boolean displayButton) {
        mDisplayButton = displayButton;
        notifyPropertyChanged(94);
    }
}
