/*
 * Base for paged lists of data-bound rows. PagedListAdapter holds the items and diffs them with
 * the given callback. getItemViewType returns the subclass's layout id, so onCreateViewHolder can
 * inflate that layout directly, and every bind goes through bindItem and then
 * executePendingBindings.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import android.arch.paging.PagedListAdapter;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.view.ViewGroup;

import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * Paged counterpart of the data-bound adapters: the layout id of a position is its view type, and
 * subclasses bind the item into the holder's binding.
 */
public abstract class BaseDataBoundPagingAdapter<T, V extends ViewDataBinding> extends PagedListAdapter<T, DataBoundViewHolder<V>> {

    public BaseDataBoundPagingAdapter(DiffUtil.ItemCallback<T> itemCallback) {
        super(itemCallback);
    }

    public abstract void bindItem(DataBoundViewHolder<V> holder, int position, List<Object> payloads);

    public abstract int getItemLayoutId(int position);

    @Override
    public DataBoundViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        return DataBoundViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder<V> holder, int position, List<Object> payloads) {
        // Pending bindings run at once, so the row's views hold the new values before it is
        // measured instead of on the next frame.
        bindItem(holder, position, payloads);
        holder.binding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder<V> holder, int position) {
        // A full bind is the payload path with an empty list, so bindItem is the single entry
        // point for both cases.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position);
    }
}
