package com.weldatra.advodroid.events;

import com.weldatra.geb.android.googleplay.R;

/**
 * Notifies the UI that submitted post is not published yet
 */
public class PostNotPublishedEvent {

    public final int resId;

    /**
     * The default message is post_not_yet_published. The other constructor accepts any string
     * resource id.
     */
    public PostNotPublishedEvent() {
        this.resId = R.string.post_not_yet_published;
    }

    public PostNotPublishedEvent(int resId) {
        this.resId = resId;
    }

}
