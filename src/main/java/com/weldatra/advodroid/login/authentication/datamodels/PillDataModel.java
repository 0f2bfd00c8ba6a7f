/*
 * Holds one pill's label, position, selection and divider state for a PillViewBinding, and colours
 * the pill button from the login primary colour. LoginViewDataModel.populatePillContainer creates
 * and fills these models. A tap posts a PillNavigationEvent carrying the pill, its position and
 * whether it was selected.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.Button;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.PillNavigationEvent;
import com.weldatra.advodroid.util.color.UtilColor;

import org.greenrobot.eventbus.EventBus;

public class PillDataModel extends BaseObservable {
    public boolean mDividerInVisibile;
    public boolean mIsSelected;
    public String mButtonText;
    public int mPillPosition;
    public AuthenticationFlowResponse.Pill mPill;
    /**
     * Text is always the primary colour. A selected pill gets the primary at alpha factor 0.15 as
     * background and an unselected one is transparent. The line view always takes the primary at
     * alpha 76 of 255 (about 30 %).
     */
    @BindingAdapter({"voyspillselected", "lineview"})
    public static void initPillButton(Button pillButton, boolean isSelected, View lineview){
        pillButton.setTextColor(AssetManager.getLoginFlowPrimaryColor(pillButton.getContext()));
        if(isSelected){
            pillButton.setBackgroundColor(UtilColor.getColorWithAlpha(AssetManager.getLoginFlowPrimaryColor(pillButton.getContext()),0.15f));
        }else{
            pillButton.setBackgroundColor(Color.TRANSPARENT);
        }
        lineview.setBackgroundColor(ColorUtils.setAlphaComponent(AssetManager.getLoginFlowPrimaryColor(pillButton.getContext()), 76));
    }
    @Bindable
    public String getButtonText() {
        return mButtonText;
    }

    public void setButtonText(String buttonText){
        mButtonText = buttonText;
        notifyPropertyChanged(23);
    }

    /**
     * Reads the fields of the model passed in, not of this instance. The selection flag sent is
     * the one in effect at the moment of the tap.
     */
    public void onButtonClicked(PillDataModel model){
        EventBus.getDefault().post(new PillNavigationEvent(model.mPill,model.mPillPosition, model.mIsSelected));
    }

    @Bindable
    public boolean getDividerInVisibile() {
        return  mDividerInVisibile;
    }
    /**
     * Notifies so the divider binding can react; populatePillContainer sets this only on the last
     * pill.
     */
    public void setDividerInVisibile(boolean inVisibile){
        mDividerInVisibile = inVisibile;
        notifyPropertyChanged(2);
    }

    @Bindable
    public boolean getIsSelected(){
        return mIsSelected;
    }
    public void setIsSelected(boolean isSelected){
        mIsSelected = isSelected;
        notifyPropertyChanged(54);
    }

    public void setPill(AuthenticationFlowResponse.Pill pillModel) {
        mPill =  pillModel;
    }

    /**
     * Set from populatePillContainer's counter before setData is called; it does not notify.
     */
    public void setPillPosition(int pillPosition) {
        mPillPosition = pillPosition;
    }
}
