/*
 * Observable binding model for the fingerprint verification dialog. It holds the dialog text and
 * colors the fingerprint badge. Its cancel handler posts the same FINGERPRINT_CANCEL event that
 * FingerprintUiHelper posts for unhandled sensor errors, so listeners treat a user cancel and such
 * errors the same way.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;

public class VerifyFingerprintModel extends BaseObservable{
    public String mDialogText;

    @BindingAdapter({"imageColor"})
    public static void initImage(FrameLayout frameLayout, ImageView imageView){
        // The badge background is loaded from fingerprint_background, tinted with the program
        // accent color and set on the frame. The icon inside is then tinted white after mutate().
        final Drawable drawable = ContextCompat.getDrawable(frameLayout.getContext(), R.drawable.fingerprint_background);
        UIUtil.tintDrawable(drawable, AssetManager.getProgramAccentColor(frameLayout.getContext()));
        frameLayout.setBackground(drawable);

        UIUtil.tintDrawable(imageView.getDrawable().mutate(), ContextCompat.getColor(imageView.getContext(), R.color.white));
    }

    @Bindable
    public String getDialogText() {
        return mDialogText;
    }

    public void setDialogText(String dialogText) {
        mDialogText = dialogText;
        // Field id 137 is the dialog text's binding id; it must match the generated id for
        // getDialogText.
        notifyPropertyChanged(137);
    }

    public void onCancelButtonClicked() {
        // Puts the cancel on the EventBus and does not dismiss anything here. Stopping the sensor
        // or closing the dialog is up to whoever handles the event.
        EventBus.getDefault().post(new FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_CANCEL));
    }

}
