/*
 * Shows one visual insert full screen in its own activity and closes it when the insert asks to
 * close. createIntent puts only the insert id in the intent extras and hands the triggering event
 * over through a static field, which onCreate reads, falling back to the repository's preview
 * event. onCreate resolves the insert, builds its analytics payload, and subscribes to the command
 * bus for a close notice carrying this insert's id. When that notice arrives, the activity waits
 * for the insert's finish animation before ending. An app-state listener tracks how long the
 * insert has been in the foreground using startTime and elapsedTime.
 */
package sdk.insert.io.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

import sdk.insert.io.Insert;
import sdk.insert.io.analytics.ActionPayload;
import sdk.insert.io.analytics.AnalyticsManager;
import sdk.insert.io.actions.InsertAction;
import sdk.insert.io.actions.InsertCommand;
import sdk.insert.io.actions.InsertCommandAction;
import sdk.insert.io.actions.InsertCommandDispatcher;
import sdk.insert.io.actions.InsertCommandEventType;
import sdk.insert.io.actions.InsertCommandsEventBus;
import sdk.insert.io.actions.InsertsManager;
import sdk.insert.io.actions.VisualInsert;
import sdk.insert.io.actions.VisualInsertManager;
import sdk.insert.io.app.lifecycle.AppLifecycle;
import sdk.insert.io.events.InsertEvent;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.data.preview.repository.InsertRepository;
import sdk.insert.io.rx.SafeObserver;
import sdk.insert.io.utilities.InsertViewUtils;
import sdk.insert.io.utilities.OrientationUtils;
import sdk.insert.io.listeners.InsertListenerManager;
import sdk.insert.io.views.video.YouTubeInsertPlayer;

public final class InsertVisualActivity
extends BaseRxActivity {
    /**
     * Static, so the event set before launch is visible to the instance created next; it stays set
     * after that instance is destroyed.
     */
    public static InsertEvent insertEvent;
    /**
     * Held statically so the finish-animation callback can release it through
     * clearFinishSubscription.
     */
    public static Subscription finishSubscription;
    public ActionPayload actionPayload;
    public long startTime;
    public Subscription appStateSubscription;
    public VisualInsert visualInsert;
    /**
     * Milliseconds gathered in earlier foreground stretches; starts at zero.
     */
    public long elapsedTime = 0L;
    public Action1<AppLifecycle.AppState> appStateListener = new Action1<AppLifecycle.AppState>(){

        @Override
        public void call(AppLifecycle.AppState appState) {
            // Going to the background folds the current stretch into elapsedTime, e.g. startTime
            // 1000, elapsedTime 500 and now 4000 give 3500; any other state restarts the clock, so
            // background time is not counted.
            if (AppLifecycle.AppState.IN_BACKGROUND.equals(appState)) {
                InsertVisualActivity activity = InsertVisualActivity.this;
                InsertVisualActivity.setElapsedTime(activity, InsertVisualActivity.getElapsedTime(activity));
            } else {
                InsertVisualActivity.setStartTime(InsertVisualActivity.this, System.currentTimeMillis());
            }
        }
    };

    /**
     * Static helpers let the anonymous listeners reach instance state; the setters return the
     * value they store.
     */
    public static long getElapsedTime(InsertVisualActivity activity) {
        return activity.computeElapsedTime();
    }

    public static long setElapsedTime(InsertVisualActivity activity, long l) {
        activity.elapsedTime = l;
        return l;
    }

    /**
     * The intent carries only the id; because the event travels through the static field, this
     * must run before the activity starts.
     */
    public static Intent createIntent(InsertEvent event, int n) {
        Intent intent = new Intent(Insert.getApplicationContext(), InsertVisualActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("INSERT_ID", n);
        intent.putExtras(bundle);
        setInsertEvent(event);
        return intent;
    }

    public static Subscription setFinishSubscription(Subscription subscription) {
        finishSubscription = subscription;
        return subscription;
    }

    public static void clearFinishSubscription() {
        releaseFinishSubscription();
    }

    public static void setInsertEvent(InsertEvent event) {
        insertEvent = event;
    }

    public static long setStartTime(InsertVisualActivity activity, long l) {
        activity.startTime = l;
        return l;
    }

    public static VisualInsert getVisualInsert(InsertVisualActivity activity) {
        return activity.visualInsert;
    }

    /**
     * The null check makes repeated calls harmless, and clearing the field stops a later call from
     * unsubscribing again.
     */
    public static void releaseFinishSubscription() {
        Subscription subscription = finishSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
            finishSubscription = null;
        }
    }

    // Time spent in the foreground since the last start, plus the time accumulated before.
    private long computeElapsedTime() {
        return System.currentTimeMillis() - this.startTime + this.elapsedTime;
    }

    /**
     * Called before subscribing in onCreate and again in onDestroy; the field is kept, so both
     * calls reach the same subscription.
     */
    private void unsubscribeAppState() {
        Subscription subscription = this.appStateSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void close() {
        this.finish();
    }

    @Override
    public final void onBackPressed() {
        // Dispatches BACK_PRESSED with this insert's id as metadata; an exception is only logged,
        // so the default back handling below still runs.
        try {
            InsertCommand insertCommand = InsertCommandDispatcher.PredefinedCommands.BACK_PRESSED;
            insertCommand.setParameters(InsertCommandAction.InsertCommandGlobalAction.InsertInfoConsts.createInsertMetadataParams(this.visualInsert.getId()));
            InsertCommandDispatcher.getInstance().dispatchCommand(insertCommand, false);
        }
        catch (Exception exception) {
            InsertLogger.e(exception, exception.getMessage());
        }
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        try {
            // Passes the new orientation to the listener manager and, by name, to the YouTube
            // player; failures are logged rather than thrown.
            super.onConfigurationChanged(configuration);
            InsertListenerManager.getInstance().handleConfigurationChange();
            YouTubeInsertPlayer.emitOrientation(OrientationUtils.getOrientationName(configuration.orientation));
        }
        catch (Exception exception) {
            InsertLogger.e(exception, exception.getMessage());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            this.getWindow().setSoftInputMode(32);
            // Without an event from createIntent, the repository's preview event is used if it has
            // one.
            if (insertEvent == null) {
                InsertEvent event = InsertRepository.getInstance().getPreviewEvent();
                if (event != null) {
                    insertEvent = event;
                }
            }
            if (insertEvent != null) {
                // -1 is the default returned when the id extra is absent.
                int n = this.getIntent().getIntExtra("INSERT_ID", -1);
                if (n == -1) {
                    this.close();
                }
                // Preview events show the repository's preview insert; every other event looks the
                // insert up by the intent's id.
                InsertAction insertAction = insertEvent.getConfiguration().getAction().equals(InsertEvent.EventActions.PREVIEW.action) ? InsertRepository.getInstance().getPreviewInsert() : InsertsManager.getInsert(n);
                this.actionPayload = AnalyticsManager.getInstance().buildAction(insertAction, insertEvent);
                // If the action is not a VisualInsert, the cast throws and the catch below
                // finishes the activity.
                this.visualInsert = (VisualInsert)insertAction;
                if (!InsertViewUtils.canShowInsert(this, this.visualInsert, this.actionPayload)) {
                    this.close();
                }
                // Drops any earlier app-state subscription before a new one is made further down.
                this.unsubscribeAppState();
                // Matches NOTIFY_CLOSE commands for this insert's id with any event type and any
                // scope.
                Func1<InsertCommand, Boolean> func1 = InsertCommand.createFilter(String.valueOf(insertAction.getId()), "any", InsertCommandAction.InsertCommandGlobalAction.NOTIFY_CLOSE, InsertCommandEventType.INSERT_COMMAND_EVENT_TYPE_ANY, InsertCommand.InsertCommandScope.INSERT_COMMAND_SCOPE_ANY);
                // The bus subscription is given this activity's bindToLifecycle transformer.
                InsertCommandsEventBus.getInstance().subscribe(this.bindToLifecycle(), func1, new Action1<InsertCommand>(){

                    @Override
                    public void call(InsertCommand insertCommand) {
                        // Close the activity once the insert's closing animation has finished.
                        InsertVisualActivity.setFinishSubscription(InsertVisualActivity.getVisualInsert(InsertVisualActivity.this).getAnimationManager().getFinishedAnimationObservable().subscribe(SafeObserver.create(new Action1<Boolean>(){

                            @Override
                            public void call(Boolean finished) {
                                // Only a true emission ends the activity; the zero transition
                                // skips the window animation after the insert has animated out,
                                // and the static subscription is then released.
                                if (finished) {
                                    InsertVisualActivity.this.finish();
                                    InsertVisualActivity.this.overridePendingTransition(0, 0);
                                    InsertVisualActivity.clearFinishSubscription();
                                }
                            }
                        })));
                    }
                });
                // The clock starts only after the listener is attached; elapsedTime stays zero
                // until the first move to the background.
                this.appStateSubscription = AppLifecycle.getInstance().getStateObservable().subscribe(this.appStateListener);
                this.startTime = System.currentTimeMillis();
            } else {
                this.close();
            }
        }
        catch (Exception exception) {
            // Any failure during setup finishes the activity before the error is logged.
            this.finish();
            InsertLogger.e(exception, exception.getMessage());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the manager's full-screen flag whenever this activity is destroyed, whether or
        // not setup succeeded.
        VisualInsertManager.getInstance().setIsFullScreenInsertShowing(false);
        this.visualInsert = null;
        try {
            this.unsubscribeAppState();
        }
        catch (Exception exception) {
            InsertLogger.e(exception, exception.getMessage());
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            super.onSaveInstanceState(bundle);
        }
        catch (Exception exception) {
            // Failures while saving state are ignored.
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

}
