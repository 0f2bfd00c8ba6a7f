/*
 * Gives each assistant screen the same lifecycle: the subclass supplies the layout, views and
 * interactor, and this class inflates the binding, builds the list and adapter, ties the
 * interactor to the adapter and to itself, then loads data. The interactor reports back through
 * onResponse, onResponseEmpty and onError, and each of them clears the loading flag and the
 * refresh spinner before choosing the multi-state view's state. mIsLoading is shared between the
 * pagination scroll listener and those callbacks. The abstract view getters are first read in
 * onActivityCreated, after the binding exists.
 */
package com.weldatra.advodroid.assistant.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.adapter.recycler.utils.PaginationScrollListener;
import com.weldatra.advodroid.assistant.AssistantMessageObserver;
import com.weldatra.advodroid.assistant.AssistantMessagesInteractor;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.weldatra.advodroid.assistant.MessageAddListener;
import com.weldatra.advodroid.assistant.adapter.AssistantAdapter;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shared frame of the assistant screens: inflates the layout, lists the interactor's messages,
 * observes it, and reloads on pull-to-refresh. Multi-state view states: 0 content, 1 error,
 * 2 empty, 3 progress.
 */
public abstract class BaseAssistantFragment<T extends ViewDataBinding> extends BaseFragment
        implements AssistantMessageObserver, MessageAddListener {

    public T mViewBinder;
    public AssistantAdapter adapter;
    /**
     * True from a load-more until the interactor answers, so scrolling does not ask twice.
     */
    public boolean mIsLoading;

    public abstract int getLayoutId();

    public abstract AssistantSearchView getSearchView();

    public abstract SCMultiStateView getMultistateView();

    public abstract AssistantMessagesInteractor getInteractor();

    public abstract RecyclerView getListView();

    public abstract SwipeRefreshLayout getSwipeToRefreshView();

    /**
     * Loads the screen's messages; also run on pull-to-refresh.
     */
    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as a fragment's view must be. Subclass
        // getters read their views from mViewBinder, so they work only after this runs.
        mViewBinder = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mViewBinder.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initRecyclerView comes first: it creates the adapter that onResponseEmpty and onError
        // read and hands it to the interactor before initData starts any load.
        initRecyclerView();
        if (getSwipeToRefreshView() != null) {
            // Pull-to-refresh reruns the same initData as the first load; stopLoading ends the
            // spinner when the interactor answers.
            getSwipeToRefreshView().setOnRefreshListener(this::initData);
        }
        registerInteractorObserver();
        // The interactor shuts down its dispatcher and requests when this fragment is destroyed.
        getLifecycle().addObserver(getInteractor());
        // Registered here and unregistered in onDestroyView, so onEvent receives connectivity
        // events only while the view exists.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // False: this frame does not consume the back press.
        return false;
    }

    public boolean isPaginationSupported() {
        return true;
    }

    public boolean shouldUseReverseLayout() {
        return false;
    }

    /**
     * A conversation fills from the bottom, next to the search box.
     */
    public boolean shouldStackFromEnd() {
        return true;
    }

    /**
     * Whether the interactor groups consecutive bot messages and adds date rows.
     */
    public boolean shouldProcessMessages() {
        return true;
    }

    /**
     * Builds the adapter, hands it to the interactor and puts it on the list.
     */
    public void initRecyclerView() {
        adapter = new AssistantAdapter();
        getInteractor().initialize(adapter, this, shouldProcessMessages());

        // The third argument reverses the item order. Together with stackFromEnd, which is true by
        // default, a short list sits at the bottom of the screen.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, shouldUseReverseLayout());
        layoutManager.setStackFromEnd(shouldStackFromEnd());
        RecyclerView listView = getListView();
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);

        if (isPaginationSupported()) {
            listView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                @Override
                public void isScrolling() {
                }

                @Override
                public void loadMoreItems() {
                    handleLoadMoreItems();
                }

                @Override
                public boolean isLoading() {
                    // Reads the flag on each call, so once stopLoading runs in any interactor
                    // callback, paging is allowed again.
                    return mIsLoading;
                }
            });
        }
    }

    /**
     * Subclasses that page should call this through super so that mIsLoading is set before they
     * ask for more; stopLoading clears it again.
     */
    public void handleLoadMoreItems() {
        mIsLoading = true;
    }

    public void registerInteractorObserver() {
        // From now on the interactor reports each load to this fragment through the observer
        // callbacks below.
        getInteractor().setMessageObserver(this);
    }

    public void setContentState() {
        getMultistateView().setViewState(0);
    }

    public void setEmptyLandingState() {
        getMultistateView().setViewState(2);
    }

    /**
     * Called when the device gets its network back.
     */
    public void onNetworkConnected() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectivityChangeEvent event) {
        // Only a reconnection is acted on; a lost connection is ignored here.
        if (event.isReconnected()) {
            onNetworkConnected();
        }
    }

    /**
     * Final, so every callback resets the paging flag and the spinner the same way.
     * getSwipeToRefreshView may return null on screens without pull-to-refresh.
     */
    public final void stopLoading() {
        mIsLoading = false;
        if (getSwipeToRefreshView() != null) {
            getSwipeToRefreshView().setRefreshing(false);
        }
    }

    @Override
    public void onResponse() {
        stopLoading();
        // Any non-empty answer switches to content, replacing an error, empty or progress state.
        setContentState();
    }

    /**
     * An empty page after others keeps the rows already shown.
     */
    @Override
    public void onResponseEmpty() {
        stopLoading();
        if (adapter.isEmpty()) {
            setEmptyLandingState();
        }
    }

    @Override
    public void onError() {
        stopLoading();
        // With rows already on screen an error leaves them shown; only an empty adapter switches
        // to the error state.
        if (adapter.isEmpty()) {
            getMultistateView().setViewState(1);
        }
    }

    /**
     * Opens what the notification points at.
     */
    @Override
    public void onNotificationItemClicked(AssistantMessageModel item, int position) {
        // Without a valid subject endpoint the tap does nothing.
        if (item.messageModelV3.hasValidSubjectEndpointData()) {
            Intent intent = DeeplinkHandler.createIntent(getActivity());
            // The endpoint string becomes the data URI of the intent built by DeeplinkHandler.
            intent.setData(Uri.parse(item.messageModelV3.subject.endpoint));
            startActivity(intent);
        }
    }

    /**
     * Empty here; a subclass overrides it when it must act after the adapter has received new
     * messages.
     */
    @Override
    public void onMessageAdded() {
    }
}
