/*
 * Decides when feed cards count as seen and reports each sighting to analytics. Views registered
 * through addView are held weakly along with their feed id, minimum visible percentage and event.
 * Every pre-draw of the activity's window asks for a check, and scheduleVisibilityCheck merges
 * these requests into one main-thread run 500 ms later. Each run measures the on-screen area of
 * every tracked view. A visible card whose feed id passes the recent-history test is recorded in
 * the passed map and list, stored in the visible cache and sent through trackEvent. stopTracking
 * drops pending runs and removes the pre-draw listener.
 */
package com.weldatra.advodroid.analytics.tracking.impressions;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.OnboardingAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class VisibilityTracker {

    /**
     * Keys are held weakly, so a view and its entry drop out once nothing else references the
     * view.
     */
    public WeakHashMap<View, TrackingInfo> mTrackedViews;
    public Map<String, View> mAnalyticsPassedViewMap;
    /**
     * Ordered history of reported feed ids, appended on each report; its tail is the window that
     * isFarThanStart checks.
     */
    public List<String> mAnalyticsPassedViewList;
    public Handler mVisibilityHandler = new Handler(Looper.getMainLooper());
    public VisibilityTrackerListener mVisibilityTrackerListener;

    @Inject
    public CacheManager mCacheManager;
    /**
     * True while a run is posted; the run clears it first so that later draws can schedule the
     * next one.
     */
    public boolean mIsVisibilityCheckScheduled;
    public VisibilityChecker mVisibilityChecker;
    public Runnable mVisibilityRunnable;
    private View mDecorView;
    private ViewTreeObserver.OnPreDrawListener mPreDrawListener;

    public VisibilityTracker(Activity activity) {
        WeldaTraApplication.get(activity).component().inject(this);
        mVisibilityChecker = new VisibilityChecker();
        mVisibilityRunnable = new VisibilityRunnable();
        mTrackedViews = new WeakHashMap<>();
        mAnalyticsPassedViewMap = Collections.synchronizedMap(new HashMap<String, View>());
        mAnalyticsPassedViewList = Collections.synchronizedList(new ArrayList<String>());
        if (activity != null) {
            mDecorView = activity.getWindow().getDecorView();
            final ViewTreeObserver viewTreeObserver = mDecorView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // Every frame drawn in the window requests a check, and the scheduling flag keeps
                // that to one pending run.
                mPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        scheduleVisibilityCheck();
                        return true;
                    }
                };
                viewTreeObserver.addOnPreDrawListener(mPreDrawListener);
            } else {
                Timber.d("Visibility tracker root view is not alive");
            }
        }
    }

    public void addView(View rootView, int percent, String feedId, FeedTrackEvent feedTrackEvent, Feed feed) {
        TrackingInfo info = mTrackedViews.get(rootView);
        // A view reused for a different feed id gets a fresh entry and an immediate check request,
        // while a call with the same view and id only updates the remaining fields.
        if (info == null || !StringUtils.equals(info.mFeedId, feedId)) {
            info = new TrackingInfo();
            info.mFeedId = feedId;
            mTrackedViews.put(rootView, info);
            scheduleVisibilityCheck();
        }
        info.mRootView = rootView;
        info.mMinVisiblePercent = percent;
        info.mFeedTrackEvent = feedTrackEvent;
        info.mFeed = feed;
    }


    /**
     * Posts at most one delayed run at a time; once stopTracking has set the handler to null,
     * nothing is posted.
     */
    public final void scheduleVisibilityCheck() {
        if (!mIsVisibilityCheckScheduled) {
            if (null != mVisibilityHandler) {
                mIsVisibilityCheckScheduled = true;
                if (null != mVisibilityHandler) {
                    mVisibilityHandler.postDelayed(mVisibilityRunnable, 500);
                }
            }
        }
    }

    public void stopTracking() {
        if (mVisibilityHandler != null) {
            // A null token removes every pending callback and message, including a posted
            // visibility run.
            mVisibilityHandler.removeCallbacksAndMessages(null);
            mVisibilityHandler = null;
        }
        if (mDecorView != null && mPreDrawListener != null) {
            ViewTreeObserver observer = mDecorView.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(mPreDrawListener);
            }
            mPreDrawListener = null;
        }
    }

    private class VisibilityRunnable implements Runnable {

        public final Set<View> mVisibleViews = Collections.synchronizedSet(new HashSet<View>());
        public final Set<View> mInvisibleViews = Collections.synchronizedSet(new HashSet<View>());

        public VisibilityRunnable() {
        }

        //True if the feed id was never passed, or is not among the last `position` passed ids.
        public final boolean isFarThanStart(String feedId, int position) {
            // && binds before ||, so the result is true when the id is absent from the passed map,
            // or when at least position ids are recorded and none of the three tail entries match.
            // With position 3 and five recorded ids, the compared indices are 4, 3 and 2.
            return mAnalyticsPassedViewList.size() > position - 1
                    && !StringUtils.equals(mAnalyticsPassedViewList.get(mAnalyticsPassedViewList.size() - (position - 2)), feedId)
                    && !StringUtils.equals(mAnalyticsPassedViewList.get(mAnalyticsPassedViewList.size() - (position - 1)), feedId)
                    && !StringUtils.equals(mAnalyticsPassedViewList.get(mAnalyticsPassedViewList.size() - position), feedId) ||
                    !mAnalyticsPassedViewMap.containsKey(feedId);
        }

        @Override
        public void run() {
            // Cleared first so that draws during or after this pass can post the next run.
            mIsVisibilityCheckScheduled = false;

            for (Map.Entry<View, TrackingInfo> entry : mTrackedViews.entrySet()) {
                View view = entry.getKey();
                int minPercentage = entry.getValue().mMinVisiblePercent;
                // Values over 100 are capped at 100; others are used as given.
                minPercentage = minPercentage > 100 ? 100 : entry.getValue().mMinVisiblePercent;
                String feedId = entry.getValue().mFeedId;
                if (mVisibilityChecker.isVisible(view, minPercentage)) {
                    mVisibleViews.add(view);
                    mInvisibleViews.remove(view);
                    // Worked case: with the passed list A, B, C, D, a visible A is reported again
                    // because the last three are B, C, D, while a visible C is skipped.
                    if (isFarThanStart(feedId, 3)) {
                        mAnalyticsPassedViewMap.put(feedId, view);
                        mAnalyticsPassedViewList.add(feedId);
                        FeedTrackEvent feedTrackEvent = entry.getValue().mFeedTrackEvent;

                        if (feedTrackEvent != null) {
                            // Only cards with an event are stored in the visible cache, keyed by
                            // the event's location.
                            mCacheManager.getVisibleCacheManager().putVisibleFeedId(feedTrackEvent.getLocation(), feedId);
                        }

                        trackEvent(feedTrackEvent, entry);

                    }
                } else {
                    mInvisibleViews.add(view);
                    mVisibleViews.remove(view);
                }
            }

            if (mVisibilityTrackerListener != null) {
                mVisibilityTrackerListener.onVisibilityChanged(mVisibleViews, mInvisibleViews);
            }

            // The listener receives the same set objects that are emptied here right after it
            // returns, so it must copy anything it keeps.
            mVisibleViews.clear();
            mInvisibleViews.clear();
        }
    }

    private static class VisibilityChecker {
        public final Rect mClipRect = new Rect();

        /**
         * Synchronized because the shared mClipRect is overwritten on each call.
         */
        public synchronized boolean isVisible(View view, int minPercentage) {
            if (null == view
                    || view.getVisibility() != View.VISIBLE
                    || view.getParent() == null) {
                return false;
            }

            // getGlobalVisibleRect returns false when no part of the view is visible on screen;
            // otherwise it fills mClipRect with the visible part.
            if (!view.getGlobalVisibleRect(mClipRect)) {
                return false;
            }

            // Areas are computed as long so the multiplication by 100 below cannot overflow int.
            // Example: a 200 by 100 view showing 200 by 50 compares 10000 times 100 with 50 times
            // 20000, both 1000000, so it counts as visible at 50 percent.
            long visibleViewArea = (long) mClipRect.height() * mClipRect.width();
            long totalViewArea = (long) view.getHeight() * view.getWidth();

            // A zero-sized view is never visible, whatever the percentage.
            return totalViewArea > 0 && (visibleViewArea * 100 >= minPercentage * totalViewArea);
        }
    }

    private static class TrackingInfo {
        public View mRootView;
        public int mMinVisiblePercent;
        public FeedTrackEvent mFeedTrackEvent;
        public String mFeedId;
        public Feed mFeed;
    }

    /**
     * Receives the views found visible and not visible in a single run.
     */
    interface VisibilityTrackerListener {
        void onVisibilityChanged(Set<View> visibleViews, Set<View> invisibleViews);
    }

    public interface OnImpressionListener {
        void addView(View rootView, int percent, String feedId, FeedTrackEvent feedTrackEvent, Feed feed);
    }

    /**
     * Routes by event name: channel card and carousel views go to personal profile tracking,
     * question and onboarding card views go to onboarding analytics with content id and location,
     * and all other names go to card view metrics along with the feed's viewed flag. A null event
     * sends nothing.
     */
    public final void trackEvent(FeedTrackEvent feedTrackEvent, Map.Entry<View, TrackingInfo> entry) {

        if (feedTrackEvent != null) {
            switch (feedTrackEvent.getEventName()) {
                case "ADV:ChannelCard:view":
                case "ADV:ChannelCarousel:view":
                    CommonTrackingUtil.personalProfileTracking(feedTrackEvent);
                    break;
                case "ADV:ContentCard:Question:view":
                case "ADV:ContentCard:Onboard:view":
                    OnboardingAnalytics.track(feedTrackEvent.getContentId(), feedTrackEvent.getEventName(), feedTrackEvent.getLocation());
                    break;
                default:
                    CommonTrackingUtil.trackCardViewMetrics(feedTrackEvent, entry.getValue().mFeed.getAttributes().getIsViewed());
                    break;
            }
        }
    }
}
