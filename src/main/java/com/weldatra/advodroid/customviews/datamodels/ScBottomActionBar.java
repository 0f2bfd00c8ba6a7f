/*
 * Binds a feed item's bottom action bar to its views. Static data-binding adapters set the icons,
 * tints, visibility and text of the translate, comment, like, share, bookmark and overflow
 * controls, the counters, the status label, the touch feedback and an animated visibility
 * attribute. Each adapter reads the Feed and colour values that the layout passes in. The instance
 * side is an observable model holding the feed item, colours, translate flag, position and
 * reaction count. Its setters notify data binding so that dependent adapters run again, and
 * setLiked changes the feed item and then refreshes the reaction count from it.
 */
package com.weldatra.advodroid.customviews.datamodels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.LikeButton;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ScBottomActionBar extends BaseObservable {
    /**
     * Feed item shown by the bar; setFeedItem changes it without notifying observers, so bound
     * views refresh only when another property notifies or the layout is rebound.
     */
    public Feed mFeedItem;
    public int mIconColor;
    public int mIconMuteColor;
    public boolean mHideTranslate;
    public int mPosition;
    /**
     * Reaction total cached from the feed item; setLiked recomputes it through FeedDataUtil.
     */
    public int mReactionCounts;


    /**
     * With requireAll set, data binding calls this adapter only when the layout supplies all three
     * attributes.
     */
    @BindingAdapter(value = {"feedItem", "iconMuteColor","hideTranslate"}, requireAll = true)
    public static void colorizeTranslateButton(ImageView view, Feed feedItem,int iconMuteColor, boolean hideTranslate) {
        // The button is hidden when the caller asks to hide it, when there is no item, or when the
        // item cannot be translated.
        if(hideTranslate || feedItem==null|| !feedItem.isTranslatable()){
            view.setVisibility(View.GONE);
        }
        else{
            view.setVisibility(View.VISIBLE);
            Drawable translateDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_translate);
            if (translateDrawable != null) {
                Drawable background = translateDrawable.mutate();
                int backgroundColor = ContextCompat.getColor(view.getContext(), R.color.black);
                UIUtil.tintDrawable(background, backgroundColor);
                // The icon colour comes last, after the black tint, and the result is what the
                // view shows.
                UIUtil.tintDrawable(translateDrawable, iconMuteColor);
                view.setImageDrawable(translateDrawable);
            }
        }

    }
    @BindingAdapter("iconMuteColor")
    public static void colorizeCommentButton(ImageView view, int iconMuteColor) {
        Drawable commentsDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_comments);
        final Drawable translateCommentsDrawable = commentsDrawable.mutate();
        int backgroundColor = ContextCompat.getColor(view.getContext(), R.color.black);
        UIUtil.tintDrawable(translateCommentsDrawable, backgroundColor);
        // As in the translate button, the mute colour is applied after the black tint.
        UIUtil.tintDrawable(commentsDrawable, iconMuteColor);
        view.setImageDrawable(commentsDrawable);
    }

    @BindingAdapter(value = {"feedItem", "reactionCountColor"}, requireAll = true)
    public static void initReactionCounter(TextView reactionSelectionTxt, Feed feedItem, int iconMuteColor) {
        reactionSelectionTxt.setTextColor(iconMuteColor);
    }

    @BindingAdapter({"feedItem"})
    public static void initLikeButton(LikeButton buttonLike, Feed feedItem) {
        if (feedItem != null) {
            // The false argument goes to LikeButton.setLike together with the item's liked flag.
            buttonLike.setLike(feedItem.getAttributes().getIsLiked(), false);
        }
    }

    @BindingAdapter(value = {"feedItem", "iconColor", "iconMuteColor"}, requireAll = true)
    public static void initSharedButton(ImageView share, Feed feedItem, int iconColor, int iconMuteColor) {
        if (feedItem != null) {
            Drawable shareDrawable = ContextCompat.getDrawable(share.getContext(), R.drawable.share);
            // Items that cannot be shared get a disabled and GONE button; the drawable is still
            // assigned below.
            if (feedItem.getCanShare()) {
                share.setVisibility(View.VISIBLE);
                share.setEnabled(true);
                // Items already shared to social networks take the follow_button colour instead of
                // the caller's icon colour.
                if (feedItem.isSharedToSocialNetworks()) {
                    UIUtil.tintDrawable(shareDrawable, ContextCompat.getColor(share.getContext(), R.color.follow_button));
                } else {
                    Drawable background = shareDrawable.mutate();
                    UIUtil.tintDrawable(background, iconColor);
                }
            } else {
                share.setEnabled(false);
                share.setVisibility(View.GONE);
            }
            share.setImageDrawable(shareDrawable);
        }
    }

    @BindingAdapter(value = {"feedItem","iconColor"},requireAll = true)
    public static void initBookmarkButton(ImageView bookmark, Feed feedItem, int iconColor) {
        // The bookmark button appears only for items whose publication state is exactly
        // "published"; any other state, including null, hides it.
        if (feedItem != null && StringUtils.equals("published", feedItem.getAttributes().getPublicationState())) {
            bookmark.setVisibility(View.VISIBLE);
            Drawable bookmarkDrawable;
            // The filled or outline bookmark drawable is picked from the item's bookmarked flag,
            // and both get the same tint.
            if (feedItem.getAttributes().getIsBookmarked()) {
                 bookmarkDrawable = ContextCompat.getDrawable(bookmark.getContext(), R.drawable.bookmark_on);
            } else {
                bookmarkDrawable = ContextCompat.getDrawable(bookmark.getContext(), R.drawable.bookmark);
            }
            UIUtil.tintDrawable(bookmarkDrawable.mutate(), iconColor);
            bookmark.setImageDrawable(bookmarkDrawable);

        } else {
            bookmark.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"feedItem", "iconColor"})
    public static void initOverFlowButton(ImageView overflowIcon, Feed feedItem, int iconColor) {
        // INVISIBLE, unlike the GONE used by the other buttons, keeps the overflow icon's layout
        // space, so neighbouring views do not shift for archived or missing items.
        if (feedItem == null || feedItem.getAttributes() == null || StringUtils.equals("archived",feedItem.getAttributes().getPublicationState())) {
            overflowIcon.setVisibility(View.INVISIBLE);
        } else {
            overflowIcon.setVisibility(View.VISIBLE);
            Drawable overflowDrawable = ContextCompat.getDrawable(overflowIcon.getContext(), R.drawable.more);
            Drawable background = overflowDrawable.mutate();
            UIUtil.tintDrawable(background, ContextCompat.getColor(overflowIcon.getContext(),R.color.black));
            UIUtil.tintDrawable(overflowDrawable, iconColor);
            overflowIcon.setImageDrawable(overflowDrawable);
        }
    }

    @BindingAdapter({"feedItem", "iconMuteColor"})
    public static void initCommentCounter(TextView txCommentCounter, Feed feedItem, int iconMuteColor) {
        // The colour is applied even when feedItem is null; the text changes only when an item is
        // present.
        txCommentCounter.setTextColor(iconMuteColor);
        if (feedItem != null) {
            txCommentCounter.setText(feedItem.getCommentCount());
        }
    }

    @BindingAdapter({"feedItem"})
    public static void feedStatus(TextView txtStatus, Feed feedItem) {
        // Published items and items without a state leave the existing text unchanged.
        if (feedItem != null && feedItem.getAttributes() != null
                && feedItem.getAttributes().getPublicationState() != null
                && !StringUtils.equals("published", feedItem.getAttributes().getPublicationState())) {
            int status;
            switch (feedItem.getAttributes().getPublicationState()) {
                case "archived":
                    status = R.string.archived;
                    break;
                case "scheduled":
                    status = R.string.scheduled;
                    break;
                // Any state other than archived or scheduled, such as an unknown one, is shown as
                // pending approval.
                default:
                    status = R.string.status_post_pending_approval;
                    break;
            }
            txtStatus.setText(txtStatus.getContext().getResources().getString(status));
        }
    }

    @BindingAdapter("touchEffectColor")
    public static void touchFeedback(View view, ColorDrawable touchEffectColor) {
        if (view instanceof FrameLayout) {
            // From Lollipop on, the foreground is a ripple in the given colour with no content or
            // mask drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((FrameLayout) view).setForeground(new RippleDrawable(ColorStateList.valueOf(touchEffectColor.getColor()), null, null));
            } else {
                // Older platforms change the passed ColorDrawable's own colour using a 0.75
                // factor, then show it only in the pressed state with 200 ms fades in and out.
                touchEffectColor.setColor(UtilColor.getColorWithAlpha(touchEffectColor.getColor(), 0.75F));
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.setEnterFadeDuration(200);
                stateListDrawable.setExitFadeDuration(200);
                stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, touchEffectColor);

                ((FrameLayout) view).setForeground(stateListDrawable);
            }
        }
    }

    @BindingAdapter("visibility")
    public static void setVisibility(View view, int finalVisibility) {
        // A pending target visibility is kept in the finalVisibility tag while a fade runs
        Integer viewFinalVisibility = (Integer) view.getTag(R.id.finalVisibility);
        // A running fade takes precedence over the view's current visibility, so a request that
        // matches the pending target does nothing. For example, asking for GONE while a fade-out
        // is already heading to GONE returns here.
        int currentVisibility = viewFinalVisibility == null ? view.getVisibility()
                : viewFinalVisibility;
        if (currentVisibility == finalVisibility) {
            return;
        }

        boolean currentlyVisible = currentVisibility == View.VISIBLE;
        boolean becomingVisible = finalVisibility == View.VISIBLE;
        // The view must be visible for the fade to be seen; the real target visibility is applied
        // only when the fade ends.
        view.setVisibility(View.VISIBLE);

        ArrayList<Animator> animators = new ArrayList<>();
        final float START_ALPHA = currentlyVisible ? 1f : 0f;
        // If a fade is still running, the new one starts from the current alpha instead of jumping
        // to 0 or 1. For example, a fade-in reversed at alpha 0.4 fades out from 0.4 to 0.
        final float startAlpha = viewFinalVisibility != null ? view.getAlpha() : START_ALPHA;
        final float END_ALPHA = becomingVisible ? 1f : 0f;
        final ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view,
                View.ALPHA, startAlpha, END_ALPHA);
        if (Util.isLollipopOrHigher()) {
            // Auto-cancel makes starting this animator cancel any running animator on the same
            // view and property, so opposing fades never run together.
            fadeAnimator.setAutoCancel(true);
        }
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            public boolean isCanceled;

            @Override
            public void onAnimationStart(Animator animation) {
                // The target is recorded when the fade starts so that later calls compare against
                // it rather than the temporary VISIBLE state.
                view.setTag(R.id.finalVisibility, finalVisibility);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTag(R.id.finalVisibility, null);
                // A cancelled fade leaves alpha and visibility to the animator that replaced it. A
                // finished fade resets alpha to 1 so that a hidden view shown later without
                // animation is not transparent.
                if (!isCanceled) {
                    view.setAlpha(1f);
                    view.setVisibility(finalVisibility);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                isCanceled = true;
            }
        });
        animators.add(fadeAnimator);

        // The set holds only the single fade animator.
        final ObjectAnimator[] animArray = animators.toArray(new ObjectAnimator[animators.size()]);
        final AnimatorSet newAnim = new AnimatorSet();
        newAnim.playTogether(animArray);
        newAnim.start();
    }

    public int getIconColor() {
        return mIconColor;
    }

    public void setIconColor(int mIconColor) {
        this.mIconColor = mIconColor;
        // The number is the data-binding property id passed to observers; adapters bound to it run
        // again. The other setters below work the same way with their own ids.
        notifyPropertyChanged(153);
    }

    public int getIconMuteColor() {
        return mIconMuteColor;
    }

    public void setIconMuteColor(int mIconMuteColor) {
        this.mIconMuteColor = mIconMuteColor;
        notifyPropertyChanged(62);
    }

    public boolean getHideTranslate() {
        return mHideTranslate;
    }

    public void setHideTranslate(boolean mHideTranslate) {
        this.mHideTranslate = mHideTranslate;
        notifyPropertyChanged(108);
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyPropertyChanged(113);
    }

    public int getReactionCounts() {
        return mReactionCounts;
    }

    public void setReactionCounts(int mReactionCounts) {
        this.mReactionCounts = mReactionCounts;
        notifyPropertyChanged(7);
    }

    /**
     * Observers are not notified here, unlike the other setters.
     */
    public void setFeedItem(Feed feedItem) {
        this.mFeedItem = feedItem;
    }

    public Feed getFeedItem() {
        return mFeedItem;
    }

    public void setLiked(boolean like) {
        // FeedDataUtil updates the item's liked state first, so the reaction count read next
        // already includes the change, and setting it notifies observers.
        Feed feedItem = getFeedItem();
        FeedDataUtil.setLiked(feedItem, like);
        setReactionCounts(FeedDataUtil.getReactionCount(feedItem));
    }
}
