/*
 * Holds per-session user values in plain fields: a feed id to restore, a deferred deeplink, a
 * shareable Bundle and a tracking id. A deeplink and a shareable extra exclude each other, because
 * setting either clears the other. clearCache resets every value except the tracking id.
 */
package com.weldatra.advodroid.cache;

import android.content.Context;
import android.os.Bundle;

public class UserDataCacheManager implements CacheListener {

    private Context mContext;
    private Bundle shareableExtra;
    private String mRestoreFeedId = null;
    private String mDeferredDeeplink = null;
    private String trackingId = null;

    UserDataCacheManager(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void clearCache() {
        mRestoreFeedId = null;
        mDeferredDeeplink = null;
       clearShareableExtra();
    }

    public void clearShareableExtra() {
        if (shareableExtra != null) {
            // The Bundle is emptied before the reference is dropped, so any other holder of the
            // same Bundle also sees it empty.
            shareableExtra.clear();
            shareableExtra = null;
        }
    }

    public String getDeferredDeeplink() {
        return mDeferredDeeplink;
    }
    public String getRestoreFeedId() {
        return mRestoreFeedId;
    }
    public Bundle getShareableExtra() {
        return shareableExtra;
    }
    public String getTrackingId() { return trackingId; }

    public void setDeferredDeeplink(String deeplink) {
       clearShareableExtra();
        mDeferredDeeplink = deeplink;
    }
    public void setRestoreFeedId(String feedId) {
        mRestoreFeedId = feedId;
    }
    public void setShareableExtra(Bundle shareableExtra, String intentaction) {
        // Going through setDeferredDeeplink clears the old extra and resets the deeplink before
        // the new Bundle is stored. The intent action is then written into the caller's Bundle
        // under "intent_type".
        setDeferredDeeplink(null);
        this.shareableExtra = shareableExtra;
        this.shareableExtra.putString("intent_type", intentaction);
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }
}
