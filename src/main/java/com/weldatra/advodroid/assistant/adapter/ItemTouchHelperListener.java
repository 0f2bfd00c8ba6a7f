package com.weldatra.advodroid.assistant.adapter;

/**
 * Receives the drag and swipe gestures of SimpleItemTouchHelperCallback, as adapter positions.
 */
public interface ItemTouchHelperListener {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    /**
     * The row at the position, asked whether it may be swiped or dragged at all.
     */
    TouchModel getTouchModel(int position);
}
