/*
 * Binds a promoted-channel card layout to a CtaPromotedChannelCardModel and a
 * BaseArticleCardClickHandler. The setters and onChangeData record each change as a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose mask matches. Two click listeners carry source ids 1 and 2
 * into _internalCallbackOnClick, which reads the current data and handler at click time rather
 * than at bind time. invalidateAll sets the full-refresh bit 0x20, which every view update in
 * executeBindings also accepts.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.geb.android.googleplay.R;

public class CtaFollowChannelViewModelImpl extends CtaFollowChannelViewModel  implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression go to binding slots 7 and 8, so mapBindings
     * can place the overlay image and the progress bar; slots 0 to 6 are the views whose tags the
     * constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageoverlay, 7);
        sViewsWithIds.put(R.id.loading, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    public final android.view.View.OnClickListener mCallback32;
    public final android.view.View.OnClickListener mCallback31;

    public CtaFollowChannelViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Fills nine binding slots from the inflated root, one slot per indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CtaFollowChannelViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observation slot that setData uses; each cast
        // relies on the slot numbers above, e.g. slot 8 must be the ProgressBar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.background.setTag(null);
        this.followButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone passes every mask tested in
                // executeBindings and the other bits would add nothing to a full refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x2, which no view reacts to.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable is not part of this
        // layout; a value of the wrong type fails at the cast with ClassCastException.
        if (77 == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        }
        else if (72 == variableId) {
            setData((CtaPromotedChannelCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which no mask in executeBindings tests; the new handler still takes effect
     * because the follow-button callback reads mButtonHandler at click time.
     */
    public void setButtonHandler(@Nullable BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setData(@Nullable CtaPromotedChannelCardModel Data) {
        // Moves observation slot 0 to the new model, so its property changes come back through
        // onFieldChange with localFieldId 0.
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
                return onChangeData((CtaPromotedChannelCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to dirty bits. Id 0, the whole model, sets 0x1, which every
     * data-dependent mask includes; ids 17, 133 and 92 set only the title, follower-count and
     * follow-status bits, so one property change refreshes one view. Returning true makes the base
     * class request a rebind, and other ids are ignored.
     */
    public final boolean onChangeData(CtaPromotedChannelCardModel Data, int fieldId) {
        // field id 0: the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while the
        // views are updating sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when data is null: count 0, no title, and follow status
        // false.
        int dataFollowerInt0 = 0;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        java.lang.String dataTitleText = null;
        java.lang.String dataFollowerStringgetQuantityStringR_plurals_follower0DataFollowerInt0DataFollowerInt01Java0 = null;
        com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel data = mData;
        boolean dataFollowStatus = false;

        // 0x3d is every bit except 0x2, so the model is read only when something other than the
        // handler changed.
        if ((dirtyFlags & 0x3dL) != 0) {

                if ((dirtyFlags & 0x25L) != 0 && data != null) {
                    // read data.titleText
                    dataTitleText = data.getTitleText();
                }
                if ((dirtyFlags & 0x31L) != 0 && data != null) {
                    // read data.followStatus
                    dataFollowStatus = data.getFollowStatus();
                }
                if((dirtyFlags & 0x29L) != 0) {
                    if (data != null) {
                        // read data.follower
                        dataFollowerInt0 = data.getFollowerCount();
                    }
                    // The count serves both as the quantity that picks the plural form and as the
                    // format argument. For a count of 3, the form for quantity 3 is chosen and 3
                    // is formatted into it; with data null the count is 0 and a text is still
                    // produced.
                    dataFollowerStringgetQuantityStringR_plurals_follower0DataFollowerInt0DataFollowerInt01Java0 = mboundView4.getResources().getQuantityString(R.plurals.follower, dataFollowerInt0, dataFollowerInt0);
                }

        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Runs on a new model or a full refresh, and passes data to the image setup even when
            // it is null.
            com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel.setBackGroundImage(this.background, this.imageoverlay, this.loading, data);
        }
        // The listeners and touch feedback depend on no variable, so they are applied only on a
        // full refresh: once after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.followButton.setOnClickListener(mCallback32);

            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.touchFeedback(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(mboundView1, R.color.black_10_fade)));
            this.mboundView1.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTitleText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataFollowerStringgetQuantityStringR_plurals_follower0DataFollowerInt0DataFollowerInt01Java0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives the previously applied status alongside the new one; mOldDataFollowStatus
            // is updated only after this call, so the next call compares against the value last
            // applied.
            com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel.initFollowButton(this.textview, mOldDataFollowStatus, dataFollowStatus);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            mOldDataFollowStatus = dataFollowStatus;
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
                com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel data = mData;
                boolean buttonHandlerJavaLangObjectNull = false;


                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {


                    // The call is skipped while no handler is set, but data is passed even if it
                    // is null.
                    buttonHandler.followChannel((textview), data);
                }
                break;
            }
            case 1: {
                com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel data = mData;
                boolean dataJavaLangObjectNull = false;


                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    // Opening the channel needs a model, so a click before setData, or after data
                    // is set to null, does nothing.
                    data.openChannel(callbackArg_0, data);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): buttonHandler
        flag 2 (0x4L): titleText
        flag 3 (0x8L): follower count
        flag 4 (0x10L): followStatus
        flag 5 (0x20L): null
    flag mapping end*/
    public  boolean mOldDataFollowStatus ;

}
