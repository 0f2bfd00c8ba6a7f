package com.weldatra.advodroid.assistant.adapter;

import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

/**
 * Told after an item is bound, so the caller can add its own binding variables.
 */
public interface OnBindObserver<T> {

    void onBindItem(DataBoundViewHolder holder, T item);
}
