/*
 * Runs an assistant chat screen whose search tab is chosen by a fragment argument. onCreate
 * injects the interactor and reads the argument into searchType, which initData then uses to
 * request bootstrap data and history. Queries from the search view go to interactor.sendQuery.
 * onQuerySent greys out and disables the send button, and onResponse enables it again. The message
 * list sits inside a header/footer wrapper adapter that scrolls down when items are inserted, and
 * dragging the list hides the keyboard.
 */
package com.weldatra.advodroid.assistant.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.assistant.AssistantMessagesInteractor;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.weldatra.advodroid.assistant.MessageAddListener;
import com.weldatra.advodroid.assistant.adapter.HeaderFooterAdapter;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.AssistantFragmentViewModel;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;

public class AssistantFragment extends BaseAssistantFragment<AssistantFragmentViewModel> implements MessageAddListener {
    @Inject
    public AssistantMessagesInteractor interactor;

    @Override
    public AssistantMessagesInteractor getInteractor() {
        return interactor;
    }

    /**
     * Stays SEARCH_DEFAULT when the argument is missing, blank or not one of the four recognised
     * strings.
     */
    public AssistantBootstrapEntity.BootstrapTypesEnum searchType = AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_DEFAULT;

    public int getLayoutId() {
        return R.layout.assistant_fragment;
    }

    @Override
    public AssistantSearchView getSearchView() {
        return mViewBinder.assistantSearch;
    }

    @Override
    public SCMultiStateView getMultistateView() {
        return mViewBinder.multiState;
    }

    @Override
    public void initData() {
        // Both requests take the same searchType, so the bootstrap content and the history belong
        // to the same tab.
        interactor.initBootStrap(searchType);
        interactor.getHistory(searchType);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The method reference captures the interactor as it is now, so injection in onCreate must
        // already have filled the field; otherwise the reference fails with a
        // NullPointerException.
        mViewBinder.assistantSearch.setOnSendListener(interactor::sendQuery);
        mViewBinder.assistantSearch.setOnTextClickListener(view -> AssistantAnalytics.track("ADV:Search:Search:tap"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before extractSearchType and before any use of interactor, because the
        // field is null until this call returns.
        WeldaTraApplication.getInstance().component().inject(this);
        extractSearchType();
    }

    /**
     * Matching is exact and case-sensitive. For example, "people" sets SEARCH_PEOPLE, while
     * "People" or "videos" matches no case and leaves the previous value in place.
     */
    public final void extractSearchType() {
        if (getArguments() != null && getArguments().containsKey("assistant_search_type")) {
            String searchTypeArg = getArguments().getString("assistant_search_type");
            if (StringUtils.isNotBlank(searchTypeArg)) {
                switch (searchTypeArg) {
                    case "contents":
                        searchType = AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_CONTENTS;
                        break;
                    case "people":
                        searchType = AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_PEOPLE;
                        break;
                    case "channels":
                        searchType = AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_CHANNELS;
                        break;
                    case "default":
                        searchType = AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_DEFAULT;
                        break;
                }
            }
            // Tracked whenever the key is present, even if its value is blank or unrecognised.
            AssistantAnalytics.track("ADV:SearchTab:load");
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the listener that forwards to the interactor, so the search view stops sending
        // queries once the fragment's view is torn down.
        mViewBinder.assistantSearch.setOnSendListener(null);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent event) {
        // Only a keyboard-closed event clears focus, and only while a search view exists.
        // Keyboard-opened events are ignored.
        if (!event.isOpened && getSearchView() != null) {
            getSearchView().getQueryView().clearFocus();
        }
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        final View footer = getLayoutInflater().inflate(R.layout.view_assistant_footer_view, mViewBinder.assistantList, false);
        final View header = getLayoutInflater().inflate(R.layout.view_assistant_header_view, mViewBinder.assistantList, false);
        // The double cast through the raw Adapter type turns the adapter's generic type into the
        // ViewHolder form that wrap accepts. The compiler does not check this conversion.
        final HeaderFooterAdapter headerFooterAdapter = HeaderFooterAdapter.wrap((RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter) adapter);
        headerFooterAdapter.addFooterView(footer);
        headerFooterAdapter.addHeaderView(header);
        headerFooterAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Scrolls to the wrapper's last position, its item count minus one. The target is
                // taken from the wrapper's count, not the inner adapter's, whenever a range is
                // inserted.
                mViewBinder.assistantList.smoothScrollToPosition(headerFooterAdapter.getItemCount() - 1);
            }
        });
        // The wrapper, not the inner adapter, becomes the list's adapter, so the header and footer
        // views are shown.
        mViewBinder.assistantList.setAdapter(headerFooterAdapter);
        mViewBinder.assistantList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the start of a user drag hides the keyboard. Programmatic or settling
                // scrolls leave it alone.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    UIUtil.hideKeyboard(getActivity());
                }
            }
        });
    }

    @Override
    public void onResponse() {
        super.onResponse();
        // Undoes onQuerySent: removes the grey filter and lets the user send again.
        mViewBinder.assistantSearch.getSendView().clearColorFilter();
        mViewBinder.assistantSearch.getSendView().setEnabled(true);
    }

    @Override
    public void onQuerySent() {
        mViewBinder.assistantSearch.getSendView().setColorFilter(Color.GRAY);
        mViewBinder.assistantSearch.getSendView().setEnabled(false);
        // requireActivity throws IllegalStateException if the fragment is detached, unlike
        // getActivity in the scroll listener.
        UIUtil.hideKeyboard(requireActivity());
    }

    @Override
    public RecyclerView getListView() {
        return mViewBinder.assistantList;
    }

    @Override
    public SwipeRefreshLayout getSwipeToRefreshView() {
        return mViewBinder.swipeContainer;
    }

    @Override
    public boolean isPaginationSupported() {
        return false;
    }

    @Override
    public void onMessageAdded() {
        // The target is the inner adapter's count plus one. With 5 messages the list scrolls
        // toward position 6.
        mViewBinder.assistantList.smoothScrollToPosition(adapter.getItemCount() + 1);
    }
}
