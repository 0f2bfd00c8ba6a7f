/*
 * Lists the program's channels as a paged list read from the local channel store, and refreshes
 * that store from the server when the view is created and on swipe. The list observer and the
 * fetch callbacks both use the adapter's item count to choose a multi-state view: 0 for the list,
 * 1 for the error view, 2 for the empty view. A follow tap changes the card at once, writes the
 * change through the repository, and queues a server job that carries a tracking event.
 */
package com.weldatra.advodroid.explore.fragments;

import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.databinding.ExploreFragmentViewModel;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.explore.ChannelExplorePagingAdapter;
import com.weldatra.advodroid.explore.ChannelsClickListener;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The explore tab: every channel of the program, paged from the local channel table, which a
 * fetch from the server fills. The follow button of a card follows or unfollows its channel.
 */
public class ExploreFragment extends BaseFragment implements BottomNavigationTab, ChannelsClickListener {

    @Inject
    public ChannelRepository mChannelRepository;
    @Inject
    public ErrorHandler mErrorHandler;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    public ExploreFragmentViewModel mViewBinder;
    public ChannelExplorePagingAdapter mAdapter;
    /**
     * Read from the "profile_id" argument, or null when the fragment has no arguments; only the
     * tracking event uses it.
     */
    public String mProfileId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before onCreateView, which uses the repository.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mProfileId = getArguments() != null ? getArguments().getString("profile_id") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.explore_fragment, container, false);
        // The adapter passes follow taps back to this fragment through ChannelsClickListener.
        mAdapter = new ChannelExplorePagingAdapter(this);
        mViewBinder.exploreFeed.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinder.exploreFeed.setAdapter(mAdapter);
        // A pull reruns the fetch. Both fetch callbacks stop the refresh spinner.
        mViewBinder.swipeContainer.setOnRefreshListener(this::fetchChannels);

        // Pages hold 20 rows, and the next page is loaded once the user scrolls within 10 rows of
        // the end of what is loaded.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(20)
                .setInitialLoadSizeHint(20)
                .setPrefetchDistance(10)
                .build();
        // The "explore" key selects the data source. Observing with the view lifecycle owner stops
        // delivery when the view is destroyed, so a recreated view gets its own observer.
        new LivePagedListBuilder<>(mChannelRepository.getChannelsModelsFactory("explore"), config).build()
                .observe(getViewLifecycleOwner(), channels -> {
                    // a fetch that empties the table completes before its empty list comes here
                    boolean hadChannels = mAdapter.getItemCount() > 0;
                    mAdapter.submitList(channels);
                    if (!channels.isEmpty()) {
                        mViewBinder.multiState.setViewState(0);
                    } else if (hadChannels) {
                        // This case is a store that was emptied while channels were shown, for
                        // example by a refresh that returned none.
                        showEmptyState();
                    }
                });
        // Every new view starts a fetch, including a view recreated after navigation.
        fetchChannels();
        return mViewBinder.getRoot();
    }

    /**
     * Rewrites the channel table from the server; the paged list follows the table.
     */
    public final void fetchChannels() {
        // Work runs on the io scheduler and results arrive on the main thread, where the views are
        // touched. The subscription goes into the fragment's disposables so onDestroyView can end
        // it.
        mCompositeDisposable.add(mChannelRepository.fetchChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    mViewBinder.swipeContainer.setRefreshing(false);
                    // The empty view is shown only if nothing is listed when the fetch completes.
                    if (mAdapter.getItemCount() == 0) {
                        showEmptyState();
                    }
                }, throwable -> {
                    mViewBinder.swipeContainer.setRefreshing(false);
                    mErrorHandler.handle(throwable, errorResponse -> {
                        Timber.d("Channels fetch error %d", errorResponse.errorCode);
                        // Error code 1000 also posts a NoNetworkEvent. In every error case,
                        // channels already listed stay on screen, and only an empty adapter
                        // switches to the error view.
                        if (errorResponse.errorCode == 1000) {
                            EventBus.getDefault().post(new NoNetworkEvent());
                        }
                        if (mAdapter.getItemCount() == 0) {
                            // state 1: error
                            mViewBinder.multiState.setViewState(1);
                        }
                    });
                }));
    }

    public final void showEmptyState() {
        // The empty view is built once and kept for state 2, so later empty states reuse it.
        if (mViewBinder.multiState.getView(2) == null) {
            mViewBinder.multiState.setViewForState(UserUtils.getEmptyView(getActivity(), R.drawable.channels_empty,
                    getString(R.string.no_channels), null, false).getRoot(), 2);
        }
        mViewBinder.multiState.setViewState(2);
    }

    /**
     * The card shows the new state at once; the local table and then the server follow. The
     * job sets the state back when the server refuses it.
     */
    @Override
    public void onFollowButtonClicked(View view, ExploreChannelCardModel channel) {
        // A tap without a card model is ignored.
        if (channel == null) {
            return;
        }
        // The tap toggles the follow state. An unfollowed card with 12 followers becomes followed
        // with 13, and a second tap returns it to unfollowed with 12.
        boolean follow = !channel.getFollowStatus();
        channel.setFollowStatus(follow);
        channel.setFollowerCount(follow ? channel.getFollowerCount() + 1 : channel.getFollowerCount() - 1);
        // The outcome of the repository write is only logged; a failure does not undo the card
        // change.
        mCompositeDisposable.add(mChannelRepository.followChannel(channel.getChannelId(), follow)
                .subscribe(() -> {
                }, Timber::d));

        // The action name depends on the new state, and the tracking event records the card's
        // channel id, name and list position.
        FeedTrackEvent trackEvent = new FeedTrackEvent("channel_list", follow ? "ADV:Channel:follow" : "ADV:Channel:unfollow", mProfileId);
        trackEvent.setContentChannelId(channel.getChannelId());
        trackEvent.setContentChannelName(channel.getChannelName());
        trackEvent.setPosition(channel.mPosition);
        // Session and membership ids are read at tap time and handed to the background job along
        // with the new state and the tracking event.
        mApiJobManagerHandler.getApiJobManager().addJobInBackground(new FollowChannelJob(channel.getChannelId(),
                StateManager.getSessionId(WeldaTraApplication.getInstance()),
                StateManager.getCurrentProgramMembershipId(WeldaTraApplication.getInstance()),
                follow, true, trackEvent));
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Tapping the explore tab again scrolls the list to its top.
     */
    @Override
    public void onSelectionChanged(int actionType) {
        // mViewBinder is null until the first onCreateView, so a selection change before then does
        // nothing.
        if (actionType == 1 && mViewBinder != null) {
            mViewBinder.exploreFeed.smoothScrollToPosition(0);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the activity.
        return false;
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, lets the same CompositeDisposable accept new subscriptions. A
        // recreated view can therefore fetch again, and callbacks never reach a destroyed binding.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }
}
