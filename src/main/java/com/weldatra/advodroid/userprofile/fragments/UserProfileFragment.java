/*
 * Builds a member's profile screen from a UserProfileAdapter of cards and fills it through
 * ProfileRepository and ContentService. onCreate settles whose profile this is; onCreateView
 * builds the cards, starts observing the cache for the own profile, and calls loadProfile.
 * loadProfile fetches the profile first and calls loadShortLists only after it succeeds.
 * Pull-to-refresh, a successful avatar upload and reselecting the tab all rerun that same path.
 * Subscriptions live in mCompositeDisposable, and the EventBus registration lasts from
 * onCreateView to onDestroyView.
 */
package com.weldatra.advodroid.userprofile.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.UserProfileViewModel;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.events.UploadAvatarEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.UserProfileAdapter;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.geb.android.googleplay.R;


import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * A member's profile: the profile card in the header, then the short lists (bookmarks for the
 * member's own profile, recent activity, followed channels). The own profile is read from the
 * local cache, which a fetch from the server refreshes; another member's profile comes from the
 * server. A private profile of another member shows only the private card.
 */
public class UserProfileFragment extends BaseFragment implements BottomNavigationTab {

    /** Posts shown in a short list card; "see all" opens the full list. */
    public static final int SHORT_LIST_SIZE = 3;

    /**
     * Filled by the inject call in onCreate, so none of these can be used before it runs.
     */
    @Inject
    public ContentService mContentService;
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public ErrorHandler errorHandler;
    @Inject
    public UserActionService mUserActionService;
    @Inject
    public ProfileRepository mProfileRepository;

    public UserProfileViewModel mViewBinder;
    public UserProfileAdapter mAdapter;
    /**
     * Comes from the "user_id" argument, or, when that is absent, the session's own profile id.
     */
    public String mProfileId;
    public boolean mIsCurrentUser;

    public static UserProfileFragment createFragment(String profileId) {
        return createFragment(profileId, false);
    }

    public static UserProfileFragment createFragment(String profileId, boolean isDeeplink) {
        Bundle args = new Bundle();
        args.putString("user_id", profileId);
        args.putBoolean("is_deep_link_flag", isDeeplink);
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything else here, since onCreateView and the loaders use
        // these services.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mProfileId = getArguments() != null ? getArguments().getString("user_id") : null;
        if (mProfileId == null) {
            mProfileId = StateManager.getProfileId(getActivity());
        }
        // Chooses the cache-backed path, the bookmarks card and avatar-event handling for the own
        // profile, and the server-only path for another member's profile.
        mIsCurrentUser = UserUtils.isCurrentUser(mProfileId, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.user_profile, container, false);
        // The handler shares this fragment's mCompositeDisposable, so its work is cleared along
        // with the view.
        BaseArticleCardClickHandler cardClickHandler = new BaseArticleCardClickHandler(getActivity(),
                StateManager.getHomeChannelId(getActivity()), "personal_profile", mProfileId, mCompositeDisposable);
        mAdapter = new UserProfileAdapter(mProfileId, cardClickHandler, getActivity());
        // The card binds a profile from the start: the cached one, or an empty one until the
        // server's arrives.
        ProfileData cached = mIsCurrentUser ? mCacheManager.getProfileData() : null;
        mAdapter.addUserProfileCard(cached != null ? cached : new ProfileData(mProfileId));
        if (mIsCurrentUser) {
            mAdapter.addBookmarksShortlist();
        }
        mAdapter.addRecentActivityShortlist();
        mAdapter.addFollowingShortlist();

        mViewBinder.setProfileClickHandler(mAdapter.getUserProfileClickHandler());
        mViewBinder.setData(mAdapter.getUserProfileCardData());
        mViewBinder.userdata.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinder.userdata.setAdapter(mAdapter);
        // A pull-to-refresh reruns the full fetch of the profile and its short lists.
        mViewBinder.swipeContainer.setOnRefreshListener(this::loadProfile);

        if (mIsCurrentUser) {
            // The card follows the cached profile, which every fetch and edit rewrites.
            mProfileRepository.getProfileInfo(mProfileId).observe(getViewLifecycleOwner(), this::showProfile);
        }
        // Fetched straight away, even when a cached profile is already showing, so stale data is
        // refreshed.
        loadProfile();
        // Registered per view and unregistered in onDestroyView, so repeated view creation never
        // registers twice.
        EventBus.getDefault().register(this);
        return mViewBinder.getRoot();
    }

    /**
     * Fetches the profile and the short lists from the server.
     */
    public final void loadProfile() {
        if (mIsCurrentUser) {
            // For the own profile the fetch only updates the cache; the card changes through the
            // observer set up in onCreateView. The short lists load once the fetch completes.
            mCompositeDisposable.add(mProfileRepository.fetchProfileAndUpdateCache(mProfileId)
                    .subscribe(this::loadShortLists, this::onProfileError));
        } else {
            mCompositeDisposable.add(mProfileRepository.fetchProfile(mProfileId)
                    .subscribe(profileData -> {
                        showProfile(profileData);
                        // A private profile stops the spinner and shows only the private card. The
                        // short lists are never requested.
                        if (profileData.isPrivateProfile()) {
                            mViewBinder.swipeContainer.setRefreshing(false);
                            mAdapter.showPrivateProfileState();
                        } else {
                            loadShortLists();
                        }
                    }, this::onProfileError));
        }
    }

    public final void showProfile(ProfileData profileData) {
        // A null profile leaves the card as it is.
        if (profileData != null) {
            mAdapter.addUserProfileCardData(profileData);
        }
    }

    public final void onProfileError(Throwable throwable) {
        // The spinner stops whatever the error. Only error code 1000 also posts a NoNetworkEvent.
        mViewBinder.swipeContainer.setRefreshing(false);
        errorHandler.handle(throwable, errorResponse -> {
            Timber.d("Profile fetch error %d", errorResponse.errorCode);
            if (errorResponse.errorCode == 1000) {
                EventBus.getDefault().post(new NoNetworkEvent());
            }
        });
    }

    public final void loadShortLists() {
        // The spinner tracks only the profile fetch and stops before the list requests go out.
        mViewBinder.swipeContainer.setRefreshing(false);
        String sessionId = StateManager.getSessionId(getActivity());
        String programId = StateManager.getCurrentProgramId(getActivity());
        // The default phone width in pixels is sent as a string with each list request.
        String width = Integer.toString(getResources().getDimensionPixelSize(R.dimen.default_phone_width));
        if (mIsCurrentUser) {
            // Bookmarks are requested only for the own profile, limited to SHORT_LIST_SIZE, so
            // "3". An empty response or a server error shows the bookmarks empty state.
            mContentService.getBookmarks(sessionId, mProfileId, programId, null, String.valueOf(SHORT_LIST_SIZE), width,
                    null, response -> {
                        if (response == null || response.getFeedItems().isEmpty()) {
                            mAdapter.showBookmarksSLEmptyState();
                        } else {
                            mAdapter.addBookmarksShortlistData(response.getFeedItems());
                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void handleServerError(ApiErrorResponse errorResponse) {
                            // The base listener handles the error first; the card then falls back
                            // to its empty state rather than staying in its loading view.
                            super.handleServerError(errorResponse);
                            mAdapter.showBookmarksSLEmptyState();
                        }
                    });
        }
        // Recent activity follows the same pattern for any profile. A null response or no items
        // shows the empty state, and otherwise up to three posts are shown.
        mContentService.getRecentActivity(sessionId, mProfileId, programId, null, String.valueOf(SHORT_LIST_SIZE), width,
                (FeedResponse response) -> {
                    if (response == null || response.getFeedItems().isEmpty()) {
                        mAdapter.showRecentActivitySLEmptyState();
                    } else {
                        mAdapter.addRecentActivityShortlistData(response.getFeedItems());
                    }
                }, new ApiErrorListener() {
                    @Override
                    public void handleServerError(ApiErrorResponse errorResponse) {
                        super.handleServerError(errorResponse);
                        mAdapter.showRecentActivitySLEmptyState();
                    }
                });
        // Each item emitted goes to the following card. An error, or the completion callback,
        // shows the following empty state.
        mCompositeDisposable.add(mProfileRepository.fetchFollowed(mProfileId)
                .subscribe(feed -> mAdapter.addRecentFollowinglistData(feed, mProfileId),
                        throwable -> mAdapter.showFollowingSLEmptyState(),
                        () -> mAdapter.showFollowingSLEmptyState()));
    }

    /**
     * A new avatar shows once its upload has reached the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadAvatarEvent uploadAvatarEvent) {
        // Only the own profile reacts, and only to SUCCESS; other statuses leave the screen
        // untouched.
        if (mIsCurrentUser && uploadAvatarEvent.getStatus() == UploadAvatarEvent.Status.SUCCESS) {
            loadProfile();
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Selecting the profile tab fetches the profile again, so edits made elsewhere show.
     */
    @Override
    public void onSelectionChanged(int actionType) {
        // mAdapter and mViewBinder are set in onCreateView, so these checks skip tab callbacks
        // that arrive before the view exists. Action 0 reloads; action 1 scrolls to the top and
        // expands the app bar.
        if (actionType == 0 && mAdapter != null) {
            loadProfile();
        } else if (actionType == 1 && mViewBinder != null) {
            mViewBinder.scroll.smoothScrollTo(0, 0);
            mViewBinder.appbar.setExpanded(true, true);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The profile never consumes back, so the host handles it.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregistering and clearing pending subscriptions before the view goes keeps later events
        // and responses from reaching a destroyed view.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
        super.onDestroyView();
    }
}
