/*
 * Pairs each event constant with a fixed lowercase string that getName returns. Renaming a
 * constant leaves that string alone, but editing the string changes the name the event carries.
 */
package sdk.insert.io.analytics;

/**
 * The analytics events the SDK sends, by the name they carry.
 */
public enum EventType {
    APP_SESSION_END("app_session_end"),
    APP_SCREEN_LEFT("app_screen_left"),
    INSERT_DISMISSED("insert_dismissed"),
    INSERT_ERROR("insert_error"),
    VIDEO_PLAY("video_play"),
    VIDEO_RESUMED("video_resumed"),
    VIDEO_PAUSE("video_pause"),
    VIDEO_STOPPED("video_stopped"),
    VIDEO_BUFFERING("video_buffering"),
    VIDEO_FULL_SCREEN("video_full_screen"),
    VIDEO_ORIENTATION_CHANGE("video_orientation_change");

    public final String mName;

    EventType(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
