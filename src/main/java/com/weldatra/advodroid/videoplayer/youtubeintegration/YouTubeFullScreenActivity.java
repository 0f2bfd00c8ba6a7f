/*
 * Plays one YouTube video full screen and falls back to a web view when the player cannot start.
 * Callers build the launch intent with createIntent, which packs the video id together with feed
 * and display extras. onCreate reads only the id, hides the status bar and action bar, binds the
 * layout and starts the player with this activity as its listener. On success the video loads
 * unless the player restored its state. A recoverable failure shows a dialog whose result triggers
 * another initialize, and any other failure passes the remaining extras to FeedWebViewActivity.
 */
package com.weldatra.advodroid.videoplayer.youtubeintegration;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.databinding.YouTubeViewModel;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

/** A YouTube activity for playing the video in full screen. The video is played
 * by the YouTube id of the video.
 *
 */
public class YouTubeFullScreenActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    public YouTubeViewModel mViewBinder;
    /**
     * Stays empty when the intent carries no extras; if extras exist without a youtube_id key,
     * Bundle.getString replaces it with null.
     */
    public String mYoutubeId = "";

    /**
     * Every value is stored as a String extra, and the keys must match those read in onCreate and
     * launchWebViewFallback, such as "youtube_id" and "feed_id".
     */
    public static Intent createIntent(
            Context context,
            String youtubeId,
            String feedId,
            String channelId,
            String profileId,
            String position,
            String location,
            String extraHtml,
            String extraTitle,
            String extraUrl) {

        Intent intent = new Intent(context, YouTubeFullScreenActivity.class);
        intent.putExtra("youtube_id", youtubeId);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("position", position);
        intent.putExtra("location", location);
        intent.putExtra("extra_html", extraHtml);
        intent.putExtra("extra_title", extraTitle);
        intent.putExtra("extra_url", extraUrl);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.youtube_full_screen_activity);

        // fetches the youtube id which was passed as extra in the intent and saves it.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mYoutubeId = getIntent().getExtras().getString("youtube_id");
        }

        // initialize the YouTube player
        mViewBinder.player.initialize(
                getString(R.string.youtube_api_key),
                this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after the superclass has already handled back, adding the slide_down exit animation
        // and the UIUtil back handling.
        close();
    }

    public final void close() {
        overridePendingTransition(0, R.anim.slide_down);
        UIUtil.handleBackButton(this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        // Lets the player itself hide and show system UI as it enters or leaves fullscreen.
        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI);

        // When wasRestored is true the player resumes its restored state, so loading the video
        // again would restart it.
        if (!wasRestored) {
            player.loadVideo(mYoutubeId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            // Request code 1 is the value onActivityResult checks before retrying.
            result.getErrorDialog(this, 1).show();
        } else {
            launchWebViewFallback();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // retry the player after the recoverable error dialog
        if (requestCode == 1) {
            // Retries on any result code for request 1, including a dismissed dialog.
            mViewBinder.player.initialize(getApplication().getString(R.string.youtube_api_key), this);
        }
    }

    public final void launchWebViewFallback() {
        // The youtube_id extra is not forwarded; only the feed and display extras reach the web
        // view.
        startActivity(FeedWebViewActivity.makeIntent(
                this,
                getIntent().getStringExtra("feed_id"),
                getIntent().getStringExtra("channel_id"),
                getIntent().getStringExtra("profile_id"),
                getIntent().getStringExtra("position"),
                getIntent().getStringExtra("location"),
                getIntent().getStringExtra("extra_html"),
                getIntent().getStringExtra("extra_title"),
                getIntent().getStringExtra("extra_url")));
    }
}
