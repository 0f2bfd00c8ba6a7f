/*
 * Binds a card made of a root LinearLayout and an included short_list_card binding, and passes a
 * click handler and a ShortListCardModel down to that child. Setters, and change notifications
 * from the model or the child, set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings later takes those bits, pushes only the changed values into the child,
 * and then runs the child's bindings.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.geb.android.googleplay.R;

public class SubmissionStatsShortlistCardViewModelImpl extends SubmissionStatsShortlistCardViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a change in the child binding, 0x2 the data, 0x4 the click handler and 0x8 a
     * full invalidation; the constructor's call to invalidateAll replaces the -1 start value with
     * 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0, the root, holds an include of short_list_card whose binding fills slot 1, hence
        // the 2 slots passed to mapBindings and the cast of bindings[1] to ShortlistCardBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"short_list_card"}, new int[] {1}, new int[] {R.layout.short_list_card});
        sViewsWithIds = null;
    }

    public SubmissionStatsShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SubmissionStatsShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
        (android.widget.LinearLayout) bindings[0]
        , (com.weldatra.advodroid.databinding.ShortlistCardBinding) bindings[1]
        );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        shortListCardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shortListCardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setCardClickHandler((com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler) variable);
        }
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.userprofile.cards.ShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardClickHandler(ShortListCardModelClickHandler CardClickHandler) {
        this.mCardClickHandler = CardClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public void setData(ShortListCardModel Data) {
        // Observing the model as local field 1 routes its change notifications through
        // onFieldChange to onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0 :
                return onChangeShortListCardItem((com.weldatra.advodroid.databinding.ShortlistCardBinding) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.userprofile.cards.ShortListCardModel) object, fieldId);
        }
        return false;
    }


    public final boolean onChangeShortListCardItem(ShortlistCardBinding ShortListCardItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeData(ShortListCardModel Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }




    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter called while binding runs
        // sets fresh bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler cardClickHandler = mCardClickHandler;
        com.weldatra.advodroid.userprofile.cards.ShortListCardModel data = mData;

        // Mask 0xc is the handler bit or a full invalidation. For example, after only setData the
        // flags are 0x2, so 0x2 & 0xc is 0 and the handler is not re-sent, while 0x2 & 0xa is 2,
        // so the data is.
        if ((dirtyFlags & 0xcL) != 0) {

                this.shortListCardItem.setCardClickHandler(cardClickHandler);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.shortListCardItem.setData(data);
        }
        // Runs the child's pending bindings now, so it shows the values just pushed within this
        // same pass.
        executeBindingsOn(shortListCardItem);
    }
}
