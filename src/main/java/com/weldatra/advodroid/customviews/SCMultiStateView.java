package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.weldatra.geb.android.googleplay.R;

/**
 * Shows one of its state views: content (0, the child written in the layout), error (1), empty
 * (2) or loading (3). The error, empty and loading views are inflated from the layouts named by
 * msv_errorView, msv_emptyView and msv_loadingView (a plain spinner when no loading layout is
 * named), or set with setViewForState. Only the view of the current state is visible.
 */
public class SCMultiStateView extends FrameLayout {

    private final SparseArray<View> mViews = new SparseArray<>();
    private int mViewState;

    public SCMultiStateView(Context context) {
        this(context, null);
    }

    public SCMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SCMultiStateView);
        int errorLayout = a.getResourceId(R.styleable.SCMultiStateView_msv_errorView, 0);
        int emptyLayout = a.getResourceId(R.styleable.SCMultiStateView_msv_emptyView, 0);
        int loadingLayout = a.getResourceId(R.styleable.SCMultiStateView_msv_loadingView, 0);
        mViewState = a.getInt(R.styleable.SCMultiStateView_msv_viewState, 0);
        a.recycle();
        if (errorLayout != 0) {
            setViewForState(errorLayout, 1);
        }
        if (emptyLayout != 0) {
            setViewForState(emptyLayout, 2);
        }
        if (loadingLayout != 0) {
            setViewForState(loadingLayout, 3);
        } else {
            ProgressBar spinner = new ProgressBar(context);
            spinner.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setViewForState(spinner, 3);
        }
    }

    /** A child that is not a state view is the content view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mViews.indexOfValue(child) < 0 && mViews.get(0) == null) {
            mViews.put(0, child);
        }
        super.addView(child, index, params);
        child.setVisibility(child == mViews.get(mViewState) ? VISIBLE : GONE);
    }

    public View getView(int state) {
        return mViews.get(state);
    }

    public int getViewState() {
        return mViewState;
    }

    public void setViewState(int state) {
        mViewState = state;
        for (int i = 0; i < mViews.size(); i++) {
            mViews.valueAt(i).setVisibility(mViews.keyAt(i) == state ? VISIBLE : GONE);
        }
    }

    public void setViewForState(int layoutRes, int state) {
        setViewForState(LayoutInflater.from(getContext()).inflate(layoutRes, this, false), state);
    }

    public void setViewForState(View view, int state) {
        setViewForState(view, state, false);
    }

    public void setViewForState(View view, int state, boolean switchToState) {
        View old = mViews.get(state);
        if (old != view) {
            if (old != null) {
                removeView(old);
            }
            mViews.put(state, view);
            addView(view);
        }
        setViewState(switchToState ? state : mViewState);
    }
}
