/*
 * Keeps one attribution TextView in step with an ArticleCardModel. setData, invalidateAll and the
 * model's property callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, reads the attribution text, hides the view when that text
 * is blank, and passes the text to ArticleCardModel.setFeaturedIconColor. The flag word is shared
 * between those callers and the binding pass, so each read or write of it happens under the
 * instance lock.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;

import org.apache.commons.lang3.StringUtils;

public class ArticleAttributionSectionBindingImpl extends ArticleAttributionSectionBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    /**
     * Bit 1 marks a new model or a whole-model change, bit 2 a change to property 27, and bit 4 a
     * full invalidation; executeBindings treats all three alike through mask 7.
     */
    public long mDirtyFlags;

    public ArticleAttributionSectionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Two slots are mapped: index 0 is the LinearLayout root and index 1 the attribution
        // TextView that the next constructor passes up.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public ArticleAttributionSectionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 1, (TextView) boundViews[1]);
        // invalidateAll at the end of this constructor overwrites the -1, so the first pass sees
        // only the full-invalidation bit.
        this.mDirtyFlags = -1;
        this.attribution.setTag(null);
        this.mboundView0 = (LinearLayout) boundViews[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object value) {
        // Only variable id 72 is accepted, and any other id returns false; a non-null value that
        // is not an ArticleCardModel throws ClassCastException on the cast.
        if (72 != variableId) {
            return false;
        }
        setData((ArticleCardModel) value);
        return true;
    }

    public void setData(ArticleCardModel articleCardModel) {
        // Registering the model under local field 0 routes its property notifications to
        // onFieldChange, which is why that method accepts only local field id 0.
        updateRegistration(0, articleCardModel);
        this.mData = articleCardModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((ArticleCardModel) object, fieldId);
    }

    public final boolean onChangeData(ArticleCardModel articleCardModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 27) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so bits set by a change that arrives
            // during this pass remain for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int visibility;
        String attributionText = null;
        ArticleCardModel articleCardModel = this.mData;
        long dataFlags = dirtyFlags & 7;
        if (dataFlags != 0) {
            if (articleCardModel != null) {
                attributionText = articleCardModel.getAttributionText();
            }
            // A null model leaves the text null, which counts as blank: setData(null) ends with
            // the attribution at visibility 8 (GONE) and setFeaturedIconColor receiving null.
            boolean isNotBlank = StringUtils.isNotBlank(attributionText);
            if (dataFlags != 0) {
                if (isNotBlank) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Hide the attribution when there is no text to show
            visibility = isNotBlank ? 0 : 8;
        } else {
            visibility = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            this.attribution.setVisibility(visibility);
            ArticleCardModel.setFeaturedIconColor(this.attribution, attributionText);
        }
    }
}
