/*
 * Wraps another RecyclerView adapter and shows a list of header views before its items and footer
 * views after them, so every inner position is shifted by the header count. Headers and footers
 * get negative view types, headers counting up from Integer.MIN_VALUE and footers down from -1,
 * which lets onCreateViewHolder tell them apart from the inner adapter's types, and those must be
 * zero or more. An observer registered on the inner adapter passes each of its change
 * notifications on with positions offset by the header count. The no-argument constructor leaves
 * the inner adapter null, so setAdapter must run before the list asks for counts or types.
 */
package com.weldatra.advodroid.assistant.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public ArrayList<View> mHeaderViews = new ArrayList<>();
	public ArrayList<View> mFooterViews = new ArrayList<>();
	/**
	 * Captured in onAttachedToRecyclerView and used only as a fallback source for mLayoutManager.
	 */
	public RecyclerView mRecyclerView;
	/**
	 * Read in onBindViewHolder to decide whether header and footer views need full-span
	 * staggered-grid params; filled lazily from the RecyclerView if still null.
	 */
	public RecyclerView.LayoutManager mLayoutManager;

	public RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;

	public static HeaderFooterAdapter wrap( RecyclerView.Adapter<RecyclerView.ViewHolder> adapter ) {
		return new HeaderFooterAdapter(adapter);
	}

	public HeaderFooterAdapter( RecyclerView.Adapter<RecyclerView.ViewHolder> adapter ) {
		super();
		setAdapter( adapter );
	}

	public HeaderFooterAdapter() {
		super();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Throws on null, then appends the view and refreshes the whole list, because one more header
	 * shifts every later position. The same View instance is wrapped each time a holder of its
	 * type is created.
	 */
	public void addHeaderView( View header ) {
		if ( header == null ) {
			throw new RuntimeException( "header is null" );
		}
		mHeaderViews.add( header );

		notifyDataSetChanged();
	}

	public void addFooterView( View footer ) {
		if ( footer == null ) {
			throw new RuntimeException( "footer is null" );
		}

		mFooterViews.add( footer );

		notifyDataSetChanged();
	}

	public int getHeaderViewsCount() {
		return mHeaderViews.size();
	}

	public int getFooterViewsCount() {
		return mFooterViews.size();
	}

	/**
	 * Reports the old inner items as removed at the header offset and detaches the observer before
	 * switching, then registers on the new adapter and reports its items as inserted. The adapter
	 * passed in must not be null.
	 */
	public void setAdapter( RecyclerView.Adapter<RecyclerView.ViewHolder> adapter ) {
		if ( mInnerAdapter != null ) {
			notifyItemRangeRemoved( getHeaderViewsCount(), mInnerAdapter.getItemCount() );
			mInnerAdapter.unregisterAdapterDataObserver( mDataObserver );
		}

		mInnerAdapter = adapter;
		mInnerAdapter.registerAdapterDataObserver( mDataObserver );
		notifyItemRangeInserted( getHeaderViewsCount(), mInnerAdapter.getItemCount() );
	}

	@Override
	public int getItemCount() {
		return getHeaderViewsCount() + getFooterViewsCount() + mInnerAdapter.getItemCount();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Header view types count up from Integer.MIN_VALUE, footer view types down from -1
		if ( viewType < Integer.MIN_VALUE + getHeaderViewsCount() ) {
			// Subtracting Integer.MIN_VALUE recovers the header index, e.g. type Integer.MIN_VALUE
			// + 1 gives header 1.
			return new ViewHolder( mHeaderViews.get( viewType - Integer.MIN_VALUE ) );
		} else if ( viewType < 0 ) {
			// Negative types above the header range are footers: -1 maps to footer 0 and -2 to
			// footer 1.
			return new ViewHolder( mFooterViews.get( -1 - viewType ) );
		} else {
			return mInnerAdapter.onCreateViewHolder( parent, viewType );
		}
	}

	@Override
	public void onBindViewHolder( final RecyclerView.ViewHolder holder, int position ) {
		int numHeaders = getHeaderViewsCount();

		// Headers and footers are not bound; they are only made to span all columns of a
		// StaggeredGridLayoutManager. If the view has no params yet, full-width, wrap-content
		// staggered params are created, but only when the layout manager is staggered.
		if ( position < numHeaders || position >= numHeaders + mInnerAdapter.getItemCount() ) {
			final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
			if ( lp instanceof StaggeredGridLayoutManager.LayoutParams ) {
				StaggeredGridLayoutManager.LayoutParams p = ( StaggeredGridLayoutManager.LayoutParams ) lp;
				p.setFullSpan( true );
			} else if ( lp == null ) {
				if ( mLayoutManager instanceof StaggeredGridLayoutManager ) {
					StaggeredGridLayoutManager.LayoutParams p = new StaggeredGridLayoutManager.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
					p.setFullSpan( true );
					holder.itemView.setLayoutParams( p );
				}
			}
		} else {
			// With 2 headers, position 3 binds inner item 1.
			mInnerAdapter.onBindViewHolder( holder, position - numHeaders );
		}
	}

	@Override
	public int getItemViewType( int position ) {
		final int adjItemCount = mInnerAdapter.getItemCount();
		final int numHeaderViews = getHeaderViewsCount();

		if ( position < numHeaderViews ) {
			// Header 0 gets Integer.MIN_VALUE, header 1 gets Integer.MIN_VALUE + 1.
			return position + Integer.MIN_VALUE;
		} else if ( numHeaderViews <= position && position < numHeaderViews + adjItemCount ) {
			final int adjViewType = mInnerAdapter.getItemViewType( position - numHeaderViews );
			// Negative inner types would collide with the header and footer ranges, so they are
			// rejected.
			if ( adjViewType < 0 ) {
				throw new IllegalArgumentException( "This adapter doesn't support view types < 0" );
			} else {
				return adjViewType;
			}
		} else {
			// Example with 2 headers, 5 inner items and position 8: 2 + 5 - 8 - 1 = -2, which is
			// footer index 1.
			return numHeaderViews + adjItemCount - position - 1;
		}
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		// The inner adapter is forwarded the attach event, and the layout manager is taken from
		// the view unless one was already set.
		mRecyclerView = recyclerView;
		mInnerAdapter.onAttachedToRecyclerView( recyclerView );

		if (mLayoutManager == null) {
			mLayoutManager = recyclerView.getLayoutManager();
		}
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);

		// Catches a layout manager that was still null when the adapter was attached.
		if (mLayoutManager == null && mRecyclerView != null) {
			mLayoutManager = mRecyclerView.getLayoutManager();
		}
	}

	/**
	 * Translates the inner adapter's positions into this adapter's positions by adding the header
	 * count; a full change becomes a full refresh here.
	 */
	public RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			notifyDataSetChanged();
		}

		@Override
		public void onItemRangeChanged( int positionStart, int itemCount ) {
			super.onItemRangeChanged( positionStart, itemCount );
			notifyItemRangeChanged( positionStart + getHeaderViewsCount(), itemCount );
		}

		@Override
		public void onItemRangeInserted( int positionStart, int itemCount ) {
			super.onItemRangeInserted( positionStart, itemCount );
			notifyItemRangeInserted( positionStart + getHeaderViewsCount(), itemCount );
		}

		@Override
		public void onItemRangeMoved( int fromPosition, int toPosition, int itemCount ) {
			super.onItemRangeMoved( fromPosition, toPosition, itemCount );
			final int headerViewsCount = getHeaderViewsCount();
			// Forwarded as a single item move with both positions shifted; itemCount is not passed
			// on.
			notifyItemMoved(fromPosition + headerViewsCount, toPosition + headerViewsCount);
		}

		@Override
		public void onItemRangeRemoved( int positionStart, int itemCount ) {
			super.onItemRangeRemoved( positionStart, itemCount );
			notifyItemRangeRemoved( positionStart + getHeaderViewsCount(), itemCount );
		}
	};
}
