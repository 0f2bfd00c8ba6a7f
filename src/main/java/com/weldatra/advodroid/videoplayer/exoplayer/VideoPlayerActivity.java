/*
 * Plays the intent's data uri in a VideoView added to the binding's player view. When the item is
 * found in the in-memory Lru cache under the feed_id extra, the action bar is shown for it. The
 * spinner stays on until the video is prepared. On an error, the spinner is hidden and the retry
 * controls appear; retry loads the same uri again. onPause stores the position in the
 * FeedsCacheManager entry for the id, and every prepare seeks back to it, so playback resumes
 * there.
 */
package com.weldatra.advodroid.videoplayer.exoplayer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.FeedCacheParams;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.databinding.PlayerActivityViewModel;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Plays a feed item's uploaded video, the intent's data, above the item's action bar, and resumes
 * where the member left it. No served ExoPlayer runs beside the support library (README), so the
 * platform's VideoView plays inside the player view's frame.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    /**
     * Set by the members injector during onCreate. It is null until the injection line runs.
     */
    @Inject
    public FeedsCacheManager mFeedsCacheManager;

    public PlayerActivityViewModel mViewBinder;
    public VideoPlayerModel mData = new VideoPlayerModel();
    public VideoView mVideoView;
    public String mFeedId;
    /**
     * Given to the action bar's click handler and cleared in onDestroy.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before anything calls getCacheParams, which reads the injected manager.
        WeldaTraApplication.get(this).component().inject(this);
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.player_activity);
        mViewBinder.setData(mData);

        // DisplayFeedItemHelper cached the item under this id before starting the player
        mFeedId = getIntent().getStringExtra("feed_id");
        Feed feed = (Feed) Cache.getInstance().getLru().get(mFeedId);
        // With no cached item, no bottom bar data or click handler is set, and only the video
        // plays.
        if (feed != null) {
            ScBottomActionBar bottomActionBar = new ScBottomActionBar();
            bottomActionBar.setFeedItem(feed);
            // The position is -1 when the intent carries no feed_position.
            bottomActionBar.setPosition(getIntent().getIntExtra("feed_position", -1));
            bottomActionBar.setReactionCounts(FeedDataUtil.getReactionCount(feed));
            bottomActionBar.setIconColor(R.color.white);
            bottomActionBar.setIconMuteColor(R.color.white_30_fade);
            bottomActionBar.setHideTranslate(true);
            mViewBinder.setBottomBarData(bottomActionBar);
            mViewBinder.setBottomBarButtonHandler(new SCActionClickHandler(getIntent().getStringExtra("channel_id"),
                    getIntent().getStringExtra("location"), getIntent().getStringExtra("profile_id"), true, mCompositeDisposable));
        }

        mVideoView = new VideoView(this);
        mViewBinder.playerView.addView(mVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(player -> {
            mData.setDisplayProgressBar(false);
            // Seeks to the position that onPause saved. This happens on every prepare, including
            // after a retry.
            mVideoView.seekTo((int) getCacheParams().getResumeVideoPosition());
            mVideoView.start();
        });
        // A video that fails to load offers the retry button instead of the spinner
        mVideoView.setOnErrorListener((player, what, extra) -> {
            mData.setDisplayProgressBar(false);
            mViewBinder.controlsRoot.setVisibility(View.VISIBLE);
            // Returning true marks the error as handled, so VideoView shows no dialog of its own.
            return true;
        });
        mViewBinder.retryButton.setOnClickListener(view -> {
            mViewBinder.controlsRoot.setVisibility(View.GONE);
            mData.setDisplayProgressBar(true);
            // Loading the uri again leads back to the prepared listener above, which hides the
            // spinner and seeks.
            mVideoView.setVideoURI(getIntent().getData());
        });
        mVideoView.setVideoURI(getIntent().getData());
    }

    /**
     * The item's entry in the feeds cache, made on first use.
     */
    public final FeedCacheParams getCacheParams() {
        // The entry is created and stored on first use, so later calls for the same id share one
        // FeedCacheParams.
        FeedCacheParams params = mFeedsCacheManager.getFeedCacheParams().get(mFeedId);
        if (params == null) {
            params = new FeedCacheParams();
            mFeedsCacheManager.getFeedCacheParams().put(mFeedId, params);
        }
        return params;
    }

    @Override
    public void onPause() {
        // The position is read before pausing, and the next prepare resumes from it.
        getCacheParams().setResumeVideoPosition(mVideoView.getCurrentPosition());
        mVideoView.pause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, which closes the screen, so the exit uses slide_down.
        overridePendingTransition(0, R.anim.slide_down);
    }

    @Override
    public void onDestroy() {
        // Stops playback as the screen is destroyed.
        mVideoView.stopPlayback();
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
