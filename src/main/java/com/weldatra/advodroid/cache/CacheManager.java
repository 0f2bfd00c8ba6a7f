/*
 * Gathers the app's separate caches behind one object that other code reaches through injection or
 * getInstance. The constructor takes the profile, channel, job and event caches from its caller
 * and creates the user-data and visible-feed caches itself. Only the profile and channel caches go
 * into the listener list that cleareAllCache walks. Most getters and setters forward to one
 * sub-cache, and return null, an empty string or false when that sub-cache field is null. The
 * object also observes the process lifecycle, so an ON_DESTROY event clears the registered caches
 * and drops the static reference.
 */
package com.weldatra.advodroid.cache;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.os.Bundle;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.userprofile.ProfileData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CacheManager implements Cache,LifecycleObserver {
    /**
     * Set at the end of each construction and reset to null in onDestroy, so getInstance returns
     * null before the first construction and after destroy.
     */
    private static CacheManager mInstance = null;
    private UserDataCacheManager mUserDataCacheManager;
    private VisibleCacheManager mVisibleCacheManager;
    private ProfileDataCacheManager mProfileDataCacheManager;
    private ChannelCacheManager mChannelManager;
    /**
     * Holds only the caches that cleareAllCache clears; the user-data cache has a clearCache but
     * is never added, so its values survive a full clear.
     */
    private List<CacheListener> mCacheListenerList;
    private ExecutorService mBackgroundPool;
    private Context mContext;
    private JobCacheManager mJobCacheManager;
    private EventCache eventCache;

    @Inject
    protected CacheManager(Context context, ProfileDataCacheManager profileDataCacheManager,
                           ChannelCacheManager channelCacheManager,
                           JobCacheManager jobCacheManager,
                           EventCache eventCache) {

        this.eventCache = eventCache;
        mCacheListenerList = new ArrayList<>();
        // Keeping the application context means this process-long object holds no reference to a
        // shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
        mBackgroundPool = Executors.newCachedThreadPool();

        mProfileDataCacheManager = profileDataCacheManager;
        mCacheListenerList.add(mProfileDataCacheManager);

        mUserDataCacheManager = new UserDataCacheManager(mContext);

        mChannelManager = channelCacheManager;
        mCacheListenerList.add(mChannelManager);

        mVisibleCacheManager = new VisibleCacheManager();

        // Constructed as a singleton for static reference
        mJobCacheManager = jobCacheManager;
        // Assigned after every field is set; a second construction replaces the reference.
        mInstance = this;

        // Registration is what lets the lifecycle adapter deliver ON_DESTROY to onDestroy.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public static CacheManager getInstance() {
        return mInstance;
    }

    public void clearShareableExtra() {
        if (mUserDataCacheManager != null) {
            mUserDataCacheManager.clearShareableExtra();
        }
    }

    /**
     * Runs in insertion order: profile cache first, then channel cache.
     */
    public void cleareAllCache() {
        for (CacheListener cacheListener : mCacheListenerList) {
            cacheListener.clearCache();
        }
    }

    public EventCache eventCache() {
        return eventCache;
    }

    public ContentChannel getChannelContentById(String id) {
        if (mChannelManager == null)
            return null;
        return mChannelManager.getChannelForChannelId(id);
    }

    public String getChannelName(String id) {
        if (mChannelManager == null)
            return "";
        // An unknown or null id gives an empty string rather than null.
        return (mChannelManager.getChannelForChannelId(id) != null) ? mChannelManager.getChannelForChannelId(id).getName(): "";
    }

    public String getDeferredDeeplink() {
        if (mUserDataCacheManager == null)
            return null;

        return mUserDataCacheManager.getDeferredDeeplink();
    }

    public JobCacheManager getJobCacheManager() {
        return mJobCacheManager;
    }

    public ProfileData getProfileData() {
        // The profile cache hands back a clone, so edits to the result do not reach the cache.
        return mProfileDataCacheManager != null ? mProfileDataCacheManager.getProfileData() : null;
    }

    public LiveData<ProfileData> getProfileLiveData() {
        return mProfileDataCacheManager.getProfileLiveData();
    }


    public String getRestoreFeedId() {
        if (mUserDataCacheManager == null)
            return null;

        return mUserDataCacheManager.getRestoreFeedId();
    }

    public Bundle getShareableExtra() {
        if (mUserDataCacheManager == null)
            return null;
        return mUserDataCacheManager.getShareableExtra();
    }

    public UserDataCacheManager getUserDataCacheManager() {
        return mUserDataCacheManager;
    }

    public VisibleCacheManager getVisibleCacheManager() {
        return mVisibleCacheManager;
    }

    /**
     * Returns false both for an unknown channel and for a known channel that is not followed.
     */
    public boolean isFollowingChannel(String id) {
        if (mChannelManager == null)
            return false;
        return (mChannelManager.getChannelForChannelId(id) != null) ?
                mChannelManager.getChannelForChannelId(id).getIsFollowingChannel() : false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        // The caches are cleared before the static reference is dropped, so getInstance still
        // returns this object while the caches are cleared.
        cleareAllCache();
        mInstance = null;
    }


    /**
     * Asynchronous: the new profile reaches callers later through the profile LiveData, not on
     * return.
     */
    public void refreshCachedProfile() {
            mProfileDataCacheManager.refreshProfileCache();
    }


    public void setDeferredDeeplink(String mDeferredDeeplink) {
        if (mUserDataCacheManager != null)
            mUserDataCacheManager.setDeferredDeeplink(mDeferredDeeplink);
    }

    public void setRestoreFeedId(String fid) {
        if (mUserDataCacheManager != null)
            mUserDataCacheManager.setRestoreFeedId(fid);
    }

    public void setShareableExtra(Bundle extra, String fromIntent) {
        if (mUserDataCacheManager != null)
            mUserDataCacheManager.setShareableExtra(extra, fromIntent);
    }

    public void updateChannelCache() {
        // Starts a background fetch; the id map changes later, when the repository's channel
        // LiveData emits.
        mChannelManager.refreshChannelCache();
    }

    public void updateUserProfile(ProfileData profile) {
        // A profile equal to the current one is skipped. Otherwise the LiveData and the update
        // event change only after the repository save completes.
        mProfileDataCacheManager.setProfileData(profile);
    }
}
