/*
 * Fills the program list screen's title and choose-program text from a ProgramListDataModel.
 * setData and the model's change events set bits in mDirtyFlags and ask for a rebind;
 * executeBindings reads and clears those bits under the lock and updates only the views whose
 * inputs changed. Bits are 0x1 for a new or wholly changed model, 0x2 for its title property and
 * 0x4 for a full refresh.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel;
import com.weldatra.geb.android.googleplay.R;

public class ProgramListBindingImpl extends ProgramListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry ids but no bound expressions are found by id: loading, scrollview and
        // program_list take binding indices 3 to 5, after the root at 0 and the two bound text
        // views at 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.program_list, 5);
    }

    public ProgramListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ProgramListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field is observed, the data model in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v4.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.chooseProgram.setTag(null);
        this.programListLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (72 == variableId) {
            setData((ProgramListDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(ProgramListDataModel Data) {
        // Watching the model in slot 0 is what routes its title notifications to onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel data = mData;
        java.lang.String dataTitle = null;

        // 0x7 covers model, title and full refresh; a null model yields a null title, which blanks
        // the title view.
        if ((dirtyFlags & 0x7L) != 0) {
            dataTitle = data != null ? data.getTitle() : null;
        }
        // For example, a title-only change leaves 0x2, and 0x2 & 0x5 is 0, so initChooseProgram is
        // skipped while the title is still reset.
        if ((dirtyFlags & 0x5L) != 0) {

            com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel.initChooseProgram(this.chooseProgram, data);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((ProgramListDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ProgramListDataModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
