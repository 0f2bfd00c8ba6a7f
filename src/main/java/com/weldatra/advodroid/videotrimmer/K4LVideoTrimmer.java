package com.weldatra.advodroid.videotrimmer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a video with a start and an end bar and writes the part between them to a new mp4 file.
 * The cut is made without re-encoding, so it starts at the key frame at or before the chosen start.
 */
public class K4LVideoTrimmer extends LinearLayout {

    /** the shortest part that can be kept, in milliseconds */
    public static final int MIN_DURATION = 1000;

    public VideoView mVideoView;
    public TextView mRangeText;
    public SeekBar mStartBar;
    public SeekBar mEndBar;

    public Uri mSrc;
    public String mDestinationPath;
    public int mDuration;
    public int mStartPosition;
    public int mEndPosition;
    public OnTrimVideoListener mOnTrimVideoListener;

    public interface OnTrimVideoListener {
        void onTrimStarted();

        void getResult(Uri uri);

        void onError(String message);
    }

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mVideoView = new VideoView(context);
        mVideoView.setMediaController(new MediaController(context));
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mRangeText = new TextView(context);
        mRangeText.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(mRangeText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mStartBar = addBar(context, true);
        mEndBar = addBar(context, false);
    }

    public final SeekBar addBar(Context context, boolean start) {
        SeekBar bar = new SeekBar(context);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (start) {
                    setStartPosition(progress);
                } else {
                    setEndPosition(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        mOnTrimVideoListener = listener;
    }

    /**
     * Folder the trimmed file is written to.
     */
    public void setDestinationPath(String path) {
        mDestinationPath = path;
    }

    /**
     * Loads the video and selects the whole of it.
     */
    public void setVideoURI(Uri videoUri) {
        mSrc = videoUri;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), videoUri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mDuration = duration == null ? 0 : Integer.parseInt(duration);
        } finally {
            releaseQuietly(retriever);
        }
        mStartPosition = 0;
        mEndPosition = mDuration;
        mStartBar.setMax(mDuration);
        mEndBar.setMax(mDuration);
        mEndBar.setProgress(mDuration);
        mStartBar.setProgress(0);
        mVideoView.setVideoURI(videoUri);
        showRange();
    }

    // release() declares IOException from API 29 on; nothing is left to clean up if it fails.
    public static void releaseQuietly(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
    }

    /**
     * The start stays at least MIN_DURATION before the end; a bar moved past that is put back.
     */
    public void setStartPosition(int position) {
        mStartPosition = Math.max(0, Math.min(position, mEndPosition - MIN_DURATION));
        if (mStartBar.getProgress() != mStartPosition) {
            mStartBar.setProgress(mStartPosition);
        }
        mVideoView.seekTo(mStartPosition);
        showRange();
    }

    /**
     * The end stays at least MIN_DURATION after the start and within the video.
     */
    public void setEndPosition(int position) {
        mEndPosition = Math.min(mDuration, Math.max(position, mStartPosition + MIN_DURATION));
        if (mEndBar.getProgress() != mEndPosition) {
            mEndBar.setProgress(mEndPosition);
        }
        showRange();
    }

    public final void showRange() {
        mRangeText.setText(getContext().getString(R.string.trim_range,
                DateUtils.formatElapsedTime(mStartPosition / 1000),
                DateUtils.formatElapsedTime(mEndPosition / 1000)));
    }

    /**
     * Writes the selected part off the main thread and reports the new file's uri, or the error, on
     * the main thread.
     */
    public void trim() {
        mVideoView.pause();
        if (mOnTrimVideoListener != null) {
            mOnTrimVideoListener.onTrimStarted();
        }
        File source = new File(mSrc.getPath());
        File destination = new File(mDestinationPath, "trimmed_video_" + System.currentTimeMillis() + ".mp4");
        Single.fromCallable(() -> trimVideo(source, destination, mStartPosition / 1000.0, mEndPosition / 1000.0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (mOnTrimVideoListener != null) {
                        mOnTrimVideoListener.getResult(Uri.fromFile(file));
                    }
                }, error -> {
                    destination.delete();
                    if (mOnTrimVideoListener != null) {
                        mOnTrimVideoListener.onError(error.getMessage());
                    }
                });
    }

    /**
     * Keeps the samples of every track from start to end (in seconds). The start moves back to the
     * key frame at or before it, since a video track can only begin with one.
     */
    public static File trimVideo(File source, File destination, double start, double end) throws Exception {
        Movie movie = MovieCreator.build(source.getPath());
        List<Track> tracks = movie.getTracks();
        movie.setTracks(new ArrayList<>());

        for (Track track : tracks) {
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                start = keyFrameTimeBefore(track, start);
                break;
            }
        }

        for (Track track : tracks) {
            long startSample = 0;
            long endSample = 0;
            double time = 0;
            long sample = 0;
            for (long delta : track.getSampleDurations()) {
                if (time <= start) {
                    startSample = sample;
                }
                if (time < end) {
                    endSample = sample + 1;
                }
                time += (double) delta / track.getTrackMetaData().getTimescale();
                sample++;
            }
            movie.addTrack(new CroppedTrack(track, startSample, endSample));
        }

        Container container = new DefaultMp4Builder().build(movie);
        try (FileOutputStream out = new FileOutputStream(destination)) {
            container.writeContainer(out.getChannel());
        }
        return destination;
    }

    // Sync sample numbers start at 1.
    public static double keyFrameTimeBefore(Track track, double time) {
        double keyFrameTime = 0;
        double sampleTime = 0;
        long sample = 1;
        int syncIndex = 0;
        long[] syncSamples = track.getSyncSamples();
        for (long delta : track.getSampleDurations()) {
            if (syncIndex < syncSamples.length && syncSamples[syncIndex] == sample) {
                if (sampleTime > time) {
                    break;
                }
                keyFrameTime = sampleTime;
                syncIndex++;
            }
            sampleTime += (double) delta / track.getTrackMetaData().getTimescale();
            sample++;
        }
        return keyFrameTime;
    }
}
