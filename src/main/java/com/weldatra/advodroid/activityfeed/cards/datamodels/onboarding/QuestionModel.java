/*
 * Observable state for one onboarding question: title, help text, answer, validation error and a
 * type string that subclasses replace. The constructor fills these from a Questions object, marks
 * the question as required, clears the error and sets the type to "text_answer" by default. The
 * setters that change what the layout shows notify data-binding observers with fixed property ids.
 * Typing into the field clears the error through onTextChanged, and initEditText chooses the
 * keyboard's action button.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.databinding.BaseObservable;
import android.support.v4.content.ContextCompat;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

public class QuestionModel extends BaseObservable {
    public String mAnswerText;
    public String mFailureText;
    public String mQuestionType;

    public Questions mQuestionObject;
    /**
     * Nothing in this class sets it to true; when it is true, initEditText gives the field a Done
     * action instead of Next.
     */
    public boolean mEditTextButtonDone = false;

    public String mTitle;
    public String mHelpText;
    public boolean mIsRequiredQuestion;

    public QuestionModel(Questions questionObject) {
        this.setTitle(questionObject.getQuestionText());
        this.setHelpText(questionObject.getHelpText());
        this.setFailureText("");
        this.setRequiredQuestion(true);
        this.setQuestionItem(questionObject);
        this.setQuestionType("text_answer");
        mEditTextButtonDone = false;
        UIUtil.tintDrawable(ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.alert_circle),
                ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure));
    }

    public void setQuestionItem(Questions mQuestionObject) {
        this.mQuestionObject = mQuestionObject;
    }


    public String getQuestionId() {
        return mQuestionObject.getId();
    }

    public String getAnswerText() {
        return mAnswerText;
    }

    public String getFailureText() {
        return mFailureText;
    }

    public String getHelpText() {
        return mHelpText;
    }

    public String getQuestionType() {
        return mQuestionType;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setAnswerText(String answerText) {
        this.mAnswerText = answerText;
        // Id 24 refreshes views bound to the answer; DatePickerQuestionModel calls this from its
        // picker callback.
        notifyPropertyChanged(24);
    }

    public void setFailureText(String failureText) {
        this.mFailureText = failureText;
        notifyPropertyChanged(99);
    }

    public void setHelpText(String helpText) {
        this.mHelpText = helpText;
        notifyPropertyChanged(136);
    }

    public void setQuestionType(String questionType) {
        // Unlike the other setters, this one sends no notification; in this code the type is set
        // only from constructors.
        this.mQuestionType = questionType;
    }

    public void setRequiredQuestion(boolean isRequiredQuestion) {
        this.mIsRequiredQuestion = isRequiredQuestion;
        notifyPropertyChanged(13);
    }

    public void setTitle(String title) {
        this.mTitle = title;
        notifyPropertyChanged(124);
    }

    public static void initEditText(EditText editText, QuestionModel textAnswerQuestionModel) {

        // Done asks the keyboard to finish input, while Next moves focus to the following field.
        if (textAnswerQuestionModel.mEditTextButtonDone) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * The signature matches TextView's text-changed callback; any edit clears a shown error,
     * whatever the positions.
     */
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        this.setFailureText("");
    }
}
