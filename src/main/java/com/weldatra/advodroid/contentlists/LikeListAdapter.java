/*
 * Recycler adapter for the likes list that turns reaction responses into bound row models, each
 * with a random avatar background colour and a position string. Rows can be appended for paging or
 * swapped in wholesale, and a spinner model can be appended and removed as a loading footer. The
 * layout for each row is picked from the type of its model.
 */
package com.weldatra.advodroid.contentlists;

import android.support.v7.widget.RecyclerView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.LoadingSpinnerModel;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.contentlists.cards.datamodelInitializers.ReactionLikeCardDataModelInitializer;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LikeListAdapter extends MultiTypeDataBoundAdapter {

    public boolean isLoadingAdded = false;
    public String contentId;
    public String feedId;

    public LikeListAdapter(String feedId, String contentId) {
        this.contentId = contentId;
        this.feedId = feedId;
    }

    @Override
    public int getItemLayoutId(int position) {
        // The spinner model added by addLoadingFooter gets the spinner layout; every other model
        // is rendered as a like row.
        Object dataModel = getItem(position);
        if (dataModel instanceof LoadingSpinnerModel) {
            return R.layout.loading_spinner_card;
        } else {
            return R.layout.like_list_row;
        }
    }

    public void addLikeItems(List<ReactionsResponse.Reaction> data) {
        addAll(getModelForList(data, true));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Positions continue from the current item count when appending and restart at 0 when
     * swapping. With 10 items present, three appended reactions get "10", "11" and "12". One
     * Random seeded from the clock serves the whole batch, so colours vary per row.
     */
    public final List<Object> getModelForList(List<ReactionsResponse.Reaction> data, boolean isViewAlreadyAvailable) {
        List<Object> models = new ArrayList<>();
        Random random = new Random(System.currentTimeMillis());
        int imageBg;
        int position = isViewAlreadyAvailable && (mItems != null) ? mItems.size(): 0;
        for (ReactionsResponse.Reaction reaction : data) {
            imageBg = UtilColor.getRandomBackgroundColor(random, WeldaTraApplication.getInstance());
            models.add(ReactionLikeCardDataModelInitializer.initializeLikeDataModel(reaction, imageBg, String.valueOf(position++), contentId, feedId));
        }
        return models;
    }

    /**
     * The flag makes repeated calls harmless; removal takes the last item, which relies on the
     * footer being the last model added.
     */
    public void removeLoadingFooter() {
        if (isLoadingAdded) {
            isLoadingAdded = false;
            removeItem(getItemCount() - 1);
        }
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        addItem(new LoadingSpinnerModel());
    }

    /**
     * Replaces all rows, so positions are renumbered from 0 and any loading footer in the old list
     * is dropped, though isLoadingAdded is not reset.
     */
    public void swapLikeItems(List<ReactionsResponse.Reaction> reactionList) {
        swapItems(getModelForList(reactionList, false));
    }
}
