/*
 * Handles taps on the add-content buttons. Each tap must first be accepted by the event queue as a
 * CLICK, then opens SubmitContentActivity with the chosen SubmitContentType and logs an analytics
 * event. Article, note and link open the activity at once. Photo and video first store their type
 * in submitContentType and request storage write permission. A grant launches with that stored
 * type, while a denial posts a snackbar message on the default EventBus.
 */
package com.weldatra.advodroid.submitcontent;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.geb.android.googleplay.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SubmissionStatsClickHandler extends ShortListCardModelClickHandler {
    public final Activity mActivity;
    public final Fragment mFragment;
    /**
     * Set by the photo and video taps and read when permission is granted. While it is still
     * UNKNOWN, a grant launches nothing because goToSubmitting skips UNKNOWN.
     */
    public SubmitContentType submitContentType = SubmitContentType.UNKNOWN;

    public SubmissionStatsClickHandler(final Activity activity,
                                       final Fragment fragment,
                                       final CacheManager cacheManager,
                                       final EventQueue eventQueue) {
        super(cacheManager, eventQueue, "submission");
        this.mActivity = activity;
        this.mFragment = fragment;
    }

    public final void checkPermission() {
        // Maps the storage write permission to its readable label for the custom dialog. Request
        // code 0 is passed, and neither callback uses the code it receives.
        Map<String, String> permissions = new HashMap<>();
        permissions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                mActivity.getResources().getString(R.string.write_to_external_storage));
        String featureName = mActivity.getString(R.string.file_access);
        String reason = mActivity.getString(R.string.file_access_permission_description,
                mActivity.getString(R.string.app_name));
        PermissionManager.askPermissionCustomDialog(permissions, featureName, reason, R.drawable.permissions_file,
                mFragment, 0, new PermissionManager.PermissionGrantedCallback() {
                    @Override
                    public void takeAction(int requestCode) {
                        onPermissionGranted();
                    }

                    @Override
                    public void takeCancelAction(int requestCode) {
                        EventBus.getDefault().post(new SnackBarNotificationEvent(mActivity.getString(R.string.write_to_external_storage_denied)));
                    }
                }, mActivity);

    }

    public final void goToSubmitting(final Context context, final SubmitContentType contentType) {
        // UNKNOWN is dropped silently. The intent is built from the given context but started from
        // mActivity, and the type travels as the enum itself under submit_content_type.
        if (contentType != SubmitContentType.UNKNOWN) {
            Intent intent = new Intent(context, SubmitContentActivity.class);
            intent.putExtra("submit_content_type", contentType);
            mActivity.startActivity(intent);
        }
    }

    public void onAddArticleClick(View view) {
        // If the event queue rejects the CLICK, the tap does nothing at all, not even the metric.
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            goToSubmitting(view.getContext(), SubmitContentType.ARTICLE);
            trackAddContentTapMetric("ADV:Submit:AddArticle:tap");

        }
    }

    public void onAddPhotoClick(View view) {
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            // The type must be stored before checkPermission, because the grant callback reads
            // this field rather than receiving the type.
            submitContentType = SubmitContentType.IMAGE;
            checkPermission();
            trackAddContentTapMetric("ADV:Submit:AddPhoto:tap");

        }
    }

    public void onAddVideoClick(View view) {
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            submitContentType = SubmitContentType.VIDEO;
            checkPermission();
            trackAddContentTapMetric("ADV:Submit:AddVideo:tap");
        }
    }

    public void onAddNoteClick(View view) {
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            goToSubmitting(view.getContext(), SubmitContentType.NOTE);
            trackAddContentTapMetric("ADV:Submit:AddNote:tap");

        }
    }

    public void onAddLinkClick(View view) {
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            goToSubmitting(view.getContext(), SubmitContentType.LINK);
            trackAddContentTapMetric("ADV:Submit:AddLink:tap");

        }
    }

    /**
     * Launches from mActivity with whatever type the last photo or video tap stored.
     */
    public void onPermissionGranted() {
        goToSubmitting(mActivity, submitContentType);
    }

    public final void trackAddContentTapMetric(final String action) {
        BehaviorAnalytics.trackEvent(action);
    }
}
