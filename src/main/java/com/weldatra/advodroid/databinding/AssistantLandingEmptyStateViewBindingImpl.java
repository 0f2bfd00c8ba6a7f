/*
 * Binds the assistant landing empty state from an AssistantBootStrap. The icon URL drives the
 * image and its visibility, the description fills textView8, and the whole bootstrap builds the
 * landing buttons inside a LinearLayout. setData and property callbacks OR bits into mDirtyFlags,
 * and executeBindings applies only the groups whose masks match. The bits are 0x1 for data
 * replaced or all fields changed, 0x2 for field 84, 0x4 for field 122 and 0x8 for a full refresh.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class AssistantLandingEmptyStateViewBindingImpl extends AssistantLandingEmptyStateViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline (slot 4) is found by id; slots 0 to 3 are found by their binding
        // tags.
        sViewsWithIds.put(R.id.topGuideLine, 4);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final LinearLayout mboundView3;

    public AssistantLandingEmptyStateViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are located, in slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AssistantLandingEmptyStateViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (Guideline) bindings[4]
        );
        this.assistantImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner LinearLayout has no public field; it is kept here as the container passed to
        // initLandingButtons.
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask below, so a full invalidation refreshes the image, the buttons
            // and the description.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 72 (data) belongs to this layout; any other id returns false.
        if (72 == variableId) {
            setData((AssistantBootStrap) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(AssistantBootStrap Data) {
        // Observes the new bootstrap under local id 0 so its property changes reach onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((AssistantBootStrap) object, fieldId);
        }
        return false;
    }

    /**
     * Field 84 sets 0x2 (icon) and field 122 sets 0x4 (description). Field 0 sets 0x1, which both
     * the icon and the description masks contain.
     */
    public final boolean onChangeData(AssistantBootStrap Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantBootStrap data = mData;
        java.lang.String dataIcon = null;
        java.lang.String dataDescription = null;
        boolean dataIconStringUtilsIsNotBlankDataIcon = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x1 | 0x2 | 0x8. Example: a field-84 change leaves dirty at 0x2, and 0x2 &
            // 0xb = 0x2, so the icon is re-read. Meanwhile 0x2 & 0xd = 0 and 0x2 & 0x9 = 0 leave
            // the description and buttons alone.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (data != null) {
                        // read data.iconUrl
                        dataIcon = data.getIconUrl();
                    }

                    // read StringUtils.isNotBlank(data.iconUrl)
                    dataIconStringUtilsIsNotBlankDataIcon = StringUtils.isNotBlank(dataIcon);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.description
                        dataDescription = data.getDescription();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Visibility and image loading are applied together from the same icon value; the URL
            // is passed on even when blank.
            BindingAdapters.setVisibility(this.assistantImage, dataIconStringUtilsIsNotBlankDataIcon);
            ImageView imageView1 = this.assistantImage;
            BindingAdapters.bindImageViewUrl(imageView1, dataIcon, imageView1.getResources().getDimension(R.dimen.half_padding), RoundCornerType.ALL);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Buttons are rebuilt only when data is replaced or on full refresh (0x9), not on
            // field-84 or field-122 changes; data may be null here.
            AssistantBinderAdapters.initLandingButtons(this.mboundView3, data);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs on a full refresh, a data replacement or a field-122 change; with null data the
            // text is set to null.
            TextViewBindingAdapter.setText(this.textView8, dataDescription);
        }
    }
}
