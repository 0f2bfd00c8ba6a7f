/*
 * Declares the views of the drop-down question card and the model field they are bound from, and a
 * subclass fills both from the mapped layout views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;

public abstract class QuestionsDropDownVieModel extends ViewDataBinding {
	public QuestionDropDownCardModel mData;

	/**
	 * The local field count goes unchanged to ViewDataBinding and sets how many observed objects
	 * the subclass may register; the seven views are stored as given in final fields.
	 */
	public QuestionsDropDownVieModel(Object _bindingComponent, View _root, int _localFieldCount, Button buttonDismiss, Button buttonSave, TextView errorMessage, LinearLayout focusReceiver, ProgressBar loading, TextView ratingCardBody1, Spinner ratingCardUserRating1) {
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonDismiss = buttonDismiss;
		this.buttonSave = buttonSave;
		this.errorMessage = errorMessage;
		this.focusReceiver = focusReceiver;
		this.loading = loading;
		this.ratingCardBody1 = ratingCardBody1;
		this.ratingCardUserRating1 = ratingCardUserRating1;
	}
	public final Button buttonDismiss;
	public final Button buttonSave;
	public final TextView errorMessage;
	public final LinearLayout focusReceiver;
	public final ProgressBar loading;
	public final TextView ratingCardBody1;
	public final Spinner ratingCardUserRating1;

}
