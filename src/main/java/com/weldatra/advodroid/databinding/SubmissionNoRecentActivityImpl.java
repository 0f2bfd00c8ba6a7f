/*
 * Fills the main text of the "no recent activity" card with the colleagues post count from an
 * observed SubmissionStatsDataModel. setStatsdata registers the model as local field 0, so its
 * property changes reach onFieldChange and set dirty bits. executeBindings formats a string
 * resource with the count, using 0 when the model is null, and sets the result whenever any of the
 * three bits is set. The icon and the additional text are only looked up, not bound.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;
import com.weldatra.geb.android.googleplay.R;

public class SubmissionNoRecentActivityImpl extends SubmissionNoRecentActivity  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The icon and the additional text take slots 2 and 3; the root (0) and the main text (1) are
     * found through their tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.submissin_stats_icon, 2);
        sViewsWithIds.put(R.id.submission_stats_additional, 3);
    }
    // views
    public final ConstraintLayout mboundView0;

    public SubmissionNoRecentActivityImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots cover indexes 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SubmissionNoRecentActivityImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the stats model, which matches registration slot 0 in
        // setStatsdata.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // The root ConstraintLayout is kept here because the parent class declares no field for
        // it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submissionStatsInfoMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" bit of the flag mapping and lies inside the 0x7 mask, so the
                // first pass writes the text even before any model is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setStatsdata((SubmissionStatsDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatsdata(SubmissionStatsDataModel Statsdata) {
        // Registering slot 0 makes the model's property changes call onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Statsdata);
        this.mStatsdata = Statsdata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatsdata((SubmissionStatsDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatsdata(SubmissionStatsDataModel Statsdata, int fieldId) {
        // Field 0 sets 0x1 and field 42 sets 0x2, as in the flag mapping; both lie inside the 0x7
        // mask, so either one causes the text to be rebuilt. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String submissionStatsInfoMainText = null;
        int statsdataColleaguesPostsCount = 0;
        SubmissionStatsDataModel statsdata = mStatsdata;

        // Example: a model whose getColleaguesPostsCount() returns 3 formats the resource string
        // with 3; a null model formats it with 0.
        if ((dirtyFlags & 0x7L) != 0) {
                // read (statsdata != null) ? (statsdata.colleaguesPostsCount) : (0)
                statsdataColleaguesPostsCount = ((statsdata != null) ? (statsdata.getColleaguesPostsCount()) : (0));
                submissionStatsInfoMainText = (String.format(submissionStatsInfoMain.getResources().getString(R.string.submission_no_recent_activity), statsdataColleaguesPostsCount));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.submissionStatsInfoMain, submissionStatsInfoMainText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statsdata
        flag 1 (0x2L): statsdata.colleaguesPostsCount
        flag 2 (0x4L): null
    flag mapping end*/
}
