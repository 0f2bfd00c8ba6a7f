/*
 * Holds the views and variables for the short-list "more" notification row: a text view and two
 * constraint guidelines, plus position, data and interactor fields that a binding subclass fills
 * and reads on click. The constructor only stores the views it is given and passes the local field
 * count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantItemShortlistMoreNotificationViewBinding extends ViewDataBinding {

    public final android.support.constraint.Guideline leftGuideLine;
    public final android.widget.TextView moreText;
    public final android.support.constraint.Guideline rightGuideLine;
    public int mPosition;
    public AssistantMessageModel mData;
    public UserActionInteractor mInteractor;

    public AssistantItemShortlistMoreNotificationViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.Guideline leftGuideLine
        , android.widget.TextView moreText
        , android.support.constraint.Guideline rightGuideLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftGuideLine = leftGuideLine;
        this.moreText = moreText;
        this.rightGuideLine = rightGuideLine;
    }
}
