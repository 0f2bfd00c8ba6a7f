/*
 * Implements the profile screen binding by forwarding its model and click handler to the nested
 * profile card. The setters OR bits into mDirtyFlags. executeBindings pushes only the changed
 * values into userMainInfo and then runs the card's own pass right away. invalidateAll and
 * hasPendingBindings also cascade to the card, so the pair refreshes and reports pending work as
 * one.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

public class UserProfileViewModelImpl extends UserProfileViewModel  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the collapsing toolbar) includes the user_profile_card layout, whose binding
        // fills slot 2 of an 8-slot array.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"user_profile_card"},
            new int[] {2},
            new int[] { com.weldatra.geb.android.googleplay.R.layout.user_profile_card});
        // These views have no binding expressions and are found by resource id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.swipe_container, 5);
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.userdata, 7);
    }

    public UserProfileViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UserProfileViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 gives slot 0 to the nested card and slot 1 to the model.
        super(bindingComponent, root, 2
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[1]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v4.widget.NestedScrollView) bindings[6]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (com.weldatra.advodroid.databinding.UserProfileCardViewModel) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            );
        this.collapsingToolbar.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full pass. The card is invalidated too, so both bindings refresh
                // everything.
                mDirtyFlags = 0x8L;
        }
        userMainInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card also counts as pending here.
        if (userMainInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 72 goes to setData and 50 goes to setProfileClickHandler; any other id
        // returns false.
        if (72 == variableId) {
            setData((com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel) variable);
        }
        else if (50 == variableId) {
            setProfileClickHandler((com.weldatra.advodroid.userprofile.UserProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel Data) {
        // Observer slot 1 follows the model; slot 0 belongs to the nested card.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setProfileClickHandler(@Nullable com.weldatra.advodroid.userprofile.UserProfileClickHandler ProfileClickHandler) {
        this.mProfileClickHandler = ProfileClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserMainInfo((com.weldatra.advodroid.databinding.UserProfileCardViewModel) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the card sets bit 0x1; no mask in executeBindings tests that bit.
     */
    public final boolean onChangeUserMainInfo(UserProfileCardViewModel UserMainInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) dirties this binding. The card observes the
     * same model itself for changes to individual properties.
     */
    public final boolean onChangeData(com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel Data, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel Data = mData;
        com.weldatra.advodroid.userprofile.UserProfileClickHandler ProfileClickHandler = mProfileClickHandler;
        // 0xa = 0x8 | 0x2, so the model is forwarded on a full pass or after setData.
        if ((dirtyFlags & 0xaL) != 0) {

            this.userMainInfo.setData(Data);
        }
        // 0xc = 0x8 | 0x4, so the handler is forwarded on a full pass or after
        // setProfileClickHandler.
        if ((dirtyFlags & 0xcL) != 0) {

            this.userMainInfo.setProfileClickHandler(ProfileClickHandler);
        }
        // Runs the card's pass after the new values are pushed, so the card shows them within this
        // same pass.
        executeBindingsOn(userMainInfo);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
