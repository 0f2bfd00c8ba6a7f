/*
 * Configures a message card's speech bubble so that its border and the bubble location view share
 * one color, taken from the feed item when it provides a border color and chosen at random
 * otherwise.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.graphics.Color;
import android.view.View;

import com.daasuu.bl.BubbleLayout;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.util.color.UtilColor;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class ArticleMessageModel extends ArticleCardModel {
    @Override
    public String getCardId() {
        return mFeedItem.getId();
    }

    public static void initBubbleLayout(BubbleLayout bubbleLayout, ArticleMessageModel messageModel, View bubbleLocation) {
        int strokeColor;
        if (messageModel.getFeedItem() != null && StringUtils.isNotBlank(messageModel.getFeedItem().getAttributes().getBorderColor())) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for text it cannot parse.
            strokeColor = Color.parseColor(messageModel.getFeedItem().getAttributes().getBorderColor());
            bubbleLayout.setStrokeColor(strokeColor);
            bubbleLocation.setBackgroundColor(strokeColor);
        } else {
            // The random generator is seeded from the current time in milliseconds, so two bubbles
            // set up within the same millisecond get the same color.
            strokeColor = UtilColor.getRandomBackgroundColor(new Random(System.currentTimeMillis()), WeldaTraApplication.getInstance());
            bubbleLayout.setStrokeColor(strokeColor);
            bubbleLocation.setBackgroundColor(strokeColor);
        }
    }
}
