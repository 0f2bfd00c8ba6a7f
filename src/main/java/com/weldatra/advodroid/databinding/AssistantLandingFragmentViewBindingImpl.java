/*
 * Connects the landing layout's views to its variables, tracking in a bit mask which inputs
 * changed so that only the affected views are updated. Setters and observer callbacks set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * the mask in one locked step. It then pushes the adapter into the quick-access list and passes
 * the animate flag to the chevron animation.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.assistant.adapter.AssistantAdapter;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.geb.android.googleplay.R;

public class AssistantLandingFragmentViewBindingImpl extends AssistantLandingFragmentViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views that have an id but no binding
     * expression (slots 3 to 8). Slots 0 to 2 are the root and the two bound views, which are
     * found by their binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 3);
        sViewsWithIds.put(R.id.body, 4);
        sViewsWithIds.put(R.id.topGuideLine, 5);
        sViewsWithIds.put(R.id.multi_state, 6);
        sViewsWithIds.put(R.id.root_container, 7);
        sViewsWithIds.put(R.id.assistant_quick_access_bottom_sheet, 8);
    }
    // views
    public final android.support.design.widget.CoordinatorLayout mboundView0;

    public AssistantLandingFragmentViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root CoordinatorLayout at 0, the chevron at 1, the quick-access list at
        // 2, and the six id-only views at 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AssistantLandingFragmentViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, matching the registration indexes onFieldChange switches on: 0
        // for animateState and 1 for data.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            , (android.support.constraint.Guideline) bindings[5]
            );
        // Clears the binding tags that were used to find these views while mapping the layout.
        this.assistantQuickAccessData.setTag(null);
        this.bottomchevron.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can be looked up again from that view.
        setRootTag(root);
        // Starts from a full invalidation, so the first executeBindings applies every expression
        // even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces earlier bits. Flag 0x8 falls
                // inside both masks used later, 0x9 and 0xc, so it forces both the adapter update
                // and the animation update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment any input changes until the next executeBindings clears
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The numbers are the layout's variable ids. An unknown id leaves everything untouched and
        // returns false, so the caller can tell the value was not applied.
        if (103 == variableId) {
            setAnimateState((android.databinding.ObservableBoolean) variable);
        }
        else if (85 == variableId) {
            setBottomSheetAdapter((AssistantAdapter) variable);
        }
        else if (72 == variableId) {
            setData((AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnimateState(android.databinding.ObservableBoolean AnimateState) {
        // Observes the new ObservableBoolean in slot 0, so its set() calls arrive through
        // onFieldChange. Registering a new object in the slot stops observing the previous one.
        updateRegistration(0, AnimateState);
        this.mAnimateState = AnimateState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding itself that variable 103 changed.
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setBottomSheetAdapter(AssistantAdapter BottomSheetAdapter) {
        this.mBottomSheetAdapter = BottomSheetAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setData(AssistantMessageModel Data) {
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateRegistration. A slot with
        // nothing registered falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAnimateState((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeData((AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAnimateState(android.databinding.ObservableBoolean AnimateState, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what an ObservableBoolean reports
        // on set(). Any other id returns false and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(AssistantMessageModel Data, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and zeroing inside one locked block means a change that arrives during the
            // rest of this method sets fresh bits and leads to another pass, instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean animateState = mAnimateState;
        boolean animateStateGet = false;
        AssistantAdapter bottomSheetAdapter = mBottomSheetAdapter;

        // 0x9 is the animateState bit (0x1) plus the full-invalidation bit (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // A null observable leaves animateStateGet at false, so the chevron is bound with
                // false.
                if (animateState != null) {
                    // read animateState.get()
                    animateStateGet = animateState.get();
                }
        }
        // 0xc is the adapter bit (0x4) plus full invalidation (0x8). For example, after only
        // setAnimateState the mask is 0x1, and 0x1 & 0xc is 0, so the list keeps its current
        // adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            this.assistantQuickAccessData.setAdapter(bottomSheetAdapter);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Applies the flag, together with the bouncing animation resource, to the chevron
            // image.
            BindingAdapters.bindViewAnimation(this.bottomchevron, animateStateGet, R.anim.bouncing);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): animateState
        flag 1 (0x2L): data
        flag 2 (0x4L): bottomSheetAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
