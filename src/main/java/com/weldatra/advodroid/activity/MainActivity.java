/*
 * Hosts the bottom-navigation tabs and the side navigation drawer, and routes launch and new
 * intents either to a tab or to the drawer. onCreate binds the layout itself, because
 * getContentView returns the value that makes SuperActivity skip setContentView. It then injects
 * its own fields and builds the BottomNavigationManager before initIntent, which needs it.
 * EventBus events redraw the drawer header and the body background. Each resume registers for
 * push, then launches at most one pending deferred deep link or shared-content extra from
 * CacheManager, then resolves restrictions.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.JobIntentService;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.segment.analytics.Analytics;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.FeedFetcherHelper;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.bottomnav.BottomNavigationManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper;
import com.weldatra.advodroid.databinding.BottomNavigationActivityViewModel;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.ActionEvent;
import com.weldatra.advodroid.events.AssetsUpdatedEvent;
import com.weldatra.advodroid.events.FeedFiltersSelectEvent;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.events.handlers.CopyDialogHandler;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.advodroid.pushnotification.router.Route;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.service.RegistrationIntentService;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.IntentUtils;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.text.KeyboardObserver;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends SuperActivity implements BottomMenuActivity {

    /**
     * Created in onCreate after the layout is bound; initIntent, onSaveInstanceState and the
     * analytics getter read it without a null check, so they must not run before onCreate.
     */
    public BottomNavigationManager bottomNavigationManager;
    public BottomNavigationActivityViewModel mViewBinder;
    public DrawerLayout mDrawerLayout;
    public KeyboardObserver mKeyboardObserver;
    public FeedFetcherHelper mFeedFetcherHelper;

    /**
     * Used for the body background in onCreate and again on asset and program-switch events; it is
     * only set when the component injects this activity, so that injection has to come before the
     * first background is drawn.
     */
    @Inject
    public ProgramDrawableFactory drawableFactory;

    @Inject
    public EventQueue mEventQueue;

    @Inject
    public RestrictionHandler restrictionHandler;

    /**
     * Hides SuperActivity's field of the same name; code in this class reads this one, which
     * MainActivity_MembersInjector fills.
     */
    @Inject
    public CacheManager mCacheManager;

    /**
     * Adds FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing MainActivity in the task are
     * removed when this intent starts.
     */
    public static Intent makeIntent(final Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Unlike the other two variants, adds only the caller's flags, with no CLEAR_TOP.
     */
    public static Intent makeIntent(final Context context, final int flags) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(flags);
        return intent;
    }

    /**
     * initIntent reads this tab name back only when there is no saved state and no deep-link flag;
     * for example, makeIntent(ctx, "feed") selects the feed tab.
     */
    public static Intent makeIntent(final Context context, final String selectedTab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("selected_tab", selectedTab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public int getContentView() {
        // the layout is bound in onCreate instead of by SuperActivity
        return 1100;
    }

    /**
     * Both drawer helpers ignore calls made before onCreate assigns mDrawerLayout.
     */
    public final void closeDrawer() {
        if (null != mDrawerLayout) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    public final void openDrawer() {
        if (null != mDrawerLayout) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Picks the tab from one of three sources in priority order: saved state, then a deep link,
     * then a plain selected_tab extra. A null result leaves the current tab as it is.
     */
    public final void initIntent(final Bundle savedInstanceState,final Intent intent) {
        String selectedTab = null;
        // The drawer starts closed for every intent; only a MENU deep link reopens it.
        closeDrawer();

        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getString("selected_tab");

        } else if (intent.getBooleanExtra("is_deep_link_flag", false)) {

            String deepLinkUriString = intent.getStringExtra("deep_link_uri");
            // The route type decides the outcome. A FEEDFILTER route posts its id as a sticky
            // event, which stays available to subscribers that register later, and selects "feed".
            // A route type not listed here falls back to using the route path as the tab name.
            Route route = RouteHelper.getRouteModelFromRoute(deepLinkUriString);
            // MENU leaves selectedTab null, so the drawer opens over whatever tab is current.
            if (route.getType() == Route.RouteType.MENU) {
                openDrawer();
            } else if (route.getType() == Route.RouteType.POST) {
                selectedTab = "feed";
            } else if (route.getType() == Route.RouteType.SUBMIT) {
                selectedTab = "create_article";
            } else if (route.getType() == Route.RouteType.FEEDFILTER) {
                EventBus.getDefault().postSticky(new FeedFiltersSelectEvent(route.getId()));
                selectedTab = "feed";
            } else {
                selectedTab = route.getPath();
            }
            // Runs for every deep-link route type, including MENU.
            mViewBinder.bottomNavigation.restoreBottomNavigation();
        }
        else {
            selectedTab = intent.getStringExtra("selected_tab");
            // Removing the extra means a later initIntent call with this same intent object finds
            // no tab and keeps the user's current selection.
            intent.removeExtra("selected_tab");
        }

        if (selectedTab != null) {
            bottomNavigationManager.setCurrentTab(selectedTab);
        }
    }

    public String getCurrentTabNameForBehaviorAnalytics() {
        return bottomNavigationManager.getCurrentTabNameForBehaviorAnalytics();
    }

    /**
     * Order matters here. super.onCreate runs the session check, the base injection and the
     * toolbar lookup before this layout exists. The component must inject this activity before
     * drawableFactory is used, and bottomNavigationManager must exist before initIntent.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_main_bottom_nav);

        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Fills MainActivity's own @Inject fields, including its own mCacheManager.
        WeldaTraApplication.getInstance().component().inject(MainActivity.this);

        new SnackBarEventsHandler(this, mViewBinder.body);
        new ProfileEventsHandler(this, mViewBinder.body);
        new SwitchProgramEventHandler(this);
        new CopyDialogHandler(this);

        CustomTabActivityHelper.getInstance().bindCustomTabsService(this);
        mFeedFetcherHelper = new FeedFetcherHelper(this, this);
        mFeedFetcherHelper.initializeLocalData();

        bottomNavigationManager = new BottomNavigationManager(
                this,
                getSupportFragmentManager(),
                mViewBinder.viewPager,
                mViewBinder.bottomNavigation
        );

        mDrawerLayout = mViewBinder.drawerLayout;
        // The drawer header is built from the current program's nav menu image URL; the
        // program-switch handler repeats this step and the background step.
        mViewBinder.navDrawerContent.initData(this, new NavigationDrawerDataModel(StateManager.getNavMenuImageUrl(this)));
        mViewBinder.body.setBackground(drawableFactory.create(MainActivity.this));

        // Handles the launch intent; later intents arrive through onNewIntent.
        initIntent(savedInstanceState, getIntent());

        registerKeyboardListener();
        AppStateManger.onLogin();
        setupWindow();
    }

    /**
     * An IllegalArgumentException from unbinding is ignored so the rest of the teardown still
     * runs. Queued analytics are flushed and this activity leaves the EventBus before the
     * superclass teardown.
     */
    @Override
    public void onDestroy() {

        try {
            CustomTabActivityHelper.getInstance().unbindCustomTabsService(this);
        } catch (IllegalArgumentException e) {
        }

        Analytics.with(this).flush();

        mCacheManager.getVisibleCacheManager().cleanAllVisibleLocations();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Redraws the body background when assets change; this subscriber has no threadMode, so
     * EventBus calls it on the posting thread.
     */
    @Subscribe
    public void onEvent(AssetsUpdatedEvent event) {
        mViewBinder.body.setBackground(drawableFactory.create(MainActivity.this));
    }

    @Subscribe
    public void onEvent(ActionEvent event) {
        if (StringUtils.equals(event.action, "ACTION_OPEN_DRAWER")) {
            openDrawer();
        }
    }

    /**
     * Delivered on the main thread because it touches views; refreshes the drawer header and
     * background for the new program and, when the event asks, shows a snackbar naming it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent event) {
        closeDrawer();
        mViewBinder.navDrawerContent.initData(this, new NavigationDrawerDataModel(StateManager.getNavMenuImageUrl(this)));
        mViewBinder.body.setBackground(drawableFactory.create(MainActivity.this));

        if (event.showProgramSwitchSnackbar) {
            SnackBarUtils.showSnackBar(this, getString(R.string.swtiched_community_to,
                    StateManager.getProgramName(this)), false);
        }
    }

    /**
     * Passing null as the saved state sends initIntent down the deep-link or extra path for the
     * new intent.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        initIntent(null, intent);
    }

    /**
     * Watches the view pager's view tree for keyboard events; it is called once from onCreate,
     * after mViewBinder is bound.
     */
    public final void registerKeyboardListener() {

        mKeyboardObserver = new KeyboardObserver(mViewBinder.viewPager,
                mViewBinder.viewPager.getViewTreeObserver(), this);
        mKeyboardObserver.registerKeyboardEvents();
    }

    /**
     * The tab state is saved first; an IllegalStateException from the superclass save is printed
     * and swallowed so the activity keeps running.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        bottomNavigationManager.saveInstanceState(outState);
        try {
            super.onSaveInstanceState(outState);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs on every resume, but only enqueues work while a session is active and Play services are
     * available. JobIntentService groups all work queued under the fixed job id 1.
     */
    public final void registerTokenForPushNotification() {
        if (SessionManager.isSessionActive(this) && Util.checkPlayServices(this)) {
            JobIntentService.enqueueWork(this, RegistrationIntentService.class, 1, new Intent());
        }
    }

    /**
     * Sets immersive status-bar mode with a transparent colour once the window is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UIUtil.setStatusBarImmersiveMode(getWindow(), Color.TRANSPARENT);
    }

    /*
    Turns off fitsSystemWindows on the root view of the content.
     */
    public final void setupWindow() {
        UIUtil.setFitsSystemWindows(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), false, true);
    }

    /**
     * Returns false, so SwipeDismissActivity builds no gesture detector for this activity and
     * touches are handled normally.
     */
    @Override
    public boolean enableSwipeToNavBack() {
        return false;
    }

    /**
     * Restriction handling is registered only while the activity is visible, paired with the
     * unregister in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        restrictionHandler.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        restrictionHandler.unregister(this);
    }

    /**
     * A deferred deep link takes priority over a pending shared-content extra. At most one of them
     * is launched per resume, and restrictions are resolved after either case.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerTokenForPushNotification();
        if (StringUtils.isNotBlank(mCacheManager.getDeferredDeeplink())) {
            Intent intent = DeeplinkHandler.createIntent(MainActivity.this);
            intent.setData(Uri.parse(mCacheManager.getDeferredDeeplink()));
            // Cleared before the activity starts, so the link is launched only once even if this
            // activity resumes again.
            mCacheManager.setDeferredDeeplink(null);
            startActivity(intent);
        } else if (mCacheManager.getShareableExtra() != null) {
            // The MIME type comes from the extra's intent_type key; the extra is cleared only
            // after startActivity.
            Intent intent = new Intent(this, SubmitContentActivity.class)
                    .putExtras(mCacheManager.getShareableExtra())
                    .setType(mCacheManager.getShareableExtra().getString("intent_type"));
            startActivity(intent);
            mCacheManager.clearShareableExtra();
        }

        restrictionHandler.resolveRestrictions(this);
    }

    /**
     * Starts the invite sheet only when the injected event queue's trigger accepts the click.
     */
    public void onNavInviteFriendsClicked() {
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            startActivity(ShareIntentBlankActivity.makeIntent(MainActivity.this, ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS));
        }
    }

    public void onNavSettingsClicked() {
        CommonTrackingUtil.trackSettings("ADV:Settings:tap");
        startActivity(new Intent(MainActivity.this, SCPreferencesFragmentActivity.class));
    }

    /**
     * Uses the EventQueue singleton instead of the injected field; the feedback intent and the
     * tracking call run only when trigger returns true.
     */
    public void onNavFeedbackClicked() {
        if (EventQueue.getInstance().trigger(EventQueue.CLICK)) {
            IntentUtils.sendFeedbackIntent(this);
            CommonTrackingUtil.trackSettings("ADV:Feedback:tap");
        }
    }

    /**
     * Lookup data with exactly three entries opens the program list. Null data or any other length
     * opens the multi-tenant login with the default code and an empty value.
     */
    public void onNavSwitchTeamSpaceClicked() {
        String[] programLookupData = AppStateManger.getProgramLookupData();
        if (programLookupData != null && programLookupData.length == 3) {
            startActivity(MultitenantProgamListActivity.makeIntent(this, true));
        } else {
            startActivity(MultiTenantLoginActivity.makeIntent(this, LoginViewController.CODE_DEFAULT, StringUtils.EMPTY));
        }
    }

    /**
     * The home button records an organization-menu tap and opens the drawer directly; every other
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                CommonTrackingUtil.trackSettings("ADV:OrganizationMenu:tap", StringUtils.EMPTY);
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * SuperActivity uses this as the toolbar title when it finds a toolbar during onCreate.
     */
    @Override
    public String getActivityTitle() {
        return StateManager.getBrandedToolbarTitle(this);
    }
}
