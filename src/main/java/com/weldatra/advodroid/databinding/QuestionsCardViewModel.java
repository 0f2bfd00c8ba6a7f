/*
 * Holds the container, title and error views of a plain question card layout together with its
 * QuestionModel variable; a subclass does the binding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;

public abstract class QuestionsCardViewModel extends ViewDataBinding {
    // views
    public final LinearLayout emailLayout;
    public final TextView errorMessage;
    public final TextView questionTitle;
    // variables
    public QuestionModel mData;

    public QuestionsCardViewModel(Object bindingComponent, View root, int localFieldCount
        , LinearLayout emailLayout
        , TextView errorMessage
        , TextView questionTitle
    ) {
        // The views are only stored here; setting their content and registering the model are left
        // to a subclass.
        super(bindingComponent, root, localFieldCount);
        this.emailLayout = emailLayout;
        this.errorMessage = errorMessage;
        this.questionTitle = questionTitle;
    }

}
