/*
 * Paged, data-bound adapter base for mixed item types that rebinds a row only on a full bind or a
 * content change.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

import java.util.List;

public abstract class MultiTypeDataBoundPagingPagingAdapter<T, V extends ViewDataBinding> extends BaseDataBoundPagingAdapter<T, V> {

    public MultiTypeDataBoundPagingPagingAdapter(DiffUtil.ItemCallback<T> itemCallback) {
        super(itemCallback);
    }

    @Override
    public void bindItem(DataBoundViewHolder viewHolder, int position, List payloads) {
        // rebind only on full binds or content changes, not on reaction-only updates
        if (payloads.isEmpty() || payloads.contains(DiffCallbackBaseCardModel.CONTENT))
            viewHolder.binding.setVariable(72, getItem(position));
    }


    @Override
    public int getItemCount() {
        // Before the first list is submitted getCurrentList() is null, so the count is 0.
        return getCurrentList() != null ? getCurrentList().size() : 0;
    }
}
