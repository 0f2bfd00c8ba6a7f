/*
 * Handles user taps on article cards and related rows. It covers follow toggles on promoted
 * channel cards, card taps that open the content page, avatar taps that open the submitter's
 * profile, and taps on short-list rows. Each constructor ends in the four-argument one, which
 * stores the activity, channel id, card location, profile id and caller-owned disposable, then
 * fills the injected fields. A card tap passes publication, network and event-queue checks and may
 * save the card image on an IO thread before openContentPage runs on the main thread.
 * openContentPage then shows the content, tracks the tap and queues a viewed job when needed.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.DisplayFeedItemHelper;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;
import com.weldatra.advodroid.events.PostNotPublishedEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BaseArticleCardClickHandler {

    public final String mChannelId;
    public final String mCardLocation;
    /**
     * The only non-final field. The main constructor sets it to DEFAULT and the sub-location copy
     * constructor overwrites it. openContentPage reads it only when the card location matches the
     * profile tracking parameter.
     */
    public ApplicationConstants.ShortListType mCardSubLocation;
    public final Activity mActivity;
    public final String mProfileId;
    /**
     * Supplied by the caller and shared by handlers copied from this one. The follow write and the
     * image save are added here, so clearing it cancels them, and a cancelled image save never
     * opens the page.
     */
    public final CompositeDisposable mCompositeDisposable;
    /**
     * The four injected fields are null until the inject call at the end of the main constructor
     * has run, so no constructor may use them before that call.
     */
    @Inject
    public CacheManager mCacheManager;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
    @Inject
    public ChannelRepository mChannelRepository;
    @Inject
    public EventQueue mEventQueue;

    public BaseArticleCardClickHandler(
            Activity activity,
            String channelId,
            String cardLocation,
            String profileId,
            CompositeDisposable compositeDisposable
    ) {
        mActivity = activity;
        this.mChannelId = channelId;
        mCardLocation = cardLocation;
        mCardSubLocation = ApplicationConstants.ShortListType.DEFAULT;
        mProfileId = profileId;
        mCompositeDisposable = compositeDisposable;
        // Runs after every field is assigned, and every other constructor reaches it through
        // this(...).
        WeldaTraApplication.get(activity).component().inject(this);
    }

    /**
     * Copies activity, channel, location and profile and shares the same disposable. The
     * sub-location is assigned after delegation, so it replaces the DEFAULT set by the main
     * constructor.
     */
    public BaseArticleCardClickHandler(BaseArticleCardClickHandler cardClickHandler,
                                       ApplicationConstants.ShortListType cardsubLocation) {
        this(cardClickHandler.getActivity(), cardClickHandler.getChannelId(), cardClickHandler.getCardLocation(),
                cardClickHandler.getProfileId(), cardClickHandler.mCompositeDisposable);
        mCardSubLocation = cardsubLocation;
    }

    /**
     * @param activity            Context to be used for some internal function calls
     * @param channelId           Channel id of the card
     * @param cardLocation        Location of card
     * @param compositeDisposable RxJava composite disposable
     */
    public BaseArticleCardClickHandler(Activity activity, String channelId, String cardLocation,
                                       CompositeDisposable compositeDisposable) {
        // The profile id is read from StateManager once, when the handler is built.
        this(activity, channelId, cardLocation,
                StateManager.getProfileId(WeldaTraApplication.getInstance()), compositeDisposable);
    }

    /**
     * Copies the handler with a different card location. The sub-location stays DEFAULT, so
     * openContentPage tracks under the given location.
     */
    public BaseArticleCardClickHandler(BaseArticleCardClickHandler cardClickHandler, String cardLocation) {
        this(cardClickHandler.getActivity(), cardClickHandler.getChannelId(), cardLocation,
                cardClickHandler.getProfileId(), cardClickHandler.mCompositeDisposable);
    }

    /**
     * Toggles follow state optimistically on the view model and persists it two ways: a local
     * repository write and a queued FollowChannelJob.
     */
    public void followChannel(View targetView, final CtaPromotedChannelCardModel viewModel) {
        // The old status is captured before the flip because every later step derives from it. For
        // example, if the user was following and the count was 10, the count becomes 9, the event
        // is "unfollow", and both the repository and the job receive false.
        final boolean followStatus = viewModel.getFollowStatus();
        viewModel.setFollowStatus(!followStatus);
        FeedTrackEvent feedTrackEvent = new FeedTrackEvent(viewModel.getCardLocation(), viewModel.getCardPosition());
        feedTrackEvent.setContentChannelId(viewModel.getChannelId());
        feedTrackEvent.setProfileId(viewModel.getProfileId());
        if (followStatus) { // was followed, now unfollowed.
            viewModel.setFollowerCount(viewModel.getFollowerCount() - 1);
            feedTrackEvent.setEventName("ADV:ChannelCard:unfollow");
        } else { // now followed
            viewModel.setFollowerCount(viewModel.getFollowerCount() + 1);
            feedTrackEvent.setEventName("ADV:ChannelCard:follow");
        }
        // Only carousel cards animate. The cast assumes the tapped view is an ImageView.
        if (viewModel instanceof CarouselPromotedChannelCard) {
            ((CarouselPromotedChannelCard) viewModel).animateFollowButton((ImageView) targetView, viewModel.getFollowStatus());
        }
        // The local write runs on the IO scheduler. A failure is only logged, and the model keeps
        // its flipped state and count.
        mCompositeDisposable.add(Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                // The channel is identified by the feed item's subject id, while the tracking
                // event uses the view model's channel id.
                mChannelRepository.setFollowStatus(viewModel.getFeedItem().getAttributes().getSubjectId(), !followStatus);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(
                        () -> {
                        },
                        Timber::d)
        );
        // Queued with the new status and the tracking event, independent of whether the repository
        // write above succeeds.
        mApiJobManagerHandler.getApiJobManager().addJobInBackground(new FollowChannelJob(viewModel.getFeedItem().getAttributes().getSubjectId(),
                StateManager.getSessionId(WeldaTraApplication.getInstance()),
                StateManager.getCurrentProgramMembershipId(WeldaTraApplication.getInstance()), !followStatus, false, feedTrackEvent));
    }

    public Activity getActivity() {
        return mActivity;
    }

    public String getCardLocation() {
        return mCardLocation;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public String getProfileId() {
        return mProfileId;
    }

    /**
     * Card click event fires when user clicks on the article card
     *
     * @param view     View on which the click event occurs.
     * @param feedItem Model for the article card.
     * @param position Position of the selected article card.
     */
    public void onCardClicked(final View view, final Feed feedItem, final int position) {
        // With no activity nothing happens: no keyboard hiding, no checks and no navigation.
        if (null != mActivity) {
            UIUtil.hideKeyboard(mActivity);
            // Gates run in this order: publication state, network, then the event queue. Any state
            // other than "published" or "archived", including null, posts the generic
            // not-published event.
            String postState = feedItem.getAttributes().getPublicationState();
            if (StringUtils.equals("archived", postState)) {
                EventBus.getDefault().post(new PostNotPublishedEvent(R.string.post_has_been_archived));
                return;
            } else if (!StringUtils.equals("published", postState)) {
                EventBus.getDefault().post(new PostNotPublishedEvent());
                return;
            }
            // If there is no connection, the method returns quietly and leaves all further
            // handling to the utility call.
            if (!Util.isConnectedToNetwork(mActivity, true, false)) {
                return;
            }

            // Only open the card if the event queue accepts the card click
            if (mEventQueue.trigger(EventQueue.CARD_CLICK)) {
                // Recorded once the event queue accepts the click, before the page is opened on
                // either path below.
                mCacheManager.setRestoreFeedId(feedItem.getAttributes().getId());
                // The tab name passed to the content page comes from the main activity's current
                // tab, "channel", "DEEPLINK_VIEW", or an empty string for any other activity.
                String tabName = "";
                if (mActivity instanceof MainActivity) {
                    tabName = ((MainActivity) mActivity).getCurrentTabNameForBehaviorAnalytics();
                } else if (mActivity instanceof ChannelFeedActivity) {
                    tabName = "channel";
                } else if (mActivity instanceof DeepLinkingActivity) {
                    tabName = "DEEPLINK_VIEW";
                }
                final String fTabName = tabName;
                // Save the drawable of the visible image view as background image before opening the content page
                if (view == null || view.getVisibility() != View.VISIBLE) {
                    openContentPage(fTabName, position, feedItem);
                    return;
                }
                // A visible view is assumed to be an ImageView; its current drawable is what gets
                // saved as the background.
                final Drawable d = ((ImageView) view).getDrawable();
                // The page opens, on the main thread, only after the background URI is set on the
                // feed item.
                mCompositeDisposable.add(Completable.fromAction(() -> {
                            // The image is written on the IO thread. The resulting URI is stored
                            // on the feed item before openContentPage reads that item on the main
                            // thread.
                            String backgroundUri = Util.setBackgroundImagePath(mActivity, d, feedItem.getFeedItemId());
                            feedItem.getAttributes().setBackgroundImageUri(backgroundUri);
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> openContentPage(fTabName, position, feedItem))
                );
            }
        }
    }

    /**
     * ArticleHeader (Profile picture > Avatar) click event.
     *
     * @param view     View on which the click event occurs.
     * @param feedItem Model for the article card.
     * @param position Position of the selected article card.
     */
    public void onProfileClicked(View view, Feed feedItem, String position) {
        // Acts only for "submitted" items that have a non-blank submitter id; any other item
        // produces no navigation and no tracking.
        if (StringUtils.equals("submitted", feedItem.getSourceType()) &&
                StringUtils.isNotBlank(feedItem.getAttributes().getSubmitterId())) {
            // The intent is built with the application instance and started from the clicked
            // view's context.
            Intent startIntent = UserProfileActivity.makeIntent(WeldaTraApplication.getInstance(),
                    feedItem.getAttributes().getSubmitterId());
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(startIntent);
            BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
            builder.put("location", mCardLocation);
            builder.put("content_id", feedItem.getId());
            builder.put("feed_item_id", feedItem.getFeedItemId());
            builder.put("profile_id", feedItem.getAttributes().getSubmitterId());
            // The position is tracked as the string supplied by the caller.
            builder.put("position", position);
            builder.track("ADV:ContentCard:Avatar:tap");
        }
    }

    /**
     * "content_message" rows get the same publication-state checks but skip the network,
     * event-queue, tab and image steps, opening the single-item activity directly. Every other
     * type goes through onCardClicked.
     */
    public void onShortListRowClicked(View view, Feed feedItem, int position) {
        if (StringUtils.equals("content_message", feedItem.getType())) {
            String postState = feedItem.getAttributes().getPublicationState();
            if (StringUtils.equals("archived", postState)) {
                EventBus.getDefault().post(new PostNotPublishedEvent(R.string.post_has_been_archived));
                return;
            } else if (!StringUtils.equals("published", postState)) {
                EventBus.getDefault().post(new PostNotPublishedEvent());
                return;
            }
            getActivity().startActivity(
                    DeepLinkingSingleFeedItemActivity.createIntent(getActivity(), feedItem)
            );
        } else {
            onCardClicked(view, feedItem, position);
        }
    }

    /**
     * The location passed to the content page is derived first. For example, if the card location
     * equals the profile tracking parameter for mProfileId and the sub-location is RECENT, the
     * location is "recent_activity"; for BOOKMARK it is "bookmarks"; otherwise it stays the card
     * location.
     */
    public final void openContentPage(String tabName, int position, Feed selectedCard) {
        String location = new String(mCardLocation);
        if (mCardSubLocation != ApplicationConstants.ShortListType.DEFAULT && StringUtils.equalsIgnoreCase(mCardLocation, BehaviorAnalytics.getProfileTrackingParameter(mProfileId))) {
            if (mCardSubLocation == ApplicationConstants.ShortListType.RECENT) {
                location = "recent_activity";
            } else if (mCardSubLocation == ApplicationConstants.ShortListType.BOOKMARK) {
                location = "bookmarks";
            } else {
                location = mCardLocation;
            }
        }

        // Tracking and the viewed job happen only when the helper reports that the content was
        // displayed.
        if (DisplayFeedItemHelper.displayFeedContent(mActivity, tabName, position, selectedCard, mChannelId, selectedCard.getIsCurrentlyFeatured(), mProfileId, location)) {
            // The tracking location is mapped back from the display location: "recent_activity"
            // becomes the recent profile tracking parameter and "bookmarks" becomes
            // "personal_profile_bookmark". Any other value keeps mCardLocation.
            String cardLocation = mCardLocation;
            if (!StringUtils.equalsIgnoreCase(location, cardLocation)) {
                if (StringUtils.equalsIgnoreCase(location, "recent_activity")) {
                    cardLocation = BehaviorAnalytics.getRecentProfileTrackingParameter(mProfileId);
                } else if (StringUtils.equalsIgnoreCase(location, "bookmarks")) {
                    cardLocation = "personal_profile_bookmark";
                }
            }
            FeedTrackEvent feedTrackEvent = new FeedTrackEvent(cardLocation,
                    "ADV:ContentCard:tap", selectedCard.getId(),
                    selectedCard.getFeedItemId(), mChannelId,
                    null, String.valueOf(position), mProfileId, selectedCard.isFeatured());
            CommonTrackingUtil.trackFeedEvent(feedTrackEvent);

            // Items already marked viewed queue no job. Otherwise the job carries the program and
            // session ids, the item id and the whole card as JSON.
            if (!selectedCard.getAttributes().getIsViewed()) {
                mApiJobManagerHandler.getApiJobManager().addJobInBackground(new ContentViewedJob(
                        StateManager.getCurrentProgramId(mActivity), StateManager.getSessionId(mActivity),
                        selectedCard.getId(), JsonUtil.objToString(selectedCard)));
            }
        }
    }
}
