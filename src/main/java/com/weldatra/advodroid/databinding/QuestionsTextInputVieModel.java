/*
 * Declares the text-input question card's five views, stored in final fields by the constructor,
 * and the two variables it is bound from: a QuestionTextAnswerCardModel and a
 * BaseArticleCardClickHandler.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class QuestionsTextInputVieModel extends ViewDataBinding {
	public QuestionTextAnswerCardModel mData;
	public BaseArticleCardClickHandler mButtonHandler;

	/**
	 * The local field count is passed unchanged to ViewDataBinding, and each view is stored as
	 * given.
	 */
	public QuestionsTextInputVieModel(Object _bindingComponent, View _root, int _localFieldCount, Button buttonDismiss, Button buttonSave, TextView errorMessage, ProgressBar loading, TextView ratingCardBody1) {
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonDismiss = buttonDismiss;
		this.buttonSave = buttonSave;
		this.errorMessage = errorMessage;
		this.loading = loading;
		this.ratingCardBody1 = ratingCardBody1;
	}
	public final Button buttonDismiss;
	public final Button buttonSave;
	public final TextView errorMessage;
	public final ProgressBar loading;
	public final TextView ratingCardBody1;

}
