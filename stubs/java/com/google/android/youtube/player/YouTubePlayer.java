// Stand-in for the YouTube Android Player API (not served): the player and its listeners, with
// the members the app and the in-app guide SDK call. No player is ever made on this host.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    int FULLSCREEN_FLAG_CONTROL_SYSTEM_UI = 2;

    enum ErrorReason {
        NETWORK_ERROR, UNEXPECTED_SERVICE_DISCONNECTION
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    void loadVideo(String videoId);

    void cueVideo(String videoId);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int millis);

    int getDurationMillis();

    void release();

    void addFullscreenControlFlag(int flag);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);
}
