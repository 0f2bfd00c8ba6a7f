/*
 * Shows the user's full notification feed in a reverse-layout list with paging. Unlike the landing
 * screen, the interactor comes in by injection, and onCreate must inject before initData uses it.
 * initData requests the first 20 notifications and handleLoadMoreItems asks for 20 more after the
 * base class step. Swipe-to-refresh is turned off and there is no search view, so the list is
 * driven only by the initial load and load-more.
 */
package com.weldatra.advodroid.assistant.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.assistant.AssistantMessagesInteractor;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.AssistantFragmentViewModel;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

/**
 * This handles the notification layout for Assistant. This shows notification feed
 * of the user.
 *
 */
public class AssistantNotificationsFragment extends BaseAssistantFragment<AssistantFragmentViewModel> {
    /**
     * Injected in onCreate; any use before that finds it null.
     */
    @Inject
    public AssistantMessagesInteractor interactor;

    @Override
    public int getLayoutId() {
        return R.layout.assistant_fragment;
    }

    @Override
    public AssistantSearchView getSearchView() {
        return null;
    }

    /**
     * Reverse layout without stacking from the end, as the base list setup reads these two flags.
     */
    @Override
    public boolean shouldUseReverseLayout() {
        return true;
    }

    @Override
    public boolean shouldStackFromEnd() {
        return false;
    }

    /**
     * Returns false, unlike flags a subclass can turn on.
     */
    @Override
    public boolean shouldProcessMessages() {
        return false;
    }

    @Override
    public void initData() {
        interactor.getNotifications(20, false);
    }

    @Override
    public void handleLoadMoreItems() {
        super.handleLoadMoreItems();
        // Runs after the base class's load-more handling and requests the next page of 20.
        this.interactor.getMoreNotification(20);
    }

    @Override
    public AssistantMessagesInteractor getInteractor() {
        return interactor;
    }

    @Override
    public RecyclerView getListView() {
        return ((AssistantFragmentViewModel) mViewBinder).assistantList;
    }

    @Override
    public SCMultiStateView getMultistateView() {
        return ((AssistantFragmentViewModel) mViewBinder).multiState;
    }

    /**
     * Null tells the base class there is no refresh view; the layout's swipe container is also
     * disabled in onActivityCreated.
     */
    @Override
    public SwipeRefreshLayout getSwipeToRefreshView() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //Analytics
        AssistantAnalytics.track("notifications",
                "ADV:NotificationTab:load");
        ((AssistantFragmentViewModel) mViewBinder).swipeContainer.setEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().component().inject(this);
    }
}
