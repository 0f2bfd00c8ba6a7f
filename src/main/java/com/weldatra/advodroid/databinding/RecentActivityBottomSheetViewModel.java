/*
 * Declares the abstract binding for a bottom sheet: a LinearLayout root holding a RecyclerView,
 * plus a SubmitPostAdapter variable that subclasses bind into that list.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter;

public abstract class RecentActivityBottomSheetViewModel extends ViewDataBinding {
    // views
    public final RecyclerView submissionData;
    public final LinearLayout submissionInfoBottomSheet;
    // variables
    public SubmitPostAdapter mResentActivityAdapter;

    /**
     * Stores the two views as given; a subclass resolves them from its bindings array.
     */
    public RecentActivityBottomSheetViewModel(Object bindingComponent, View root, int localFieldCount
        , RecyclerView submissionData
        , LinearLayout submissionInfoBottomSheet
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submissionData = submissionData;
        this.submissionInfoBottomSheet = submissionInfoBottomSheet;
    }
}
