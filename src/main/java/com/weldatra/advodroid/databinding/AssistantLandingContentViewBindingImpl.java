/*
 * Binds the assistant landing content layout, where only the title text is driven by an
 * AssistantBootStrap and the other views are just exposed. setData and the bootstrap's property
 * callbacks set bits in mDirtyFlags, and executeBindings re-reads the title whenever a relevant
 * bit is set.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.geb.android.googleplay.R;

public class AssistantLandingContentViewBindingImpl extends AssistantLandingContentViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 2 to 5 carry no binding expression and are found by id; slot 0 (root) and slot 1
     * (title) are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topGuideLine, 2);
        sViewsWithIds.put(R.id.notificationList, 3);
        sViewsWithIds.put(R.id.verticalGuideline, 4);
        sViewsWithIds.put(R.id.clearAll, 5);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x8.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public AssistantLandingContentViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six views are located, in slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AssistantLandingContentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[3]
                , (Guideline) bindings[2]
                , (Guideline) bindings[4]
        );
        // Clears the tag that let the title be located; the root's tag is handled by setRootTag.
        this.assistantTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in the only mask executeBindings uses, so a full invalidation always re-sets
            // the title.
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
        // Ids 77 and 72 map to the button handler and data; any other id returns false.
        if (77 == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        } else if (72 == variableId) {
            setData((AssistantBootStrap) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        // Stored without a dirty bit or rebind, since executeBindings never reads the handler.
        this.mButtonHandler = ButtonHandler;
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
     * Field 0 (all properties) sets 0x1 and field 124 sets 0x4; both are in mask 0xd, so either
     * re-reads the title. Any other field returns false.
     */
    public final boolean onChangeData(AssistantBootStrap Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 124) {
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
        java.lang.String dataTitle = null;
        AssistantBootStrap data = mData;

        // 0xd is 0x1 | 0x4 | 0x8. Example: a field-124 change leaves dirty at 0x4, and 0x4 & 0xd =
        // 0x4, so the title is re-read. A null data leaves dataTitle null and the text is set to
        // null.
        if ((dirtyFlags & 0xdL) != 0) {
            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.assistantTitle, dataTitle);
        }
    }
}
