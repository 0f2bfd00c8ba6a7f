/*
 * Base fragment for a paginated content list. It restores ids, list type and filter from the
 * arguments or saved state, inflates content_list_fragment, and wires the RecyclerView with a
 * divider, snapping smooth scroll, pull to refresh and a pagination listener. Subclasses supply
 * the reload, load-more and scrolling handlers and must keep mIsLoading current, because the
 * listener reads it. onSaveInstanceState and restoreDataFromBundle use the same keys, so state
 * survives recreation. The empty view is built lazily and shown as state 2 of the multistate view.
 */
package com.weldatra.advodroid.ui.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector;
import com.nshmura.snappysmoothscroller.SnappySmoothScroller;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.adapter.recycler.utils.PaginationScrollListener;
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding;
import com.weldatra.advodroid.databinding.ContentListViewBinding;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.geb.android.googleplay.R;

/**
 * Base Fragment for displayed ContentList.
 */
public abstract class BaseContentListFragment extends BaseFragment {
    public String mFeedId;
    public String mContentId;
    public String mProfileId;
    /**
     * Returned by the pagination listener's isLoading(). Nothing in this class changes it, so
     * subclasses must set and clear it around their page loads.
     */
    public boolean mIsLoading = false;
    public DividerItemDecoration mDividerDecorator;
    public ContentListViewBinding mViewBinder;
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * Saved under "current_tab" and restored with a default of 0.
     */
    public int mPosition = 0;
    public ApplicationConstants.ContentListType mContentListType;
    public ApplicationConstants.ContentListFilterType mFilterType;
    public CommonEmptyViewBinding mCommonEmptyViewBinder;

    public abstract void handleIsScrolling();

    public abstract void handleLoadMoreItems();

    public abstract void handleReload();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments. On first creation getArguments() must
        // not be null, because restoreDataFromBundle reads from the bundle directly.
        final Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        restoreDataFromBundle(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.content_list_fragment, container, false);
        // Reset for each new view, so displayEmptyStateView builds an empty view for this binding
        // instead of reusing one from an earlier view.
        mCommonEmptyViewBinder = null;
        // Must come after the inflate, since it reads mViewBinder.contentList and swipeContainer.
        initializeBaseViewComponents();
        return mViewBinder.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("feed_id", mFeedId);
        outState.putString("content_id", mContentId);
        outState.putInt("current_tab", mPosition);
        outState.putSerializable("content_list_type", mContentListType);
        outState.putSerializable("filter_type", mFilterType);
        // The profile id is written under both keys, so restoreDataFromBundle finds it whichever
        // key it reads.
        outState.putString("user_id", mProfileId);
        outState.putString("profile_id", mProfileId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, reporting the back press as not handled by this fragment.
        return false;
    }

    /**
     * Missing keys give null ids, list type and filter, and a position of 0. The bundle itself
     * must not be null.
     */
    public void restoreDataFromBundle(Bundle bundle) {
        mFeedId = bundle.getString("feed_id");
        mContentId = bundle.getString("content_id");
        mContentListType = (ApplicationConstants.ContentListType) bundle.getSerializable("content_list_type");
        mFilterType = (ApplicationConstants.ContentListFilterType) bundle.getSerializable("filter_type");
        mPosition = bundle.getInt("current_tab", 0);
        mProfileId = bundle.getString("user_id");

        // Fall back to the profile id key when no user id was stored
        if (mProfileId == null) {
            mProfileId = bundle.getString("profile_id");
        }
    }

    public void displayEmptyStateView(int emptyStateType, String emptyMessage, String hint) {
        // The empty view is built only once per view. Later calls only switch back to state 2, so a
        // different type, message or hint passed later is not shown.
        if (mCommonEmptyViewBinder == null) {
            mCommonEmptyViewBinder = UserUtils.getEmptyView(getActivity(),
                    emptyStateType,
                    emptyMessage,
                    hint,
                    UserUtils.isCurrentUser(mProfileId, getActivity()));

            // state 2: empty
            mViewBinder.contentListMultistate.setViewForState(mCommonEmptyViewBinder.getRoot(), 2, true);
        } else {
            // Only switches back to the empty state, keeping the view built on the first call.
            mViewBinder.contentListMultistate.setViewState(2);
        }
    }

    /**
     * Final, so the wiring order stays fixed. The layout manager is created before the pagination
     * listener that receives it, and it is attached to the list last.
     */
    public final void initializeBaseViewComponents() {
        mDividerDecorator = new DividerItemDecoration(mViewBinder.contentList.getContext(), DividerItemDecoration.VERTICAL);
        mDividerDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.feed_divider));
        mLinearLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        SnappySmoothScroller smoothScroller =
                                new SnappySmoothScroller.Builder().setPosition(position)
                                        .setScrollVectorDetector(new LinearLayoutScrollVectorDetector(this))
                                        .build(recyclerView.getContext());
                        startSmoothScroll(smoothScroller);
                    }
                };
        mViewBinder.swipeContainer
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull to refresh calls straight into the subclass's handleReload, and
                        // nothing here stops the refresh indicator.
                        handleReload();
                    }
                });
        mViewBinder.swipeContainer
                .setColorSchemeResources(R.color.actionbar_tab_text);
        mViewBinder.contentList
                .addOnScrollListener(new PaginationScrollListener(mLinearLayoutManager) {
                    @Override
                    public boolean isLoading() {
                        return mIsLoading;
                    }

                    @Override
                    public void isScrolling() {
                        // The qualified this makes the call go to the fragment's handler, not to a
                        // method of the listener.
                        BaseContentListFragment.this.handleIsScrolling();
                    }

                    @Override
                    public void loadMoreItems() {
                        // Forwards the load-more request to the subclass. Whether it fires again
                        // while a page is loading depends on mIsLoading.
                        handleLoadMoreItems();
                    }
                });

        mViewBinder.contentList.addItemDecoration(mDividerDecorator);
        mViewBinder.contentList.setLayoutManager(mLinearLayoutManager);
    }
}
