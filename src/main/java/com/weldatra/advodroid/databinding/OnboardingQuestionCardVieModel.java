/*
 * Declares the view fields and the data variable for an onboarding question card binding; a
 * concrete subclass fills them from the inflated layout and performs the binding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The class is abstract, so the concrete binding supplies setVariable, executeBindings and the
 * dirty-flag handling while this class only holds references.
 */
public abstract class OnboardingQuestionCardVieModel extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView errorMessage;
    @NonNull
    public final android.widget.LinearLayout imageLayout;
    @NonNull
    public final android.widget.Button joinNow;
    @NonNull
    public final android.widget.ProgressBar loading;
    @NonNull
    public final android.widget.TextView onboardingQuestionDesc;
    @NonNull
    public final android.widget.TextView onboardingQuestionTitle;
    @NonNull
    public final android.support.v7.widget.CardView questionContainer;
    @NonNull
    public final android.widget.LinearLayout questionLayout;
    @NonNull
    public final android.widget.ImageView verificationImage;
    // variables
    public com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel mData;
    /**
     * The views arrive already found. _localFieldCount tells the base class how many observable
     * slots will be registered.
     */
    public OnboardingQuestionCardVieModel(Object _bindingComponent, View _root, int _localFieldCount
        , TextView errorMessage
        , LinearLayout imageLayout
        , Button joinNow
        , ProgressBar loading
        , TextView onboardingQuestionDesc
        , TextView onboardingQuestionTitle
        , CardView questionContainer
        , LinearLayout questionLayout
        , ImageView verificationImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final and assigned once here, so the same view objects serve every later
        // rebind.
        this.errorMessage = errorMessage;
        this.imageLayout = imageLayout;
        this.joinNow = joinNow;
        this.loading = loading;
        this.onboardingQuestionDesc = onboardingQuestionDesc;
        this.onboardingQuestionTitle = onboardingQuestionTitle;
        this.questionContainer = questionContainer;
        this.questionLayout = questionLayout;
        this.verificationImage = verificationImage;
    }

}
