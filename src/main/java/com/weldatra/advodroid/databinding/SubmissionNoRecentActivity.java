/*
 * Holds the typed views of the "no recent activity" stats card (icon, main text and additional
 * text) and the stats model that the implementing class receives through setStatsdata.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;

public abstract class SubmissionNoRecentActivity extends ViewDataBinding {

    /**
     * Stats model whose colleagues post count fills the main text.
     */
    public SubmissionStatsDataModel mStatsdata;

    public SubmissionNoRecentActivity(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView submissinStatsIcon, TextView submissionStatsAdditional, TextView submissionStatsInfoMain) {
            // The view fields are final, so they are assigned only here, after super.
            super(_bindingComponent, _root, _localFieldCount);
                this.submissinStatsIcon = submissinStatsIcon;
                this.submissionStatsAdditional = submissionStatsAdditional;
                this.submissionStatsInfoMain = submissionStatsInfoMain;
    }
    public abstract void setStatsdata(SubmissionStatsDataModel Statsdata);

    public final AppCompatImageView submissinStatsIcon;
    public final TextView submissionStatsAdditional;
    public final TextView submissionStatsInfoMain;
}
