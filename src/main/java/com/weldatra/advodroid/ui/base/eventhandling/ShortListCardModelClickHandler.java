/*
 * Turns a "see all" click on a short-list card into an analytics event and a navigation to
 * ContentListActivity. onSeeAllClicked first checks the shared EventQueue. It then maps the card's
 * short-list type to a content-list type and an optional short-list type. Finally it calls
 * trackClick and then goToFeed, passing the card's profile id to both.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.advodroid.util.EventQueue;

public class ShortListCardModelClickHandler {

    public final CacheManager mCacheManager;
    public final EventQueue mEventQueue;
    /**
     * Sent as the "location" property of every tracked event; the event name itself comes from
     * trackClick's parameter.
     */
    public final String location;

    public ShortListCardModelClickHandler(CacheManager cacheManager,
                                          EventQueue eventQueue,
                                          String location) {
        this.mCacheManager = cacheManager;
        this.mEventQueue = eventQueue;
        this.location = location;
    }

    /**
     * Builds the intent with two null arguments and an empty string, passes the profile id in the
     * slot named submissionEncodedOid, and starts the activity from the given context.
     */
    public final void goToFeed(Context context, ApplicationConstants.ContentListType contentListType, ApplicationConstants.ShortListType shortListType,String submissionEncodedOid) {
        Intent intent = ContentListActivity.makeIntent(context,
                null,
                null,
                contentListType,
                "",
                submissionEncodedOid, shortListType);
        context.startActivity(intent);
    }

    public void onSeeAllClicked(View view, ShortListCardModel shortListCardModel) {
        // When trigger returns false, nothing is tracked and no screen opens.
        if (!mEventQueue.trigger(EventQueue.CLICK)) {
            return;
        }
        ApplicationConstants.ContentListType contentListType;
        // Stays null for BOOKMARK, so that feed is opened with only its content-list type.
        ApplicationConstants.ShortListType shortListType = null;
        // Every mapped type except BOOKMARK keeps this event name, including the four submission
        // types.
        String location = "ADV:RecentActivity:seeall";
        switch (shortListCardModel.getShortListType()) {
            case RECENT:
                contentListType = ApplicationConstants.ContentListType.RECENT;
                shortListType = ApplicationConstants.ShortListType.RECENT;
                break;
            case BOOKMARK:
                location = "ADV:Bookmarks:seeall";
                contentListType = ApplicationConstants.ContentListType.BOOKMARK;
                break;
            case PUBLISHED:
                contentListType = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                shortListType = ApplicationConstants.ShortListType.PUBLISHED;
                break;
            case PENDING:
                contentListType = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                shortListType = ApplicationConstants.ShortListType.PENDING;
                break;
            case ARCHIVED:
                contentListType = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                shortListType = ApplicationConstants.ShortListType.ARCHIVED;
                break;
            case SCHEDULED:
                contentListType = ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
                shortListType = ApplicationConstants.ShortListType.SCHEDULED;
                break;
            // Types with no mapping return before tracking, so no event is logged for them.
            default:
                return;
        }

        trackClick(location,shortListCardModel.getProfileId());
        goToFeed(view.getContext(), contentListType,shortListType,shortListCardModel.getProfileId());
    }

    public final void trackClick(String location,String profileId){
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        // Uses the field set in the constructor, not the method's location parameter; the
        // parameter only names the event passed to track.
        builder.put("location", this.location);
        builder.put("profile_id",profileId);
        builder.track(location);
    }
}
