package com.weldatra.advodroid.adapter.recycler.base;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * An adapter whose rows are data-bound layouts. The layout id of a position is its view type, so
 * onCreateViewHolder inflates it; a subclass sets the row's variables in bindItem.
 */
public abstract class BaseDataBoundAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter<DataBoundViewHolder<T>> {

    @LayoutRes
    public abstract int getItemLayoutId(int position);

    /**
     * payloads is empty for a full bind, or holds what notifyItemChanged was given.
     */
    public abstract void bindItem(DataBoundViewHolder<T> holder, int position, List<Object> payloads);

    @Override
    public DataBoundViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return DataBoundViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder<T> holder, int position, List<Object> payloads) {
        bindItem(holder, position, payloads);
        // the row is measured right after binding, so the new values must be in its views now
        holder.binding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder<T> holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position);
    }
}
