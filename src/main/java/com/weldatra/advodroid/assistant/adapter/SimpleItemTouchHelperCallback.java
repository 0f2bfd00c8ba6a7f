/*
 * Links ItemTouchHelper to an ItemTouchHelperListener: long-press drag and swipe are switched on,
 * but each item's movement flags depend on the TouchModel the listener returns for its adapter
 * position. Items whose canBeDismissed() is false can be neither dragged nor swiped. The
 * constructor clears the swipe directions (START, END) or drag directions (UP, DOWN) when
 * disabled, and moves and swipes are reported to the listener as adapter positions.
 */
package com.weldatra.advodroid.assistant.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

	public final ItemTouchHelperListener itemTouchHelperListener;
	public int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
	public int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;

	public SimpleItemTouchHelperCallback(ItemTouchHelperListener itemTouchHelperListener, boolean isSwipe, boolean isDrag) {
		this.itemTouchHelperListener = itemTouchHelperListener;
		if (!isSwipe) swipeFlags = 0;
		if (!isDrag) dragFlags = 0;
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return true;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return true;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// Returning 0 blocks every movement for this item.
		boolean canBeDismissed = itemTouchHelperListener.getTouchModel(viewHolder.getAdapterPosition()).canBeDismissed();
		if (canBeDismissed) {
			return makeMovementFlags(dragFlags, swipeFlags);
		} else return 0;
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		itemTouchHelperListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
		// Returning true tells ItemTouchHelper the move was accepted after the listener has been
		// told.
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		itemTouchHelperListener.onItemDismiss(viewHolder.getAdapterPosition());
	}
}
