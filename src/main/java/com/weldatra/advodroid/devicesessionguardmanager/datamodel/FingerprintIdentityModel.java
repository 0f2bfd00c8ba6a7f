/*
 * Observable binding model for the fingerprint identity screen: it holds a help text for the
 * layout and has a static adapter that colors its icons.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

public class FingerprintIdentityModel extends BaseObservable {

    public String mHelpText;

    @BindingAdapter({"iconInit", "iconInitBackground"})
    public static void initImage(ImageView accentImage, ImageView whiteImage){
        // mutate() gives each image its own drawable state, so tinting does not recolor other
        // users of the same resource. The first image gets the accent color and the second gets
        // white.
        UIUtil.tintDrawable(accentImage.getDrawable().mutate(), AssetManager.getProgramAccentColor(accentImage.getContext()));

        UIUtil.tintDrawable(whiteImage.getDrawable().mutate(), ContextCompat.getColor(accentImage.getContext(), R.color.white));
    }

    @Bindable
    public String getHelpText() {
        return mHelpText;
    }

    public void setHelpText(String helpText) {
        mHelpText = helpText;
        // Notifies binding listeners with field id 136, the same id PasswordIdentityModel uses for
        // its help text.
        notifyPropertyChanged(136);
    }
}
