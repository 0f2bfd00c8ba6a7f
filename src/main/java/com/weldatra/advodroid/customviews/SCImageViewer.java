/*
 * Full-screen, swipe-dismissable image viewer with two modes. When the intent carries a valid
 * image_url, that image is shown with a bottom bar that has no feed or click handler. Otherwise a
 * Feed is looked up in the LRU cache by feed_id: its cached background image loads first, the
 * shareable image then replaces it, and the bottom bar is wired to an SCActionClickHandler. If
 * neither mode applies, a toast is shown and the activity finishes. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, clearing the disposables shared with the
 * handler at the same time.
 */
package com.weldatra.advodroid.customviews;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.SwipeDismissActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.customviews.datamodels.ScImageModel;
import com.weldatra.advodroid.databinding.ScImageViewModel;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SCImageViewer extends SwipeDismissActivity {
    public ScImageViewModel mViewBinder;
    /**
     * Stores the result of the first cache lookup in getFeedItemFromIntent; later calls return it.
     */
    public Feed feed = null;
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // This local shadows the field but refers to the same object, because the lookup stores
        // its result in the field.
        Feed feed = getFeedItemFromIntent(intent);
        String url = getUrlFromIntent(getIntent());
        String profileId = getProfileId(intent);
        String location = getLocationFromIntent(intent);

        // Registered before any branch can finish the activity; onDestroy unregisters in every
        // case.
        EventBus.getDefault().register(this);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.sc_image_view);
        final ScImageModel scImageModel = new ScImageModel();
        // A direct URL takes priority over the cached feed, even when both are present.
        if (StringUtils.isNotBlank(url) && Util.isValidUrl(url)) {
            final GlideRequest<Drawable> glideRequest = GlideLoader.load(this, url, new BaseRequestListener<Drawable>() {
                @Override
                public void onResourceReady() {
                    mViewBinder.divider.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResult() {
                    supportStartPostponedEnterTransition();
                }
            });
            glideRequest.dontAnimate();
            glideRequest.into(mViewBinder.background);

            final ScBottomActionBar bottomActionBar = new ScBottomActionBar();
            bottomActionBar.setHideTranslate(true);
            bottomActionBar.setIconColor(R.color.white);
            bottomActionBar.setIconMuteColor(R.color.white_30_fade);
            mViewBinder.setBottomBarData(bottomActionBar);
        } else if (feed != null && StringUtils.isNotBlank(feed.getShareableImageUrl()) && Util.isValidUrl(feed.getShareableImageUrl())) {
            scImageModel.setFeedItem(feed);
            final ScBottomActionBar bottomActionBar = new ScBottomActionBar();
            // These repeated lookups return the cached feed stored in the field, so they match the
            // local feed.
            bottomActionBar.setFeedItem(getFeedItemFromIntent(getIntent()));
            bottomActionBar.setPosition(-1);
            bottomActionBar.setReactionCounts(getFeedItemFromIntent(getIntent()).getReactionCounts().getLikes());
            bottomActionBar.setIconColor(R.color.white);
            bottomActionBar.setIconMuteColor(R.color.white_30_fade);
            bottomActionBar.setHideTranslate(true);

            // The handler shares this activity's CompositeDisposable, so onDestroy cancels its
            // pending work too.
            SCActionClickHandler actionClickHandler = new SCActionClickHandler(getIntent().getStringExtra("channel_id"),
                    location,
                    profileId,
                    true,
                    mCompositeDisposable);
            mViewBinder.setData(scImageModel);
            mViewBinder.setBottomBarData(bottomActionBar);
            mViewBinder.setBottomBarButtonHandler(actionClickHandler);
            final boolean isGIF = Util.isLink2AnimatedImage(feed.getShareableImageUrl());
            // The enter transition waits until loadCachedImage's listener restarts it.
            supportPostponeEnterTransition();
            // Animated links are shown in backgroundAnimation, with the static background view
            // hidden.
            if(isGIF) {
                mViewBinder.background.setVisibility(View.GONE);
                mViewBinder.backgroundAnimation.setVisibility(View.VISIBLE);
                loadCachedImage(mViewBinder.backgroundAnimation, feed);
            } else{
                loadCachedImage(mViewBinder.background, feed);
            }
        } else {
            ToastUtil.show(this, getString(R.string.login_error_screen), Toast.LENGTH_SHORT);
            finish();
        }
    }

    /**
     * Shows feed.getBackgroundImageUrl() first. When it is ready, the transition starts, the
     * divider and bottom bar appear, and the shareable image is loaded into the same view. On
     * Lollipop and later the shareable image is also loaded when the shared-element enter
     * transition ends; on earlier versions it loads straight away.
     */
    public final void loadCachedImage(final ImageView imageView, final Feed feed) {
        final GlideRequest<Drawable> glideRequest = GlideLoader.load(SCImageViewer.this, feed.getBackgroundImageUrl(), new BaseRequestListener<Drawable>() {
            @Override
            public void onResourceReady() {
                supportStartPostponedEnterTransition();
                mViewBinder.divider.setVisibility(View.VISIBLE);
                mViewBinder.bottomactionbar.bottom.setVisibility(View.VISIBLE);
                loadSourceImage(imageView, feed.getShareableImageUrl());
            }

            @Override
            public void onResult() {
                supportStartPostponedEnterTransition();
            }
        });
        glideRequest.fitCenter();
        glideRequest.into(imageView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getSharedElementEnterTransition().addListener(
                    new Transition.TransitionListener() {
                        @Override
                        public void onTransitionStart(Transition transition) {

                        }

                        @Override
                        public void onTransitionEnd(Transition transition) {
                            loadSourceImage(imageView, feed.getShareableImageUrl());
                        }

                        @Override
                        public void onTransitionCancel(Transition transition) {

                        }

                        @Override
                        public void onTransitionPause(Transition transition) {

                        }

                        @Override
                        public void onTransitionResume(Transition transition) {

                        }
                    });
        } else{
            loadSourceImage(imageView, feed.getShareableImageUrl());
        }
    }


    /**
     * Posting to the main-looper handler makes the load start in a later message, after the
     * callback that triggered it has returned.
     */
    public final void loadSourceImage(final ImageView imageView, final String url) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final GlideRequest<Drawable> glideRequest = GlideLoader.load(SCImageViewer.this, url);
                glideRequest.fitCenter();
                glideRequest.into(imageView);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The overlays are hidden before the exit runs, so they are not part of the exit.
        mViewBinder.divider.setVisibility(View.GONE);
        mViewBinder.bottomactionbar.bottom.setVisibility(View.GONE);
        super.onBackPressed();
        close();
    }

    public final void close() {
        // Uses no enter animation and slide_down for the exit, then hands off to
        // UIUtil.handleBackButton.
        overridePendingTransition(0, R.anim.slide_down);
        UIUtil.handleBackButton(this);
    }

    @Override
    public boolean enableSwipeToNavBack() {
        return true;
    }

    public final String getLocationFromIntent(Intent intent) {
        // "personalized_feed" is used only for a null intent; otherwise the extra is returned,
        // which may be null.
        return intent != null ? intent.getStringExtra("location") : "personalized_feed";
    }

    /**
     * The StateManager profile applies only to a null intent; with an intent, the profile_id extra
     * is returned even when it is absent.
     */
    public final String getProfileId(Intent intent) {
        String profileId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        profileId = intent != null ? intent.getStringExtra("profile_id") : profileId;
        return profileId;
    }

    public final String getUrlFromIntent(Intent intent) {
        return intent != null ? intent.getStringExtra("image_url") : "";
    }

    /**
     * The intent must be non-null. The cache is read only while the field is still null; a blank
     * feed_id leaves it unset.
     */
    public final Feed getFeedItemFromIntent(Intent intent) {
        String feedItemId = intent.getStringExtra("feed_id");
        if (StringUtils.isNotBlank(feedItemId) && feed == null) {
            feed = (Feed) Cache.getInstance().getLru().get(feedItemId);
        }
        return feed;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Rebuilds the bottom bar from the feed JSON in the event, such as the translated feed from
     * SCActionClickHandler. It uses position -1, white icons and a hidden translate button, sets
     * the bar on the nested bottomactionbar binding, and requests a layout. The feed field is not
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFeedItemEvent event) {
        final Feed feed = JsonUtil.parseJSON(event.getFeedItemJson(), Feed.class);
        final ScBottomActionBar bottomActionBar = new ScBottomActionBar();
        bottomActionBar.setIconColor(R.color.white);
        bottomActionBar.setIconMuteColor(R.color.white_30_fade);
        bottomActionBar.setFeedItem(feed);
        bottomActionBar.setPosition(-1);
        bottomActionBar.setReactionCounts(FeedDataUtil.getReactionCount(feed));
        bottomActionBar.setHideTranslate(true);
        mViewBinder.bottomactionbar.setBottomBarData(bottomActionBar);
        mViewBinder.bottomactionbar.bottom.requestLayout();
    }
}
