package com.weldatra.advodroid.assistant.adapter;

/**
 * Click on a carousel item; the bound layouts pass the item's content.
 */
public interface ItemClickHandler<T> {

    void onItemClick(T item);
}
