/*
 * Tests the feed cards and their bindings. A parsed content item is converted to an
 * ArticleCardModel and bound to the article_card layout together with a bottom action bar model,
 * and later changes to either model must show after rebinding. Feed conversion drops an item that
 * has no image orientation but keeps the rest of the page. Channel cards for a channel missing
 * from the cache take the overlay colour, and setting up a carousel list twice leaves a single
 * touch listener. Items are built by parsing JSON with JsonUtil, and FeedModelConverter turns a
 * list of Feed into card models.
 */
package com.weldatra.advodroid.databinding;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.carouselcards.cards.datamodelInitializers.CarouselCardInitializer;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ArticleCardBindingTest {

    @Test
    public void articleCardShowsFeedItemAndFollowsALike() {
        Feed feed = JsonUtil.parseJSON("{\"type\": \"content\", \"attributes\": {\"id\": \"41\","
                + " \"title\": \"Quarterly results\", \"description\": \"Up again\","
                + " \"publication_state\": \"published\", \"image_orientation\": \"landscape\","
                + " \"reaction_counts\": {\"likes\": 2}}}", Feed.class);
        // convert returns one card per kept item, so index 0 is the card built from this single
        // content item.
        ArticleCardModel card = (ArticleCardModel) new FeedModelConverter(null, "", "feed", "7")
                .convert(Collections.singletonList(feed)).get(0);
        // The bar model as the feed adapter builds it for each bound card.
        ScBottomActionBar bar = new ScBottomActionBar();
        bar.setFeedItem(feed);
        // The bar's count comes from the item's reaction_counts, which is 2 here.
        bar.setReactionCounts(feed.getReactionCounts().getLikes());
        bar.setIconColor(R.color.black);
        bar.setIconMuteColor(R.color.black_10_fade);

        ArticleCardViewModel binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.article_card, null, false);
        binding.setVariable(72, card);
        binding.setVariable(55, bar);
        // executePendingBindings applies the set variables at once, so the views can be read
        // straight away.
        binding.executePendingBindings();
        assertEquals("Quarterly results", binding.cardtextsection.articleTitle.getText().toString());
        assertEquals("2", binding.bottomactionbar.likeCount.getText().toString());

        // Changing the bar and the card after the first bind checks that both models notify the
        // binding: the like raises the shown count from 2 to 3.
        bar.setLiked(true);
        card.setTitleText("Quarterly results, revised");
        binding.executePendingBindings();
        assertEquals("3", binding.bottomactionbar.likeCount.getText().toString());
        assertEquals("Quarterly results, revised", binding.cardtextsection.articleTitle.getText().toString());
    }

    /** An item without an image orientation is left out, and the rest of the page still converts. */
    @Test
    public void anItemWithoutAnImageOrientationDoesNotStopTheFeed() {
        // This content item has only an id, so it lacks image_orientation; the content_message
        // after it still converts, which leaves one card.
        Feed content = JsonUtil.parseJSON("{\"type\": \"content\", \"attributes\": {\"id\": \"42\"}}", Feed.class);
        Feed message = JsonUtil.parseJSON("{\"type\": \"content_message\", \"attributes\": {\"id\": \"43\","
                + " \"title\": \"Canteen opens at noon\", \"reaction_counts\": {\"likes\": 0}}}", Feed.class);
        assertEquals(1, new FeedModelConverter(null, "", "feed", "7").convert(Arrays.asList(content, message)).size());
    }

    /** A channel card of a channel the app has not cached takes the card overlay colour. */
    @Test
    public void aChannelCardOfAnUncachedChannelTakesTheOverlayColour() {
        Feed feed = JsonUtil.parseJSON("{\"type\": \"content_channel\", \"attributes\": {\"id\": \"44\","
                + " \"subject_id\": \"c9\", \"title\": \"Night shift\"}}", Feed.class);
        // The application's own cache holds no channel c9, so both initializers fall back to the
        // overlay colour.
        CacheManager cache = WeldaTraApplication.getInstance().component().cacheManager();
        int overlay = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.article_card_overlay);
        // Both initializers get the same arguments and must give the same colour.
        assertEquals(overlay, CarouselCardInitializer.initializeFollowChannelListCard(feed, "7", "0", "c9", "feed", cache).mBackgroundColor);
        assertEquals(overlay, CarouselCardInitializer.initializePromotedChannelCard(feed, "7", "0", "c9", "feed", cache).mBackgroundColor);
    }

    /** A carousel bound again to its list keeps the one touch listener it got. */
    @Test
    public void aCarouselBoundAgainKeepsOneTouchListener() {
        CarouselCardModel carousel = new CarouselCardModel();
        carousel.setFeedItem(JsonUtil.parseJSON("{\"type\": \"carousel\", \"attributes\": {\"id\": \"45\","
                + " \"cards\": []}}", Feed.class));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // Calling setup twice on the same list and model does what a rebind does.
        CarouselCardModel.setupRecyclerView(list, carousel, null);
        CarouselCardModel.setupRecyclerView(list, carousel, null);
        // mOnItemTouchListeners is RecyclerView's private list, read by reflection; a size of one
        // means the second setup added no listener.
        assertEquals(1, ReflectionHelpers.<List<?>>getField(list, "mOnItemTouchListeners").size());
    }
}
