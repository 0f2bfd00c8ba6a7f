/*
 * Handles taps on a feed card's bottom action bar: bookmark, like, comments, likes list, share,
 * overflow menu and translate. Most handlers first pass an EventQueue throttle, a network check or
 * a UserUtils permission check. Bookmark and like flip the state locally, write it through
 * FeedsActionRepository, queue a background server job, and send a tracking event tagged with the
 * channel, location and profile given to the constructor. Share and overflow go through
 * processImageClick, then getImageFromView, then openShareIntentActivity. That path saves the card
 * image, caches the Feed in the in-memory LRU under its attributes id and records it as the
 * restore feed. Every Rx subscription goes into the caller's CompositeDisposable, so clearing it
 * cancels pending work.
 */
package com.weldatra.advodroid.customviews;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.comments.CommentsWebViewActivity;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.BookmarkContentJob;
import com.weldatra.advodroid.job.useractions.LikeContentJob;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SCActionClickHandler {
    /**
     * Channel id, tracking location and profile id added to every tracking event and background
     * job this handler creates.
     */
    public String mContentChannelId;
    public String mLocation;
    public String mProfileId;
    public boolean mNotifyUpdate;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public FeedActivityService service;

    @Inject
    public EventQueue mEventQueue;

    @Inject
    public FeedsActionRepository mFeedsActionRepository;

    /**
     * Owned by the caller; it holds image saves, repository writes and translate requests.
     */
    public CompositeDisposable mCompositeDisposable;

    @Inject
    public CacheManager mCacheManager;

    public SCActionClickHandler(String contentChannelId, String location, String profileId, boolean notifyUpdate, CompositeDisposable compositeDisposable) {
        // Fills the @Inject fields from the application component; every handler method needs
        // them, so the application must be initialised before construction.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mContentChannelId = contentChannelId;
        mLocation = location;
        mProfileId = profileId;
        mNotifyUpdate = notifyUpdate;
        mCompositeDisposable = compositeDisposable;
    }


    /**
     * Finds the card's background image by looking for R.id.background in the layout's parent,
     * then in that parent's parent. If an image is found, its drawable is written to a file on the
     * IO scheduler and the result is stored with feed.setBackgroundImageUri before the share
     * screen opens. With no image, the share screen opens at once.
     */
    public final void getImageFromView(final Feed feed, PercentRelativeLayout view, final ApplicationConstants.BottomSheetDialogType dialogType, final String position) {
        final View card = (View) view.getParent();
        final View compositeCard = (View) card.getParent();
        ImageView imageView = (ImageView) card.findViewById(R.id.background);
        if (imageView == null) {
            imageView = (ImageView) compositeCard.findViewById(R.id.background);
        }
        if (imageView != null) {
            // The drawable is read here on the calling thread, before the work moves to the IO
            // scheduler.
            final Drawable imageDrawable = imageView.getDrawable();

            mCompositeDisposable.add(
                    Completable.fromAction(() -> {
                        final Context context = WeldaTraApplication.getInstance().getApplicationContext();
                        feed.setBackgroundImageUri(Util.setBackgroundImagePath(context, imageDrawable, feed.getFeedItemId()));
                    })
                            .subscribeOn(Schedulers.io())
                            .subscribe(() -> openShareIntentActivity(feed, dialogType, position, view.getContext())));
        } else {
            openShareIntentActivity(feed, dialogType, position, view.getContext());
        }
    }

    public String getLocation() {
        return mLocation;
    }

    public String getProfileId() {
        return mProfileId;
    }

    /**
     * Flips the bookmark flag without a throttle or permission check. For example, when
     * isBookmarked is false the icon becomes bookmark_on, the event is "ADV:Bookmark:tap", and
     * both the repository and the job receive true.
     */
    public void onBookmarkClicked(final View iv_cardBackground, Feed feed, int color, int position) {
        final boolean isBookmarked = feed.getAttributes().getIsBookmarked();
        Animation fadeOutAnim = AnimationUtils.loadAnimation(iv_cardBackground.getContext(), R.anim.fade_out);
        // The new icon only replaces the old one when this fade-out ends, in onAnimationEnd.
        iv_cardBackground.startAnimation(fadeOutAnim);
        int animationRes = !isBookmarked ? R.drawable.bookmark_on : R.drawable.bookmark;

        final Drawable drawable = ContextCompat.getDrawable(iv_cardBackground.getContext(), animationRes);
        // The flag is flipped before JsonUtil.objToString below, so the serialized feed sent with
        // the job already carries the new state.
        feed.getAttributes().setIsBookmarked(!isBookmarked);
        String eventName = !isBookmarked ? "ADV:Bookmark:tap" : "ADV:Unbookmark:tap";
        FeedTrackEvent feedEvent = new FeedTrackEvent(mLocation,
                eventName,
                feed.getId(),
                feed.getFeedItemId(),
                mContentChannelId,
                null,
                String.valueOf(position),
                mProfileId,
                feed.isFeatured());
        CommonTrackingUtil.trackFeedEvent(feedEvent);
        // mutate() gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        UIUtil.tintDrawable(drawable.mutate(), color);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ImageView imageView = (ImageView) iv_cardBackground;
                imageView.setImageDrawable(drawable);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Local write of the new state; the server update is queued separately just below.
        mCompositeDisposable.add(
                mFeedsActionRepository.setBookmarkStatus(feed.getAttributes().getFeedItemId(), !isBookmarked)
                        .subscribe()
        );

        mApiJobManagerHandler.getApiJobManager().addJobInBackground(new BookmarkContentJob(StateManager.getCurrentProgramId(iv_cardBackground.getContext()),
                StateManager.getSessionId(iv_cardBackground.getContext()),
                feed.getAttributes().getFeedItemId(),
                feed.getAttributes().getId(),
                !isBookmarked,
                JsonUtil.objToString(feed),
                String.valueOf(position),
                mLocation,
                mProfileId,
                mContentChannelId));

    }

    /**
     * The permission check runs only after the CLICK throttle lets the tap through. The feed is
     * cached under its attributes id, the same id passed to the comments screen, so that screen
     * can find it.
     */
    public void onCommentsClicked(View view, Feed feed, int position) {
        if (mEventQueue.trigger(EventQueue.CLICK)
                && UserUtils.canPerformUserAction(ApplicationConstants.UpdateEventType.COMMENTS)) {
            Cache.getInstance().getLru().put(feed.getAttributes().getId(), feed);
            view.getContext().startActivity(CommentsWebViewActivity.makeIntent(view.getContext(),
                    feed.getAttributes().getId(),
                    "",
                    "",
                    "",
                    ""));
            FeedTrackEvent feedTrackEvent = new FeedTrackEvent()
                    .setLocation(mLocation)
                    .setEventName("ADV:Comment:tap")
                    .setContentId(feed.getId())
                    .setFeedItemId(feed.getFeedItemId())
                    .setContentChannelId(mContentChannelId)
                    .setPosition(String.valueOf(position))
                    .setProfileId(mProfileId);
            CommonTrackingUtil.trackFeedEvent(feedTrackEvent);
        }
    }

    /**
     * The view must be a LikeButton. The toggle happens first and isliked() is then read as the
     * new state for the bar, the tracking event, the repository and the job. Unlike the other
     * jobs, this one receives position as an int.
     */
    public void onLikeButtonClicked(View view, ScBottomActionBar actionBar, int position) {
        if (mEventQueue.trigger(EventQueue.CLICK)
                && UserUtils.canPerformUserAction(ApplicationConstants.UpdateEventType.LIKE)) {
            LikeButton likeButton = (LikeButton) view;
            likeButton.toggleLike();
            actionBar.setLiked(likeButton.isliked());
            FeedTrackEvent feedTrackEvent = new FeedTrackEvent()
                    .setLocation(mLocation)
                    .setEventName("ADV:Reaction:tap")
                    .setContentId(actionBar.mFeedItem.getId())
                    .setFeatured(actionBar.mFeedItem.isFeatured())
                    .setFeedItemId(actionBar.mFeedItem.getFeedItemId())
                    .setContentChannelId(mContentChannelId)
                    .setPosition(String.valueOf(position))
                    .setProfileId(mProfileId)
                    .setReactionType(likeButton.isliked() ? "like" : "unlike")
                    .setReactionCount(String.valueOf(FeedDataUtil.getReactionCount(actionBar.mFeedItem)));
            CommonTrackingUtil.trackFeedEvent(feedTrackEvent);
            mCompositeDisposable.add(
                    mFeedsActionRepository.setLikeStatus(actionBar.mFeedItem.getAttributes().getFeedItemId(), likeButton.isliked())
                            .subscribe());

            mApiJobManagerHandler.getApiJobManager().addJobInBackground(new LikeContentJob(StateManager.getCurrentProgramId(likeButton.getContext()),
                    StateManager.getSessionId(likeButton.getContext()),
                    actionBar.mFeedItem.getAttributes().getFeedItemId(),
                    actionBar.mFeedItem.getAttributes().getId(),
                    likeButton.isliked(),
                    JsonUtil.objToString(actionBar.mFeedItem),
                    position,
                    mLocation,
                    mProfileId,
                    mContentChannelId));
        }
    }

    /**
     * Checks are made in this order: network, then the CARD_CLICK throttle, then permission. The
     * likes list is opened with the reaction count as a string and the profile from StateManager,
     * not mProfileId.
     */
    public void onLikesCountClicked(View view, Feed feed) {
        if (Util.isConnectedToNetwork(view.getContext(), true, false)
                && mEventQueue.trigger(EventQueue.CARD_CLICK)
                && UserUtils.canPerformUserAction(ApplicationConstants.UpdateEventType.LIKES_LIST)) {
            final Intent intent = ContentListActivity.makeIntent(view.getContext(),
                    feed.getFeedItemId(),
                    feed.getId(),
                    ApplicationConstants.ContentListType.LIKE,
                    String.valueOf(FeedDataUtil.getReactionCount(feed)),
                    StateManager.getProfileId(view.getContext()));

            view.getContext().startActivity(intent);
        }
    }

    public void onOverFlowMenuClicked(View view, Feed feed, PercentRelativeLayout percentRelativeLayout,int position) {
        // Any throttling happens inside processImageClick, so the tracking event below is sent
        // even when no screen opens.
        processImageClick(view, feed, percentRelativeLayout, ApplicationConstants.BottomSheetDialogType.OVERFLOW_MENU, String.valueOf(position));
        CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent(mLocation,
                "ADV:ContentCard:tap",
                feed.getId(),
                feed.getFeedItemId(),
                mContentChannelId,
                null,
                String.valueOf(position),
                mProfileId,
                feed.isFeatured()));
    }

    public void onShareClicked(View view, Feed feed, PercentRelativeLayout percentRelativeLayout, int position) {
        if (Util.isConnectedToNetwork(view.getContext(), true, false)
                && UserUtils.canPerformUserAction(ApplicationConstants.UpdateEventType.SHARE)) {
            // The view is cast to ImageView; its icon switches to ic_shared unless the feed is
            // already marked as shared to social networks.
            if (!feed.isSharedToSocialNetworks()) {
                ((ImageView) view).setImageResource(R.drawable.ic_shared);
            }
            processImageClick(view, feed, percentRelativeLayout, ApplicationConstants.BottomSheetDialogType.SHARE_DRAWER, String.valueOf(position));
            CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent(mLocation,
                    "ADV:ShareButton:tap",
                    feed.getId(),
                    feed.getFeedItemId(),
                    mContentChannelId,
                    null,
                    String.valueOf(position),
                    mProfileId,
                    feed.isFeatured()));
        }
    }

    /**
     * Shows a progress dialog and requests the translation on the IO scheduler, handling results
     * on the main thread. doFinally closes the dialog on success, error or dispose. On success an
     * UpdateFeedItemEvent of type TRANSLATE is posted with the translated feed as JSON, and
     * subscribers such as SCImageViewer rebuild their bar from it. Any error shows the
     * api_404_error toast.
     */
    public void onTranslateClicked(View view, Feed feed, int position) {
        if (Util.isConnectedToNetwork(view.getContext(), true, false)
                && mEventQueue.trigger(EventQueue.CLICK)) {
            // Show progressbar
            final ProgressDialog progress = new ProgressDialog(view.getContext());
            progress.setMessage(view.getContext().getString(R.string.awaiting_awesomeness));
            progress.show();
            mCompositeDisposable.add(
                    mFeedsActionRepository.translateFeedItem(feed.getAttributes().getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(progress::cancel)
                            .subscribe(new Consumer<Feed>() {
                                @Override
                                public void accept(Feed feed) {
                                    Timber.d("feed translated");
                                    EventBus.getDefault().post(new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.TRANSLATE, JsonUtil.objToString(feed), true));
                                    progress.cancel();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    progress.cancel();
                                    ToastUtil.show(R.string.api_404_error);
                                }
                            })
            );

        }

    }

    /**
     * The intent carries feed.getId(), while the cache and the restore id use the attributes id.
     * The feed is cached before the activity starts so the new screen can read it.
     */
    public void openShareIntentActivity(Feed feed, ApplicationConstants.BottomSheetDialogType dialogType, String position, Context context) {
        Intent intent = ShareIntentBlankActivity.makeIntent(context, feed.getId(), mContentChannelId, dialogType, mLocation, String.valueOf(position), mProfileId);
        Cache.getInstance().getLru().put(feed.getAttributes().getId(), feed);
        mCacheManager.setRestoreFeedId(feed.getAttributes().getId());
        context.startActivity(intent);
    }

    /**
     * Blank ids are skipped. The remove followed by put replaces any earlier entry under the same
     * id with this Feed instance.
     */
    public final void processFeedImageCache(Feed feed) {
        // Store the originating feed object to the in memory cache
        if (!StringUtils.isBlank(feed.getAttributes().getId())) {
            Cache.getInstance().getLru().remove(feed.getAttributes().getId());
            Cache.getInstance().getLru().put(feed.getAttributes().getId(), feed);
        }
    }

    /**
     * The dialog type passed as overflowMenu is forwarded unchanged; share passes SHARE_DRAWER and
     * the overflow menu passes OVERFLOW_MENU. When the card has no image, getImageFromView may
     * start the activity before the cache steps below run, but openShareIntentActivity has already
     * cached the feed by then.
     */
    public final void processImageClick(View view, Feed feed, PercentRelativeLayout percentRelativeLayout, ApplicationConstants.BottomSheetDialogType overflowMenu, String position) {
        if (mEventQueue.trigger(EventQueue.CARD_CLICK)) {
            getImageFromView(feed, percentRelativeLayout, overflowMenu, position);
            processFeedImageCache(feed);
            mCacheManager.setRestoreFeedId(feed.getAttributes().getId());
        }
    }
}
