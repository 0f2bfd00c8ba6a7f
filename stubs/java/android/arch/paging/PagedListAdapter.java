// Stand-in for android.arch.paging.PagedListAdapter (Paging 1.x, not served): a RecyclerView
// adapter over the current PagedList. A new list is diffed against the old one with the given
// ItemCallback; pages that load later are shown as changed rows.
package android.arch.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> mDiffCallback;
    private PagedList<T> mCurrentList;
    private final PagedList.Callback mPagedListCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }
    };

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        mDiffCallback = diffCallback;
    }

    public PagedList<T> getCurrentList() {
        return mCurrentList;
    }

    /** Reading an item asks the list to load the pages around it. */
    protected T getItem(int position) {
        mCurrentList.loadAround(position);
        return mCurrentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mCurrentList == null ? 0 : mCurrentList.size();
    }

    /** Diffs on the calling (main) thread; placeholders (null) match only each other. */
    public void submitList(PagedList<T> pagedList) {
        if (pagedList == mCurrentList) {
            return;
        }
        final List<T> oldItems = mCurrentList == null ? new ArrayList<>() : new ArrayList<>(mCurrentList);
        final List<T> newItems = pagedList == null ? new ArrayList<>() : new ArrayList<>(pagedList);
        if (mCurrentList != null) {
            mCurrentList.removeWeakCallback(mPagedListCallback);
        }
        mCurrentList = pagedList;
        if (pagedList != null) {
            pagedList.addWeakCallback(null, mPagedListCallback);
        }
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                T a = oldItems.get(oldPosition);
                T b = newItems.get(newPosition);
                return a == null || b == null ? a == b : mDiffCallback.areItemsTheSame(a, b);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                T a = oldItems.get(oldPosition);
                T b = newItems.get(newPosition);
                return a == null || b == null ? a == b : mDiffCallback.areContentsTheSame(a, b);
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                T a = oldItems.get(oldPosition);
                T b = newItems.get(newPosition);
                return a == null || b == null ? null : mDiffCallback.getChangePayload(a, b);
            }
        }).dispatchUpdatesTo(this);
    }
}
