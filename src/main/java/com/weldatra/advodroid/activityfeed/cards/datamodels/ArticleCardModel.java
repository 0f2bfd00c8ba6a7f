/*
 * Holds the display values of an article card in the activity feed and renders parts of it onto
 * views. Each setter stores a value and then calls notifyPropertyChanged with a per-property id.
 * Each getter returns the stored value, except getPublishedAtText, which also checks the feed
 * item's publication state. The static helpers take a model that is already built, plus a view:
 * one wires up the expandable description's tracking, card tap and long-press copy, and the other
 * shows a featured label tinted in the program accent color. The card id, the feed item and
 * several tracking values come from mFeedItem, so it must be set before any of them are read.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.ReadMoreTextView;
import com.weldatra.advodroid.events.CopyDialogShowEvent;
import com.weldatra.advodroid.restrictions.RestrictionSettings;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ArticleCardModel extends BaseCardModel {
    public String mTitleText, mDescription, mPublishedAtText, mFeedSource, mAttributionText;
    public int mReactionCounts;
    public boolean mIsViewed;
    /**
     * Source of the card id and of the ids sent with tracking and click events; getCardId and
     * getPublishedAtText dereference it without a null check.
     */
    public Feed mFeedItem;

    @Override
    public String getCardId() {
        return mFeedItem.getId();
    }

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public void setTitleText(String titleText) {
        // The field is assigned before the notification so anything reacting to it reads the new
        // value; every setter here that notifies follows the same order.
        mTitleText = titleText;
        notifyPropertyChanged(17);
    }

    public String getDescriptionText() {
        return mDescription;
    }

    public void setDescriptionText(String description) {
        mDescription = description;
        notifyPropertyChanged(122);
    }

    public String getPublishedAtText() {
        String state = mFeedItem.getAttributes().getPublicationState();
        // StringUtils.equals is null-safe and case-sensitive: a state of "published" returns the
        // stored text, while "Published", "draft" or null return an empty string, so the date is
        // hidden for unpublished items.
        return StringUtils.equals("published", state) ? mPublishedAtText : "";
    }

    public void setPublishedAtText(String publishedAtText) {
        mPublishedAtText = publishedAtText;
        notifyPropertyChanged(121);
    }

    public String getFeedSourceText() {
        return mFeedSource;
    }

    public void setFeedSourceText(String feedSource) {
        mFeedSource = feedSource;
        notifyPropertyChanged(95);
    }

    public boolean getIsViewed() {
        return mIsViewed;
    }

    public void setIsViewed(boolean isViewed) {
        mIsViewed = isViewed;
        notifyPropertyChanged(48);
    }


    public void setReactionCounts(int reactionCounts) {
        mReactionCounts = reactionCounts;
        notifyPropertyChanged(7);
    }

    public String getAttributionText() {
        return mAttributionText;
    }

    public void setAttributionText(String attributionText) {
        mAttributionText = attributionText;
        notifyPropertyChanged(27);
    }

    /**
     * No notification is sent here, unlike the text setters.
     */
    public void setFeedItem(Feed feedItem) {
        mFeedItem = feedItem;
    }


    /**
     * configure read more text view
     */
    public static void initializeReadMoreText(final ReadMoreTextView readMoreTextView, final ArticleCardModel model, final String readMoreText, final BaseArticleCardClickHandler cardClickHandler) {
        // Clears state left over from a previous binding before the new read-more label and
        // listeners are applied.
        readMoreTextView.reset();
        readMoreTextView.setReadMoreText(readMoreText);
        readMoreTextView.setOnReadMoreClickListener(expanded -> {
            // The expanded flag picks the event: true after expanding gives showmore, false after
            // collapsing gives showless. The content channel id is sent only when the card
            // location equals "channel", ignoring case; for any other location it is null.
            CommonTrackingUtil.trackCardMoreLess(new FeedTrackEvent()
                    .setEventName(expanded ? "ADV:ContentCard:showmore" : "ADV:ContentCard:showless")
                    .setLocation(model.getCardLocation()).setFeedItemId(model.getFeedItem().getFeedItemId())
                    .setContentId(model.getFeedItem().getId())
                    .setProfileId(model.getProfileId())
                    .setContentChannelId(StringUtils.equalsIgnoreCase(model.getCardLocation(), "channel") ? model.getChannelId() : null)
                    .setPosition(model.getCardPosition()));
        });


        // Without a click handler no tap listener is set, so tapping the text does nothing beyond
        // the read-more behaviour.
        if (cardClickHandler != null) {
            readMoreTextView.setOnClickListener((view -> {
                // Taps are ignored while the view is animating. getCardPosition must be a decimal
                // integer string, since Integer.parseInt throws NumberFormatException otherwise.
                if (!readMoreTextView.isAnimating()) {
                    cardClickHandler.onCardClicked(null, model.mFeedItem, Integer.parseInt(model.getCardPosition()));
                }
            }));
        }

        readMoreTextView.setOnLongClickListener((View v) -> {
            // When copy-paste is restricted for this context the dialog event is skipped, but the
            // long press is still consumed by returning true.
            if (!RestrictionSettings.isCopyPasteDisabled(v.getContext())) {
                EventBus.getDefault().post(new CopyDialogShowEvent(readMoreTextView.getText().toString()));
            }
            return true;
        });

    }

    public static void setFeaturedIconColor(final TextView view, final String text){
        // Null, empty or whitespace-only text leaves the view as it was, including any text and
        // icon set earlier.
        if (StringUtils.isNotBlank(text)) {
            view.setText(text);
            view.setTextColor(AssetManager.getProgramAccentColor(view.getContext()));
            Drawable recommendedChannelFeaturedDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.featured_icon);
            UIUtil.tintDrawable(recommendedChannelFeaturedDrawable, AssetManager.getProgramAccentColor(view.getContext()));
            view.setCompoundDrawablesWithIntrinsicBounds(recommendedChannelFeaturedDrawable, null, null, null);
        }
    }
}
