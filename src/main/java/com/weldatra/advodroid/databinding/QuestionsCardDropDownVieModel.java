/*
 * Declares the five views of a drop-down question card layout and the DropDownQuestionModel they
 * show; QuestionsCardDropDownVieModelImpl supplies the binding logic.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;

/**
 * Abstract: only a subclass assigns mData and refreshes these views.
 */
public abstract class QuestionsCardDropDownVieModel extends ViewDataBinding {
    // views
    public final TextView dateDisplay;
    public final LinearLayout emailLayout;
    public final TextView errorMessage;
    public final TextView questionTitle;
    public final Spinner ratingCardUserRating1;
    // variables
    public DropDownQuestionModel mData;

    public QuestionsCardDropDownVieModel(Object bindingComponent, View root, int localFieldCount
        , TextView dateDisplay
        , LinearLayout emailLayout
        , TextView errorMessage
        , TextView questionTitle
        , Spinner ratingCardUserRating1
    ) {
        // localFieldCount is the number of observables a subclass may register;
        // QuestionsCardDropDownVieModelImpl passes 1.
        super(bindingComponent, root, localFieldCount);
        this.dateDisplay = dateDisplay;
        this.emailLayout = emailLayout;
        this.errorMessage = errorMessage;
        this.questionTitle = questionTitle;
        this.ratingCardUserRating1 = ratingCardUserRating1;
    }

}
