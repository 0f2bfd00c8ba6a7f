/*
 * Supplies the data-binding model and static binding adapters for a profile carousel card that
 * shows a horizontal list of feed cards for one short list type, either following or connections.
 * The type is fixed in the constructor, and every adapter reads it back through getShortListType
 * to choose the title, the icon and the empty view. The title and empty-state adapters also read
 * empty-state fields inherited from the base model. The recycler adapter is built once per
 * RecyclerView and then only has its card list swapped when the bound feed changes.
 */
package com.weldatra.advodroid.userprofile.cards;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.geb.android.googleplay.R;

public class UserProfileCarouselCardModel extends BaseUserProfileCardModel {

    /**
     * The field is public, so code can also assign it directly, but a direct write skips the
     * change notification that setFeedItem raises for bound views.
     */
    public Feed mFeedItem;

    /**
     * The type is kept in the inherited field that all three binding adapters read, so it must be
     * set before binding runs.
     */
    public UserProfileCarouselCardModel(ApplicationConstants.ShortListType shortListType) {
        mShortLisType = shortListType;
    }

    public Feed getFeedItem() {
        return mFeedItem;
    }

    public void setFeedItem(Feed mFeedItem) {
        this.mFeedItem = mFeedItem;
        notifyPropertyChanged(56);
    }

    @Override
    public String getCardType() {
        return null;
    }

    /**
     * Runs on the title TextView and receives the icon ImageView and the model as bound values.
     * When the empty state is showing it does nothing. For FOLLOWING or CONNECTIONS it sets the
     * matching title string and a tinted icon. For any other type it leaves both views unchanged.
     */
    @BindingAdapter({"titleSetup", "emptyState"})
    public static void carouselCardTitleInit(TextView titleTextView, ImageView imageView, UserProfileCarouselCardModel userProfileCarouselCardModel) {

        if(!userProfileCarouselCardModel.mShowEmptyState) {
            Context context = imageView.getContext();
            int iconId = -1;
            switch (userProfileCarouselCardModel.getShortListType()) {
                case FOLLOWING: {
                    iconId = R.drawable.ic_following;
                    titleTextView.setText(R.string.following);
                    break;
                }
                case CONNECTIONS: {
                    iconId = R.drawable.ic_connections;
                    titleTextView.setText(R.string.connections);
                    break;
                }
            }

            // Resource ids are positive, so the -1 starting value marks a type with no matching
            // case and skips the drawable lookup.
            if (iconId > 0) {
                Drawable icon = ContextCompat.getDrawable(context, iconId);
                UIUtil.tintDrawable(icon, ContextCompat.getColor(context, R.color.shortlist_title_color));
                imageView.setImageDrawable(icon);
            }
        }
    }

    /**
     * Does nothing when show is false. When show is true, the first call builds the empty view and
     * installs it as state 2 of the multi-state view. Later calls reuse the view already installed
     * and only switch back to state 2.
     */
    @BindingAdapter({"carouselListEmptyState", "emptyState"})
    public static void carouselListEmptyState(SCMultiStateView sCMultiStateView, boolean show, UserProfileCarouselCardModel model) {

        if(show) {
            // The binder is cached on the model, so the empty view is inflated once per model and
            // not on every rebind.
            if (model.mCommonEmptyViewBinder == null) {

                // The connections empty view gets a title and a secondary text. The following
                // variant uses a different overload that also passes an action label. Both are
                // told whether the profile belongs to the current user.
                if (model.getShortListType().equals(ApplicationConstants.ShortListType.CONNECTIONS)) {
                    model.mCommonEmptyViewBinder = UserUtils.getEmptyView(sCMultiStateView.getContext(), R.drawable.empty_state_connections,
                            WeldaTraApplication.getInstance().getString(R.string.coming_soon),
                            WeldaTraApplication.getInstance().getString(R.string.no_connections_secondary),
                            model.getIsCurrentUser());
                } else if (model.getShortListType().equals(ApplicationConstants.ShortListType.FOLLOWING)) {
                    WeldaTraApplication context = WeldaTraApplication.getInstance();
                    model.mCommonEmptyViewBinder = UserUtils.getEmptyView(sCMultiStateView.getContext(), R.drawable.channels_empty,
                            context.getString(R.string.no_following),
                            context.getString(R.string.no_following_secondary),
                            context.getString(R.string.no_following_promotion_action),
                            model.getIsCurrentUser());
                }

                View emptyContentView = model.mCommonEmptyViewBinder.getRoot();
                // 2 is the empty state of the multi-state view
                sCMultiStateView.setViewForState(emptyContentView, 2, true);
            }else{
                sCMultiStateView.setViewState(2);
            }
        }
    }


    /**
     * Fills a horizontal carousel from the cards in the feed item. A null feed or a null card list
     * leaves whatever the RecyclerView already shows.
     */
    @BindingAdapter({"setupCarouselRecycler", "carouselShortListType", "carouselOpenedDate","cardClickHander"})
    public static void setupCarouselRecycler(RecyclerView recyclerView, Feed feedItem, ApplicationConstants.ShortListType shortListType, String profileId, BaseArticleCardClickHandler clickHandler) {

        if (feedItem != null && feedItem.getAttributes().getCards() != null) {
            Context context = recyclerView.getContext();
            CarouselCardListAdapter adapter = (CarouselCardListAdapter) recyclerView.getAdapter();
            // Setup runs only while no adapter is attached. Repeating it on later binds would
            // stack another divider decoration each time, so later binds only swap the data.
            if (adapter == null) {
                adapter = new CarouselCardListAdapter(profileId, null, true, true, shortListType, BehaviorAnalytics.getProfileTrackingParameter(profileId), clickHandler);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
                Drawable icon = ContextCompat.getDrawable(context, R.drawable.item_divider);
                // mutate gives this divider its own drawable state, so tinting it does not
                // recolour other users of the same item_divider resource.
                UIUtil.tintDrawable(icon.mutate(), ContextCompat.getColor(recyclerView.getContext(), R.color.list_row_background));
                dividerItemDecoration.setDrawable(icon);
                recyclerView.addItemDecoration(dividerItemDecoration);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);
            }
            // Runs on the first bind and on every later bind, so the carousel always reflects the
            // card list of the most recently bound feed.
            adapter.swapChannelList(feedItem.getAttributes().getCards());
        }
    }
}
