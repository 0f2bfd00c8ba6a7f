/*
 * Backs a dropdown question: the chosen index into mOptions is the answer, and index 0 counts as
 * no answer for required questions. Changing the index clears any error on the question, and the
 * focus listener hides the soft keyboard whenever the dropdown gains focus.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

public class QuestionDropDownCardModel extends BaseQuestionCardModel {

    public String[] mOptions;
    public int mPosition;
    public FocusChangeListenerDataBinding mFocusChangeListener;

    /**
     * Needs mOptions set and mPosition in range; with options A, B, C and position 1 it returns B.
     */
    @Override
    public String getQuestionResponse() {
        return mOptions[mPosition];
    }

    public QuestionDropDownCardModel() {
        Drawable drawable=ContextCompat.getDrawable(WeldaTraApplication.getInstance(),R.drawable.alert_circle);
        UIUtil.tintDrawable(drawable,ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure));
        mFocusChangeListener=new FocusChangeListenerDataBinding() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                    UIUtil.hideKeyboard(view);
                }
            }
        };
    }

    public FocusChangeListenerDataBinding getFocusChangeListener() {
        return mFocusChangeListener;
    }

    public String[] getOptions() {
        return mOptions;
    }

    public void setOptions(String[] options) {
        this.mOptions = options;
        notifyPropertyChanged(18);
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Clears the error flag and failure text before notifying, so picking a new option removes a
     * shown error.
     */
    public void setPosition(int position) {
        this.mPosition = position;
        setSubmissionError(false);
        setFailureText("");
        notifyPropertyChanged(113);
    }

    /**
     * Optional questions always pass; required ones need a position other than 0, so options
     * Select, Yes, No at position 0 fail.
     */
    @Override
    public boolean isAllowedToSubmit() {
        return !getRequiredQuestion() || getPosition()!=0;
    }
}
