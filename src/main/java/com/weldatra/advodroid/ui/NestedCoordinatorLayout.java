/*
 * A CoordinatorLayout that is also a nested scrolling child, so it can sit inside another nested
 * scrolling parent. Scroll and fling events from its own nested children first go through the
 * CoordinatorLayout handling and are then forwarded upward through mChildHelper. Every constructor
 * creates the helper before calling setNestedScrollingEnabled, because that method and all the
 * NestedScrollingChild methods delegate to it. The typed and untyped callback overloads repeat the
 * same forwarding, so callers of either nested scrolling API get the same result.
 */
package com.weldatra.advodroid.ui;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.view.View;

public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {
    /**
     * Holds the child-side nested scrolling state. It is null until the constructor assigns it, so
     * no delegating method may run before that assignment.
     */
    public NestedScrollingChildHelper mChildHelper;

    public NestedCoordinatorLayout(Context context) {
        super(context);

        this.mChildHelper = new NestedScrollingChildHelper(this);

        // While disabled, the helper ignores start and dispatch calls, so enabling it here is what
        // lets events reach an outer parent.
        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mChildHelper = new NestedScrollingChildHelper(this);

        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.mChildHelper = new NestedScrollingChildHelper(this);

        setNestedScrollingEnabled(true);

    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Both results are computed before the OR, so the fling is always reported upward even
        // when a behavior already reacted to it. The return value is true if either side reacted.
        boolean l_ret = super.onNestedFling(target, velocityX, velocityY, consumed);
        boolean l_ret1 = dispatchNestedFling(velocityX, velocityY, consumed);
        return l_ret || l_ret1;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean l_ret = super.onNestedPreFling(target, velocityX, velocityY);
        boolean l_ret1 = dispatchNestedPreFling(velocityX, velocityY);
        return l_ret || l_ret1;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Index 0 collects what this layout consumes, index 1 what the nested scrolling parent consumes.
        int[][] all_parent_and_child_consumed = new int[2][2];
        super.onNestedPreScroll(target, dx, dy, all_parent_and_child_consumed[0], type);
        // Passing null for offsetInWindow means any shift of this view caused by the outer
        // parent's scroll is not reported back here.
        dispatchNestedPreScroll(dx, dy, all_parent_and_child_consumed[1], null);

        // Both passes get the full dx and dy, and their consumption is summed. For example, with
        // dy = 30, where behaviors take 10 and the outer parent takes 20, consumed[1] becomes 30.
        consumed[0] = all_parent_and_child_consumed[0][0] + all_parent_and_child_consumed[1][0];
        consumed[1] = all_parent_and_child_consumed[0][1] + all_parent_and_child_consumed[1][1];
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // The outer parent receives the same consumed and unconsumed deltas this layout received,
        // unchanged by what its behaviors did in super.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        boolean l_ret = super.onStartNestedScroll(child, target, axes, type);
        // startNestedScroll runs whatever super answers. Returning true when either side accepts
        // keeps this layout in the nested scroll while the outer parent alone wants it.
        boolean l_ret1 = startNestedScroll(axes);
        return l_ret || l_ret1;
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        super.onStopNestedScroll(target, type);

        // The outer parent's nested scroll is stopped after this layout's behaviors finish their
        // own stop handling.
        stopNestedScroll();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enable) {
        this.mChildHelper.setNestedScrollingEnabled(enable);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return this.mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.mChildHelper.stopNestedScroll();
    }

    /**
     * Untyped overload for the older nested scrolling API. It forwards exactly like the typed
     * version above.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Index 0 collects what this layout consumes, index 1 what the nested scrolling parent consumes.
        int[][] all_parent_and_child_consumed = new int[2][2];
        super.onNestedPreScroll(target, dx, dy, all_parent_and_child_consumed[0]);
        dispatchNestedPreScroll(dx, dy, all_parent_and_child_consumed[1], null);

        consumed[0] = all_parent_and_child_consumed[0][0] + all_parent_and_child_consumed[1][0];
        consumed[1] = all_parent_and_child_consumed[0][1] + all_parent_and_child_consumed[1][1];
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        boolean l_ret = super.onStartNestedScroll(child, target, axes);
        boolean l_ret1 = startNestedScroll(axes);
        return l_ret || l_ret1;
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);

        stopNestedScroll();
    }

}
