/*
 * Works out foreground and background from a count of started activities and publishes the state
 * through a BehaviorSubject that starts at IN_BACKGROUND. A subscriber therefore sees
 * IN_BACKGROUND until the first activity starts after register. The resumed activity is held only
 * through a weak reference.
 */
package sdk.insert.io.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import sdk.insert.io.events.EventsManager;

/**
 * Follows the app's activities: the app is in the foreground while one of them is started. Each
 * created activity is registered with EventsManager.
 */
public final class AppLifecycle implements Application.ActivityLifecycleCallbacks {

    public enum AppState {
        IN_FOREGROUND, IN_BACKGROUND
    }

    private static final AppLifecycle instance = new AppLifecycle();

    public final BehaviorSubject<AppState> mState = BehaviorSubject.create(AppState.IN_BACKGROUND);
    public int mStartedActivities = 0;
    public WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);

    public static AppLifecycle getInstance() {
        return instance;
    }

    /**
     * Unregistering first means a repeated register call leaves one registration, not duplicate
     * callbacks.
     */
    public void register(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The current state, then every change.
     */
    public Observable<AppState> getStateObservable() {
        // distinctUntilChanged drops repeats, since onActivityStarted emits IN_FOREGROUND on every
        // start.
        return mState.distinctUntilChanged();
    }

    /**
     * Changes only.
     */
    public Observable<AppState> observeState() {
        // skip(1) drops the value the BehaviorSubject replays on subscription.
        return getStateObservable().skip(1);
    }

    public AppState getState() {
        return mState.getValue();
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        EventsManager.getInstance().registerActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // When moving from activity A to activity B, B starts before A stops, so the count runs 1,
        // 2, 1 and IN_BACKGROUND is never emitted in between.
        mStartedActivities++;
        mState.onNext(AppState.IN_FOREGROUND);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero, so a stop without a counted start (an activity started before register)
        // can't drive the count negative.
        mStartedActivities = Math.max(0, mStartedActivities - 1);
        if (mStartedActivities == 0) {
            mState.onNext(AppState.IN_BACKGROUND);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity, so destroying some other activity keeps the current one held.
        if (mCurrentActivity.get() == activity) {
            mCurrentActivity.clear();
        }
    }
}
