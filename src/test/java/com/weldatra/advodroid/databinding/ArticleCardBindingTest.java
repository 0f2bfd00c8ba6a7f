package com.weldatra.advodroid.databinding;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleCardBindingTest {

    @Test
    public void articleCardShowsFeedItemAndFollowsALike() {
        Feed feed = JsonUtil.parseJSON("{\"type\": \"content\", \"attributes\": {\"id\": \"41\","
                + " \"title\": \"Quarterly results\", \"description\": \"Up again\","
                + " \"publication_state\": \"published\", \"image_orientation\": \"landscape\","
                + " \"reaction_counts\": {\"likes\": 2}}}", Feed.class);
        ArticleCardModel card = (ArticleCardModel) new FeedModelConverter(null, "", "feed", "7")
                .convert(Collections.singletonList(feed)).get(0);
        // The bar model as the feed adapter builds it for each bound card.
        ScBottomActionBar bar = new ScBottomActionBar();
        bar.setFeedItem(feed);
        bar.setReactionCounts(feed.getReactionCounts().getLikes());
        bar.setIconColor(R.color.black);
        bar.setIconMuteColor(R.color.black_10_fade);

        ArticleCardViewModel binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.article_card, null, false);
        binding.setVariable(72, card);
        binding.setVariable(55, bar);
        binding.executePendingBindings();
        assertEquals("Quarterly results", binding.cardtextsection.articleTitle.getText().toString());
        assertEquals("2", binding.bottomactionbar.likeCount.getText().toString());

        bar.setLiked(true);
        card.setTitleText("Quarterly results, revised");
        binding.executePendingBindings();
        assertEquals("3", binding.bottomactionbar.likeCount.getText().toString());
        assertEquals("Quarterly results, revised", binding.cardtextsection.articleTitle.getText().toString());
    }

    /** An item without an image orientation is left out, and the rest of the page still converts. */
    @Test
    public void anItemWithoutAnImageOrientationDoesNotStopTheFeed() {
        Feed content = JsonUtil.parseJSON("{\"type\": \"content\", \"attributes\": {\"id\": \"42\"}}", Feed.class);
        Feed message = JsonUtil.parseJSON("{\"type\": \"content_message\", \"attributes\": {\"id\": \"43\","
                + " \"title\": \"Canteen opens at noon\", \"reaction_counts\": {\"likes\": 0}}}", Feed.class);
        assertEquals(1, new FeedModelConverter(null, "", "feed", "7").convert(Arrays.asList(content, message)).size());
    }
}
