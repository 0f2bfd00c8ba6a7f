/*
 * Builds the app's dependency graph with Dagger and hands its objects to activities, fragments,
 * jobs, adapters and handlers. initialize turns the modules held by Builder into a web of Provider
 * objects. Most are wrapped in DoubleCheck, so each dependency is created on its first get() and
 * that same instance is returned afterwards. Data flows from network services and the application
 * database, through remote and local data sources, into repositories, and from there into cache
 * managers and the API job handler. The inject methods read those providers and write the results
 * into each target through its MembersInjector helper. Builder must be given the UI, data, network
 * and API modules before build.
 */
package com.weldatra.advodroid.dinjection;

import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.WeldaTraApplication_MembersInjector;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.AssetsLoadingActivity_MembersInjector;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.activity.FeedWebViewActivity_MembersInjector;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.MainActivity_MembersInjector;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.activity.SuperActivity_MembersInjector;
import com.weldatra.advodroid.activity.WelcomeActivity;
import com.weldatra.advodroid.activity.WelcomeActivity_MembersInjector;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter_MembersInjector;
import com.weldatra.advodroid.activityfeed.FeedFetcherHelper;
import com.weldatra.advodroid.activityfeed.FeedFetcherHelper_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel_MembersInjector;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment_MembersInjector;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment_MembersInjector;
import com.weldatra.advodroid.activityfeed.paginFeeds.ActivityFeedPagingPagingAdapter;
import com.weldatra.advodroid.activityfeed.paginFeeds.ActivityFeedPagingPagingAdapter_MembersInjector;
import com.weldatra.advodroid.activityfeed.paginFeeds.FeedsLoadingManager;
import com.weldatra.advodroid.activityfeed.paginFeeds.FeedsLoadingManager_MembersInjector;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker_MembersInjector;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.network.ErrorHandler_Factory;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.assistant.AssistantMessagesInteractor;
import com.weldatra.advodroid.assistant.fragments.AssistantFragment;
import com.weldatra.advodroid.assistant.fragments.AssistantFragment_MembersInjector;
import com.weldatra.advodroid.assistant.fragments.AssistantLandingFragment;
import com.weldatra.advodroid.assistant.fragments.AssistantLandingFragment_MembersInjector;
import com.weldatra.advodroid.assistant.fragments.AssistantNotificationsFragment;
import com.weldatra.advodroid.assistant.fragments.AssistantNotificationsFragment_MembersInjector;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.CacheManager_Factory;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager_Factory;
import com.weldatra.advodroid.cache.EventCache;
import com.weldatra.advodroid.cache.EventCache_Factory;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.cache.FeedsCacheManager_Factory;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.cache.JobCacheManager_Factory;
import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.cache.ProfileDataCacheManager_Factory;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter_MembersInjector;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity_MembersInjector;
import com.weldatra.advodroid.comments.CommentsWebViewActivity;
import com.weldatra.advodroid.comments.CommentsWebViewActivity_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment_MembersInjector;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment_MembersInjector;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver_MembersInjector;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.SCActionClickHandler_MembersInjector;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository_Factory;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource_Factory;
import com.weldatra.advodroid.datarepository.assistant.datasource.RemoteAssistantDataSource_Factory;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory_Factory;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository_Factory;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource_Factory;
import com.weldatra.advodroid.datarepository.channels.datasource.RemoteChannelDataSource;
import com.weldatra.advodroid.datarepository.channels.datasource.RemoteChannelDataSource_Factory;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository_Factory;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource_Factory;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource_Factory;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository_Factory;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;
import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource_Factory;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository_Factory;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource_Factory;
import com.weldatra.advodroid.datarepository.profile.datasource.RemoteProfileDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.RemoteProfileDataSource_Factory;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository_Factory;
import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource;
import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource_Factory;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment;
import com.weldatra.advodroid.deeplinking.ContentDeepLinkDialogFragment_MembersInjector;
import com.weldatra.advodroid.deeplinking.DeepLinkingFragment;
import com.weldatra.advodroid.deeplinking.DeepLinkingFragment_MembersInjector;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager_MembersInjector;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment_MembersInjector;
import com.weldatra.advodroid.dinjection.modules.ApiModule;
import com.weldatra.advodroid.dinjection.modules.ApiModule_ProvideRestrictionHandlerFactory;
import com.weldatra.advodroid.dinjection.modules.AssistantModule;
import com.weldatra.advodroid.dinjection.modules.AssistantModule_ProvideInteractorFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideApplicationDBFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideAssisntantRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideChannelRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideFeedRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideFeedsActionRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideJobRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.DataModule_ProvideProfileRepositoryFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideAdminServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideApiJobManagetHandlerFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideAssistantServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideAuthenticationServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideContentServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideFeedActivityServiceFactory;
import com.weldatra.advodroid.dinjection.modules.NetworkModule_ProvideUserActionServiceFactory;
import com.weldatra.advodroid.dinjection.modules.UIModule;
import com.weldatra.advodroid.dinjection.modules.UIModule_ProvideAppContextFactory;
import com.weldatra.advodroid.dinjection.modules.UIModule_ProvideEventQueueFactory;
import com.weldatra.advodroid.dinjection.modules.UIModule_ProvideProgramDrawableFactoryFactory;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler_MembersInjector;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler_MembersInjector;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler_MembersInjector;
import com.weldatra.advodroid.explore.fragments.ExploreFragment;
import com.weldatra.advodroid.explore.fragments.ExploreFragment_MembersInjector;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.job.adminactions.LogoutJob_MembersInjector;
import com.weldatra.advodroid.job.misc.FetchFeedItemJob;
import com.weldatra.advodroid.job.misc.FetchFeedItemJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob;
import com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.ContentViewedJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.job.useractions.PostShareJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob;
import com.weldatra.advodroid.job.useractions.SubmitAnswerJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.SubmitContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UpdateContentJob;
import com.weldatra.advodroid.job.useractions.UpdateContentJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob_MembersInjector;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;
import com.weldatra.advodroid.job.useractions.UploadVideoJob_MembersInjector;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.login.LoginBootStrapActivity_MembersInjector;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity_MembersInjector;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager_MembersInjector;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity_MembersInjector;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment_MembersInjector;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity_MembersInjector;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity_MembersInjector;
import com.weldatra.advodroid.preferences.SCPreferencesFragment;
import com.weldatra.advodroid.preferences.SCPreferencesFragment_MembersInjector;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.pushnotification.PushNotificationManager_MembersInjector;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionHandler_MembersInjector;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment_MembersInjector;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity_MembersInjector;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionDialogFragment;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionDialogFragment_MembersInjector;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory_Factory;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager_MembersInjector;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler_MembersInjector;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity_MembersInjector;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu_MembersInjector;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog_MembersInjector;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity_MembersInjector;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity_MembersInjector;
import com.weldatra.advodroid.userprofile.UserProfileAdapter;
import com.weldatra.advodroid.userprofile.UserProfileAdapter_MembersInjector;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment_MembersInjector;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment_MembersInjector;
import com.weldatra.advodroid.util.DeviceToken;
import com.weldatra.advodroid.util.DeviceToken_MembersInjector;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A single instance of this class is one singleton scope. Two components built separately each
 * hold their own cached providers, so they never share a CacheManager, services or repositories,
 * even when they are built from the same module objects.
 */
public final class DaggerSCComponentsMap implements SCComponentsMap {
  /**
   * Copied from the builder at the end of initialize and kept because MainActivity and
   * UserProfileActivity call its program drawable factory method directly, with no provider in
   * between. That method therefore runs again on every such injection instead of being cached.
   */
  public UIModule uIModule;

  /**
   * Either the module passed to Builder or the default one that build creates.
   * getAssistantMessagesInteractor calls its provide method on every request, so this reference
   * must stay valid for the component's whole life.
   */
  public AssistantModule assistantModule;

  /**
   * Cached application Context from UIModule. It is passed to the remote channel source, the
   * profile cache manager and CacheManager, so all three receive the same Context.
   */
  public Provider<Context> provideAppContextProvider;

  /**
   * Cached database from DataModule. The profile, feed, channel, job and assistant data sources
   * and the cards model factory all read this one instance, and the application object receives it
   * directly.
   */
  public Provider<ApplicationDataBase> provideApplicationDBProvider;

  /**
   * One UserActionService for the whole component. The remote profile, feed and channel sources
   * share it, as do most user-action jobs, several fragments and the authorization and submission
   * code.
   */
  public Provider<UserActionService> provideUserActionServiceProvider;

  /**
   * Network half of the profile data, built only on the user action service.
   */
  public Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider;

  /**
   * Combines the shared database with the remote profile source. It is consumed only by the
   * profile data repository.
   */
  public Provider<ProfileDataSource> profileDataSourceProvider;

  /**
   * Cached FeedActivityService from NetworkModule. It backs the remote feed source, feed and deep
   * link fragments, the unviewed counter job and the action click handler.
   */
  public Provider<FeedActivityService> provideFeedActivityServiceProvider;

  /**
   * Cached ContentService from NetworkModule. It is used by the remote feed source, the content
   * list fragments, video upload, the profile and submission stats fragments and the overflow
   * menu.
   */
  public Provider<ContentService> provideContentServiceProvider;

  /**
   * Built from three services: feed activity, user action and content. Besides the feed data
   * source, the profile data repository also depends on it, so both sides share one remote feed
   * object.
   */
  public Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider;

  /**
   * Concrete profile repository built from the profile data source and the remote feed source. The
   * rest of the graph reaches it only through DataModule's ProfileRepository provider.
   */
  public Provider<ProfileDataRepository> profileDataRepositoryProvider;

  /**
   * The ProfileRepository that DataModule makes from the concrete repository above. The profile
   * cache manager and the user profile fragment both receive this same object.
   */
  public Provider<ProfileRepository> provideProfileRepositoryProvider;

  /**
   * Local and remote feed access combined. It is the single data source under the concrete feed
   * repository.
   */
  public Provider<FeedDataSource> feedDataSourceProvider;

  /**
   * Kept as the factory type itself and not wrapped in DoubleCheck, so it does not cache. Each
   * get() builds a new cards model factory from the database. Both the feed and the channel
   * repository are created with it, so any repository that calls get() receives its own object
   * instead of a shared one.
   */
  public CardsModelFactory_Factory cardsModelFactoryProvider;

  /**
   * Cached concrete feed repository. Besides feeding DataModule's FeedRepository, it is injected
   * as-is into AssetsLoadingActivity and FeedWebViewActivity. Whether that is the same object the
   * other consumers see as FeedRepository depends on what DataModule returns.
   */
  public Provider<FeedDataRepository> feedDataRepositoryProvider;

  /**
   * The FeedRepository most consumers receive: jobs, card models, FeedsFragment and the feeds
   * loading manager. It is also the input from which DataModule builds the FeedsActionRepository.
   */
  public Provider<FeedRepository> provideFeedRepositoryProvider;

  /**
   * Cached AdminService, also returned by adminService(). It underlies the remote channel, program
   * and assistant sources and is injected into most login, program list and base activities.
   */
  public Provider<AdminService> provideAdminServiceProvider;

  /**
   * Remote channel access built from the admin and user action services plus the application
   * Context.
   */
  public Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider;

  /**
   * Joins the shared database with the remote channel source.
   */
  public Provider<ChannelDataSource> channelDataSourceProvider;

  /**
   * Concrete channel repository. Like the feed repository, it takes the non-caching cards model
   * factory.
   */
  public Provider<ChannelDataRepository> channelDataRepositoryProvider;

  /**
   * ChannelRepository from DataModule. The channel cache manager, the follow job, ExploreFragment,
   * ChannelFeedActivity and the article click handler all share it.
   */
  public Provider<ChannelRepository> provideChannelRepositoryProvider;

  /**
   * Built from the Context and ProfileRepository. The one cached instance goes into CacheManager
   * and is also returned by getProfileDataCacheManager, which is how the application object
   * receives it.
   */
  public Provider<ProfileDataCacheManager> profileDataCacheManagerProvider;

  /**
   * Cache manager over ChannelRepository. It is one of CacheManager's parts, and the same instance
   * is injected directly into upload, submission, the channel selection dialog and
   * ChannelFeedActivity.
   */
  public Provider<ChannelCacheManager> channelCacheManagerProvider;

  /**
   * Job data lives only in the database: unlike the other sources, this one takes no remote part.
   */
  public Provider<JobDataSource> jobDataSourceProvider;

  /**
   * Concrete job repository over the database-only job source.
   */
  public Provider<JobDataRepository> jobDataRepositoryProvider;

  /**
   * JobRepository from DataModule, shared by the job cache manager, UploadVideoJob and
   * SubmissionStatsFragment.
   */
  public Provider<JobRepository> provideJobRepositoryProvider;

  /**
   * Sits between the job repository and two consumers: CacheManager and the ApiJobManagerHandler.
   * Both therefore hold the same job cache.
   */
  public Provider<JobCacheManager> jobCacheManagerProvider;

  /**
   * Event cache with no dependencies; created on first use and held only inside CacheManager in
   * this class.
   */
  public Provider<EventCache> eventCacheProvider;

  /**
   * Aggregate of the Context and the profile, channel, job and event caches. It is the most widely
   * injected value and is returned by cacheManager(). Its parts come from cached providers, so
   * they are the same objects handed out on their own elsewhere.
   */
  public Provider<CacheManager> cacheManagerProvider;

  /**
   * Cached AuthenticationService for the login screens, the preferences fragment, the
   * authorization manager and the answer submission job.
   */
  public Provider<AuthenticationService> provideAuthenticationServiceProvider;

  /**
   * Handler from NetworkModule, built with the job cache manager. Cards, fragments, activities,
   * receivers and event handlers all share this single instance.
   */
  public Provider<ApiJobManagerHandler> provideApiJobManagetHandlerProvider;

  /**
   * EventQueue from UIModule. Caching means every consumer that injects it reads and writes the
   * same queue object.
   */
  public Provider<EventQueue> provideEventQueueProvider;

  /**
   * Dependency-free error handler, cached so the assistant, explore, profile, channel and program
   * list screens share one instance.
   */
  public Provider<ErrorHandler> errorHandlerProvider;

  /**
   * FeedsActionRepository that DataModule derives from the FeedRepository. It is used by the share
   * job, the action click handler, the share dialog and SubmissionHandler.
   */
  public Provider<FeedsActionRepository> provideFeedsActionRepositoryProvider;

  /**
   * Program data comes only from the network here, through the admin service.
   */
  public Provider<RemoteProgramsDataSource> remoteProgramsDataSourceProvider;

  /**
   * Concrete program repository. MultitenantProgamListActivity is its only consumer in this class.
   */
  public Provider<ProgramsDataRepository> programsDataRepositoryProvider;

  /**
   * RestrictionHandler from ApiModule, injected only into MainActivity.
   */
  public Provider<RestrictionHandler> provideRestrictionHandlerProvider;

  /**
   * Dependency-free factory, cached so every ContentPickerManager receives the same picker
   * factory.
   */
  public Provider<ContentPickerFactory> contentPickerFactoryProvider;

  /**
   * Dependency-free and not part of CacheManager. VideoPlayerActivity and FeedsFragment share this
   * instance.
   */
  public Provider<FeedsCacheManager> feedsCacheManagerProvider;

  /**
   * Cached AssistantService. It serves the remote assistant source, the assistant landing fragment
   * and every interactor built by getAssistantMessagesInteractor.
   */
  public Provider<AssistantService> provideAssistantServiceProvider;

  /**
   * Raw factory without caching. In this class it is only passed on to the assistant data source
   * factory.
   */
  public RemoteAssistantDataSource_Factory remoteAssistantDataSourceProvider;

  /**
   * Raw factory combining the database and the remote assistant source, again without caching.
   */
  public AssistantDataSource_Factory assistantDataSourceProvider;

  /**
   * Raw factory for the concrete assistant repository. Caching happens one step later, in the
   * DataModule provider that wraps it.
   */
  public AssistantDataRepository_Factory assistantDataRepositoryProvider;

  /**
   * AssistantRepository from DataModule, wrapped in DoubleCheck. The uncached factories beneath it
   * are therefore asked for an instance only when this provider first builds its value.
   */
  public Provider<AssistantRepository> provideAssisntantRepositoryProvider;

  /**
   * Private, so a component can only come from Builder.build, which has already checked the
   * required modules. When the constructor returns, every provider field is set but no dependency
   * has been created yet.
   */
  private DaggerSCComponentsMap(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder each time; modules set on one builder never leak into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call runs the module's provide method again. The service, repository and
   * error handler passed in are the shared cached instances. AssistantFragment and
   * AssistantNotificationsFragment each receive the result of a separate call, built over common
   * dependencies.
   */
  public final AssistantMessagesInteractor getAssistantMessagesInteractor() {
    return AssistantModule_ProvideInteractorFactory.proxyProvideInteractor(assistantModule, provideAssistantServiceProvider.get(), provideAssisntantRepositoryProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Exposes the cached profile cache manager. The first call creates it along with the profile
   * repository chain, the database and the user action service beneath it.
   */
  public final ProfileDataCacheManager getProfileDataCacheManager() {
    return profileDataCacheManagerProvider.get();
  }

  /**
   * Creates every provider without creating any dependency; objects are built lazily on the first
   * get(). The order of assignments matters: each create call receives the current value of the
   * fields it is given, so a provider assigned later would be captured as null and fail when first
   * used. For example, the first cacheManagerProvider.get() builds the profile cache, which asks
   * for the Context, then the profile repository, then its data source, the database and the user
   * action service. It then builds the channel, job and event caches and stores the result, so a
   * second get() returns the same CacheManager.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // Roots from the modules come first, since every data source below takes the Context or the
    // database.
    this.provideAppContextProvider = DoubleCheck.provider(UIModule_ProvideAppContextFactory.create(builder.uIModule));
    this.provideApplicationDBProvider = DoubleCheck.provider(DataModule_ProvideApplicationDBFactory.create(builder.dataModule));
    this.provideUserActionServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUserActionServiceFactory.create(builder.networkModule));
    // The user action service must already be assigned, because its provider is captured here and
    // shared again by the feed and channel sources.
    this.remoteProfileDataSourceProvider = DoubleCheck.provider(RemoteProfileDataSource_Factory.create(provideUserActionServiceProvider));
    this.profileDataSourceProvider = DoubleCheck.provider(ProfileDataSource_Factory.create(provideApplicationDBProvider, remoteProfileDataSourceProvider));
    this.provideFeedActivityServiceProvider = DoubleCheck.provider(NetworkModule_ProvideFeedActivityServiceFactory.create(builder.networkModule));
    this.provideContentServiceProvider = DoubleCheck.provider(NetworkModule_ProvideContentServiceFactory.create(builder.networkModule));
    this.remoteFeedDataSourceProvider = DoubleCheck.provider(RemoteFeedDataSource_Factory.create(provideFeedActivityServiceProvider, provideUserActionServiceProvider, provideContentServiceProvider));
    // The remote feed source is assigned just above, so the profile repository can capture it.
    this.profileDataRepositoryProvider = DoubleCheck.provider(ProfileDataRepository_Factory.create(profileDataSourceProvider, remoteFeedDataSourceProvider));
    this.provideProfileRepositoryProvider = DoubleCheck.provider(DataModule_ProvideProfileRepositoryFactory.create(builder.dataModule, profileDataRepositoryProvider));
    this.feedDataSourceProvider = DoubleCheck.provider(FeedDataSource_Factory.create(provideApplicationDBProvider, remoteFeedDataSourceProvider));
    // Left unwrapped on purpose: the DoubleCheck calls that follow cache the repositories, not
    // this factory.
    this.cardsModelFactoryProvider = CardsModelFactory_Factory.create(provideApplicationDBProvider);
    this.feedDataRepositoryProvider = DoubleCheck.provider(FeedDataRepository_Factory.create(feedDataSourceProvider, cardsModelFactoryProvider));
    this.provideFeedRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFeedRepositoryFactory.create(builder.dataModule, feedDataRepositoryProvider));
    this.provideAdminServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAdminServiceFactory.create(builder.networkModule));
    // Channel setup needs the admin service created just above, plus the Context and the user
    // action service already set.
    this.remoteChannelDataSourceProvider = DoubleCheck.provider(RemoteChannelDataSource_Factory.create(provideAdminServiceProvider, provideUserActionServiceProvider, provideAppContextProvider));
    this.channelDataSourceProvider = DoubleCheck.provider(ChannelDataSource_Factory.create(provideApplicationDBProvider, remoteChannelDataSourceProvider));
    this.channelDataRepositoryProvider = DoubleCheck.provider(ChannelDataRepository_Factory.create(channelDataSourceProvider, cardsModelFactoryProvider));
    this.provideChannelRepositoryProvider = DoubleCheck.provider(DataModule_ProvideChannelRepositoryFactory.create(builder.dataModule, channelDataRepositoryProvider));
    // The profile cache is wired before CacheManager because CacheManager captures this provider
    // as one of its parts.
    this.profileDataCacheManagerProvider = DoubleCheck.provider(ProfileDataCacheManager_Factory.create(provideAppContextProvider, provideProfileRepositoryProvider));
    this.channelCacheManagerProvider = DoubleCheck.provider(ChannelCacheManager_Factory.create(provideChannelRepositoryProvider));
    this.jobDataSourceProvider = DoubleCheck.provider(JobDataSource_Factory.create(provideApplicationDBProvider));
    this.jobDataRepositoryProvider = DoubleCheck.provider(JobDataRepository_Factory.create(jobDataSourceProvider));
    this.provideJobRepositoryProvider = DoubleCheck.provider(DataModule_ProvideJobRepositoryFactory.create(builder.dataModule, jobDataRepositoryProvider));
    // The job cache must precede both CacheManager and the job handler, which capture it below.
    this.jobCacheManagerProvider = DoubleCheck.provider(JobCacheManager_Factory.create(provideJobRepositoryProvider));
    this.eventCacheProvider = DoubleCheck.provider(EventCache_Factory.create());
    // Every part of CacheManager is assigned above, so none of the captured providers is null.
    this.cacheManagerProvider = DoubleCheck.provider(CacheManager_Factory.create(provideAppContextProvider, profileDataCacheManagerProvider, channelCacheManagerProvider, jobCacheManagerProvider, eventCacheProvider));
    this.provideAuthenticationServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticationServiceFactory.create(builder.networkModule));
    // The job handler is set up from the network module but draws its job state from the cached
    // job cache manager.
    this.provideApiJobManagetHandlerProvider = DoubleCheck.provider(NetworkModule_ProvideApiJobManagetHandlerFactory.create(builder.networkModule, jobCacheManagerProvider));
    this.provideEventQueueProvider = DoubleCheck.provider(UIModule_ProvideEventQueueFactory.create(builder.uIModule));
    this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler_Factory.create());
    // Depends on the FeedRepository provider, which is assigned well above.
    this.provideFeedsActionRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFeedsActionRepositoryFactory.create(builder.dataModule, provideFeedRepositoryProvider));
    this.remoteProgramsDataSourceProvider = DoubleCheck.provider(RemoteProgramsDataSource_Factory.create(provideAdminServiceProvider));
    this.programsDataRepositoryProvider = DoubleCheck.provider(ProgramsDataRepository_Factory.create(remoteProgramsDataSourceProvider));
    // Stored only now because nothing in initialize reads this field; only later inject calls do,
    // and the constructor has finished by then.
    this.uIModule = builder.uIModule;
    this.provideRestrictionHandlerProvider = DoubleCheck.provider(ApiModule_ProvideRestrictionHandlerFactory.create(builder.apiModule));
    this.contentPickerFactoryProvider = DoubleCheck.provider(ContentPickerFactory_Factory.create());
    this.feedsCacheManagerProvider = DoubleCheck.provider(FeedsCacheManager_Factory.create());
    // After build, this is never null: build supplies a default when none was set.
    this.assistantModule = builder.assistantModule;
    this.provideAssistantServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAssistantServiceFactory.create(builder.networkModule));
    // The three assistant factories stay raw because the DataModule provider assigned last caches
    // their end product.
    this.remoteAssistantDataSourceProvider = RemoteAssistantDataSource_Factory.create(provideAdminServiceProvider, provideAssistantServiceProvider);
    this.assistantDataSourceProvider = AssistantDataSource_Factory.create(provideApplicationDBProvider, remoteAssistantDataSourceProvider);
    this.assistantDataRepositoryProvider = AssistantDataRepository_Factory.create(assistantDataSourceProvider);
    // Last assignment, because it captures the assistant repository factory built just above it.
    this.provideAssisntantRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAssisntantRepositoryFactory.create(builder.dataModule, assistantDataRepositoryProvider));
  }

  /**
   * Injects nothing: there are no members to set, so the fragment is returned to the caller
   * untouched.
   */
  @Override
  public void inject(LoginRegistrationFragment fragment) {
  }

  /**
   * Also injects nothing; no provider is read, so calling it never triggers any object creation.
   */
  @Override
  public void inject(AuthorizationActivity activity) {
  }

  /**
   * Application entry point. Injecting it forces creation of the profile cache chain and the
   * database if nothing has asked for them yet.
   */
  @Override
  public void inject(WeldaTraApplication application) {
    injectWeldaTraApplication(application);
  }

  /**
   * Returns the single CacheManager. The first call builds its whole tree, as traced in
   * initialize.
   */
  @Override
  public CacheManager cacheManager() {
    return cacheManagerProvider.get();
  }

  /**
   * Returns the one cached AdminService; repeated calls give the same object.
   */
  @Override
  public AdminService adminService() {
    return provideAdminServiceProvider.get();
  }

  /**
   * Hands off to injectAssetsLoadingActivity, which uses the concrete FeedDataRepository instead
   * of the FeedRepository interface.
   */
  @Override
  public void inject(AssetsLoadingActivity activity) {
    injectAssetsLoadingActivity(activity);
  }

  /**
   * Hands off to the method that sets the job handler and CacheManager.
   */
  @Override
  public void inject(DeviceSessionGuardActivity activity) {
    injectDeviceSessionGuardActivity(activity);
  }

  /**
   * Fills in the SuperActivity fields as well as FeedWebViewActivity's own.
   */
  @Override
  public void inject(FeedWebViewActivity activity) {
    injectFeedWebViewActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(LoginBootStrapActivity activity) {
    injectLoginBootStrapActivity(activity);
  }

  /**
   * MainActivity receives both its SuperActivity members and its own, including a freshly produced
   * drawable factory.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Sets only the fields SuperActivity itself declares: admin service and CacheManager.
   */
  @Override
  public void inject(SuperActivity activity) {
    injectSuperActivity(activity);
  }

  @Override
  public void inject(WelcomeActivity activity) {
    injectWelcomeActivity(activity);
  }

  @Override
  public void inject(MultitenantProgamListActivity activity) {
    injectMultitenantProgamListActivity(activity);
  }

  @Override
  public void inject(ProgramListActivity activity) {
    injectProgramListActivity(activity);
  }

  @Override
  public void inject(MultiTenantLoginActivity activity) {
    injectMultiTenantLoginActivity(activity);
  }

  /**
   * Only the event queue is set for this fragment.
   */
  @Override
  public void inject(MultitenantLoginRegistrationFragment fragment) {
    injectMultitenantLoginRegistrationFragment(fragment);
  }

  /**
   * Each call builds a new interactor through getAssistantMessagesInteractor.
   */
  @Override
  public void inject(AssistantFragment fragment) {
    injectAssistantFragment(fragment);
  }

  @Override
  public void inject(AssistantLandingFragment fragment) {
    injectAssistantLandingFragment(fragment);
  }

  @Override
  public void inject(AssistantNotificationsFragment fragment) {
    injectAssistantNotificationsFragment(fragment);
  }

  /**
   * Question card models receive the shared job handler and FeedRepository.
   */
  @Override
  public void inject(BaseQuestionCardModel model) {
    injectBaseQuestionCardModel(model);
  }

  @Override
  public void inject(OnboardingQuestionsCardDataModel model) {
    injectOnboardingQuestionsCardDataModel(model);
  }

  @Override
  public void inject(OnboardingVideoCardDataModel model) {
    injectOnboardingVideoCardDataModel(model);
  }

  @Override
  public void inject(ActivityFeedAdapter adapter) {
    injectActivityFeedAdapter(adapter);
  }

  @Override
  public void inject(ActivityFeedPagingPagingAdapter adapter) {
    injectActivityFeedPagingPagingAdapter(adapter);
  }

  @Override
  public void inject(FeedFetcherHelper helper) {
    injectFeedFetcherHelper(helper);
  }

  /**
   * Wires FeedsFragment with the job handler, FeedRepository and the standalone FeedsCacheManager.
   */
  @Override
  public void inject(FeedsFragment fragment) {
    injectFeedsFragment(fragment);
  }

  @Override
  public void inject(FeedsLoadingManager manager) {
    injectFeedsLoadingManager(manager);
  }

  @Override
  public void inject(VisibilityTracker tracker) {
    injectVisibilityTracker(tracker);
  }

  @Override
  public void inject(ContentDeepLinkDialogFragment fragment) {
    injectContentDeepLinkDialogFragment(fragment);
  }

  @Override
  public void inject(DeeplinkHandler handler) {
    injectDeeplinkHandler(handler);
  }

  /**
   * DeepLinkingFragment gets FeedFragment's members as well as its own.
   */
  @Override
  public void inject(DeepLinkingFragment fragment) {
    injectDeepLinkingFragment(fragment);
  }

  @Override
  public void inject(DeviceSessionGuardManager manager) {
    injectDeviceSessionGuardManager(manager);
  }

  @Override
  public void inject(PasswordLoginIdentityFragment fragment) {
    injectPasswordLoginIdentityFragment(fragment);
  }

  @Override
  public void inject(ExploreFragment fragment) {
    injectExploreFragment(fragment);
  }

  /**
   * Plain FeedFragment injection, without the extra deep link member.
   */
  @Override
  public void inject(FeedFragment fragment) {
    injectFeedFragment(fragment);
  }

  @Override
  public void inject(BookmarkContentJob job) {
    injectBookmarkContentJob(job);
  }

  @Override
  public void inject(UpdateProgramMemberShipJob job) {
    injectUpdateProgramMemberShipJob(job);
  }

  @Override
  public void inject(BookmarkListFragment fragment) {
    injectBookmarkListFragment(fragment);
  }

  @Override
  public void inject(CarouselCardListAdapter adapter) {
    injectCarouselCardListAdapter(adapter);
  }

  /**
   * Sets SuperActivity's members before ChannelFeedActivity's own six dependencies.
   */
  @Override
  public void inject(ChannelFeedActivity activity) {
    injectChannelFeedActivity(activity);
  }

  @Override
  public void inject(SubmitSummaryListFragment fragment) {
    injectSubmitSummaryListFragment(fragment);
  }

  @Override
  public void inject(SubmitContentJob job) {
    injectSubmitContentJob(job);
  }

  @Override
  public void inject(FollowChannelJob job) {
    injectFollowChannelJob(job);
  }

  @Override
  public void inject(LikesListFragment fragment) {
    injectLikesListFragment(fragment);
  }

  @Override
  public void inject(RecentActivityListFragment fragment) {
    injectRecentActivityListFragment(fragment);
  }

  @Override
  public void inject(ChannelSelectionDialogFragment fragment) {
    injectChannelSelectionDialogFragment(fragment);
  }

  @Override
  public void inject(SearchViewAllListFragment fragment) {
    injectSearchViewAllListFragment(fragment);
  }

  @Override
  public void inject(CommentsWebViewActivity activity) {
    injectCommentsWebViewActivity(activity);
  }

  @Override
  public void inject(LikeContentJob job) {
    injectLikeContentJob(job);
  }

  /**
   * SCActionClickHandler receives five shared dependencies, listed in its own inject method.
   */
  @Override
  public void inject(SCActionClickHandler handler) {
    injectSCActionClickHandler(handler);
  }

  @Override
  public void inject(ShareIntentBlankActivity activity) {
    injectShareIntentBlankActivity(activity);
  }

  @Override
  public void inject(LogoutJob job) {
    injectLogoutJob(job);
  }

  @Override
  public void inject(UploadVideoJob job) {
    injectUploadVideoJob(job);
  }

  @Override
  public void inject(BaseArticleCardClickHandler handler) {
    injectBaseArticleCardClickHandler(handler);
  }

  @Override
  public void inject(BottomSheetOverFlowMenu menu) {
    injectBottomSheetOverFlowMenu(menu);
  }

  @Override
  public void inject(BottomSheetShareDialog dialog) {
    injectBottomSheetShareDialog(dialog);
  }

  @Override
  public void inject(SnackBarEventsHandler handler) {
    injectSnackBarEventsHandler(handler);
  }

  @Override
  public void inject(ContentViewedJob job) {
    injectContentViewedJob(job);
  }

  @Override
  public void inject(UploadProfileImageJob job) {
    injectUploadProfileImageJob(job);
  }

  @Override
  public void inject(BaseAuthorizationManager manager) {
    injectBaseAuthorizationManager(manager);
  }

  /**
   * DeviceToken is given only the admin service.
   */
  @Override
  public void inject(DeviceToken token) {
    injectDeviceToken(token);
  }

  @Override
  public void inject(ProfileEventsHandler handler) {
    injectProfileEventsHandler(handler);
  }

  @Override
  public void inject(PostShareJob job) {
    injectPostShareJob(job);
  }

  @Override
  public void inject(SCPreferencesFragment fragment) {
    injectSCPreferencesFragment(fragment);
  }

  @Override
  public void inject(CustomTabBroadcastReceiver receiver) {
    injectCustomTabBroadcastReceiver(receiver);
  }

  @Override
  public void inject(UserProfileEditFragment fragment) {
    injectUserProfileEditFragment(fragment);
  }

  @Override
  public void inject(AcknowledgeNotificationJob job) {
    injectAcknowledgeNotificationJob(job);
  }

  @Override
  public void inject(UpdateContentJob job) {
    injectUpdateContentJob(job);
  }

  @Override
  public void inject(UserProfileFragment fragment) {
    injectUserProfileFragment(fragment);
  }

  @Override
  public void inject(UserProfileAdapter adapter) {
    injectUserProfileAdapter(adapter);
  }

  @Override
  public void inject(UserProfileActivity activity) {
    injectUserProfileActivity(activity);
  }

  @Override
  public void inject(SwitchProgramEventHandler handler) {
    injectSwitchProgramEventHandler(handler);
  }

  @Override
  public void inject(VideoPlayerActivity activity) {
    injectVideoPlayerActivity(activity);
  }

  @Override
  public void inject(FetchFeedItemJob job) {
    injectFetchFeedItemJob(job);
  }

  @Override
  public void inject(ConfirmIdentityActivity activity) {
    injectConfirmIdentityActivity(activity);
  }

  @Override
  public void inject(SubmissionStatsFragment fragment) {
    injectSubmissionStatsFragment(fragment);
  }

  @Override
  public void inject(SubmitContentActivity activity) {
    injectSubmitContentActivity(activity);
  }

  @Override
  public void inject(SubmitAnswerJob job) {
    injectSubmitAnswerJob(job);
  }

  /**
   * The push notification manager needs only the shared job handler.
   */
  @Override
  public void inject(PushNotificationManager manager) {
    injectPushNotificationManager(manager);
  }

  @Override
  public void inject(ResetUnviewedCounterJob job) {
    injectResetUnviewedCounterJob(job);
  }

  /**
   * Sets the shared content picker factory.
   */
  @Override
  public void inject(ContentPickerManager manager) {
    injectContentPickerManager(manager);
  }

  /**
   * SubmissionHandler is the widest consumer, with six shared dependencies.
   */
  @Override
  public void inject(SubmissionHandler handler) {
    injectSubmissionHandler(handler);
  }

  /**
   * Each inject helper writes fields on the given instance and returns that same instance.
   * FetchFeedItemJob only needs the FeedRepository interface.
   */
  public final FetchFeedItemJob injectFetchFeedItemJob(FetchFeedItemJob instance) {
    FetchFeedItemJob_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * Uses the FeedsCacheManager that is separate from CacheManager, the same one FeedsFragment
   * receives.
   */
  public final VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
    VideoPlayerActivity_MembersInjector.injectMFeedsCacheManager(instance, feedsCacheManagerProvider.get());
    return instance;
  }

  /**
   * The application receives the graph-wide ProfileDataCacheManager (the one CacheManager
   * refreshes) and database.
   */
  public final WeldaTraApplication injectWeldaTraApplication(WeldaTraApplication instance) {
    // Goes through the getter instead of the provider field, but both read the same cached
    // instance.
    WeldaTraApplication_MembersInjector.injectProfileDataCacheManager(instance, getProfileDataCacheManager());
    WeldaTraApplication_MembersInjector.injectMAppDb(instance, provideApplicationDBProvider.get());
    return instance;
  }

  /**
   * Needs two services plus the FeedRepository. Any of the three not yet created is built here.
   */
  public final SubmitAnswerJob injectSubmitAnswerJob(SubmitAnswerJob instance) {
    SubmitAnswerJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    SubmitAnswerJob_MembersInjector.injectMAuthenticationService(instance, provideAuthenticationServiceProvider.get());
    SubmitAnswerJob_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * LogoutJob depends solely on the admin service.
   */
  public final LogoutJob injectLogoutJob(LogoutJob instance) {
    LogoutJob_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  /**
   * Receives the single job handler, so work it queues goes to the handler every other consumer
   * shares.
   */
  public final PushNotificationManager injectPushNotificationManager(PushNotificationManager instance) {
    PushNotificationManager_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * UploadVideoJob gets CacheManager and also the channel cache manager that sits inside it; both
   * are the same cached objects. The JobRepository is the one the job cache manager uses.
   */
  public final UploadVideoJob injectUploadVideoJob(UploadVideoJob instance) {
    UploadVideoJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    UploadVideoJob_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    UploadVideoJob_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UploadVideoJob_MembersInjector.injectMJobRepository(instance, provideJobRepositoryProvider.get());
    UploadVideoJob_MembersInjector.injectChannelManager(instance, channelCacheManagerProvider.get());
    return instance;
  }

  /**
   * Uses the feed activity service, the same object the feed fragments hold.
   */
  public final ResetUnviewedCounterJob injectResetUnviewedCounterJob(ResetUnviewedCounterJob instance) {
    ResetUnviewedCounterJob_MembersInjector.injectMFeedActivityService(instance, provideFeedActivityServiceProvider.get());
    return instance;
  }

  /**
   * Gets its FeedRepository field from the FeedsActionRepository provider, not from the
   * FeedRepository one.
   */
  public final PostShareJob injectPostShareJob(PostShareJob instance) {
    PostShareJob_MembersInjector.injectUserActionService(instance, provideUserActionServiceProvider.get());
    PostShareJob_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    PostShareJob_MembersInjector.injectFeedRepository(instance, provideFeedsActionRepositoryProvider.get());
    return instance;
  }

  /**
   * SubmitContentJob receives only the user action service and CacheManager.
   */
  public final SubmitContentJob injectSubmitContentJob(SubmitContentJob instance) {
    SubmitContentJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    SubmitContentJob_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Only the shared user action service is needed.
   */
  public final AcknowledgeNotificationJob injectAcknowledgeNotificationJob(
      AcknowledgeNotificationJob instance) {
    AcknowledgeNotificationJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    return instance;
  }

  /**
   * Sets the user action service and the job handler.
   */
  public final UpdateContentJob injectUpdateContentJob(UpdateContentJob instance) {
    UpdateContentJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    UpdateContentJob_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * Uses the admin service and the FeedRepository interface.
   */
  public final UpdateProgramMemberShipJob injectUpdateProgramMemberShipJob(
      UpdateProgramMemberShipJob instance) {
    UpdateProgramMemberShipJob_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    UpdateProgramMemberShipJob_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * Bookmarking pairs the user action service with FeedRepository, like LikeContentJob below.
   */
  public final BookmarkContentJob injectBookmarkContentJob(BookmarkContentJob instance) {
    BookmarkContentJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    BookmarkContentJob_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * The channel side of a user action, using ChannelRepository instead of FeedRepository.
   */
  public final FollowChannelJob injectFollowChannelJob(FollowChannelJob instance) {
    FollowChannelJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    FollowChannelJob_MembersInjector.injectMChannelRepository(instance, provideChannelRepositoryProvider.get());
    return instance;
  }

  /**
   * Same two dependencies as the bookmark job.
   */
  public final LikeContentJob injectLikeContentJob(LikeContentJob instance) {
    LikeContentJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    LikeContentJob_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * Image upload needs only the user action service here.
   */
  public final UploadProfileImageJob injectUploadProfileImageJob(UploadProfileImageJob instance) {
    UploadProfileImageJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    return instance;
  }

  /**
   * Only the user action service is injected for view tracking.
   */
  public final ContentViewedJob injectContentViewedJob(ContentViewedJob instance) {
    ContentViewedJob_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    return instance;
  }

  /**
   * Gets the concrete FeedDataRepository from its own provider, not DataModule's FeedRepository.
   */
  public final AssetsLoadingActivity injectAssetsLoadingActivity(AssetsLoadingActivity instance) {
    AssetsLoadingActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    AssetsLoadingActivity_MembersInjector.injectMFeedRepository(instance, feedDataRepositoryProvider.get());
    return instance;
  }

  /**
   * Base-activity injection. Subclass helpers below repeat these two calls with
   * SuperActivity_MembersInjector before setting their own fields.
   */
  public final SuperActivity injectSuperActivity(SuperActivity instance) {
    SuperActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    SuperActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Only the admin service is set.
   */
  public final WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    WelcomeActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  /**
   * The same pair is set on OnboardingQuestionsCardDataModel below, through that class's own
   * injector.
   */
  public final BaseQuestionCardModel injectBaseQuestionCardModel(BaseQuestionCardModel instance) {
    BaseQuestionCardModel_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    BaseQuestionCardModel_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  public final OnboardingQuestionsCardDataModel injectOnboardingQuestionsCardDataModel(
      OnboardingQuestionsCardDataModel instance) {
    OnboardingQuestionsCardDataModel_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    OnboardingQuestionsCardDataModel_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * This card model receives only the job handler and no repository.
   */
  public final OnboardingVideoCardDataModel injectOnboardingVideoCardDataModel(
      OnboardingVideoCardDataModel instance) {
    OnboardingVideoCardDataModel_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * Adapters read the single CacheManager; injecting one creates it if it does not exist yet.
   */
  public final ActivityFeedAdapter injectActivityFeedAdapter(ActivityFeedAdapter instance) {
    ActivityFeedAdapter_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Paging adapter, wired the same way as ActivityFeedAdapter.
   */
  public final ActivityFeedPagingPagingAdapter injectActivityFeedPagingPagingAdapter(
      ActivityFeedPagingPagingAdapter instance) {
    ActivityFeedPagingPagingAdapter_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Only FeedRepository is set.
   */
  public final FeedsLoadingManager injectFeedsLoadingManager(FeedsLoadingManager instance) {
    FeedsLoadingManager_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    return instance;
  }

  /**
   * Takes both FeedsActionRepository and the feed activity service, plus the shared cache, queue
   * and job handler.
   */
  public final SCActionClickHandler injectSCActionClickHandler(SCActionClickHandler instance) {
    SCActionClickHandler_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    SCActionClickHandler_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    SCActionClickHandler_MembersInjector.injectMFeedsActionRepository(instance, provideFeedsActionRepositoryProvider.get());
    SCActionClickHandler_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    SCActionClickHandler_MembersInjector.injectService(instance, provideFeedActivityServiceProvider.get());
    return instance;
  }

  /**
   * Preferences combine the admin and authentication services with the job handler and the event
   * queue.
   */
  public final SCPreferencesFragment injectSCPreferencesFragment(SCPreferencesFragment instance) {
    SCPreferencesFragment_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    SCPreferencesFragment_MembersInjector.injectMAuthenticationService(instance, provideAuthenticationServiceProvider.get());
    SCPreferencesFragment_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    SCPreferencesFragment_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  /**
   * Only the user action service is set.
   */
  public final ShareIntentBlankActivity injectShareIntentBlankActivity(
      ShareIntentBlankActivity instance) {
    ShareIntentBlankActivity_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    return instance;
  }

  /**
   * Calls the uncached interactor factory, so this fragment's interactor is not the one
   * AssistantNotificationsFragment gets.
   */
  public final AssistantFragment injectAssistantFragment(AssistantFragment instance) {
    AssistantFragment_MembersInjector.injectInteractor(instance, getAssistantMessagesInteractor());
    return instance;
  }

  /**
   * Takes the service, repository and error handler directly instead of an interactor, so it
   * shares those objects with every interactor.
   */
  public final AssistantLandingFragment injectAssistantLandingFragment(
      AssistantLandingFragment instance) {
    AssistantLandingFragment_MembersInjector.injectMAssistantService(instance, provideAssistantServiceProvider.get());
    AssistantLandingFragment_MembersInjector.injectMAssistantRepository(instance, provideAssisntantRepositoryProvider.get());
    AssistantLandingFragment_MembersInjector.injectMJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    AssistantLandingFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Like AssistantFragment, receives an interactor from a separate call.
   */
  public final AssistantNotificationsFragment injectAssistantNotificationsFragment(
      AssistantNotificationsFragment instance) {
    AssistantNotificationsFragment_MembersInjector.injectInteractor(instance, getAssistantMessagesInteractor());
    return instance;
  }

  /**
   * Only the feed activity service is set.
   */
  public final ContentDeepLinkDialogFragment injectContentDeepLinkDialogFragment(
      ContentDeepLinkDialogFragment instance) {
    ContentDeepLinkDialogFragment_MembersInjector.injectMFeedActivityService(instance, provideFeedActivityServiceProvider.get());
    return instance;
  }

  /**
   * DeeplinkHandler only gets CacheManager.
   */
  public final DeeplinkHandler injectDeeplinkHandler(DeeplinkHandler instance) {
    DeeplinkHandler_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The three FeedFragment fields are written first, then DeepLinkingFragment's own feed activity
   * service. Both service fields receive the same cached object.
   */
  public final DeepLinkingFragment injectDeepLinkingFragment(DeepLinkingFragment instance) {
    FeedFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    FeedFragment_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    FeedFragment_MembersInjector.injectMFeedActivityService(instance, provideFeedActivityServiceProvider.get());
    DeepLinkingFragment_MembersInjector.injectMFeedActivityService(instance, provideFeedActivityServiceProvider.get());
    return instance;
  }

  /**
   * The list fragments below pair ContentService with CacheManager, except LikesListFragment,
   * which gets no CacheManager.
   */
  public final BookmarkListFragment injectBookmarkListFragment(BookmarkListFragment instance) {
    BookmarkListFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    BookmarkListFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  public final RecentActivityListFragment injectRecentActivityListFragment(
      RecentActivityListFragment instance) {
    RecentActivityListFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    RecentActivityListFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  public final SubmitSummaryListFragment injectSubmitSummaryListFragment(
      SubmitSummaryListFragment instance) {
    SubmitSummaryListFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    SubmitSummaryListFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Only ContentService is set; there is no cache manager field here.
   */
  public final LikesListFragment injectLikesListFragment(LikesListFragment instance) {
    LikesListFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    return instance;
  }

  /**
   * Same pair as the bookmark list fragment.
   */
  public final SearchViewAllListFragment injectSearchViewAllListFragment(
      SearchViewAllListFragment instance) {
    SearchViewAllListFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    SearchViewAllListFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the channel cache manager, the same one inside CacheManager.
   */
  public final ChannelSelectionDialogFragment injectChannelSelectionDialogFragment(
      ChannelSelectionDialogFragment instance) {
    ChannelSelectionDialogFragment_MembersInjector.injectMChannelManager(instance, channelCacheManagerProvider.get());
    return instance;
  }

  /**
   * Explore needs the job handler, ChannelRepository and the shared error handler.
   */
  public final ExploreFragment injectExploreFragment(ExploreFragment instance) {
    ExploreFragment_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    ExploreFragment_MembersInjector.injectMChannelRepository(instance, provideChannelRepositoryProvider.get());
    ExploreFragment_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * One of the broadest fragments: cache, content and user action services, ProfileRepository and
   * the error handler.
   */
  public final UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
    UserProfileFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UserProfileFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    UserProfileFragment_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    UserProfileFragment_MembersInjector.injectMProfileRepository(instance, provideProfileRepositoryProvider.get());
    UserProfileFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Profile editing uses the job handler, CacheManager and user action service.
   */
  public final UserProfileEditFragment injectUserProfileEditFragment(UserProfileEditFragment instance) {
    UserProfileEditFragment_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    UserProfileEditFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UserProfileEditFragment_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    return instance;
  }

  /**
   * Sets CacheManager and the event queue.
   */
  public final UserProfileAdapter injectUserProfileAdapter(UserProfileAdapter instance) {
    UserProfileAdapter_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    UserProfileAdapter_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  /**
   * Only CacheManager is set.
   */
  public final CarouselCardListAdapter injectCarouselCardListAdapter(CarouselCardListAdapter instance) {
    CarouselCardListAdapter_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The first two calls fill SuperActivity's fields. The channel fields then include both
   * ChannelRepository and the channel cache manager built over it.
   */
  public final ChannelFeedActivity injectChannelFeedActivity(ChannelFeedActivity instance) {
    SuperActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    SuperActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    ChannelFeedActivity_MembersInjector.injectMChannelRepository(instance, provideChannelRepositoryProvider.get());
    ChannelFeedActivity_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    ChannelFeedActivity_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    ChannelFeedActivity_MembersInjector.injectMChannelCacheManager(instance, channelCacheManagerProvider.get());
    return instance;
  }

  /**
   * Like AssetsLoadingActivity, uses the concrete FeedDataRepository provider.
   */
  public final FeedWebViewActivity injectFeedWebViewActivity(FeedWebViewActivity instance) {
    SuperActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    SuperActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    FeedWebViewActivity_MembersInjector.injectMFeedRepository(instance, feedDataRepositoryProvider.get());
    return instance;
  }

  /**
   * SuperActivity's fields plus the job handler.
   */
  public final CommentsWebViewActivity injectCommentsWebViewActivity(CommentsWebViewActivity instance) {
    SuperActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    SuperActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    CommentsWebViewActivity_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * Only CacheManager is set.
   */
  public final VisibilityTracker injectVisibilityTracker(VisibilityTracker instance) {
    VisibilityTracker_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Calls the UIModule method directly, so each injection gets the result of a fresh call instead
   * of a cached value.
   */
  public final UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
    UserProfileActivity_MembersInjector.injectDrawableFactory(instance, UIModule_ProvideProgramDrawableFactoryFactory.proxyProvideProgramDrawableFactory(uIModule));
    return instance;
  }

  /**
   * Receiver fields: job handler, CacheManager and the event queue.
   */
  public final CustomTabBroadcastReceiver injectCustomTabBroadcastReceiver(
      CustomTabBroadcastReceiver instance) {
    CustomTabBroadcastReceiver_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    CustomTabBroadcastReceiver_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    CustomTabBroadcastReceiver_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  /**
   * The same three calls appear at the start of injectDeepLinkingFragment.
   */
  public final FeedFragment injectFeedFragment(FeedFragment instance) {
    FeedFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    FeedFragment_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    FeedFragment_MembersInjector.injectMFeedActivityService(instance, provideFeedActivityServiceProvider.get());
    return instance;
  }

  /**
   * DeviceToken is wired with only the admin service.
   */
  public final DeviceToken injectDeviceToken(DeviceToken instance) {
    DeviceToken_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  /**
   * Sets CacheManager, the job handler and the user action service.
   */
  public final ConfirmIdentityActivity injectConfirmIdentityActivity(ConfirmIdentityActivity instance) {
    ConfirmIdentityActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    ConfirmIdentityActivity_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    ConfirmIdentityActivity_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    return instance;
  }

  /**
   * Admin service and CacheManager only.
   */
  public final FeedFetcherHelper injectFeedFetcherHelper(FeedFetcherHelper instance) {
    FeedFetcherHelper_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    FeedFetcherHelper_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Uses the standalone FeedsCacheManager, shared with VideoPlayerActivity and not part of
   * CacheManager.
   */
  public final FeedsFragment injectFeedsFragment(FeedsFragment instance) {
    FeedsFragment_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    FeedsFragment_MembersInjector.injectMFeedRepository(instance, provideFeedRepositoryProvider.get());
    FeedsFragment_MembersInjector.injectMFeedsCacheManager(instance, feedsCacheManagerProvider.get());
    return instance;
  }

  /**
   * SuperActivity's CacheManager field and MainActivity's own field both receive the one cached
   * CacheManager. The drawable factory comes from a direct, uncached module call.
   */
  public final MainActivity injectMainActivity(MainActivity instance) {
    SuperActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    SuperActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    MainActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    MainActivity_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    MainActivity_MembersInjector.injectDrawableFactory(instance, UIModule_ProvideProgramDrawableFactoryFactory.proxyProvideProgramDrawableFactory(uIModule));
    MainActivity_MembersInjector.injectRestrictionHandler(instance, provideRestrictionHandlerProvider.get());
    return instance;
  }

  /**
   * Only the job handler is set.
   */
  public final SnackBarEventsHandler injectSnackBarEventsHandler(SnackBarEventsHandler instance) {
    SnackBarEventsHandler_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * Same single dependency as SnackBarEventsHandler.
   */
  public final ProfileEventsHandler injectProfileEventsHandler(ProfileEventsHandler instance) {
    ProfileEventsHandler_MembersInjector.injectApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * Only the admin service is set.
   */
  public final LoginBootStrapActivity injectLoginBootStrapActivity(LoginBootStrapActivity instance) {
    LoginBootStrapActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  /**
   * Only the authentication service is set.
   */
  public final LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMAuthenticationService(instance, provideAuthenticationServiceProvider.get());
    return instance;
  }

  /**
   * Job handler and CacheManager.
   */
  public final DeviceSessionGuardActivity injectDeviceSessionGuardActivity(
      DeviceSessionGuardActivity instance) {
    DeviceSessionGuardActivity_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    DeviceSessionGuardActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * The manager takes only the admin service; the activity above takes the handler and cache
   * instead.
   */
  public final DeviceSessionGuardManager injectDeviceSessionGuardManager(
      DeviceSessionGuardManager instance) {
    DeviceSessionGuardManager_MembersInjector.injectAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  /**
   * Only the authentication service is set.
   */
  public final PasswordLoginIdentityFragment injectPasswordLoginIdentityFragment(
      PasswordLoginIdentityFragment instance) {
    PasswordLoginIdentityFragment_MembersInjector.injectMAuthenticationService(instance, provideAuthenticationServiceProvider.get());
    return instance;
  }

  /**
   * Needs three services plus CacheManager; all four come from cached providers.
   */
  public final BaseAuthorizationManager injectBaseAuthorizationManager(BaseAuthorizationManager instance) {
    BaseAuthorizationManager_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    BaseAuthorizationManager_MembersInjector.injectMAuthenticationService(instance, provideAuthenticationServiceProvider.get());
    BaseAuthorizationManager_MembersInjector.injectMUserActionService(instance, provideUserActionServiceProvider.get());
    BaseAuthorizationManager_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Authentication and admin services.
   */
  public final MultiTenantLoginActivity injectMultiTenantLoginActivity(
      MultiTenantLoginActivity instance) {
    MultiTenantLoginActivity_MembersInjector.injectMAuthenticationService(instance, provideAuthenticationServiceProvider.get());
    MultiTenantLoginActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  /**
   * Only the event queue is set.
   */
  public final MultitenantLoginRegistrationFragment injectMultitenantLoginRegistrationFragment(
      MultitenantLoginRegistrationFragment instance) {
    MultitenantLoginRegistrationFragment_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  /**
   * The only consumer of the program repository, which pulls the remote program source and admin
   * service into existence on first use.
   */
  public final MultitenantProgamListActivity injectMultitenantProgamListActivity(
      MultitenantProgamListActivity instance) {
    MultitenantProgamListActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    MultitenantProgamListActivity_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    MultitenantProgamListActivity_MembersInjector.injectMProgramsDataRepository(instance, programsDataRepositoryProvider.get());
    MultitenantProgamListActivity_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MultitenantProgamListActivity_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    return instance;
  }

  /**
   * The non-multitenant list takes just the admin service.
   */
  public final ProgramListActivity injectProgramListActivity(ProgramListActivity instance) {
    ProgramListActivity_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    return instance;
  }

  /**
   * The cached picker factory means every manager shares one factory.
   */
  public final ContentPickerManager injectContentPickerManager(ContentPickerManager instance) {
    ContentPickerManager_MembersInjector.injectMContentPickerFactory(instance, contentPickerFactoryProvider.get());
    return instance;
  }

  /**
   * Stats fragment combines content service, cache, queue, JobRepository and the job handler.
   */
  public final SubmissionStatsFragment injectSubmissionStatsFragment(SubmissionStatsFragment instance) {
    SubmissionStatsFragment_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    SubmissionStatsFragment_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    SubmissionStatsFragment_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    SubmissionStatsFragment_MembersInjector.injectMJobRepository(instance, provideJobRepositoryProvider.get());
    SubmissionStatsFragment_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    return instance;
  }

  /**
   * Only CacheManager is set.
   */
  public final SubmitContentActivity injectSubmitContentActivity(SubmitContentActivity instance) {
    SubmitContentActivity_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Queue, CacheManager, job handler and ChannelRepository.
   */
  public final BaseArticleCardClickHandler injectBaseArticleCardClickHandler(
      BaseArticleCardClickHandler instance) {
    BaseArticleCardClickHandler_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    BaseArticleCardClickHandler_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    BaseArticleCardClickHandler_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    BaseArticleCardClickHandler_MembersInjector.injectMChannelRepository(instance, provideChannelRepositoryProvider.get());
    return instance;
  }

  /**
   * Cache, queue, job handler and content service.
   */
  public final BottomSheetOverFlowMenu injectBottomSheetOverFlowMenu(BottomSheetOverFlowMenu instance) {
    BottomSheetOverFlowMenu_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    BottomSheetOverFlowMenu_MembersInjector.injectMContentService(instance, provideContentServiceProvider.get());
    return instance;
  }

  /**
   * Queue, job handler and FeedsActionRepository.
   */
  public final BottomSheetShareDialog injectBottomSheetShareDialog(BottomSheetShareDialog instance) {
    BottomSheetShareDialog_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    BottomSheetShareDialog_MembersInjector.injectMJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    BottomSheetShareDialog_MembersInjector.injectFeedsActionRepository(instance, provideFeedsActionRepositoryProvider.get());
    return instance;
  }

  /**
   * Admin service and CacheManager.
   */
  public final SwitchProgramEventHandler injectSwitchProgramEventHandler(
      SwitchProgramEventHandler instance) {
    SwitchProgramEventHandler_MembersInjector.injectMAdminService(instance, provideAdminServiceProvider.get());
    SwitchProgramEventHandler_MembersInjector.injectMCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  /**
   * Receives CacheManager and the channel cache manager inside it, plus the action repository,
   * queue, job handler and user action service.
   */
  public final SubmissionHandler injectSubmissionHandler(SubmissionHandler instance) {
    SubmissionHandler_MembersInjector.injectUserActionService(instance, provideUserActionServiceProvider.get());
    SubmissionHandler_MembersInjector.injectMApiJobManagerHandler(instance, provideApiJobManagetHandlerProvider.get());
    SubmissionHandler_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    SubmissionHandler_MembersInjector.injectChannelManager(instance, channelCacheManagerProvider.get());
    SubmissionHandler_MembersInjector.injectMEventQueue(instance, provideEventQueueProvider.get());
    SubmissionHandler_MembersInjector.injectFeedsActionRepository(instance, provideFeedsActionRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects modules before the component exists. The fields are public, so they can be assigned
   * directly, which skips the setters' null checks. build still rejects null for the four required
   * modules.
   */
  public static final class Builder {
    public UIModule uIModule;

    public DataModule dataModule;

    public NetworkModule networkModule;

    public ApiModule apiModule;

    public AssistantModule assistantModule;

    /**
     * Private, so builders come only from DaggerSCComponentsMap.builder().
     */
    private Builder() {
    }

    /**
     * Checks UI, data, network and API modules in that order and throws IllegalStateException
     * naming the first one missing. A builder given only uIModule fails on DataModule.
     * AssistantModule has a default and is never required. Calling build twice gives two
     * components with separate singletons but the same module objects.
     */
    public SCComponentsMap build() {
      if (uIModule == null) {
        throw new IllegalStateException(UIModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      // The default is stored on the builder itself, so a later build on the same builder reuses
      // this AssistantModule.
      if (assistantModule == null) {
        this.assistantModule = new AssistantModule();
      }
      return new DaggerSCComponentsMap(this);
    }

    /**
     * Setters reject null through checkNotNull. Setting one again replaces the earlier module, and
     * returning this allows chained calls.
     */
    public Builder uIModule(UIModule uIModule) {
      this.uIModule = Preconditions.checkNotNull(uIModule);
      return this;
    }

    /**
     * Required: build fails without it.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Required: every service provider is created from this module.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Required, though in this class it only supplies the restriction handler.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Optional. A module set here takes the place of the default that build would otherwise
     * create.
     */
    public Builder assistantModule(AssistantModule assistantModule) {
      this.assistantModule = Preconditions.checkNotNull(assistantModule);
      return this;
    }
  }
}
