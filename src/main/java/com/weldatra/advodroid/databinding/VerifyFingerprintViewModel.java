/*
 * Abstract binding for a fingerprint verification layout with a cancel button, a fingerprint
 * image, its outline frame and a text view. It holds one bindable VerifyFingerprintModel whose
 * setter is left to the implementation. The constructor passes the root and observer count to the
 * base class and then stores the four views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.VerifyFingerprintModel;

public abstract class VerifyFingerprintViewModel extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ImageView fingerprintImage;
    @NonNull
    public final FrameLayout fingerprintoutline;
    @NonNull
    public final TextView textview;
    @Bindable
    public VerifyFingerprintModel mData;
    public VerifyFingerprintViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton
        , ImageView fingerprintImage
        , FrameLayout fingerprintoutline
        , TextView textview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.fingerprintImage = fingerprintImage;
        this.fingerprintoutline = fingerprintoutline;
        this.textview = textview;
    }
    public abstract void setData(@Nullable VerifyFingerprintModel Data);
}
