/*
 * Describes a carousel card whose feed item carries a list of nested cards, and binds that list to
 * a horizontal RecyclerView. setupRecyclerView builds the adapter, divider, layout manager and
 * touch listener only on the first bind, which it detects by the RecyclerView having no adapter
 * yet. Each later bind reuses that adapter and only swaps in the current cards. initCarouselTitle
 * puts a black-tinted icon beside the carousel title.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

public class CarouselCardModel extends BaseCardModel {

    public Feed mFeedItem;

    @Override
    public String getCardId() {
        return mFeedItem.getId();
    }

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }

    public void setFeedItem(Feed feedItem) {
        mFeedItem = feedItem;
    }

    public static void initCarouselTitle(final TextView carouselTitle, final CarouselCardModel carouselCardModel) {
        Drawable drawable = ContextCompat.getDrawable(carouselTitle.getContext(), R.drawable.following_label);
        // mutate gives this drawable its own state, so the tint does not change other drawables
        // loaded from the same resource.
        UIUtil.tintDrawable(drawable.mutate(), ContextCompat.getColor(carouselTitle.getContext(), R.color.black));
        carouselTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }



    public static void setupRecyclerView(RecyclerView recyclerView, final CarouselCardModel model, BaseArticleCardClickHandler clickHandler) {
        // Nothing is bound when the feed item, its attributes or its card list is null; the
        // RecyclerView then keeps whatever it showed before.
        if(model.getFeedItem() != null && model.getFeedItem().getAttributes() != null && model.getFeedItem().getAttributes().getCards() != null) {
            Context context = recyclerView.getContext();
            // An adapter of any other type makes this cast throw ClassCastException, so the
            // RecyclerView must be bound only through this method.
            CarouselCardListAdapter carouselAdapter = (CarouselCardListAdapter) recyclerView.getAdapter();
            if (carouselAdapter == null) {
                carouselAdapter = new CarouselCardListAdapter(model.getProfileId(),
                        model.getChannelId(), false, true,
                        ApplicationConstants.ShortListType.FEED_CAROUSEL,
                        model.getCardLocation(), clickHandler);

                DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.feed_divider);
                itemDecoration.setDrawable(drawable);
                // Decorations accumulate, so adding the divider inside the null-adapter branch
                // keeps one divider per RecyclerView across rebinds.
                recyclerView.addItemDecoration(itemDecoration);

                LinearLayoutManager carouselLayoutManager = new LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(carouselLayoutManager);
                recyclerView.setAdapter(carouselAdapter);

                // On a move gesture, the parent is asked not to intercept, so horizontal swipes
                // stay with the carousel. Returning false lets the RecyclerView handle the events
                // itself. It is added once, with the adapter, so rebinds do not stack listeners.
                recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                        int action = e.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_MOVE:
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
                        }
                        return false;
                    }

                    @Override
                    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                    }
                });
            }
            
            // Runs on every bind, first or not, so a recycled carousel shows the current card's
            // list.
            carouselAdapter.swapChannelList(model.getFeedItem().getAttributes().getCards());
        }
    }
}
