/*
 * Binds a shortlist profile card whose content lives in an included card layout. The two setters
 * store the card model and the click handler, mark dirty bits and schedule a rebind;
 * executeBindings later forwards whichever values changed into the included ShortlistCardBinding
 * and then runs that child's own bindings. Dirty bits are 0x1 for the child binding, 0x2 for the
 * data, 0x4 for the handler and 0x8 for a full refresh. mDirtyFlags is guarded by the instance
 * lock and is read and cleared at the start of each pass, and change events from the card model
 * also set 0x2.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.geb.android.googleplay.R;

public class ProfileShortlistCardViewModelImpl extends ProfileShortlistCardViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Describes one include: layout short_list_card is placed inside the view at binding index
        // 0, and its binding lands at index 1, which the second constructor casts to
        // ShortlistCardBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"short_list_card"},
                new int[]{1},
                new int[]{R.layout.short_list_card});
        sViewsWithIds = null;
    }

    public ProfileShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ProfileShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.weldatra.advodroid.databinding.ShortlistCardBinding) bindings[1]
            );
        this.root.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first executeBindings pushes both values into
        // the child even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so the next pass also refreshes the card's own
        // views.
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
        // Pending work in the child counts, so this returns true while only the included card
        // still needs binding.
        if (shortListCardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false without touching state, which tells the caller that this layout
        // has no such variable.
        if (72 == variableId) {
            setData((ShortListCardModel) variable);
        }
        else if (50 == variableId) {
            setProfileClickHandler((UserProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(ShortListCardModel Data) {
        // Registering the model on local field 1 makes its change notifications arrive in
        // onFieldChange as localFieldId 1.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setProfileClickHandler(UserProfileClickHandler ProfileClickHandler) {
        this.mProfileClickHandler = ProfileClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.userprofile.cards.ShortListCardModel data = mData;
        com.weldatra.advodroid.userprofile.UserProfileClickHandler profileClickHandler = mProfileClickHandler;

        // 0xa is data (0x2) or full refresh (0x8). For example, after only setProfileClickHandler
        // the flags are 0x4, so 0x4 & 0xa is 0 and the data is not pushed again, while 0x4 & 0xc
        // selects the handler line below.
        if ((dirtyFlags & 0xaL) != 0) {

            this.shortListCardItem.setData(data);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.shortListCardItem.setCardClickHandler(profileClickHandler);
        }
        // Runs the child's pending bindings in this same pass, after its inputs have been updated
        // above.
        executeBindingsOn(shortListCardItem);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShortListCardItem((ShortlistCardBinding) object, fieldId);
            case 1 :
                return onChangeData((ShortListCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeShortListCardItem(ShortlistCardBinding ShortListCardItem, int fieldId) {
        // Field id 0 stands for a change of the whole object; other property ids are reported as
        // not handled and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(ShortListCardModel Data, int fieldId) {
        if (fieldId == 0) {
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
