/*
 * Shows explore channel cards in a paged, data-bound list. Every item inflates the same card
 * layout. After the base class binds an item, bindItem adds the shared click handler and the
 * item's position to the same binding. The static diff callback is handed to the base class so it
 * can compare cards when a new page list arrives.
 */
package com.weldatra.advodroid.explore;

import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.activityfeed.paginFeeds.MultiTypeDataBoundPagingPagingAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

public class ChannelExplorePagingAdapter extends MultiTypeDataBoundPagingPagingAdapter<ExploreChannelCardModel, ViewDataBinding> {

    /**
     * Passed into the binding of every card, so one handler serves the whole list.
     */
    public ChannelsClickListener mButtonHandler;

    public ChannelExplorePagingAdapter(ChannelsClickListener buttonHandler) {
        super(DIFF_CALLBACK);
        mButtonHandler = buttonHandler;

    }

    /**
     * Static, so all adapter instances compare cards with the same rules.
     */
    public static final DiffUtil.ItemCallback<ExploreChannelCardModel> DIFF_CALLBACK = new DiffCallbackExploreChannelCardModel();

    @Override
    public void bindItem(DataBoundViewHolder holder,
                         int position, List payloads) {
        super.bindItem(holder, position, payloads);
        // Binding variable ids for the click handler and the item index
        holder.binding.setVariable(77, mButtonHandler);
        holder.binding.setVariable(113, position);
    }

    @Override
    public int getItemLayoutId(int position) {
        // The position is ignored, so every item uses this one card layout.
        return R.layout.channel_explore_card;
    }

}
