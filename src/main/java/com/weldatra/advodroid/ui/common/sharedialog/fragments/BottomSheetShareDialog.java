/*
 * Shows a bottom sheet grid of apps that a feed item, or an invite link, can be shared to, and
 * hands the chosen app an ACTION_SEND intent. The host must be a ShareIntentBlankActivity, which
 * supplies the grid entries, the feed, the channel id and the social-app table. A tap passes the
 * event queue gate, then shareDialogClick shares on a new thread, records engagement through a
 * background job and share status through the repository, and dismisses on the UI thread. A
 * non-blank invite URL argument switches sharing and cancel tracking to invite mode.
 */
package com.weldatra.advodroid.ui.common.sharedialog.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.EngagementRequest;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.databinding.ShareListBinding;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.ShareDialogEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.sharedialog.ShareListAdapter;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.SetIntent;
import com.weldatra.advodroid.util.SocialApp;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

@Instrumented
public class BottomSheetShareDialog extends BottomSheetDialogFragment  implements TraceFieldInterface {
    // the trace New Relic's instrumentation hands to instrumented fragments
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    /**
     * Adapter for the grid, rebuilt on each setupDialog call.
     */
    public ShareListAdapter mShareAdapter;
    /**
     * mLocation, mChannelId, mPosition, mProfile and mInviteFriendUrl are read from the fragment
     * arguments in onCreateDialog and stay null when there are no arguments.
     */
    public String mLocation;
    public String mChannelId;
    /**
     * These three fields are filled by injection at the start of onCreateDialog; the click gate,
     * the job queue and the share-status update all rely on them.
     */
    @Inject
    public ApiJobManagerHandler mJobManagerHandler;
    @Inject
    public EventQueue mEventQueue;
    @Inject
    public FeedsActionRepository feedsActionRepository;

    // Whether the current orientation is landscape
    public boolean isLandScape;
    /**
     * During a drag this still holds the state from before the drag, because onStateChanged
     * records the new state only after its switch.
     */
    public int mBottomSheetState;                      // Last sheet state
    public float mSlideOffset;                             // Last sliding offset
    /**
     * Set in onSlide when the offset did not drop, e.g. 0.4 then 0.6 gives true, 0.6 then 0.5
     * gives false.
     */
    public boolean mExpandOnSlide;  //  for identifying user explicitly expanding the sheet

    public ShareListBinding mViewBinder;
    public String mPosition;

    /**
     * Returns a new dialog on every call rather than a shared one.
     */
    public static BottomSheetShareDialog getInstance() {
        return new BottomSheetShareDialog();
    }

    public ShareListAdapter getShareAdapter() {
        return mShareAdapter;
    }

    public void setShareAdapter(ShareListAdapter shareAdapter) {
        this.mShareAdapter = shareAdapter;
    }

    public BottomSheetShareDialog() {
    }

    /**
     * Reads the orientation from the application's current configuration, so it can be called
     * without an activity.
     */
    public static boolean isCurrentOrientationLandscape() {
        return ((WeldaTraApplication.getInstance()).getResources().getConfiguration()
                .orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Tracks the cancel before the default handling; trackCloseDialog catches its own exceptions,
     * so tracking never stops the cancel.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        trackCloseDialog();
        super.onCancel(dialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Adjusts the dialog width and sheet state to the new orientation.
        super.onConfigurationChanged(newConfig);
        // Only a host reporting isFlexible is resized here; the cast assumes the host is a
        // ShareIntentBlankActivity.
        if (((ShareIntentBlankActivity) getActivity()).isFlexible()) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            isLandScape = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
            // Landscape keeps 70% of the screen width, e.g. 1920 px gives (int) 1344.0 = 1344 px;
            // portrait uses the full width, and height always matches the parent.
            getDialog().getWindow().setLayout(isLandScape ? (int) (metrics.widthPixels * 0.7) : metrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(getDialog().findViewById(R.id.design_bottom_sheet));

            if (isLandScape) {
                // With collapsed skipped, the sheet moves only between expanded and hidden.
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // Clears the drag-up flag, since the sheet is now collapsed rather than being
                // pulled open.
                mExpandOnSlide = false;
            }
        } // else, allow default behavior
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection must run first: it fills mEventQueue, mJobManagerHandler and
        // feedsActionRepository, which setupDialog's click handler and the share path use later.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        // The arguments are kept with the fragment, so a restored dialog reads them again.
        if (getArguments() != null) {
            mLocation = getArguments().getString("location");
            mChannelId = getArguments().getString("content_channel_id");
            mPosition = getArguments().getString("position");
            mProfile = getArguments().getString("profile_id");
            mInviteFriendUrl = getArguments().getString("share_invite_friends_url");
        }
        return super.onCreateDialog(savedInstanceState);
    }

    public String mProfile;

    /**
     * Sends one cancel event: an invite cancel with error code -1 in invite mode, otherwise a feed
     * share cancel built from the host's feed and the argument fields. Any exception, such as from
     * a host that is not a ShareIntentBlankActivity or has no feed, is printed and dropped.
     */
    public final void trackCloseDialog() {
        try {
            if (StringUtils.isNotBlank(mInviteFriendUrl)) {
                CommonTrackingUtil.trackInviteEvent(new FeedTrackEvent()
                        .setEventName("ADV:Invite:cancel")
                        .setErrorCode("-1")
                        .setStatusCode("cancelled by user"));
            } else {
                Feed feed = ((ShareIntentBlankActivity) getActivity()).getFeed();
                CommonTrackingUtil.trackFeedEvent(
                        new FeedTrackEvent(mLocation,
                                "ADV:ShareButton:cancel", feed.getId(),
                                feed.getFeedItemId(), mChannelId, null, mPosition, mProfile,
                                feed.isFeatured()));
            }

        } catch (Exception anyException) {
            anyException.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Tells EventBus subscribers the dialog is gone each time the fragment detaches, however
        // it was closed.
        EventBus.getDefault().post(new ShareDialogEvent(ApplicationConstants.ShareDialogEventType.CLOSE));
        super.onDetach();
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        // Reset the last known sheet state.
        mBottomSheetState = 0;
        // With attachToRoot false, the focused view, which may be null, only supplies layout
        // parameters for the inflated drawer.
        mViewBinder = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.custom_share_drawer, (ViewGroup) dialog.getCurrentFocus(), false);
        // Taps reach shareDialogClick only when the event queue's CLICK trigger returns true; a
        // rejected tap does nothing.
        ActionCallback<ShareDataModel> callback = (ActionCallback<ShareDataModel>) viewModel -> {
            if (mEventQueue.trigger(EventQueue.CLICK)) {
                shareDialogClick((ShareDataModel) viewModel);
            }
        };
        // The grid entries come from the host activity, so the cast requires a
        // ShareIntentBlankActivity host.
        ArrayList<ShareDataModel> dataModels = ((ShareIntentBlankActivity) getActivity()).aggregate();
        setShareAdapter(new ShareListAdapter(dataModels, callback));
        // Three columns, so e.g. seven apps take three rows.
        mViewBinder.shareList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mViewBinder.shareList.setAdapter(getShareAdapter());

        dialog.setContentView(mViewBinder.getRoot());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                // Correct width in landscape mode
                if (isCurrentOrientationLandscape()) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    d.getWindow().setLayout((int) (metrics.widthPixels * 0.7), ViewGroup.LayoutParams.MATCH_PARENT);
                }

                // Expand fully in landscape mode
                BottomSheetBehavior bottomSheetBehaviour = BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet));
                // isLandScape is refreshed at show time so the drag handling below uses the
                // orientation the dialog opened in.
                isLandScape = isCurrentOrientationLandscape();
                if (isLandScape) {
                    bottomSheetBehaviour.setSkipCollapsed(true);
                    bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                /*
                 * BottomSheetCallback tracks sliding and the STATE_HIDDEN, STATE_EXPANDED
                 * and STATE_DRAGGING states of our bottomsheetdialog.
                 */
                bottomSheetBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(@android.support.annotation.NonNull View bottomSheet, float v) {
                        // Compares against the previous offset; an equal offset also counts as
                        // moving up.
                        mExpandOnSlide = (v >= mSlideOffset);
                        mSlideOffset = v;
                    }

                    @Override
                    public void onStateChanged(@android.support.annotation.NonNull final View bottomSheet, int newState) {
                        switch (newState) {

                            case BottomSheetBehavior.STATE_HIDDEN:
                                // The sheet was swiped away, so close the hosting activity.
                                finishOnShareEvent((AppCompatActivity) getActivity());
                                break;
                            case BottomSheetBehavior.STATE_EXPANDED: {
                                // Reset the flag when the sheet is fully-expanded.
                                mExpandOnSlide = false;
                                break;
                            }
                            case BottomSheetBehavior.STATE_DRAGGING: {
                                // Keep an expanded or settling sheet expanded while the user drags it up;
                                // otherwise dragging in landscape mode closes the activity.
                                if (mExpandOnSlide && (mBottomSheetState == BottomSheetBehavior.STATE_EXPANDED
                                        || mBottomSheetState == BottomSheetBehavior.STATE_SETTLING)) {
                                    bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                                } else {
                                    // In portrait, a drag that fails the check above is left to
                                    // the default sheet behavior.
                                    if (isLandScape) {
                                        finishOnShareEvent((AppCompatActivity) getActivity());
                                    }
                                }
                                break;
                            }
                        }
                        // Every state except -1 is stored as the last state for the next callback.
                        if (newState != -1)
                            mBottomSheetState = newState;
                    }
                });
            }
        });
    }


    /**
     * The activity is captured before the thread starts, so the worker never calls getActivity.
     * Invite mode sends the invite URL; otherwise the host's feed and channel id are shared, and
     * the dialog is dismissed on the UI thread either way.
     */
    public void shareDialogClick(final ShareDataModel dataModel) {
        final ShareIntentBlankActivity activity = (ShareIntentBlankActivity) getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isNotBlank(mInviteFriendUrl)) {
                    share(dataModel, mInviteFriendUrl);
                } else {
                    BottomSheetShareDialog.this.share(activity, dataModel,
                            activity.getFeed(), activity.getChannelId());
                }
                // Fragment transactions belong on the main thread; the host may have saved its
                // state by then.
                activity.runOnUiThread(BottomSheetShareDialog.this::dismissAllowingStateLoss);
            }
        }).start();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits the add with state loss allowed; a thrown IllegalStateException is printed and
        // dropped, so a late show adds no dialog instead of crashing.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public String mInviteFriendUrl;

    /**
     * Invite-mode share: targets the chosen app's package, taken from resolveInfo when present and
     * otherwise from packageInfo, records invite success with that destination before launching,
     * and sends the templated message and subject as plain text.
     */
    public final void share(ShareDataModel dataModel, String url) {
        String packageName;
        if (dataModel.getResolveInfo() != null) {
            packageName = dataModel.getResolveInfo().activityInfo.packageName;
        } else {
            packageName = dataModel.getPackageInfo().packageName;
        }
        CommonTrackingUtil.trackInviteEvent(new FeedTrackEvent()
                .setEventName("ADV:Invite:success")
                .setInviteTrackableUrl(mInviteFriendUrl).setInviteDestination(packageName));
        String brandName = StateManager.getBrandName(getContext());
        String programName = StateManager.getProgramName(getContext());
        // The message template takes program name, brand name and URL in that order; the subject
        // template takes only the program name.
        final String inviteMessage = getString(R.string.invite_message_template, programName, brandName, url);
        final String inviteSubject = getString(R.string.invite_message_subject_template, programName);
        Intent inviteFriendsIntent = new Intent(Intent.ACTION_SEND);
        inviteFriendsIntent.setType("text/plain").setPackage(packageName);
        inviteFriendsIntent.putExtra(Intent.EXTRA_TEXT, inviteMessage);
        inviteFriendsIntent.putExtra(Intent.EXTRA_SUBJECT, inviteSubject);

        startActivity(inviteFriendsIntent);
    }

    /**
     * Feed-share path, run on the worker thread from shareDialogClick. A ResolveInfo entry posts
     * DISMISS and builds its intent here, while a PackageInfo entry gets its intent from the
     * host's SocialApp for that package. Engagement, share status and launch happen only once an
     * intent exists, and for PackageInfo entries only when some activity resolves it.
     */
    public final void share(ShareIntentBlankActivity activity, ShareDataModel dataModel,
                      Feed feed, String channelId) {
        SocialApp socialApp;
        Intent intent;
        // A blank title is replaced with an empty string on the feed object itself, so later code
        // sees "" rather than null or whitespace.
        if (StringUtils.isBlank(feed.getTitle())) {
            feed.setTitle("");
        }

        if (dataModel.getPackageInfo() == null) {
            EventBus.getDefault().post(new ShareDialogEvent(ApplicationConstants.ShareDialogEventType.DISMISS));
            // The email intent is used only for the package named by outlook_package_name and only
            // when the feed has both a background image URL and share text; every other case
            // shares the short URL as plain text.
            if (dataModel.getResolveInfo().activityInfo.packageName.equals(
                    getString(R.string.outlook_package_name)) && !TextUtils.isEmpty(feed.getBackgroundImageUrl())
                    && !TextUtils.isEmpty(feed.getTextToShare())) {
                intent = SetIntent.getEmailShareIntent(activity, dataModel.getResolveInfo().
                        activityInfo.packageName, feed);
            } else {
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage(dataModel.getResolveInfo().activityInfo.packageName);
                intent.putExtra(Intent.EXTRA_TEXT, feed.getShortUrl());
            }
            callEngagement(activity, dataModel.getResolveInfo().activityInfo.packageName, feed, channelId);
            // subscribe() is what starts the status update; nothing waits for its result.
            feedsActionRepository.setShareStatus(feed.getFeedItemId(), dataModel.getResolveInfo().activityInfo.packageName).subscribe();
            activity.startActivity(intent);
        } else {
            // The host's map is expected to hold a SocialApp for every package offered as
            // PackageInfo, since the lookup result is used directly.
            socialApp = activity.getSocialAppHashMap().get(dataModel.getPackageInfo().packageName);
            intent = socialApp.intent(activity, dataModel.getPackageInfo(), feed);
            // A null intent from the SocialApp ends this method with no tracking, launch or
            // dismiss here; shareDialogClick still dismisses afterwards.
            if (intent != null) {
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    callEngagement(activity, dataModel.getPackageInfo().packageName, feed, channelId);
                    feedsActionRepository.setShareStatus(feed.getFeedItemId(), dataModel.getPackageInfo().packageName).subscribe();
                    activity.startActivity(intent);
                } else {
                    // while intent is not available
                    if (!activity.isFinishing()) {
                        // The toast names the intent's action and is posted to the UI thread
                        // because this code runs on the share thread.
                        final String action = intent.getAction();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(activity, getString(R.string.unexpected_intent_action, action), Toast.LENGTH_LONG);
                            }
                        });
                    }
                    activity.runOnUiThread(this::dismissAllowingStateLoss);
                }
            }
        }
    }

    /**
     * Builds one engagement request holding one share attribute, the feed's short URL and the
     * target package, tied to the feed id and the current program id. A null or empty channelId
     * falls back to the first content channel id in the feed's attributes.
     */
    public final void callEngagement(ShareIntentBlankActivity activity,
                                String name, Feed feed, String channelId) {
        String contentChannelId = channelId;
        if (StringUtils.isEmpty(channelId)) {
            contentChannelId = feed.getAttributes().getContentChannelIds().get(0);
        }
        List<EngagementRequest.RequestEngagement.ShareAttribute> shareAttributes = new ArrayList<>();
        shareAttributes.add(new EngagementRequest.RequestEngagement.ShareAttribute(feed.getShortUrl(), name));
        List<EngagementRequest.RequestEngagement> requestEngagements = new ArrayList<>();
        requestEngagements.add(new EngagementRequest.RequestEngagement(contentChannelId, shareAttributes));
        EngagementRequest request = new EngagementRequest(requestEngagements,
                feed.getId(), StateManager.getCurrentProgramId(activity));
        // The job receives the caller's channelId as passed, while the request carries the
        // resolved contentChannelId.
        engagementRequest(feed, channelId, request);
    }

    public final void engagementRequest(final Feed feed, String channelId, EngagementRequest request) {
        // The job carries position, location and profile from the arguments along with the feed
        // and the request.
        final PostShareJob job = new PostShareJob(feed, request, channelId, mPosition, mLocation, mProfile);
        mJobManagerHandler.getApiJobManager().addJobInBackground(job);
    }

    /**
     * getActivity returns null once the fragment is detached, in which case nothing is finished.
     */
    public final void finishOnShareEvent(AppCompatActivity appCompatActivity) {
        if (appCompatActivity != null)
            appCompatActivity.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are reported to the application state monitor as activity start and stop,
        // paired across onStart and onStop.
        ApplicationStateMonitor.getInstance().activityStarted();

    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
