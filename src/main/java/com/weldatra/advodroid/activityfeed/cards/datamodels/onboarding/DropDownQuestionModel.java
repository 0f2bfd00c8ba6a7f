/*
 * Onboarding question answered by picking from a spinner. The option list is the question's
 * choices with a prompt inserted at index 0: the help text when the question has one, otherwise a
 * localized choose-an-option string. Position 0 therefore means no answer yet. The selected
 * position, set through setPosition, picks the answer text. Focusing the field hides the keyboard
 * and then clicks a sibling view to open the dropdown.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DropDownQuestionModel extends QuestionModel {

    public String[] mOptions;
    public int mPosition;
    public FocusChangeListenerDataBinding mFocusChangeListener;

    public DropDownQuestionModel(Questions questions) {
        super(questions);
        setQuestionType("dropdown");
        // Copying into a new ArrayList means inserting the prompt does not change the question's
        // own choice list.
        List<String> options = new ArrayList<>(questions.getChoices());
        if (StringUtils.isNotBlank(questions.getHelpText())) {
            // getHelpText returns the value the superclass constructor set from this same
            // question, so the prompt equals questions.getHelpText().
            options.add(0, getHelpText());
        } else {
            options.add(0, WeldaTraApplication.getInstance().getResources().getString(R.string.choose_an_option));
        }
        setOptions(options.toArray(new String[options.size()]));
        this.setQuestionItem(questions);
        mFocusChangeListener = new FocusChangeListenerDataBinding() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    UIUtil.hideKeyboard(view);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Opens the sibling view by simulating a click on it
                            View composeView = ((View) view.getParent()).findViewById(R.id.rating_card_user_rating1);
                            if (composeView != null) {
                                composeView.performClick();
                            }
                        }
                    }, 300);
                }
            }
        };
    }

    /**
     * The listener only hides the keyboard and returns false, so the spinner still handles the
     * touch and opens.
     */
    public static void initOnTouch(final Spinner spinner, final DropDownQuestionModel ddqm) {
        spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UIUtil.hideKeyboard(v);
                return false;
            }
        });
    }

    @Override
    public String getAnswerText() {
        // Example: with choices A and B the options are [prompt, A, B], so position 2 yields "B"
        // and position 0 yields an empty string; a position past the end of the array throws
        // ArrayIndexOutOfBoundsException.
        return mPosition == 0 ? "" : mOptions[mPosition];
    }

    public FocusChangeListenerDataBinding getFocusChangeListener() {
        return mFocusChangeListener;
    }

    public String[] getOptions() {
        return mOptions;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setOptions(String[] options) {
        this.mOptions = options;
        notifyPropertyChanged(18);
    }

    public void setPosition(int position) {
        this.mPosition = position;
        // Any new selection clears the previous validation error text.
        this.setFailureText("");
        notifyPropertyChanged(113);
    }
}
