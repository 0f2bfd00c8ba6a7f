/*
 * Declares the binding for the assistant landing screen: final references to its views, set once
 * by the constructor, and three public fields for the bound values. A subclass finds the views in
 * the inflated layout and passes them up in this constructor's order. The subclass also implements
 * the two abstract setters, which store the new value and schedule a rebind.
 */
package com.weldatra.advodroid.databinding;

import com.weldatra.advodroid.assistant.adapter.AssistantAdapter;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public abstract class AssistantLandingFragmentViewBinding extends android.databinding.ViewDataBinding {
    /**
     * Observable flag whose value the implementing class reads on each rebind, so later changes to
     * it reach the views without calling the setter again.
     */
    public android.databinding.ObservableBoolean mAnimateState;
    public AssistantAdapter mBottomSheetAdapter;
    /**
     * Unlike the other two values, no abstract setter is declared for this field here. Only the
     * implementing class exposes one.
     */
    public AssistantMessageModel mData;
    public final android.widget.LinearLayout assistantQuickAccessBottomSheet;
    public final android.support.v7.widget.RecyclerView assistantQuickAccessData;
    public final android.support.constraint.ConstraintLayout body;
    public final android.support.v7.widget.AppCompatImageView bottomchevron;
    public final com.weldatra.advodroid.customviews.SCMultiStateView multiState;
    public final android.widget.FrameLayout rootContainer;
    public final android.support.v4.widget.SwipeRefreshLayout swipeContainer;
    public final android.support.constraint.Guideline topGuideLine;

    /**
     * localFieldCount tells the base class how many observable slots to track. Each view argument
     * is stored as given, so callers must pass the views in exactly this parameter order.
     */
    public AssistantLandingFragmentViewBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.LinearLayout assistantQuickAccessBottomSheet
        , android.support.v7.widget.RecyclerView assistantQuickAccessData
        , android.support.constraint.ConstraintLayout body
        , android.support.v7.widget.AppCompatImageView bottomchevron
        , com.weldatra.advodroid.customviews.SCMultiStateView multiState
        , android.widget.FrameLayout rootContainer
        , android.support.v4.widget.SwipeRefreshLayout swipeContainer
        , android.support.constraint.Guideline topGuideLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.assistantQuickAccessBottomSheet = assistantQuickAccessBottomSheet;
        this.assistantQuickAccessData = assistantQuickAccessData;
        this.body = body;
        this.bottomchevron = bottomchevron;
        this.multiState = multiState;
        this.rootContainer = rootContainer;
        this.swipeContainer = swipeContainer;
        this.topGuideLine = topGuideLine;
    }

    public abstract void setAnimateState(android.databinding.ObservableBoolean animateState);

    public abstract void setBottomSheetAdapter(AssistantAdapter bottomSheetAdapter);

}
