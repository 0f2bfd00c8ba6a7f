/*
 * Binds the navigation drawer layout, wiring a logo image and four clickable rows to a data model
 * and a click-handler activity. Setters and change callbacks record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose masks match. The data model is observed through slot 0, so a logo URL
 * change marks only the logo as stale. Clicks arrive through four numbered OnClickListener
 * instances and are routed by number to the handler read at click time.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel;
import com.weldatra.geb.android.googleplay.R;

/**
 * Implementing the callback Listener lets each of the four OnClickListener instances report its
 * source number back to _internalCallbackOnClick.
 */
public class NavigationDrawerViewModelImpl extends NavigationDrawerViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables stay null: the layout has no included layouts and no views found only by
     * id, so every view here comes from a binding index.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.weldatra.advodroid.customviews.AspectRatioImageView mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.FrameLayout mboundView5;
    // listeners
    public final View.OnClickListener mCallback7;
    /**
     * Each listener carries the source number given in the constructor: mCallback4 is 1,
     * mCallback5 is 2, mCallback6 is 3 and mCallback7 is 4.
     */
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;

    public NavigationDrawerViewModelImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for six bound views and returns them in an array indexed 0 to
        // 5, which the next constructor casts to the declared view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NavigationDrawerViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and slot 0 is the one setData registers the
        // data model in.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been captured, and setRootTag then
        // ties the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.weldatra.advodroid.customviews.AspectRatioImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 4);
        // The listeners are built once here and attached only when the 0x8 bit is processed, so
        // rebinding for data changes neither recreates nor reattaches them.
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        // invalidateAll comes last so that every field is assigned before the first bind is
        // requested, and it replaces the all-ones initial mask with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it is enough, because each block in
                // executeBindings tests a mask that includes 0x8: 0xd, 0x8 and 0x9.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one for a change that ends up altering no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id: 115 goes to setClickHandler, 72 goes to setData, and any
     * other id returns false so the caller knows this binding does not own it. An object of the
     * wrong type for a known id fails with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // clickHandler
        if (115 == variableId) {
            setClickHandler((com.weldatra.advodroid.activity.MainActivity) variable);
        }
        // data
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.weldatra.advodroid.activity.MainActivity ClickHandler) {
        // The handler is read fresh in _internalCallbackOnClick and no block in executeBindings
        // tests 0x2, so a new handler takes effect on the next click without any view being
        // touched.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setData(@Nullable com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel Data) {
        // updateRegistration moves the slot 0 observer from the previous model to this one, or
        // drops it for null, so that later property changes reach onFieldChange.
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
        // Only slot 0 is ever registered, so any other slot id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets 0x1, which reruns the logo, switch team and invite bindings. A
     * logoUrl change sets only 0x4, which reruns just the logo. Returning true reports the change
     * as relevant so that a rebind follows.
     */
    public final boolean onChangeData(NavigationDrawerDataModel Data, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // logoUrl changed
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes arriving during the bind set
        // new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String dataLogoUrl = null;
        // clickHandler
        com.weldatra.advodroid.activity.MainActivity clickHandler = mClickHandler;
        // data
        com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel data = mData;

        // The mask 0xd combines data, logoUrl and full invalidation. With data null, initLogo
        // still runs with a null URL. Example: a logoUrl change gives 0x4, and 0x4 & 0xd is
        // non-zero while 0x4 & 0x8 and 0x4 & 0x9 are zero, so only the logo is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {
            if (data != null) {
                // data.getLogoUrl()
                dataLogoUrl = data.getLogoUrl();
            }
            com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel.initLogo(this.mboundView1, dataLogoUrl);
        }
        // Only a full invalidation attaches the listeners and the touch feedback drawable, which
        // is built from the black_10_fade color resource.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.touchFeedback(this.mboundView5, android.databinding.adapters.Converters.convertColorToDrawable(android.databinding.ViewDataBinding.getColorFromResource(this.mboundView5, R.color.black_10_fade)));
            this.mboundView5.setOnClickListener(mCallback7);
        }
        // The possibly null data is passed to initSwitchTeam and initInvite. Example: a setData
        // call gives 0x1, which runs this block and the logo block but not the listener block.
        if ((dirtyFlags & 0x9L) != 0) {
            com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel.initSwitchTeam(this.mboundView4, data);
            com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel.initInvite(this.mboundView5, data);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener: 1 for the view at index 2, 2 for
        // index 3, 3 for index 4 and 4 for index 5. A null handler makes the click do nothing, and
        // an unknown id falls through without effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.weldatra.advodroid.activity.MainActivity clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onNavSettingsClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.weldatra.advodroid.activity.MainActivity clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onNavFeedbackClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.weldatra.advodroid.activity.MainActivity clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onNavSwitchTeamSpaceClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler
                com.weldatra.advodroid.activity.MainActivity clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onNavInviteFriendsClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): data.logoUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
