/*
 * Card models for the profile's short lists, plus the static binding helpers that draw them.
 * setFeedItems turns posts into row models in an observable list. setEntries inflates one bound
 * row per entry into the card's dataList and picks the multi-state view's state.
 * shortlistTitleInit, initSeeAllState and shortListEmptyState set the header, the "see all" link
 * and the empty view from the list type and row count. The empty view is built once and kept on
 * the model in mCommonEmptyViewBinder, so later calls only switch to it.
 */
package com.weldatra.advodroid.userprofile.cards;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

/**
 * A card with the first few posts of one list (bookmarks, recent activity, the member's
 * submissions) and a "see all" link to the full list. Its rows follow mShortlistCardModels;
 * taps on a row go to the card's click handler.
 */
public class ShortListCardModel extends BaseUserProfileCardModel {

    /**
     * Final, so bindings keep observing the same list; setFeedItems only clears and refills it.
     */
    public final ObservableArrayList<ShortListCardDataModel> mShortlistCardModels = new ObservableArrayList<>();
    public final BaseArticleCardClickHandler mButtonHandler;
    public final String mLocation;

    /**
     * mShortLisType and mProfileId belong to BaseUserProfileCardModel; the list type set here
     * chooses the title, icon and empty view in the static helpers below.
     */
    public ShortListCardModel(ApplicationConstants.ShortListType shortListType,
                              BaseArticleCardClickHandler buttonHandler,
                              String profileId,
                              String location) {
        mShortLisType = shortListType;
        mButtonHandler = buttonHandler;
        mProfileId = profileId;
        mLocation = location;
    }

    /**
     * Replaces the rows; null clears them.
     */
    public void setFeedItems(List<Feed> feedItems) {
        // Clearing first makes each call a full replacement. For example, calling it with 2 posts
        // after an earlier 3 leaves exactly 2 rows.
        mShortlistCardModels.clear();
        if (feedItems != null) {
            for (Feed feedItem : feedItems) {
                mShortlistCardModels.add(new ShortListCardDataModel(feedItem));
            }
        }
        // Fired once after the list is rebuilt, not once per added row.
        notifyPropertyChanged(117);
    }

    public int getFeedItemCount() {
        return mShortlistCardModels.size();
    }

    @Override
    public String getCardType() {
        // The card reports its location string as its card type.
        return mLocation;
    }

    /**
     * Title and icon of the card by its list type.
     */
    public static void shortlistTitleInit(TextView titleView, TextView seeAllView, ImageView iconView, ShortListCardModel model) {
        // Nothing is set without a model or a list type, and the default branch returns for types
        // not listed. In both cases the views keep whatever they showed before.
        if (model == null || model.getShortListType() == null) {
            return;
        }
        int titleId;
        int iconId;
        switch (model.getShortListType()) {
            case BOOKMARK:
                titleId = R.string.bookmarks;
                iconId = R.drawable.bookmark;
                break;
            case RECENT:
                titleId = R.string.recent_activity;
                // RECENT and PUBLISHED share the same icon and differ only in the title.
                iconId = R.drawable.ic_shared;
                break;
            case PUBLISHED:
                titleId = R.string.your_posts;
                iconId = R.drawable.ic_shared;
                break;
            case PENDING:
                titleId = R.string.in_review;
                iconId = R.drawable.ic_content_uploading;
                break;
            case ARCHIVED:
                titleId = R.string.archived;
                iconId = R.drawable.folder_small;
                break;
            case SCHEDULED:
                titleId = R.string.scheduled;
                iconId = R.drawable.ic_content_uploading;
                break;
            case PRIVATE_PROFILE:
                titleId = R.string.profile_private_title;
                iconId = R.drawable.lock;
                break;
            default:
                return;
        }
        Context context = titleView.getContext();
        titleView.setText(titleId);
        // mutate() gives this card its own drawable state, so the tint does not spread to other
        // places that load the same resource.
        Drawable icon = ContextCompat.getDrawable(context, iconId).mutate();
        UIUtil.tintDrawable(icon, ContextCompat.getColor(context, R.color.shortlist_title_color));
        iconView.setImageDrawable(icon);
    }

    /**
     * "See all" shows while the card has rows.
     */
    public static void initSeeAllState(TextView seeAllView, ShortListCardModel model, int feedItemCount) {
        // The count is passed separately from the model so the binding re-runs when it changes. A
        // count of 0 hides the link, and 3 shows it.
        seeAllView.setVisibility(model != null && feedItemCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * With show set, the card shows the empty view of its list type (state 2); the view is built
     * once per model.
     */
    public static void shortListEmptyState(SCMultiStateView multiStateView, boolean show, ShortListCardModel model) {
        if (!show || model == null) {
            return;
        }
        // Recent-activity art and text are the defaults for every type except BOOKMARK and
        // PRIVATE_PROFILE. Because the binder is built only once, a list type set after this point
        // does not change the empty view.
        if (model.mCommonEmptyViewBinder == null) {
            Context context = multiStateView.getContext();
            int imageId = R.drawable.empty_state_recent_activity;
            String primary = context.getString(R.string.no_recent_activity);
            String secondary = context.getString(R.string.no_recent_activity_secondary);
            if (model.getShortListType() == ApplicationConstants.ShortListType.BOOKMARK) {
                imageId = R.drawable.empty_state_bookmark;
                primary = context.getString(R.string.empty_contentview_primary);
                secondary = context.getString(R.string.empty_contentview_secondary);
            } else if (model.getShortListType() == ApplicationConstants.ShortListType.PRIVATE_PROFILE) {
                imageId = R.drawable.lock;
                primary = context.getString(R.string.profile_private_title);
                secondary = context.getString(R.string.profile_private_other_description);
            }
            model.mCommonEmptyViewBinder = UserUtils.getEmptyView(context, imageId, primary, secondary, model.getIsCurrentUser());
            // The new view is registered as state 2's view. Later calls take the else branch and
            // only switch to state 2.
            multiStateView.setViewForState(model.mCommonEmptyViewBinder.getRoot(), 2, true);
        } else {
            multiStateView.setViewState(2);
        }
    }

    /**
     * Rebuilds the rows in the card's dataList from the model's list, each bound to its post, the
     * card's click handler and its position. An empty list keeps the loading view until the
     * empty state is set.
     */
    public static void setEntries(SCMultiStateView multiStateView,
                                  ObservableArrayList<ShortListCardDataModel> oldEntries, ShortListCardModel oldModel,
                                  ObservableArrayList<ShortListCardDataModel> entries, ShortListCardModel model) {
        ViewGroup dataList = multiStateView.findViewById(R.id.dataList);
        // Rows are rebuilt from scratch on each call; without this, every rebinding would append a
        // duplicate set.
        dataList.removeAllViews();
        if (entries == null || model == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(dataList.getContext());
        // Each row gets its own binding. With three entries the positions are 0, 1 and 2, so the
        // shared click handler can tell which row was tapped.
        for (int i = 0; i < entries.size(); i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.short_list_row, dataList, false);
            // Binding variable ids: data, buttonHandler, position
            binding.setVariable(72, entries.get(i));
            binding.setVariable(77, model.mButtonHandler);
            binding.setVariable(113, i);
            dataList.addView(binding.getRoot());
        }
        // Any rows switch to state 0. An empty list switches to state 3 only while no empty state
        // is requested; otherwise it leaves the state to shortListEmptyState.
        if (!entries.isEmpty()) {
            multiStateView.setViewState(0);
        } else if (!model.getShowEmptyState()) {
            multiStateView.setViewState(3);
        }
    }
}
