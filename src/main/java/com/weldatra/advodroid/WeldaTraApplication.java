/*
 * Application subclass that runs process-wide startup in onCreate: crash reporting, a security
 * provider update, encryption key setup, networking and file setup, optional file logging,
 * upgrades, then building the SCGraph and injecting its own database and profile cache fields.
 * After that it sets up analytics on a background thread, then the remaining SDKs and the
 * notification channel. It observes the process lifecycle to track whether the app is visible.
 * Each time the app returns to the foreground, it decides from StateManager settings and the
 * one-shot skipKeyguardLogin flag whether to launch DeviceSessionGuardActivity. The instance is
 * recorded in the constructor, so the static accessors return it before onCreate, while its graph
 * and injected fields are still unset.
 */
package com.weldatra.advodroid;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.newrelic.agent.android.NewRelic;
import com.segment.analytics.Analytics;
import com.segment.analytics.android.integrations.amplitude.AmplitudeIntegration;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.network.ConnectivityChangeBroadcastReceiver;
import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.dinjection.SCComponentsMap;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.upgrade.UpgradeHandler;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.debug.CrashLogWriterHandler;
import com.weldatra.advodroid.util.debug.FileLogTree;
import com.weldatra.advodroid.util.preferences.EncryptPreference;
import com.weldatra.geb.android.googleplay.R;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import pyxis.uzuki.live.mediaresizer.MediaResizerGlobal;

import sdk.insert.io.Insert;

import timber.log.Timber;

/**
 * Implements LifecycleObserver so that WeldaTraApplication_LifecycleAdapter drives the annotated
 * ON_RESUME, ON_PAUSE and ON_DESTROY methods once initLifecycleCallbacks adds this object to
 * ProcessLifecycleOwner.
 */
public class WeldaTraApplication extends MultiDexApplication implements LifecycleObserver {

    /**
     * Set once in onCreate from EncryptPreference.initEncryption, before ApiServiceUtil.init.
     * getKeySpec returns null if called earlier.
     */
    public SecretKeySpec mkeySpec;
    public ServiceInfo mServiceInfo;
    public String userAgent;
    /**
     * Assigned in the constructor, so getInstance returns this object even before onCreate has set
     * components, mAppDb or the key spec.
     */
    public static WeldaTraApplication applicationInstance = null;
    public RefWatcher refWatcher;
    /**
     * Null until buildComponentsAndInject runs in onCreate. component() returns this field
     * unchanged.
     */
    public SCGraph components;

    @Inject
    public ApplicationDataBase mAppDb;

    @Inject
    public ProfileDataCacheManager profileDataCacheManager;

    /**
     * One-shot flag. When it is true, the next foreground resume that would show the guard clears
     * it instead of launching DeviceSessionGuardActivity. ON_DESTROY also resets it.
     */
    public boolean skipKeyguardLogin;

    public WeldaTraApplication() {
        applicationInstance = this;
    }

    /**
     * Set to true only when onActivityResumed launches the guard for a user who turned it on, not
     * for the remind-me-later prompt.
     */
    public boolean isDeviceAuthActive;


    /**
     * Represents if the app is currently visible on the screen
     */
    public boolean isAppInForeground;

    /**
     * Casts the application context, so it throws ClassCastException if the process's Application
     * is not this class.
     */
    public static WeldaTraApplication get(Context context) {
        return (WeldaTraApplication) context.getApplicationContext();
    }

    public static WeldaTraApplication getInstance() {
        return applicationInstance;
    }

    /**
     * Returns null unless initLeakCanary installed LeakCanary. That requires isLeakCanaryEnabled
     * to return true and the process not to be the analyzer process.
     */
    public static RefWatcher getRefWatcher(Context context) {
        WeldaTraApplication application = (WeldaTraApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    /**
     * Static copy of AppStateManger.getUniqueId, taken in onCreate. It is null before that point.
     */
    public static String mUniqueId;

    @Override
    public void onCreate() {
        super.onCreate();

        initLeakCanary();
        Fabric.with(this, new Crashlytics());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Starts an asynchronous provider install and does not wait for it. Network calls made
        // during the rest of startup may run before the install finishes.
        updateSecurityProvider();
        userAgent = Util.getUserAgent(this, "ExoPlayer");
        mUniqueId = AppStateManger.getUniqueId();
        MediaResizerGlobal.INSTANCE.initializeApplication(this);

        // The key spec is stored before ApiServiceUtil.init and the graph are built, so code run
        // from those steps can already read it through getKeySpec.
        setKeySpec(EncryptPreference.initEncryption(this));
        ApiServiceUtil.init(this);
        FileUtil.createMediaContentFolder();
        plantTimberTrees();

        UpgradeHandler.upgrade(this);
        // Builds the graph and fills mAppDb and profileDataCacheManager. initializePendo below
        // relies on this having happened.
        buildComponentsAndInject();


        // initAnalytics and trackFirstLoadOrUpdate run together on an io thread, so they may
        // finish after onCreate returns. The Segment singleton is not guaranteed to exist when
        // onCreate ends. If initAnalytics throws, the tracking step is skipped and the error is
        // only logged.
        Completable.fromAction(() -> {
            initAnalytics();
            trackFirstLoadOrUpdate();
        })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, throwable -> Timber.e(throwable, "Analytics setup failed."));

        initDebugSettings();
        // The process lifecycle observer registered here must be in place for onActivityResumed to
        // run at all.
        initLifecycleCallbacks();
        // Reads profileDataCacheManager, so this call must stay after buildComponentsAndInject.
        initializePendo();
        initNewRelic();
        createNotificationChannel();
        com.weldatra.advodroid.util.Util.disableDeathOnFileUriExposureViaVmPolicy();
    }

    public final void initDebugSettings() {
    }

    public final void initNewRelic() {
        NewRelic.withApplicationToken(getString(R.string.new_relic_key))
                .withLogLevel(Log.ERROR)
                .start(this);
    }

    public static boolean isLeakCanaryEnabled() {
        return false;
    }

    public final void initLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifeCycleHandler());

        // ProcessLifecycleOwner reports ON_RESUME when the first activity resumes, and ON_PAUSE
        // only after the last one has paused and a short delay has passed. The annotated methods
        // therefore track the whole app rather than single activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        //Register ConnectionChangeReceiver
        registerConnectivityChangeReceiver(this);
    }

    /**
     * Builds the Segment client with the Amplitude integration and installs it as the process-wide
     * singleton. Segment's setSingletonInstance throws if a singleton is already set, so this must
     * run only once per process.
     */
    public final void initAnalytics() {
        Analytics.Builder builder =
                new Analytics.Builder(this, getString(R.string.segment_io_write_key));

        builder.use(AmplitudeIntegration.FACTORY);
        Analytics analytics = builder.build();
        Analytics.setSingletonInstance(analytics);
    }

    public final void buildComponentsAndInject() {
        initializeServiceInfo();
        components = SCComponentsMap.Initializer.init(this, mServiceInfo);
        components.inject(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        isAppInForeground = true;
        // isAppInForeground is updated before this check, so it stays accurate even when the guard
        // cannot be enabled.
        if (!DeviceSessionGuardManager.canEnableDeviceSessionGuard()) {
            return;
        }

        if (StateManager.getSessionGuardState(this)) { // show guard ui if user has turned it on .

            // skipKeyguardLogin suppresses exactly one launch. The resume that sees it true clears
            // it and shows nothing, and the following resume shows the guard again.
            if (!skipKeyguardLogin) {
                isDeviceAuthActive = true;
                startActivity(DeviceSessionGuardActivity.makeIntent(this, false));
            } else {
                skipKeyguardLogin = false;
            }
        } else if (StateManager.getRemindMeLaterSessionGuard(this)) {
            if (!skipKeyguardLogin) {
                startActivity(DeviceSessionGuardActivity.makeIntent(this, true));
            } else {
                skipKeyguardLogin = false;
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroyed() {
        // Clears any pending skip so it cannot carry over to a later resume.
        skipKeyguardLogin = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPaused() {
        isAppInForeground = false;
    }

    /**
     * The first launch records the install event and stores 22597. On a later launch with a stored
     * value of 22500, 22597 > 22500 records the update event and stores 22597. An equal stored
     * value records nothing. The three uses of 22597 must change together.
     */
    public final void trackFirstLoadOrUpdate() {
        if (AppStateManger.getIsFirstLoad()) {
            BehaviorAnalytics analytics = BehaviorAnalytics.builder().build();
            analytics.track("ADV:Install:InitialOpen");
            AppStateManger.setIsFirstLoad(false);
            AppStateManger.setCurrentVersion(22597);
        } else if (22597 > AppStateManger.getCurrentVersion()) {
            BehaviorAnalytics analytics = BehaviorAnalytics.builder().build();
            analytics.track("ADV:Update:InitialOpen");
            AppStateManger.setCurrentVersion(22597);
        }
    }

    public void initializeServiceInfo() {
        mServiceInfo = new ServiceInfo(this);
    }

    /**
     * File logging and the crash-writing handler are installed only when the stored
     * log_recording_enabled flag is true. Otherwise this method plants no Timber tree.
     */
    public final void plantTimberTrees() {
        boolean isLogRecordingEnabled = StateManager.getBoolean("log_recording_enabled");

        if (isLogRecordingEnabled) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashLogWriterHandler());
            Timber.plant(new FileLogTree(CacheUtil.getCacheDirFile(this)));
        }
    }

    public final void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }

        if (isLeakCanaryEnabled()) {
            refWatcher = LeakCanary.install(this);
        }
    }


    /**
     * Exceptions thrown while starting the install are logged and swallowed so startup continues.
     * Failures reported later through the listener post a notification only when Google Play
     * services reports that the user can resolve them.
     */
    public final void updateSecurityProvider() {
        try {
            ProviderInstaller.installIfNeededAsync(getApplicationContext(), new ProviderInstaller.ProviderInstallListener() {

                @Override
                public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                    Timber.d("New security provider install failed.");
                    final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                    if (availability.isUserResolvableError(errorCode)) {
                        // Recoverable error. Show a notification prompting the user to
                        // install/update/enable Google Play services.
                        availability.showErrorNotification(getApplicationContext(), errorCode);
                    }
                }

                @Override
                public void onProviderInstalled() {
                    Timber.d("New security provider installed.");
                }
            });
        } catch (Exception exception) {
            Timber.d("Exception when trying to install a new security provider.\n" + exception);
        }
    }

    public SecretKeySpec getKeySpec() {
        return mkeySpec;
    }

    public void setKeySpec(SecretKeySpec spec) {
        this.mkeySpec = spec;
    }

    /**
     * Both clear methods use the injected mAppDb, so they work only after onCreate has run
     * buildComponentsAndInject.
     */
    public void clearDbData() {
        mAppDb.clearDataBaseTables();
    }

    public void clearDbDataForProgram(String programId) {
        mAppDb.clearDataBaseEntryForProgramId(programId);
    }

    /* Register receiver which receives the connection state changes */
    public final void registerConnectivityChangeReceiver(Context context) {
        ConnectivityChangeBroadcastReceiver connectivityChangeBroadcastReceiver = new ConnectivityChangeBroadcastReceiver(context);
        // Registered with a broadcast permission string, so only senders holding that permission
        // can deliver to this receiver. The null handler means onReceive runs on the main thread.
        context.registerReceiver(connectivityChangeBroadcastReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                "permission.ALLOW_BROADCAST", null);
    }

    @Override
    public void onTerminate() {
        // Flushes queued Segment events before handing off to the superclass.
        Analytics.with(this).flush();
        super.onTerminate();
    }

    public SCGraph component(){
        return components;
    }

    public final void initializePendo() {
        // Waits for the first non-null profile from the cache. It then removes all observers bound
        // to ProcessLifecycleOwner on this LiveData, so this observer initialises the SDK at most
        // once per process. Null emissions are ignored and leave the observer attached.
        LiveData<ProfileData> profileLiveData = profileDataCacheManager.getProfileLiveData();

        profileLiveData.observe(ProcessLifecycleOwner.get(), profile -> {
            if(profile != null) {
                profileLiveData.removeObservers(ProcessLifecycleOwner.get());
                Insert.InsertInitParams params = new Insert.InsertInitParams();
                Map<String, String> userAttributes = new HashMap<>();

                userAttributes.put("user_id", profile.getId());
                userAttributes.put("user_email", profile.getEmail());
                userAttributes.put("user_status", StateManager.getProgramMembershipStatus(this));
                userAttributes.put("program_id", StateManager.getCurrentProgramId(this));
                userAttributes.put("program_name", StateManager.getProgramName(this));
                userAttributes.put("device_locale", Locale.getDefault().toString());

                params.setUserAttributes(userAttributes);
                // The account id and the program_id attribute both come from the current program
                // when the profile first arrives. Switching programs later does not update them.
                params.setAccountId(StateManager.getCurrentProgramId(this));
                Insert.initSDK(this,
                        getString(R.string.pendo_api_key),
                        getString(R.string.pendo_identifier),
                        params);
            }
        });
    }

    public final void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // On API 26 and above, notifications must name this exact channel id. Changing the id
            // creates a new channel and leaves the old one in the user's settings.
            String channelId = "1982";
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
