/*
 * Holds the typed answer for a text question and turns it into the submitted response, mapping
 * null or blank text to an empty string. Editing the text clears the question's error state, and
 * required questions need non-blank text to pass isAllowedToSubmit.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Model for a text answer question.
 */
public class QuestionTextAnswerCardModel extends BaseQuestionCardModel {

    public String mAnswerText;

    public QuestionTextAnswerCardModel() {
        Drawable drawable=ContextCompat.getDrawable(WeldaTraApplication.getInstance(),R.drawable.alert_circle);
        UIUtil.tintDrawable(drawable,ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure));
    }

    @Override
    public String getQuestionResponse() {
        return StringUtils.isNotBlank(mAnswerText) ? mAnswerText : "";
    }

    public String getAnswerText() {
        return mAnswerText;
    }

    /**
     * Notifies observers so bound views also pick up answers set from code.
     */
    public void setAnswerText(String answerText) {
        this.mAnswerText = answerText;
        notifyPropertyChanged(24);
    }

    @Override
    public boolean isAllowedToSubmit() {
        return !getRequiredQuestion() || !StringUtils.isBlank(getQuestionResponse());
    }

    /**
     * Runs on each text change and clears the error flag and failure text, so a shown error
     * disappears as soon as the text is edited.
     */
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        setSubmissionError(false);
        setFailureText("");
    }
}
