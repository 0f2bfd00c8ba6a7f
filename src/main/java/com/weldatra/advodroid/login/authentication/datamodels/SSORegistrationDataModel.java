/*
 * Holds the text blob, single button and stage for an SSO registration screen. Two binding
 * adapters colour the SSO button, with primary text on an accent background, and render the blob
 * as HTML with primary text and link colours. The blob and button-text setters notify with the
 * same ids LoginRegistrationDataModel uses for those properties, so bound views refresh the same
 * way.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.util.Util;

public class SSORegistrationDataModel extends BaseObservable {
    public String mTextBlob;
    public ApiButtonModel mButton1;
    public String mButton1Text;
    public String mStage;

    @BindingAdapter("ssobuttonLogin")
    public static void initSSOButton(Button ssoButton, SSORegistrationDataModel dataModel) {
        ssoButton.setTextColor(AssetManager.getLoginFlowPrimaryColor(ssoButton.getContext()));
        ssoButton.setBackgroundColor(AssetManager.getLoginFlowAccentColor(ssoButton.getContext()));
    }


    /**
     * The model must be non-null, as its blob is read without a check.
     */
    @BindingAdapter("textLoginSSO")
    public static void initSSOTextBlob(TextView v, SSORegistrationDataModel dataModel) {
        Util.renderHtmlTextView(v,dataModel.getTextBlob() );
        v.setTextColor(AssetManager.getLoginFlowPrimaryColor(v.getContext()));
        v.setLinkTextColor(AssetManager.getLoginFlowPrimaryColor(v.getContext()));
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

    public void setButton1Text(String button1Text) {
        mButton1Text = button1Text;
        notifyPropertyChanged(73);
    }

    @Bindable
    public String getTextBlob() {
        return mTextBlob;
    }

    public void setTextBlob(String textBlob) {
        mTextBlob = textBlob;
        notifyPropertyChanged(49);
    }
    /**
     * Stored without notifying any binding.
     */
    public void setStage(String stage) {
        mStage = stage;
    }

}
