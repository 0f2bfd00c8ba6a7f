/*
 * Connects a YouTube player to analytics reporting and to video commands from a shared command
 * bus. onInitializationSuccess loads or cues the video, registers this object as the player's
 * listener and fires readySubject. Bus commands for targetId are applied only once that signal,
 * delayed two seconds, has arrived. Playback callbacks pass through transitionTo, which tracks
 * PLAYING or PAUSED and times play segments through accumulatePlayTime, then reports events built
 * on buildEventParams. A dismiss command reports a stop, ends all three subscriptions and releases
 * the player. The fullscreen flags and orientationChanges are static, so they are shared by every
 * instance.
 */
package sdk.insert.io.views.video;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.PublishSubject;

import sdk.insert.io.analytics.ActionPayload;
import sdk.insert.io.analytics.AnalyticsTracker;
import sdk.insert.io.analytics.EventType;
import sdk.insert.io.actions.InsertAction;
import sdk.insert.io.actions.InsertCommand;
import sdk.insert.io.actions.InsertCommandAction;
import sdk.insert.io.actions.InsertCommandEventType;
import sdk.insert.io.actions.InsertCommandsEventBus;
import sdk.insert.io.actions.VisualInsertManager;
import sdk.insert.io.actions.handlers.InsertGlobalCommandHandler;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.rx.SafeObserver;
import sdk.insert.io.utilities.Connectivity;
import sdk.insert.io.utilities.ErrorReporter;

public final class YouTubeInsertPlayer implements
    YouTubePlayer.OnInitializedListener,
    YouTubePlayer.PlayerStateChangeListener,
    YouTubePlayer.PlaybackEventListener,
    YouTubePlayer.OnFullscreenListener {

  private enum PlaybackState {
    PLAYING("Play"), PAUSED("Pause");

    public final String label;

    private PlaybackState(String label) {
      this.label = label;
    }
  }

  public boolean autoPlay = false;

  /**
   * Stamped when buffering starts; for example, a start at 10000 and an end at 12500 give a
   * bufferDurationMillis of 2500.
   */
  public long bufferStartMillis;
  public final Subscription busSubscription;
  /**
   * Static, so each new instance resets it for all instances.
   */
  public static boolean fullScreen;
  public static boolean exitedFullScreen;
  /**
   * Base for every report's parameters; onInitializationSuccess adds actionIdentifier and
   * videoLengthMillis.
   */
  public HashMap<String, Object> extraParams = new HashMap<String, Object>();
  public int insertId;
  /**
   * Emits once and then completes when the player is ready.
   */
  public final PublishSubject<Object> readySubject = PublishSubject.create();
  public final Subscription seekSubscription;
  public final Subscription orientationSubscription;
  /**
   * lastSegmentMillis is the most recent closed play segment, playStartMillis is when the open
   * segment began, and totalPlayMillis is the sum since the first play.
   */
  public long lastSegmentMillis = 0L, playStartMillis, totalPlayMillis = 0L;
  public final String targetId;
  public final String videoId;
  public YouTubePlayer player;
  /**
   * Starts PAUSED, so the first onPlaying counts as a change.
   */
  public volatile PlaybackState playbackState = PlaybackState.PAUSED;
  public volatile AtomicBoolean videoEnded = new AtomicBoolean(false);
  public static final PublishSubject<String> orientationChanges = PublishSubject.create();
  /**
   * Its first getAndSet separates the first play from later resumes.
   */
  public AtomicBoolean started = new AtomicBoolean(false);
  public AnalyticsTracker tracker;

  public YouTubeInsertPlayer(String targetId, String videoId, boolean autoPlay, int insertId) {
    this.targetId = targetId;
    this.videoId = videoId;
    this.autoPlay = autoPlay;
    this.insertId = insertId;

    // init static vars
    fullScreen = false;
    // Each new instance clears the shared fullscreen flags.
    exitedFullScreen = false;

    // On dismiss, reports a stop, then ends its subscriptions and releases the player. Any
    // exception from release is ignored.
    this.busSubscription = InsertCommandsEventBus.getInstance().subscribe(InsertGlobalCommandHandler.DISMISS_INSERT_FILTER, new Action1<InsertCommand>() {
      @Override
      public void call(InsertCommand command) {
        InsertLogger.d(command.toString());
        reportStop();

        // clean up
        busSubscription.unsubscribe();

        // make sure seeks don't follow on a destroyed object.
        if (seekSubscription != null && !seekSubscription.isUnsubscribed()) {
          seekSubscription.unsubscribe();
        }
        orientationSubscription.unsubscribe();

        try {
          if (player != null) {
            // release player.
            player.release();
            player = null;
          }
        } catch (Exception e) {
          // ignore
        }
      }
    });
    // bind a subscriber for commands for this object:
    Func1<InsertCommand, Boolean> eventBusFilter = InsertCommand.createFilter("any", this.targetId, InsertCommandAction.INSERT_COMMAND_ACTION_ANY, InsertCommandEventType.INSERT_COMMAND_EVENT_TYPE_ANY, InsertCommand.InsertCommandScope.INSERT_COMMAND_SCOPE_ANY);
    // combineLatest emits nothing until the delayed ready signal arrives. The latest command
    // received before that point is then applied once, and later commands are applied as they
    // come.
    this.seekSubscription = Observable.combineLatest(this.readySubject.asObservable().delay(2, TimeUnit.SECONDS), InsertCommandsEventBus.getInstance().getCommandEventBus().filter(eventBusFilter), new Func2<Object, InsertCommand, InsertCommand>() {
      @Override
      public InsertCommand call(Object o, InsertCommand insertCommand) {
        return insertCommand;
      }
    }).subscribe(SafeObserver.<InsertCommand>create(new Action1<InsertCommand>() {
      @Override
      public void call(InsertCommand command) {
        InsertLogger.d(command.toString());

        InsertCommandAction action = command.getAction();
        // Only video actions are handled; anything else on this target is ignored.
        if (!(action instanceof InsertCommandAction.InsertCommandVideoAction)) {
          InsertLogger.d("Got action: " + action.toString() + " ignoring.");
          return;
        }

        List<InsertCommandsEventBus.Parameter> parameters = command.getParameters();

        if (parameters == null) {
          // something wrong
          InsertLogger.w("Got " + command.getAction() + " and " + command.getEventType() + " without parameters! Doing nothing.");
          return;
        }

        Long time = null;
        // If several time parameters of type long are present, the last one wins.
        for (InsertCommandsEventBus.Parameter p : parameters) {
          if ("time".equals(p.getParameterName()) && "long".equals(p.getValueType())) {
            time = Long.valueOf(p.getParameterValue());
          }
        }

        // check for a null player just in case.
        if (player != null) {
          // Each action checks isPlaying first, so repeated play or pause commands change nothing.
          if (InsertCommandAction.InsertCommandVideoAction.PLAY.equals(action)) {
            if (!player.isPlaying()) {
              player.play();
            }
          } else if (InsertCommandAction.InsertCommandVideoAction.PAUSE.equals(action)) {
            if (player.isPlaying()) {
              player.pause();
            }
          } else if (InsertCommandAction.InsertCommandVideoAction.SEEK.equals(action)) {
            if (time == null) {
              InsertLogger.w("Requested seek without a time. Doing nothing.");
              return;
            }

            player.seekToMillis(time.intValue());
          } else if (InsertCommandAction.InsertCommandVideoAction.STOP.equals(action)){
            // Stop pauses, rewinds and reports only while playing; a stop on a paused video does
            // nothing.
            if (player.isPlaying()) {
              player.pause();
              player.seekToMillis(0);
              reportStop();
            }
          }
        } else {
          InsertLogger.w("YouTube player is null. Cannot perform action.");
          // bailout of waiting for the player.
          if (seekSubscription != null && !seekSubscription.isUnsubscribed()) {
            seekSubscription.unsubscribe();
          }
        }

      }
    }));

    //bind to screen orientation changes
    this.orientationSubscription = orientationChanges.subscribe(SafeObserver.create(new Action1<String>() {
      @Override
      public void call(String orientation) {
        InsertLogger.d("Orientation changed to: " + orientation);

        // Every instance not yet dismissed reports each orientation emitted through
        // emitOrientation.
        HashMap<String, Object> params = buildEventParams();
        params.put("state", playbackState.label);
        params.put("actionType", "OrientationChange");
        params.put("orientation", orientation);
        ErrorReporter.report(EventType.VIDEO_ORIENTATION_CHANGE, getTracker(), params);
      }
    }));
  }

  /**
   * Caches the tracker once the insert is registered; until then it returns null and looks the
   * insert up again on the next call.
   */
  private synchronized AnalyticsTracker getTracker() {
    InsertAction insertAction = VisualInsertManager.getInstance().getVisualInsert(insertId);
    if (tracker == null && insertAction != null)
      tracker = insertAction.getTracker();
    return tracker;
  }

  public static void emitOrientation(String orientation) {
    orientationChanges.onNext(orientation);
  }

  @Override
  public void onAdStarted() {
    // do nothing
  }

  /**
   * PAUSED to PLAYING stamps playStartMillis. PLAYING to PLAYING or PAUSED closes a segment:
   * started at 1000 and paused at 4000 gives lastSegmentMillis 3000, which is added to
   * totalPlayMillis. PAUSED to PAUSED changes nothing.
   */
  private void accumulatePlayTime(PlaybackState from, PlaybackState to) {
    switch (from) {
      default:
        // dead case.
        break;
      case PAUSED: {
        switch (to) {
          default:
            // dead case
            break;
          case PLAYING: {
            playStartMillis = System.currentTimeMillis();
            break;
          }
        }
        break;
      }
      case PLAYING: {
        switch (to) {
          default:
            // dead case.
            break;
          case PLAYING:
          case PAUSED: {
            lastSegmentMillis = System.currentTimeMillis() - playStartMillis;
            // Restarting the stamp lets a PLAYING to PLAYING call split a run into segments
            // without counting any time twice.
            playStartMillis = System.currentTimeMillis();

            totalPlayMillis += lastSegmentMillis;
            break;
          }
        }
        break;
      }
    }
  }

  private HashMap<String, Object> buildEventParams() {
    // A copy, so keys added for one event never reach extraParams or later reports.
    HashMap<String, Object> params = new HashMap<String, Object>(extraParams);
    if (player != null) {
      ErrorReporter.report(params, targetId, PlaybackState.PLAYING.equals(playbackState), player != null, lastSegmentMillis, player.getDurationMillis());
    }
    return params;
  }

  @Override
  public void onBuffering(boolean b) {
    InsertLogger.d((b? "B" : "Not b") + "uffering.");
    if (b) {
      bufferStartMillis = System.currentTimeMillis();
    } else {
      // Measured from the most recent buffering start.
      long durationMillis = System.currentTimeMillis() - bufferStartMillis;
      HashMap<String, Object> params = buildEventParams();
      params.put("bufferDurationMillis", durationMillis);
      ErrorReporter.report(EventType.VIDEO_BUFFERING, getTracker(), params);
    }
  }

  public static boolean isFullScreen() {
    return YouTubeInsertPlayer.fullScreen;
  }

  public static boolean isExitingFullScreen() {
    return YouTubeInsertPlayer.exitedFullScreen;
  }

  @Override
  public void onError(YouTubePlayer.ErrorReason errorReason) {
    InsertLogger.d("Video error: " + errorReason.name());
    ErrorReporter.report(this.getTracker(), ActionPayload.ErrorReason.ERROR_REASON_VIDEO,
        new JSONObject(extraParams));
  }

  @Override
  public void onFullscreen(boolean i) {
    InsertLogger.d("Video is" + (i ? " " : " not ") + "fullscreen.");
    // True only on the call that leaves fullscreen; the next callback recomputes it.
    YouTubeInsertPlayer.exitedFullScreen = YouTubeInsertPlayer.fullScreen && !i;
    YouTubeInsertPlayer.fullScreen = i;

    HashMap<String, Object> params = buildEventParams();
    params.put("actionType", "FullScreen");
    params.put("state", playbackState.label);
    ErrorReporter.report(EventType.VIDEO_FULL_SCREEN, getTracker(), params);
  }

  @Override
  public void onInitializationFailure(YouTubePlayer.Provider provider,
                                      YouTubeInitializationResult youTubeInitializationResult) {
      ErrorReporter.report(getTracker(), ActionPayload.ErrorReason.ERROR_REASON_VIDEO,
              new JSONObject(extraParams));
  }

  @Override
  public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                      YouTubePlayer playerInstance, boolean b) {
    // The flag reports whether the player was restored with its video already set, so only a fresh
    // player gets one. loadVideo starts playback, while cueVideo loads the video without playing.
    if (!b) {
      if (this.autoPlay) {
        playerInstance.loadVideo(this.videoId);
      } else {
        playerInstance.cueVideo(this.videoId);
      }
    }
    playerInstance.setOnFullscreenListener(this);
    playerInstance.setPlaybackEventListener(this);
    playerInstance.setPlayerStateChangeListener(this);
    this.player = playerInstance;

    // signal that the player is ready (if anybody is listening) and complete the subject.
    this.readySubject.onNext(null);
    this.readySubject.onCompleted();

    extraParams.put("actionIdentifier", this.videoId);
    // Read right after the video is loaded or cued and stored for all later reports.
    extraParams.put("videoLengthMillis", this.player.getDurationMillis());
  }

  @Override
  public void onLoaded(String their_id) {

  }

  @Override
  public void onLoading() {
    // do nothing
  }

  @Override
  public void onPaused() {
    InsertLogger.d("Video paused.");
    // Reported only when the state actually changed, so duplicate pause callbacks send nothing.
    // The reason is Connectivity when offline, otherwise VideoComplete after the end, otherwise
    // VideoPause.
    boolean tStateChanged = transitionTo(PlaybackState.PAUSED);
    HashMap<String, Object> params = buildEventParams();
    params.put("actionType", "pause");
    params.put("reason", !Connectivity.isConnected()? "Connectivity" : (videoEnded.get() ? "VideoComplete" : "VideoPause"));
    if (tStateChanged) {
      ErrorReporter.report(EventType.VIDEO_PAUSE, getTracker(), params);
    }
  }

  @Override
  public void onPlaying() {
    try {
      InsertLogger.d("Video playing.");

      // Unlike onPaused, a play is reported even when already playing; any exception here is
      // logged and swallowed.
      transitionTo(PlaybackState.PLAYING);
      if (VisualInsertManager.getInstance().getVisualInsert(this.insertId) != null) {
        VisualInsertManager.getInstance().getVisualInsert(this.insertId).cancelTimeout(true);
      }
      HashMap<String, Object> params = buildEventParams();
      params.put("actionType", "play");
      ErrorReporter.report(resolveStartEvent(), getTracker(), params);
    } catch (Exception e) {
      InsertLogger.e(e, "mInsertId does not exist when getVisualInsert(mInsertId). error: " + e.getMessage());
    }
  }

  /**
   * Returns true only when the state changes. Calls that keep the state still reach
   * accumulatePlayTime, so PLAYING to PLAYING closes a segment while PAUSED to PAUSED does
   * nothing.
   */
  private synchronized boolean transitionTo(PlaybackState state) {
    if (this.playbackState == null) {
      this.playbackState = state;
      return true;
    }
    switch (state) {
      case PAUSED: {
        if (this.playbackState.equals(PlaybackState.PAUSED)) {
          // we're already paused, so nothing to do.
          accumulatePlayTime(PlaybackState.PAUSED, PlaybackState.PAUSED);
          return false;
        } else {
          this.playbackState = PlaybackState.PAUSED;
          accumulatePlayTime(PlaybackState.PLAYING, PlaybackState.PAUSED);
          return true;
        }
      }
      case PLAYING: {
        if (this.playbackState.equals(PlaybackState.PLAYING)) {
          // already playing, so nothing to do.
          accumulatePlayTime(PlaybackState.PLAYING, PlaybackState.PLAYING);
          return false;
        } else {
          this.playbackState = PlaybackState.PLAYING;
          accumulatePlayTime(PlaybackState.PAUSED, PlaybackState.PLAYING);
          return true;
        }
      }
      default: {
        // dead case
        return false;
      }
    }
  }

  /**
   * The first call returns VIDEO_PLAY and restarts the time accounting; every later call returns
   * VIDEO_RESUMED.
   */
  private synchronized EventType resolveStartEvent() {
    if (started.getAndSet(true)) {
      return EventType.VIDEO_RESUMED;
    }

    // this is a new play, so reset the total play time accumulator.
    playStartMillis = System.currentTimeMillis();
    totalPlayMillis = 0L;
    return EventType.VIDEO_PLAY;
  }

  /**
   * Forces the PAUSED state, closing any open segment before totalPlayMillis is reported. When the
   * video was already paused, no segment is open, so the stop reports playDurationMillis as 0.
   */
  public synchronized void reportStop() {
    if (player != null) {
      boolean tStateChanged = transitionTo(PlaybackState.PAUSED);
      HashMap<String, Object> params = buildEventParams();
      params.put("totalPlayDurationMillis", totalPlayMillis);

      if (!tStateChanged) params.put("playDurationMillis", 0);

      ErrorReporter.report(EventType.VIDEO_STOPPED, getTracker(), params);
    }
  }

  @Override
  public void onSeekTo(int i) {
    // this is only logged, not reported.
    InsertLogger.d("Video seek to: " + "'" + i + "'.");
  }

  @Override
  public void onStopped() {
    // do nothing.
  }

  @Override
  public void onVideoEnded() {
    // onPaused reads this flag to choose its reason, and onVideoStarted clears it.
    videoEnded.getAndSet(true);
  }

  @Override
  public void onVideoStarted() {
    videoEnded.getAndSet(false);
  }
}
