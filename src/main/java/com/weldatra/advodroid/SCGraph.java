/*
 * Declares the object graph that the application builds once at startup and that activities,
 * fragments, adapters, background jobs and helpers use to get their dependencies.
 * WeldaTraApplication.buildComponentsAndInject obtains an implementation from
 * SCComponentsMap.Initializer.init, stores it in its components field and injects itself straight
 * away. Each inject overload takes one concrete type and fills that object's dependencies, while
 * the two methods at the end hand out shared instances directly. Until the application's onCreate
 * has run buildComponentsAndInject, the application's components field is null, so nothing here
 * can be reached through it before then.
 */
package com.weldatra.advodroid;

import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.FeedFetcherHelper;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.activityfeed.paginFeeds.ActivityFeedPagingPagingAdapter;
import com.weldatra.advodroid.activityfeed.paginFeeds.FeedsLoadingManager;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.assistant.fragments.AssistantFragment;
import com.weldatra.advodroid.assistant.fragments.AssistantLandingFragment;
import com.weldatra.advodroid.assistant.fragments.AssistantNotificationsFragment;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.comments.CommentsWebViewActivity;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment;
import com.weldatra.advodroid.deeplinking.DeepLinkingFragment;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.explore.fragments.ExploreFragment;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.job.misc.FetchFeedItemJob;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.UpdateContentJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragment;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionDialogFragment;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.userprofile.UserProfileAdapter;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.advodroid.util.DeviceToken;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;

/**
 * Java picks an inject overload at compile time from the argument's declared type, not its runtime
 * class. A call whose reference type has no overload here resolves to the most specific overload
 * for one of its supertypes, and fails to compile if there is none. A new class that needs
 * injection therefore needs an overload for its own type.
 */
public interface SCGraph  {

    /**
     * Called by WeldaTraApplication.buildComponentsAndInject right after the graph is created. It
     * must set mAppDb and profileDataCacheManager, because initializePendo, later in onCreate,
     * reads profileDataCacheManager without a null check.
     */
    void inject(WeldaTraApplication weldaTraApplication);
    void inject(AssetsLoadingActivity assetsLoadingActivity);
    void inject (FeedWebViewActivity feedWebViewActivity);
    void inject (MainActivity mainActivity);
    /**
     * SuperActivity has its own overload, so any call made through a reference typed as
     * SuperActivity binds here. Which overload an activity reaches depends on the reference type
     * at the call site.
     */
    void inject (SuperActivity superActivity);
    void inject (WelcomeActivity welcomeActivity);

    /**
     * Feed-related types are injected through these overloads: the adapters, the fetch and paging
     * helpers, the card data models and the visibility tracker. None of them can receive
     * dependencies before the application has built the graph.
     */
    void inject (ActivityFeedAdapter activityFeedAdapter);
    void inject (FeedFetcherHelper feedFetcherHelper);
    void inject (OnboardingQuestionsCardDataModel onboardingQuestionsCardDataModel);
    void inject (OnboardingVideoCardDataModel onboardingVideoCardDataModel);
    /**
     * This overload takes a base type. A card model referenced as BaseQuestionCardModel lands here
     * rather than on the overload for a more specific listed model.
     */
    void inject (BaseQuestionCardModel baseQuestionCardModel);
    void inject(FeedsFragment feedsFragment);
    void inject(FeedFragment feedFragment);
    /**
     * Only the declared parameter type ActivityFeedPagingPagingAdapter decides which calls land
     * here. The parameter name plays no part in overload resolution.
     */
    void inject (ActivityFeedPagingPagingAdapter activityFeedModel);
    void inject (FeedsLoadingManager feedsLoadingManager);
    void inject (VisibilityTracker visibilityTracker);

    /**
     * The assistant screens each have a separate overload. A call with a reference typed as one of
     * these fragment classes selects its matching method.
     */
    void inject(AssistantFragment assistantFragment);
    void inject(AssistantLandingFragment assistantLandingFragment);
    void inject(AssistantNotificationsFragment assistantFragment);

    void inject(CarouselCardListAdapter carouselCardListAdapter);

    void inject(ChannelFeedActivity channelFeedActivity);

    void inject(CommentsWebViewActivity commentsWebViewActivity);

    /**
     * The content list fragments for bookmarks, likes, recent activity, search results and
     * submission summaries each need an overload of their own, since they are separate types.
     */
    void inject(BookmarkListFragment bookmarkListFragment);
    void inject(LikesListFragment likesListFragment);
    void inject(RecentActivityListFragment recentActivityListFragment);
    void inject(SearchViewAllListFragment searchViewAllListFragment);
    void inject(SubmitSummaryListFragment submitSummaryListFragment);

    /**
     * A broadcast receiver is injected like any UI type. Android runs Application.onCreate before
     * any receiver callback in the process, so the graph exists by the time the receiver runs.
     */
    void inject(CustomTabBroadcastReceiver customTabBroadcastReceiver);

    void inject(SCActionClickHandler scActionClickHandler);

    /**
     * Deep-link handling spans a dialog fragment, a fragment and a handler object, and each one is
     * injected separately.
     */
    void inject(ContentDeepLinkDialogFragment contentDeepLinkDialogFragment);
    void inject(DeepLinkingFragment deepLinkingFragment);
    void inject(DeeplinkHandler deeplinkHandler);

    /**
     * The session guard activity that WeldaTraApplication.onActivityResumed launches gets its
     * dependencies here, as does the manager whose canEnableDeviceSessionGuard gates that launch.
     */
    void inject(DeviceSessionGuardActivity deviceSessionGuardActivity);
    void inject(DeviceSessionGuardManager deviceSessionGuardManager);
    void inject(PasswordLoginIdentityFragment passwordLoginIdentityFragment);

    /**
     * Event handler objects, not only screens, take injected dependencies, so they too can only be
     * built usefully once the graph exists.
     */
    void inject(ProfileEventsHandler proflieActionHandler);
    void inject(SnackBarEventsHandler snackBarEventsHandler);
    void inject(SwitchProgramEventHandler switchProgramEventHandler);

    void inject (ExploreFragment exploreFragment);

    /**
     * Background jobs are injected the same way as UI classes. A job type without its own
     * overload, or one for a supertype, cannot be passed to inject.
     */
    void inject(LogoutJob logoutJob);
    void inject (FetchFeedItemJob fetchFeedItemJob);

    /**
     * User-action jobs cover notifications, bookmarks, views, follows, likes, shares, counters,
     * answers, content submission and updates, membership changes and uploads, with one overload
     * per job class.
     */
    void inject(AcknowledgeNotificationJob acknowledgeNotificationJob);
    void inject(BookmarkContentJob bookmarkContentJob);
    void inject(ContentViewedJob contentViewedJob);
    void inject(FollowChannelJob followChannelJob);
    void inject(LikeContentJob likeContentJob);
    void inject(PostShareJob postShareJob);
    void inject(ResetUnviewedCounterJob resetUnviewedCounterJob);
    void inject(SubmitAnswerJob submitAnswerJob );
    void inject(SubmitContentJob submitContentJob);
    void inject(UpdateContentJob updateContentJob);
    void inject(UpdateProgramMemberShipJob updateProgramMemberShipJob);
    void inject(UploadProfileImageJob uploadProfileImageJob);
    void inject(UploadVideoJob uploadVideoJob);

    /**
     * The login flow entry points are injected individually: the bootstrap activity, the login
     * activity and its registration fragment.
     */
    void inject(LoginBootStrapActivity loginBootStrapActivity);
    void inject(LoginActivity loginActivity);
    void inject(LoginRegistrationFragment loginRegistrationFragment);

    /**
     * BaseAuthorizationManager is a base type. Concrete managers referenced by this type resolve
     * to this overload.
     */
    void inject(AuthorizationActivity authorizationActivity);
    void inject(BaseAuthorizationManager baseAuthorizationManager);

    /**
     * Multi-tenant login and both program list activities each have an overload of their own.
     */
    void inject(MultiTenantLoginActivity multiTenantLoginActivity);
    void inject(MultitenantLoginRegistrationFragment multitenantLoginRegistrationFragment);
    void inject(MultitenantProgamListActivity multitenantProgamListActivity);
    void inject(ProgramListActivity programListActivity);

    void inject(SCPreferencesFragment scPreferencesFragment);

    /**
     * Non-UI singletons such as the push notification manager are also filled through the graph.
     * They depend on the application's onCreate having run first.
     */
    void inject(PushNotificationManager pushNotificationManager);

    /**
     * The content submission flow receives its dependencies through these overloads: the handler,
     * the stats fragment, the activity, channel selection and the content picker.
     */
    void inject(SubmissionHandler submissionHandler);
    void inject(SubmissionStatsFragment submissionStatsFragment);
    void inject(SubmitContentActivity submitContentActivity);

    void inject(ChannelSelectionDialogFragment channelSelectionDialogFragment);
    void inject(ContentPickerManager contentPickerManager);

    void inject(BaseArticleCardClickHandler baseArticleCardClickHandler);

    void inject(ShareIntentBlankActivity shareIntentBlankActivity);

    /**
     * The bottom-sheet overflow menu and the share dialog are injected separately, even though
     * both are bottom sheets.
     */
    void inject(BottomSheetOverFlowMenu bottomSheetOverFlowMenu);
    void inject(BottomSheetShareDialog bottomSheetShareDialog);

    /**
     * Identity confirmation, the profile activity and adapter, and both profile fragments each
     * receive dependencies through their own overload.
     */
    void inject(ConfirmIdentityActivity confirmIdentityActivity);
    void inject(UserProfileActivity userProfileActivity);
    void inject(UserProfileAdapter userProfileAdapter);
    void inject(UserProfileEditFragment userProfileEditFragment);
    void inject(UserProfileFragment userProfileFragment);

    /**
     * DeviceToken is injected like any other consumer, so it cannot use injected fields before the
     * graph is built.
     */
    void inject(DeviceToken deviceToken);

    /**
     * The video player activity is the last injected type. The methods after it return instances
     * instead of filling fields.
     */
    void inject(VideoPlayerActivity videoPlayerActivity);

    /**
     * Graph-wide instances for the members injectors that fill fields themselves.
     */
    CacheManager cacheManager();
    /**
     * Like cacheManager, this returns an instance rather than filling fields. Code holding only
     * the graph, for example through WeldaTraApplication.component(), can fetch the admin service
     * directly.
     */
    AdminService adminService();

}
