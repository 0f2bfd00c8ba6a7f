/*
 * Observable view model for a submission container: it holds a refreshing flag and the integer
 * state of a multi-state view, starting in the loading state. Two static binding adapters wire an
 * SCMultiStateView: one binds the empty and loading child layouts to a stats data model, and the
 * other pushes the state integer to the view.
 */
package com.weldatra.advodroid.submitcontent.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.SubmissionLoadingBinding;
import com.weldatra.advodroid.databinding.SubmissionNoRecentActivity;

import javax.inject.Inject;

public class SubmissionContainerDataModel extends BaseObservable {

    public ObservableBoolean mRefreshing = new ObservableBoolean(false);
    public ObservableInt multistateViewState = new ObservableInt();

    @Inject
    public SubmissionContainerDataModel() {
        // start in the loading state
        multistateViewState.set(3);
    }

    /**
     * Binds each state's existing child view to the stats model so both layouts show its data,
     * then registers each bound root back as that state's view.
     */
    @BindingAdapter({"bind:mvstatsData"})
    public static void bindStateViewForMultiStateView(SCMultiStateView scMultiStateView, SubmissionStatsDataModel submissionStatsDataModel)  {
        // state 2: empty view, state 3: loading view
        SubmissionNoRecentActivity submissionNoRecentActivityBinding = DataBindingUtil.bind(scMultiStateView.getView(2));
        submissionNoRecentActivityBinding.setStatsdata(submissionStatsDataModel);
        scMultiStateView.setViewForState(submissionNoRecentActivityBinding.getRoot(), 2);

        SubmissionLoadingBinding submissionLoadingBinding = DataBindingUtil.bind(scMultiStateView.getView(3));
        submissionLoadingBinding.setStatsdata(submissionStatsDataModel);
        scMultiStateView.setViewForState(submissionLoadingBinding.getRoot(), 3);
    }

    @BindingAdapter({"bind:mvstate"})
    public static void bindStateViewForMultiStateView(SCMultiStateView scMultiStateView, int viewState)  {
        scMultiStateView.setViewState(viewState);
    }

    @Bindable
    public ObservableBoolean getRefreshing() {
        return mRefreshing;
    }

    /**
     * The boxed parameter is unboxed by set, so passing null throws NullPointerException.
     */
    public void setRefreshing(Boolean Refreshing) {
        this.mRefreshing.set(Refreshing);
    }

    @Bindable
    public ObservableInt getMultistateViewState() {
        return multistateViewState;
    }

    public void setMultistateViewState(int viewState) {
        multistateViewState.set(viewState);
    }
}
