/*
 * Builds the data model for the overflow bottom sheet from a feed item. It copies the channel
 * string, a formatted publish date, the feed item itself and its like and bookmark flags. A null
 * feed item yields an empty model, not null.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.datamodelInitializers;

import android.text.format.DateUtils;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel;
import com.weldatra.advodroid.util.DateUtil;

import java.util.Date;

public class OverFlowModelInitializer {


    /**
     * Handles initializing the OverflowMenu Bottom Sheet
     *
     * @param feedItem          feed item passed from activity
     * @param channelsDisplayed channels string to display
     * @return overflowmenu model
     */
    public static OverFlowMenuDataModel initializeOverflowModel(Feed feedItem,
                                                                String channelsDisplayed) {
        OverFlowMenuDataModel dataModel = new OverFlowMenuDataModel();
        if (feedItem != null) {
            dataModel.setChannelsString(channelsDisplayed);

            // The date is left unset when publishedAt is null or when DateUtil.format cannot parse
            // it into a Date.
            if (feedItem.getPublishedAt() != null) {
                //format date
                Date date = DateUtil.format(feedItem.getPublishedAt());
                if (date != null) {
                    // Formats the date with an abbreviated month and the year, using the
                    // application context.
                    dataModel.setPublishedDate(DateUtils.formatDateTime(WeldaTraApplication.getInstance(),
                            date.getTime(), DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_YEAR));
                }
            }
            // Assigned straight to the field, so unlike the setters no property change is notified
            // for it.
            dataModel.mFeedItem = feedItem;
            dataModel.setIsLiked(feedItem.getAttributes().getIsLiked());
            dataModel.setIsBookmarked(feedItem.getAttributes().getIsBookmarked());
        }
        return dataModel;
    }
}
