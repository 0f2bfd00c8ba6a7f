/*
 * Binds one extra row of submission stats: the model's count and description are joined into one
 * string and passed to SubmissionStatsDataModel.bindStatsItemInfo for the single text view. The
 * model is observed in local field 0, so a change notification with field id 0 marks it dirty just
 * as setData does. executeBindings then rebuilds the text. setPosition only stores the index,
 * without marking the binding dirty or requesting a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class StatsListAdditionalRowBindingImpl extends StatsListAdditionalRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.support.constraint.ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public StatsListAdditionalRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views, the root at index 0 and the text view at index 1, both found through binding
        // tags since there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public StatsListAdditionalRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, holding the data model.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.view1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is full invalidation and 0x1 a new or changed model; mask 0x5 covers
                // both.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 113 expects a boxed Integer. The (int) cast unboxes it, so null or another type
        // throws.
        if (113 == variableId) {
            setPosition((int) variable);
        }
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        // Sets no dirty bit and calls no requestRebind, so a new position alone causes no pass.
        this.mPosition = Position;
    }
    public void setData(com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel Data) {
        // Moves the slot 0 observer to the new model, or drops it for null, so later changes reach
        // onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel Data, int fieldId) {
        // Only field id 0 marks the row dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel data = mData;
        int dataCount = 0;
        java.lang.String dataDescription = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.count
                    dataCount = data.getCount();
                    // read data.description
                    dataDescription = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // For a count of 3 and description "votes", the joined text is "3 votes".
                com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel.bindStatsItemInfo(this.view1, java.lang.String.valueOf(dataCount)+ " " + dataDescription, 24);
        }
    }
}
