/*
 * Holds the views of a date-picker question card (the layout, error text, focus-receiving text and
 * question title) together with the DatePickerQuestionModel and a FragmentManager for the subclass
 * to fill. The constructor only stores the views and passes the binding component, the root and
 * the observed-field count to the superclass.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;

public abstract class QuestionsCardDatePickerViewModel extends ViewDataBinding {
    public final LinearLayout emailLayout;
    public final TextView errorMessage;
    public final TextView focusReceiver;
    public final TextView questionTitle;

    public DatePickerQuestionModel mData;
    public FragmentManager mFm;

    public QuestionsCardDatePickerViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout emailLayout
        , TextView errorMessage
        , TextView focusReceiver
        , TextView questionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailLayout = emailLayout;
        this.errorMessage = errorMessage;
        this.focusReceiver = focusReceiver;
        this.questionTitle = questionTitle;
    }

}
