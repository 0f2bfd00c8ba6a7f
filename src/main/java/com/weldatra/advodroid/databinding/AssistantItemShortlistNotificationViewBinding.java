/*
 * Declares the views of the short-list notification row (attribution text, description, image,
 * title and two guidelines) and the position, data and interactor variables for a binding
 * subclass. The constructor only assigns the views it is given; there is no binding or click logic
 * in this class.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantItemShortlistNotificationViewBinding extends ViewDataBinding {

    public final TextView attributionText;
    public final AppCompatTextView description;
    public final ImageView image;
    public final android.support.constraint.Guideline leftGuideLine;
    public final android.support.constraint.Guideline rightGuideLine;
    public final TextView title;
    public int mPosition;
    public AssistantMessageModel mData;
    public UserActionInteractor mInteractor;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable registration slots
     * the subclass will use.
     */
    public AssistantItemShortlistNotificationViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView attributionText
        , AppCompatTextView description
        , ImageView image
        , android.support.constraint.Guideline leftGuideLine
        , android.support.constraint.Guideline rightGuideLine
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attributionText = attributionText;
        this.description = description;
        this.image = image;
        this.leftGuideLine = leftGuideLine;
        this.rightGuideLine = rightGuideLine;
        this.title = title;
    }
}
