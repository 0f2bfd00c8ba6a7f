/*
 * Fills a stats row from a Stats object: the icon through StatsCardModel.bindStatsIcon, the label
 * as text and the integer value as its decimal string. Only setData and invalidateAll mark the
 * binding dirty, because the Stats object is never registered as an observable. Changes inside it
 * appear only after setData is called again or the binding is invalidated.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class StatsItemViewModelImpl extends StatsItemViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four views, root included, are found through their binding tags at
        // indices 0 to 3.
        sViewsWithIds = null;
    }
    // views
    public final android.support.constraint.ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public StatsItemViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public StatsItemViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: setData never calls updateRegistration, so onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statsIcon.setTag(null);
        this.statsType.setTag(null);
        this.statsValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is full invalidation and 0x1 a new Stats; executeBindings tests both
                // with the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only id 72 is accepted. Its value must be a Stats, or the cast throws
        // ClassCastException.
        if (72 == variableId) {
            setData((com.weldatra.advodroid.activityfeed.stats.model.Stats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.activityfeed.stats.model.Stats Data) {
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
        com.weldatra.advodroid.activityfeed.stats.model.Stats data = mData;
        int dataValue = 0;
        java.lang.String dataLabel = null;
        java.lang.String stringValueOfDataValu = null;
        java.lang.String dataIcon = null;

        // Both masks are 0x3, so every pass reads all three fields and updates all three views
        // together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the label and icon stay null and the value stays 0, so statsValue
                // shows "0".
                if (data != null) {
                    // read data.label
                    dataLabel = data.getLabel();
                    // read data.value
                    dataValue = data.getValue();
                    // read data.icon
                    dataIcon = data.getIcon();
                }


                // read String.valueOf(dataValue)
                stringValueOfDataValu = java.lang.String.valueOf(dataValue);
        }
        // For example, a value of 42 becomes the text "42" in statsValue, next to the label in
        // statsType.
        if ((dirtyFlags & 0x3L) != 0) {

                com.weldatra.advodroid.activityfeed.stats.StatsCardModel.bindStatsIcon(this.statsIcon, dataIcon);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.statsType, dataLabel);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.statsValue, stringValueOfDataValu);
        }
    }
}
