/*
 * Routes analytics events from trackers into a batched queue and an immediate queue. send filters
 * events, and dispatchEvent turns each one into JSON and picks a subject by its sendMode key. The
 * buffer pipeline reacts to dismissed, screen-left and session-end events, adds visitor and
 * account ids, groups events into lists and passes non-empty lists to bufferQueue. The immediate
 * pipeline wraps each event in a one-element list for immediateQueue. Batches close on a timer,
 * every batchSize events, on entering background, or on flush(); updateConfig rebuilds the buffer
 * pipeline under the static lock when these settings change.
 */
package sdk.insert.io.analytics;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import sdk.insert.io.Insert;
import sdk.insert.io.actions.InsertAction;
import sdk.insert.io.analytics2.EventQueue2;
import sdk.insert.io.app.lifecycle.AppLifecycle;
import sdk.insert.io.events.EventsManager;
import sdk.insert.io.events.InsertEvent;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.rx.SafeObserver;
import sdk.insert.io.rx.filter.EventFilter;
import sdk.insert.io.utilities.InsertSession;

public final class AnalyticsManager {

    /**
     * Created lazily by the synchronized getInstance.
     */
    public static volatile AnalyticsManager instance;
    /**
     * Held while a pipeline is subscribed or the static config is changed, so a rebuild never
     * overlaps another rebuild or config update.
     */
    public static final Object lock = new Object();

    /**
     * Read through getFlushInterval only when the buffer pipeline is built, so a new value takes
     * effect only after flushBuffer runs again.
     */
    public static int flushIntervalSeconds = 30;
    /**
     * Read on every counted event in takeEveryNth, so the current counter sees a change at once.
     */
    public static int batchSize = 10;

    /**
     * Set by updateConfig or when EventsManager finishes initializing; flushBuffer consumes it
     * with getAndSet(false) to decide whether to replace the buffer subject.
     */
    public static volatile AtomicBoolean configChanged = new AtomicBoolean(false);
    public final EventQueue2 bufferQueue = new EventQueue2("buffer");
    public final EventQueue2 immediateQueue = new EventQueue2("immediate");
    /**
     * Replaced whenever the config changes; volatile so dispatchEvent sees the subject that the
     * current pipeline is subscribed to.
     */
    public volatile PublishSubject<JSONObject> bufferSubject;
    public volatile PublishSubject<JSONObject> immediateSubject;
    /**
     * Each emission closes the current batch, but only in pipelines built after EventsManager was
     * initialized.
     */
    public PublishSubject<Boolean> flushTrigger;
    public Func1<Object, Boolean> eventFilter;


    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }

        return instance;
    }

    /**
     * A PublishSubject drops values sent before anything subscribes, so both pipelines are
     * subscribed here before any event can arrive.
     */
    public AnalyticsManager() {
        this.bufferSubject = getBufferSubject();
        this.immediateSubject = PublishSubject.create();
        this.flushTrigger = PublishSubject.create();
        this.eventFilter = new EventFilter();

        synchronized (lock) {
            flushBuffer();
            flushImmediate();
        }
    }

    public static AnalyticsTracker createTracker(JSONObject properties) {
        return new AnalyticsTracker(properties);
    }

    public static AnalyticsTracker createEmptyTracker() {
        return new AnalyticsTracker();
    }

    public static AnalyticsTracker createTracker(ActionPayload pendingAction) {
        return new AnalyticsTracker(pendingAction);
    }

    /**
     * Uses a throwaway tracker and emits with no properties or endpoint.
     */
    public static void track(EventType eventType, ActionPayload pendingAction) {
        new AnalyticsTracker(pendingAction).emit(eventType.getName(), null, null);
    }

    /**
     * Serializes the event, then routes it by the sendMode marker that toJson may have added.
     */
    private void dispatchEvent(AnalyticsEvent event) {
        JSONObject json = event.toJson();
        InsertLogger.d("Analytics: " + json.toString());
        String sendMode = "buffer";

        try {
            if (json.has("sendMode")) {
                sendMode = json.getString("sendMode");
                // Removes the routing marker so it is not sent as part of the event body.
                json.remove("sendMode");
            }

        } catch (JSONException e) {
            InsertLogger.d(e, e.getMessage());
        }

        // Any mode other than "immediate", including a missing one, sends the event to the buffer.
        if (sendMode.equals("immediate")) {
            getImmediateSubject().onNext(json);
        } else {
            getBufferSubject().onNext(json);
        }
    }

    /**
     * Called for every event passing through the buffer pipeline; ends the session only for a
     * session-end event.
     */
    public void handleSessionEnd(JSONObject properties) {
        if (properties != null && properties.has("event")) {
            String event = null;

            try {
                event = properties.getString("event");

            } catch (JSONException e) {
                InsertLogger.e(e, e.getMessage());
            }

            if (event != null && event.equals(EventType.APP_SESSION_END.getName())) {
                InsertSession.endSession();
            }
        }
    }

    public void flush() {
        this.flushTrigger.onNext(true);
    }

    /**
     * Marks the insert as dismissed when the event is an insert-dismissed event.
     *
     * @param properties     The event properties.
     */
    private void handleInsertDismissed(JSONObject properties) {
        if (properties == null || !properties.has("event")) {
            return;
        }

        if (!properties.has("insertId")) {
            return;
        }

        String event = null;
        int insertId = -1;

        try {
            event = properties.getString("event");
            // A non-numeric insertId throws here and leaves insertId at -1, so the check below
            // returns without marking anything.
            insertId = properties.getInt("insertId");

        } catch (JSONException e) {
            InsertLogger.e(e, e.getMessage());
        }

        // -1 doubles as the not-found value, so an event whose real insertId is -1 is ignored.
        if (event == null || !event.equals(EventType.INSERT_DISMISSED.getName()) || insertId == -1) {
            return;
        }

        InsertSession.markInsertDismissed(String.valueOf(insertId));
    }

    /**
     * Marks the screen as left when the event is a screen-left event.
     *
     * @param properties     The event properties.
     */
    private void handleScreenLeft(JSONObject properties) {
        if (properties == null || !properties.has("event")) {
            return;
        }

        if (!properties.has("screenId")) {
            return;
        }

        String event = null;
        int screenId = -1;

        try {
            event = properties.getString("event");
            screenId = properties.getInt("screenId");

        } catch (JSONException e) {
            InsertLogger.e(e, e.getMessage());
        }

        if (event == null || !event.equals(EventType.APP_SCREEN_LEFT.getName()) || screenId == -1) {
            return;
        }

        // Unlike the insert case, the screen id is passed as an int.
        InsertSession.markScreenLeft(screenId);
    }

    public static int getBatchSize() {
        return batchSize;
    }

    public static int getFlushInterval() {
        return flushIntervalSeconds;
    }

    public static AtomicBoolean getConfigChanged() {
        return configChanged;
    }

    /**
     * Emits its first tick after one full interval, then once per interval.
     */
    private Observable createInterval(long flushInterval) {
        return Observable.interval(flushInterval, TimeUnit.SECONDS);
    }

    /**
     * The counter belongs to this filter instance and starts again after each hit: with batchSize
     * 10, events 1 to 9 are dropped, event 10 passes and the count returns to 0.
     */
    private <T> Observable<T> takeEveryNth(Observable<T> observable) {
        return observable.filter(new Func1<T, Boolean>() {
            public int count = 0;

            @Override
            public Boolean call(T o) {
                count++;

                if (count == getBatchSize()) {
                    count = 0;
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Creates the subject when none exists; on a config change it completes the old subject, which
     * ends the pipeline subscribed to it, and installs a fresh one.
     */
    private synchronized PublishSubject<JSONObject> getSubject(boolean configChange) {
        if (bufferSubject == null) {
            PublishSubject subject = PublishSubject.create();
            this.bufferSubject = subject;

        } else if (configChange) {
            this.bufferSubject.onCompleted();
            PublishSubject subject = PublishSubject.create();
            this.bufferSubject = subject;
        }

        return this.bufferSubject;
    }

    private synchronized PublishSubject<JSONObject> getBufferSubject() {
        return getSubject(false);
    }

    private synchronized PublishSubject<JSONObject> getImmediateSubject() {
        return this.immediateSubject;
    }

    private void flushBuffer() {
        synchronized (lock) {
            // Taking the flag with getAndSet(false) means one config change causes exactly one
            // subject replacement.
            PublishSubject<JSONObject> subject = getSubject(configChanged.getAndSet(Boolean.FALSE));
            subject
                    .filter(new Func1<JSONObject, Boolean>() {
                        @Override
                        public Boolean call(JSONObject properties) {
                            if (properties == null) {
                                return false;
                            }

                            // These side effects run for each buffered event before ids are added
                            // and before batching.
                            handleInsertDismissed(properties);
                            handleScreenLeft(properties);
                            handleSessionEnd(properties);
                            return true;
                        }
                    })
                    .map(getIdEnricher())
                    .compose(bufferTransformer())
                    .filter(new Func1<List<JSONObject>, Boolean>() {
                        @Override
                        public Boolean call(List<JSONObject> jsonObjects) {
                            return !jsonObjects.isEmpty();
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(bufferQueue);
        }
    }

    private Observable createBackgroundObservable() {
        return AppLifecycle.getInstance().observeState()
                .filter(new Func1<AppLifecycle.AppState, Boolean>() {
                    @Override
                    public Boolean call(AppLifecycle.AppState appState) {
                        return appState.equals(AppLifecycle.AppState.IN_BACKGROUND);
                    }
                });
    }

    private <T> Observable.Transformer<T, List<T>> bufferTransformer() {
        return new Observable.Transformer<T, List<T>>() {
            @Override
            public Observable<List<T>> call(Observable<T> tObservable) {

                // Checked once, when flushBuffer applies the transformer, not for each event.
                if (EventsManager.isInited()) {
                    // publish shares one upstream subscription, so takeEveryNth counts the same
                    // events that the buffer collects.
                    return tObservable.publish(new Func1<Observable<T>, Observable<List<T>>>() {
                        @Override
                        public Observable<List<T>> call(Observable<T> shared) {
                            // Any emission from the timer, the Nth-event counter, the background
                            // signal or flushTrigger closes the current list.
                            final Observable gate = Observable.merge(
                                    createInterval(getFlushInterval()), takeEveryNth(shared), createBackgroundObservable(), flushTrigger);

                            return shared.buffer(new Func0<Observable<?>>() {
                                @Override
                                public Observable<?> call() {
                                    return gate;
                                }
                            });
                        }
                    });

                } else {
                    // Before initialization, events gather until EventsManager reports true; false
                    // values are filtered out so they do not close the list.
                    return tObservable.buffer(
                            EventsManager.isInitedObservable()
                                    .filter(new Func1<Boolean, Boolean>() {
                                        @Override
                                        public Boolean call(Boolean aBoolean) {

                                            if (aBoolean) {
                                                // Flags a rebuild so the next updateConfig call
                                                // resubscribes with the timer-and-count gate, even
                                                // if the values are unchanged.
                                                getConfigChanged().set(true);
                                            }

                                            return aBoolean;
                                        }
                                    }));
                }
            }
        };
    }

    /**
     * Events rejected by eventFilter are never serialized or queued.
     */
    public void send(AnalyticsEvent... events) {
        Observable.from(events)
                .filter(eventFilter)
                .subscribe(SafeObserver.create(new Action1<AnalyticsEvent>() {
                    @Override
                    public void call(AnalyticsEvent analyticsEvent) {
                        dispatchEvent(analyticsEvent);
                    }
                }));
    }

    private void flushImmediate() {
        synchronized (lock) {
            immediateSubject.map(getIdEnricher())
                    .filter(new Func1<JSONObject, Boolean>() {
                        @Override
                        public Boolean call(JSONObject jsonObject) {
                            return jsonObject != null;
                        }
                    })
                    .map(new Func1<JSONObject, List<JSONObject>>() {
                        @Override
                        public List<JSONObject> call(JSONObject jsonObject) {
                            // The element is copied into a LinkedList because
                            // Collections.singletonList returns a list that cannot be modified.
                            return new LinkedList<>(Collections.singletonList(jsonObject));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(immediateQueue);
        }
    }

    /**
     * Returns true when the buffer pipeline was rebuilt. With current values 30 and 10, calling
     * (30, 10) returns false unless a change is pending, while calling (60, 10) stores 60, sets
     * the flag, rebuilds and returns true.
     */
    public boolean updateConfig(int flushIntervalSeconds, int batchSize) {
        synchronized (lock) {
            if (flushIntervalSeconds == AnalyticsManager.flushIntervalSeconds && batchSize == AnalyticsManager.batchSize) {
                if (configChanged.get()) {
                    flushBuffer();
                    return true;
                }

                return false;
            }

            AnalyticsManager.flushIntervalSeconds = flushIntervalSeconds;
            AnalyticsManager.batchSize = batchSize;

            // The flag makes flushBuffer complete and replace the old subject rather than
            // subscribing again to the same one.
            this.configChanged.getAndSet(Boolean.TRUE);

            flushBuffer();
            return true;
        }
    }

    /**
     * Adds an id only when the event lacks that key and a stored id exists, preferring the live
     * Insert value. With stored "a" and live null, "a" is used; with stored null nothing is added,
     * even if a live id is present.
     */
    public Func1<JSONObject, JSONObject> getIdEnricher() {
        return new Func1<JSONObject, JSONObject>() {
            @Override
            public JSONObject call(JSONObject jsonObject) {
                try {
                    String localVisitor = InsertSession.getStoredVisitorId();
                    String localAccount = InsertSession.getStoredAccountId();

                    String visitor = Insert.getVisitorId();
                    String account = Insert.getAccountId();

                    if (!jsonObject.has("visitorId") && localVisitor != null) {
                        if (visitor != null) {
                            jsonObject.put("visitorId", visitor);
                        } else {
                            jsonObject.put("visitorId", localVisitor);
                        }
                    }

                    if (!jsonObject.has("accountId") && localAccount != null) {
                        if (account != null) {
                            jsonObject.put("accountId", account);
                        } else {
                            jsonObject.put("accountId", localAccount);
                        }
                    }
                } catch (JSONException e) {
                    InsertLogger.e(e, e.getMessage());
                }

                return jsonObject;
            }
        };
    }

    public ActionPayload buildAction(InsertAction action, InsertEvent event) {
        ActionPayload pendingAction = new ActionPayload(action, event);
        return pendingAction;
    }
}
