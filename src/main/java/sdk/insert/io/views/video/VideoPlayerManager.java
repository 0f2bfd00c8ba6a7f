/*
 * Wraps one shared MediaPlayer behind a lazily created singleton and republishes its callbacks as
 * PlayerEvent codes on a PublishSubject. prepareVideo swaps in a fresh player, registers this
 * object for all six callbacks and prepares it asynchronously, so playback should wait for the
 * prepared event. stop marks needsPrepare so the next startPlayback prepares the player again
 * before starting. videoWidth and videoHeight come from size-change callbacks and are read by
 * ResizeSurfaceView when it measures. currentUrl and savedUrl form a save and restore pair used
 * around full-screen entry.
 */
package sdk.insert.io.views.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.IOException;

import rx.subjects.PublishSubject;

import sdk.insert.io.logging.InsertLogger;

public class VideoPlayerManager implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * The constructor's player has no listeners, so callbacks reach events only after prepareVideo
     * has replaced it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Subscribers receive only events emitted after they subscribe; nothing is replayed.
     */
    public PublishSubject<PlayerEvent> events;
    public String currentUrl = "";
    public String savedUrl = "";
    public int videoWidth = 0;
    public int videoHeight = 0;
    /**
     * Set by stop and cleared by prepareVideo, reset and a successful startPlayback, because a
     * stopped MediaPlayer must be prepared again before start.
     */
    public boolean needsPrepare = false;


    public static VideoPlayerManager instance;

    /**
     * The first call creates the instance, and later calls return that same object, which other
     * methods here also reach through.
     */
    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    public VideoPlayerManager() {
        events = PublishSubject.create();
        mediaPlayer = new MediaPlayer();
    }


    public void seekTo(int time) {
        mediaPlayer.seekTo(time);
    }

    public void emitEvent(int event, String value, String extra) {
        PlayerEvent playerEvent = new PlayerEvent();
        playerEvent.withCode(event);
        playerEvent.value = value;
        playerEvent.extra = extra;
        events.onNext(playerEvent);
    }

    /**
     * A null or empty path returns early and leaves the current player untouched. An IOException
     * from setDataSource is logged and emitted as code 366007, the same code that completion and
     * reset emit.
     */
    public void prepareVideo(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // The old player is released before it is replaced, so its resources are freed and its
            // callbacks stop.
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            needsPrepare = false;
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(context, Uri.parse(path));

            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);

            // Returns at once; onPrepared later emits 366004.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            InsertLogger.e(e, e.getMessage());
            events.onNext(new PlayerEvent().withCode(366007));
        }
    }


    public void setDisplay(SurfaceHolder sh) {
        mediaPlayer.setDisplay(sh);
    }

    public void setUrl(String path) {
        currentUrl = path;
    }

    /**
     * Pauses the shared player, detaches its display and restores the saved URL. It then emits
     * 366006 with the position, then 367013 with targetId and videoUrl, and returns the current
     * wall-clock time in milliseconds.
     */
    public long enterFullScreen(int currentPosition, String targetId, String videoUrl) {
        JCFullScreenActivity.enteredFromPlayer = true;
        VideoPlayerManager.getInstance().mediaPlayer.pause();
        VideoPlayerManager.getInstance().mediaPlayer.setDisplay(null);
        VideoPlayerManager.getInstance().restoreUrl();
        PlayerEvent event = new PlayerEvent().withCode(366006);
        event.value = currentPosition;
        events.onNext(event);
        VideoPlayerManager.getInstance().emitEvent(367013, targetId, videoUrl);

        return System.currentTimeMillis();
    }

    public void saveUrl() {
        savedUrl = currentUrl;
    }

    public void restoreUrl() {
        currentUrl = savedUrl;
        // Clearing savedUrl means a second restore without a new save leaves currentUrl empty.
        savedUrl = "";
    }


    public void resetDimensions() {
        videoWidth = 0;
        videoHeight = 0;
    }

    /**
     * needsPrepare is cleared after stop has just set it, and 366007 is then emitted.
     */
    public void reset() {
        VideoPlayerManager.getInstance().stop();
        VideoPlayerManager.getInstance().setUrl("");
        needsPrepare = false;
        events.onNext(new PlayerEvent().withCode(366007));
    }

    public void stop() {
        needsPrepare = true;
        mediaPlayer.stop();
    }

    public void startPlayback() {
        if (needsPrepare) {
            try {
                // Synchronous prepare blocks the calling thread. start is skipped if it
                // fails.
                mediaPlayer.prepare();
            } catch (IOException e) {
                InsertLogger.d(e, e.getMessage());
                return;
            }
        }
        // Reached only when no prepare was needed or the prepare succeeded.
        mediaPlayer.start();
        needsPrepare = false;
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public PublishSubject<PlayerEvent> getEvents() {
        return events;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The buffered percentage travels as the event's value.
        PlayerEvent event = new PlayerEvent().withCode(366008);
        event.value = percent;
        events.onNext(event);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        events.onNext(new PlayerEvent().withCode(366007));

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false lets MediaPlayer follow the error with onCompletion, which emits a
        // PlayerEvent.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        events.onNext(new PlayerEvent().withCode(366004));
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        events.onNext(new PlayerEvent().withCode(366009));
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Reads the size from the player rather than the callback arguments, then emits 366010 so
        // listeners can measure again.
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        events.onNext(new PlayerEvent().withCode(366010));
    }

}
