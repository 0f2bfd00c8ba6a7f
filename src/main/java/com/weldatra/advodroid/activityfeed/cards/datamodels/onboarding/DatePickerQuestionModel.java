/*
 * Onboarding question whose answer is a date chosen in a DatePickerFragment. Touching the bound
 * text view or giving it focus opens the picker through the fragment manager passed in at
 * construction, with at most one picker tagged "datePicker" at a time. The picker reports back to
 * dateChanged on this model. That callback stores a yyyy-MM-dd display string and, as the answer
 * text, the chosen day's midnight in UTC as Unix seconds.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;
import android.widget.Toast;

import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.events.DatePickerEvent;
import com.weldatra.advodroid.ui.common.DatePickerFragment;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.Calendar;
import java.util.TimeZone;

public class DatePickerQuestionModel extends QuestionModel implements DatePickerFragment.DateEventListener {

    public FocusChangeListenerDataBinding mFocusChangeListener;
    public String mDisplayDate;

    public FragmentManager mFragmentManager;

    public DatePickerQuestionModel(Questions questionObject, FragmentManager fragmentManager) {
        super(questionObject);
        setQuestionType("date_picker");
        mFragmentManager = fragmentManager;
        // On focus, the keyboard is hidden first and the picker is posted to open 500 ms later on
        // the view's message queue.
        mFocusChangeListener = (v, hasFocus) -> {
            if (hasFocus) {
                UIUtil.hideKeyboard(v);
                v.postDelayed(() -> showDatePicker(v.getContext(), this), 500);
            }
        };
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void initOnTouch(final TextView textView, final DatePickerQuestionModel dhqm) {
        // Returning false leaves the touch unconsumed, so the view can still take focus and fire
        // the focus listener; that second call returns early at the tag check if the first picker
        // is already showing.
        textView.setOnTouchListener((v, event) -> {
            showDatePicker(v.getContext(), dhqm);
            return false;
        });
    }

    public static void showDatePicker(final Context context, DatePickerQuestionModel model) {
        if (model.mFragmentManager != null) {
            // A fragment already registered under the "datePicker" tag means a picker is showing,
            // so no second one is opened.
            if (model.mFragmentManager.findFragmentByTag("datePicker") != null) {
                return;
            }
            // Picker code 1001 is checked again in dateChanged before the display date is set.
            DatePickerFragment datePickerFragment = DatePickerFragment.createFragment(1001, "", model);
            datePickerFragment.show(model.mFragmentManager, "datePicker");
        } else {
            // Without a fragment manager, only a short error toast is shown.
            ToastUtil.show(context, R.string.error_show_date_picker, Toast.LENGTH_SHORT);
        }
    }


    @Override
    public void dateChanged(DatePickerEvent event) {
        Calendar c = Calendar.getInstance();
        // Local-time midnight for the chosen day, used only for the display string; Calendar
        // months are zero-based, so the event must report months the same way.
        c.set(event.getYear(), event.getMonth(), event.getDay(), 0, 0);
        String dateInFormat = DateUtil.format(c.getTime(), "yyyy-MM-dd");

        if (1001 == event.getPickerCode()) {
            this.setDisplayDate(dateInFormat);
        }

        // clear resets every field, including milliseconds, before the date is set again in UTC,
        // so the stored value is exactly midnight UTC whatever the device time zone.
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(event.getYear(), event.getMonth(), event.getDay(), 0, 0);

        // Dividing by 1000 turns the millisecond timestamp into whole seconds.
        this.setAnswerText(String.valueOf(c.getTimeInMillis() / 1000L));
    }

    public String getDisplayDate() {
        return mDisplayDate;
    }

    public FocusChangeListenerDataBinding getFocusChangeListener() {
        return mFocusChangeListener;
    }

    public void setDisplayDate(String date) {
        this.mDisplayDate = date;
        notifyPropertyChanged(110);
    }
}
