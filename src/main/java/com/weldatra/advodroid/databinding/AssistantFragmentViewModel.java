/*
 * Abstract base holding the four views of the assistant screen layout: the swipe container, the
 * multi-state view, the list and the search view. Each is a final field assigned once from the
 * views a subclass passes in, and no bindable variables are declared.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class AssistantFragmentViewModel extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView assistantList;
    @NonNull
    public final com.weldatra.advodroid.assistant.AssistantSearchView assistantSearch;
    @NonNull
    public final com.weldatra.advodroid.customviews.SCMultiStateView multiState;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeContainer;
  public AssistantFragmentViewModel(Object _bindingComponent, View _root, int _localFieldCount
    , android.support.v7.widget.RecyclerView assistantList, com.weldatra.advodroid.assistant.AssistantSearchView assistantSearch, com.weldatra.advodroid.customviews.SCMultiStateView multiState, android.support.v4.widget.SwipeRefreshLayout swipeContainer) {
        // _localFieldCount is the number of observable slots the base tracks; the subclass shown
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantList = assistantList;
        this.assistantSearch = assistantSearch;
        this.multiState = multiState;
        this.swipeContainer = swipeContainer;
    }
}
