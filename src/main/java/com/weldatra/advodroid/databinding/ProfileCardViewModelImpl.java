/*
 * Binds a profile carousel card to an observable UserProfileCarouselCardModel and a button
 * handler. setData and the model's property changes set dirty bits, and executeBindings runs only
 * the adapters whose masks match. Those adapters set up the carousel RecyclerView, the empty state
 * and image visibility, the title, and the stopping of the loading animation. Bit triggers: 0x1
 * new or wholly changed model, 0x2 handler, 0x8, 0x10, 0x20 and 0x40 single model fields, 0x80
 * full invalidation.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

public class ProfileCardViewModelImpl extends ProfileCardViewModel {

    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title icon is mapped by id without a binding expression; it goes to slot 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.weldatra.geb.android.googleplay.R.id.titleicon, 5);
    }
    /**
     * Bound TextView in slot 2 with no id. It is held only here and passed to
     * carouselCardTitleInit.
     */
    public final android.widget.TextView mboundView2;

    public ProfileCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ProfileCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 root, 1 image layout, 2 text view, 3 multistate, 4 list, 5 title icon. One
        // local field, the card model, is observed.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            );
        this.dataList.setTag(null);
        this.imageLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.multistate.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask executeBindings tests (0xe3, 0x89, 0x81, 0x91), so every
                // adapter reruns.
                mDirtyFlags = 0x80L;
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
        // Unknown ids return false. Values of the wrong type for known ids throw
        // ClassCastException.
        boolean variableSet = true;
        // 77: buttonHandler, 72: data, 50: profileClickHandler
        if (77 == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel) variable);
        }
        else if (50 == variableId) {
            setProfileClickHandler((com.weldatra.advodroid.userprofile.UserProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        // The handler is not observed. 0x2 appears only in mask 0xe3, so a new handler reruns just
        // the carousel setup.
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel Data) {
        // Local field 0 routes the model's property changes to onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setProfileClickHandler(com.weldatra.advodroid.userprofile.UserProfileClickHandler ProfileClickHandler) {
        this.mProfileClickHandler = ProfileClickHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Example: field 19 sets 0x8, and only mask 0x89 contains it, so only the image layout
     * visibility and the multistate empty state refresh. Fields 56 and 109 both fall in mask 0xe3.
     */
    public final boolean onChangeData(com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // empty state
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // loading animation
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // carousel content
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // carousel content
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass get a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // With null data every read is skipped. The recycler gets nulls, showEmptyState stays
        // false so the image layout is shown, and the title and empty-state adapters receive null.
        com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel data = mData;
        com.weldatra.advodroid.ApplicationConstants.ShortListType dataShortListType = null;
        boolean dataStopLoadingAnimation = false;
        boolean dataShowEmptyState = false;
        boolean dataShowEmptyStateNot = false;
        com.weldatra.advodroid.api.model.feed.Feed dataFeedItem = null;
        java.lang.String dataProfileId = null;

        // Mask 0xe3 reacts to a new model, a new handler, or field 56 or 109. The three values are
        // read together because setupCarouselRecycler takes them all in one call.
        if ((dirtyFlags & 0xe3L) != 0) {


                if (data != null) {
                    // read data.getShortListType()
                    dataShortListType = data.getShortListType();
                    // read data.getProfileId()
                    dataProfileId = data.getProfileId();
                    // read data.getFeedItem()
                    dataFeedItem = data.getFeedItem();
                }
        }
        if ((dirtyFlags & 0x89L) != 0) {

                if (data != null) {
                    // read data.getShowEmptyState()
                    dataShowEmptyState = data.getShowEmptyState();
                }


                // the image is shown only while the empty state is not
                dataShowEmptyStateNot = !dataShowEmptyState;
        }
        if ((dirtyFlags & 0x91L) != 0) {

                if (data != null) {
                    // read data.getStopLoadingAnimation()
                    dataStopLoadingAnimation = data.getStopLoadingAnimation();
                }
        }
        if ((dirtyFlags & 0xe3L) != 0) {

            com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel.setupCarouselRecycler(this.dataList, dataFeedItem, dataShortListType, dataProfileId, buttonHandler);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.imageLayout, dataShowEmptyStateNot);
            com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel.carouselListEmptyState(this.multistate, dataShowEmptyState, data);
        }
        // The title refreshes only for a new or wholly changed model, or on full invalidation.
        if ((dirtyFlags & 0x81L) != 0) {

            com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel.carouselCardTitleInit(this.mboundView2, this.titleicon, data);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Runs for a new model, field 25 or full invalidation, and receives false when data is
            // null.
            com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel.stopLoadingAnimation(this.multistate, dataStopLoadingAnimation);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
