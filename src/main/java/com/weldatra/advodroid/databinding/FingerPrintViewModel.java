/*
 * Holds the views of a fingerprint prompt (two image views, a constraint container, a guideline
 * and a help text), together with the FingerprintIdentityModel that subclasses keep in mData.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.FingerprintIdentityModel;

public abstract class FingerPrintViewModel extends ViewDataBinding {
    public final ImageView circles;
    public final ConstraintLayout container;
    public final ImageView fingerprintoutline;
    public final Guideline guideline;
    public final TextView helpText;
    public FingerprintIdentityModel mData;
    public FingerPrintViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView circles, ConstraintLayout container, ImageView fingerprintoutline
        , Guideline guideline, TextView helpText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circles = circles;
        this.container = container;
        this.fingerprintoutline = fingerprintoutline;
        this.guideline = guideline;
        this.helpText = helpText;
    }
    /**
     * Implementations store the model, watch it for changes and schedule a rebind so the help text
     * follows it.
     */
    public abstract void setData(FingerprintIdentityModel data);
}
