package com.weldatra.advodroid.ui.common.overflowmenu.datamodels;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.stats.model.Stats;
import com.weldatra.advodroid.api.model.feed.ContentChannelInfo;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.chips.Chip;
import com.weldatra.advodroid.chips.ChipGroup;
import com.weldatra.advodroid.databinding.StatsItemViewModel;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.feed.FeedImagesUtil;
import com.weldatra.geb.android.googleplay.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * - This dataModel is used to provide the data to the OverflowMenu bottom sheet
 */

public class OverFlowMenuDataModel extends ArticleCardModel {

    // <editor-fold desc="Public instance variables">
    /*
   * - This variable is used to display published date of the post
   * */
    public String mPublishedDate;
    /*
    * - This variable is used to display the channels string
    * */
    public String mChannelsString;
    /*
  * - Entire feedItem used to display various member ship operations channelID etc.
  * */
    public Feed mFeedItem;
    /*
      * - This variable is used to display stats array list
      * */

    public List<Stats> mStats;
    /*
   * - This variable is used to track the post like status
   * */
    public boolean mIsLiked;
    /*
  * - This variable is used to track the post bookmark status
  * */
    public boolean mIsBookmarked;

    //</editor-fold>

    // <editor-fold desc="Public methods">
    public String getPublishedDate() {
        return mPublishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.mPublishedDate = publishedDate;
        // Each setter notifies bound views by its own field id. That id has to stay the one the
        // layout binding uses for this property, or the view won't refresh.
        notifyPropertyChanged(69);
    }

    public String getChannelsString() {
        return mChannelsString;
    }

    public void setChannelsString(String channelsString) {
        this.mChannelsString = channelsString;
        notifyPropertyChanged(123);
    }

    /**
     * Overrides the parent accessor, so callers reading the feed item through the base type get
     * this model's mFeedItem.
     */
    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }

    public List<Stats> getStats() {
        return mStats;
    }

    public void setStats(List<Stats> stats) {
        this.mStats = stats;
        notifyPropertyChanged(15);
    }

    /*
       * - Method which sets the bookmark status of the post with true/false
       * */
    public void setIsBookmarked(boolean isBookmarked) {
        this.mIsBookmarked = isBookmarked;
        notifyPropertyChanged(71);
    }

    /*
      * - Method which sets the like status of the post with true/false
      * */
    public void setIsLiked(boolean isLiked) {
        this.mIsLiked = isLiked;
        notifyPropertyChanged(97);
    }

    /**
     * Chooses display logic depending on the session state.
     *
     * @param channels       chip group that receives one chip per channel
     * @param channelsString overflow menu data model
     * @param textView       text view for the guest / registering notice
     * @param scrollLayout   scroll view holding the chips
     * @param ovm            overflow menu view
     */
    public static void initChannelChipDisplay(final ChipGroup channels, final OverFlowMenuDataModel channelsString, final TextView textView, final HorizontalScrollView scrollLayout, final BottomSheetOverFlowMenu ovm) {
        // Display guest mode channel information data.
        Drawable lock = ContextCompat.getDrawable(textView.getContext(), R.drawable.lock);
        int padding = (int) textView.getContext().getResources().getDimension(R.dimen.mini_half_padding);
        // Guest and registering sessions get a locked notice instead of chips. In these branches
        // the chip group and scroll view are left untouched.
        if (SessionManager.isSessionGuest(textView.getContext())) {
            textView.setText(R.string.guest_mode_channels_list);
            textView.setCompoundDrawablesWithIntrinsicBounds(lock, null, null, null);
            textView.setCompoundDrawablePadding(padding);
        } else if (SessionManager.isSessionRegistering(textView.getContext())) {
            textView.setText(R.string.registering_mode_channels_list);
            textView.setCompoundDrawablesWithIntrinsicBounds(lock, null, null, null);
            textView.setCompoundDrawablePadding(padding);
        } else {
            // Only a full session shows chips. The notice text view is hidden.
            textView.setVisibility(View.GONE);
            //if string is not empty then display the list
            if (StringUtils.isNotBlank(channelsString.getChannelsString())) {
                channels.setVisibility(View.VISIBLE);
                scrollLayout.setVisibility(View.VISIBLE);
                final LayoutInflater inflater = (LayoutInflater) channels.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // getSystemService can return null. The chip group is then already visible but
                // stays empty.
                if (inflater == null) {
                    return;
                }

                final List<ContentChannelInfo> ci = channelsString.mFeedItem.getAttributes().getContentChannelInfo();
                final int textcolor = ContextCompat.getColor(channels.getContext(), R.color.user_profile_see_all);
                // Chips are appended and the group is never cleared first. Calling this twice on
                // the same group duplicates every chip.
                for (final ContentChannelInfo stream : ci) {
                    final Chip chip = (Chip) inflater.inflate(R.layout.cat_chip_group_item_filter, channels, false);
                    chip.setText(stream.getName());
                    chip.setTextColor(textcolor);
                    chip.setTag(stream.getId());
              /*
               * - Call onChannelClicked with the current context and the respective channel
               * */
                    chip.setOnClickListener((View view) -> {
                        ovm.onChannelClicked(channels.getContext(), stream);
                    });

                    channels.addView(chip);
                }
            }
        }
    }


    /**
     * This method binds the stats data to the layout
     *
     * @param stats         stats array object
     * @param feedItem      feed item overflow menu object
     * @param StatsTopLayout constraint layout
     */
    public static void statsData(final LinearLayout linearLayout, final List<Stats> stats, final Feed feedItem, final ConstraintLayout StatsTopLayout) {
        // A null or empty list hides the whole stats header and adds no rows.
        final boolean enabled = checkStatsValues(stats);
        StatsTopLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            // Rows are appended without removing earlier ones, so binding again repeats them.
            for (int i = 0; i < stats.size(); i++) {
                final StatsItemViewModel statsItemViewModel = DataBindingUtil.inflate(LayoutInflater.from(linearLayout.getContext()), R.layout.stats_item, linearLayout, false);
                final Stats stat = stats.get(i);
                statsItemViewModel.setData(stat);
                linearLayout.addView(statsItemViewModel.getRoot());
            }
        }
    }

    /**
     * This method binds the content host, shortened if too long, to the content card
     *
     * @param publisher text view
     * @param feedItem  feed item
     */
    public static void feedPublisher(final TextView publisher, final Feed feedItem) {
        int maxPublisherNameLength = publisher.getContext().getResources().getInteger(R.integer.max_publisher_size_overflow);
        final String host = feedItem.getContentHost();
        final String displayHost;
        if (StringUtils.isNotBlank(host)) {
            // With a limit of 20, a 25-character host becomes its first 17 characters plus "...",
            // 20 characters in all.
            if (host.length() > maxPublisherNameLength) {
                displayHost = new StringBuilder(StringUtils.substring(host, 0, maxPublisherNameLength - "...".length())).append("...").toString();
            } else {
                displayHost = host;
            }
        } else {
            // Null, empty or whitespace-only hosts are passed through unchanged.
            displayHost = host;
        }
        publisher.setText(displayHost);
    }

    /**
     * This method is binds the source name to the content card
     *
     * @param feedSource text view
     * @param feedItem   feed item
     */
    public static void feedSource(final TextView feedSource, final Feed feedItem) {
        if (StringUtils.isNotBlank(feedItem.getSourceName())) {
            feedSource.setText(feedItem.getSourceName());
        } else {
            final String sourceName = StateManager.getProgramName(feedSource.getContext());
            feedSource.setText(sourceName);
        }
    }

    /**
     * To set the feed source image
     *
     * @param sourceImage feed source image view
     */
    public static void feedSourceImage(final CircleImageView sourceImage, final Feed feedItem) {
        // Clears any earlier or pending load first, so a reused view never shows a previous item's
        // image.
        Glide.with(sourceImage).clear(sourceImage);
        final String url = FeedImagesUtil.getSourceImageUrl(feedItem);
        if (StringUtils.isNotBlank(url)) {
            final GlideRequest<Drawable> request = GlideLoader.load(sourceImage.getContext(), url);
            // Animation and transition are both turned off, so the image appears at once.
            request.dontAnimate();
            request.transition_2(new DrawableTransitionOptions().dontTransition()).into(sourceImage);
        } else {
            // Without a source image URL a default image is shown instead.
            FeedImagesUtil.displaySourceImageDefault(feedItem, sourceImage);
        }
    }

    public boolean isAbleToEditContent() {
        // Null attributes count as not editable. mFeedItem itself must already be set.
        return mFeedItem.getAttributes() != null && mFeedItem.getAttributes().isEditable();
    }

    /**
     * True only for a non-null, non-empty list.
     */
    public static boolean checkStatsValues(final List<Stats> stats) {
        return stats != null && !stats.isEmpty();
    }

    //</editor-fold>
}
