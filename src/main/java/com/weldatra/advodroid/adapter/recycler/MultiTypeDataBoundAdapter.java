/*
 * List-backed data-bound adapter that keeps its own ArrayList of items and binds each one to
 * binding variable 72. The mutators change the list and then issue the matching RecyclerView
 * notification, except setItems, which leaves notifying to the caller.
 */
package com.weldatra.advodroid.adapter.recycler;

import com.weldatra.advodroid.adapter.recycler.base.BaseDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTypeDataBoundAdapter<T> extends BaseDataBoundAdapter {

    /**
     * The adapter's own list; constructors and setters copy the elements in, so later changes to
     * the caller's list don't show here.
     */
    public List<T> mItems = new ArrayList<>();

    public MultiTypeDataBoundAdapter() {
    }

    /**
     * A null list leaves the adapter empty.
     */
    public MultiTypeDataBoundAdapter(List<T> items) {
        if (items != null)
            mItems.addAll(items);
    }

    /**
     * No notification: use before attaching or notify separately, otherwise the view is out of
     * sync.
     */
    public void setItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
    }

    public void swapItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public void bindItem(DataBoundViewHolder viewHolder, int position, List payloads) {
        viewHolder.binding.setVariable(72, mItems.get(position));
    }

    public void addItem(int position, T item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItem(T item) {
        mItems.add(item);
        // The appended item sits at the new size minus one.
        notifyItemInserted(mItems.size() - 1);
    }

    public void removeItem(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removes the first equal element; its position is unknown here, so the whole set is
     * refreshed, even when nothing was removed.
     */
    public void removeItem(T item) {
        mItems.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Remove then insert keeps the size, so a single change notification is enough.
     */
    public void replace(int position, T item) {
        mItems.remove(position);
        mItems.add(position, item);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addAll(List<T> items) {
        // The start is taken before adding: with 3 items and 2 new ones, rows 3 and 4 are reported
        // inserted.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

}
