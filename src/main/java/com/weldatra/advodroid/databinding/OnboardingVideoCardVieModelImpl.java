/*
 * Binds an onboarding video card layout to an OnboardingVideoCardDataModel, a click handler and a
 * list position. Each setter stores its variable, sets a bit in mDirtyFlags under the object's
 * lock and requests a rebind. Change notifications from the observed data model set further bits
 * through onFieldChange. executeBindings later takes and clears those bits, rereads only the data
 * properties whose bits are set, and pushes text, visibility and the background image into the
 * views. Clicks on the root and on the save button come back through _internalCallbackOnClick,
 * which reads the current variables at click time.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the listener so that both click callbacks route to one method, told apart by the
 * source id each callback was created with.
 */
public class OnboardingVideoCardVieModelImpl extends OnboardingVideoCardVieModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings resolves only this layout's own views.
     */
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 5 to 7, after the bound views
     * in slots 0 to 4, so the bindings array needs 8 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overlay, 5);
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback45;
    /**
     * Created with source id 1 and attached to the root view; mCallback45 carries id 2 and goes on
     * the save button.
     */
    public final android.view.View.OnClickListener mCallback44;

    public OnboardingVideoCardVieModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the inflated view tree once to collect the 8 views into an array indexed by the
        // slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public OnboardingVideoCardVieModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the data model is observed,
        // registered as local field 0 in setData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Bound views have their tags cleared after mapping, and setRootTag then ties the root
        // view to this binding.
        this.background.setTag(null);
        this.buttonSave.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingCardBody1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 2);
        mCallback44 = new OnClickListener(this, 1);
        // invalidateAll must come after the callbacks are created, because the first
        // executeBindings pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x20 is part of every mask tested in
                // executeBindings, so this one bit refreshes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the position and handler bits that no view
            // update tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type fails the cast with
        // ClassCastException, and a null position fails on unboxing with NullPointerException.
        if (113 == variableId) {
            setPosition((Integer) variable);
        }
        else if (77 == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        }
        else if (72 == variableId) {
            setData((OnboardingVideoCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is tested by none of the masks in executeBindings. The new position only matters
     * when the root is clicked, because _internalCallbackOnClick reads mPosition then.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * Like the position, the handler (bit 0x4) drives no view update and is read only by the root
     * click callback.
     */
    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel Data) {
        // Registers the model as observable local field 0, so its later property changes arrive in
        // onFieldChange.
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
        // Only local field 0 exists; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel Data, int fieldId) {
        // Field id 0 is handled like setData: it sets bit 0x1, so every data-driven view is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Returning false reports that the change does not affect this binding, so no rebind
        // follows from it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter or notification during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int position = mPosition;
            com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
            com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel data = mData;
        // read data.button1Text
        java.lang.String dataButton1Text = null;
        // read data.titleText
        java.lang.String dataTitleText = null;
        // data.titleText not blank ? VISIBLE : GONE
        int dataTitleTextVisibility = 0;
        // read data.descriptionText
        java.lang.String dataDescriptionText = null;
        // data.descriptionText not blank ? VISIBLE : GONE
        int dataDescriptionTextVisibility = 0;

        // Example: a change of field 17 leaves dirtyFlags at 0x8. 0x8 & 0x39 enters this block and
        // 0x8 & 0x29 rereads the title. 0x8 & 0x31 and 0x8 & 0x21 are zero, so the button text and
        // description are neither read nor set.
        if ((dirtyFlags & 0x39L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    // read data.button1Text
                    dataButton1Text = data.getButton1Text();
                }
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (data != null) {
                    // read data.titleText
                    dataTitleText = data.getTitleText();
                }
                // Null data leaves the title null. isNotBlank treats null, empty and
                // whitespace-only text alike, so in those cases the title view gets GONE.
                boolean dataTitleTextNotBlank = StringUtils.isNotBlank(dataTitleText);
                if(dataTitleTextNotBlank) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                dataTitleTextVisibility = dataTitleTextNotBlank ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x21L) != 0) {
                if (data != null) {
                    // read data.descriptionText
                    dataDescriptionText = data.getDescriptionText();
                }
                boolean dataDescriptionTextNotBlank = StringUtils.isNotBlank(dataDescriptionText);
                if(dataDescriptionTextNotBlank) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                dataDescriptionTextVisibility = dataDescriptionTextNotBlank ? View.VISIBLE : View.GONE;
            }
        }
        // The background image is rebound only on a full rebind or a new model. The static helper
        // also receives overlay, loading and play, and it is called even when data is null.
        if ((dirtyFlags & 0x21L) != 0) {

            OnboardingVideoCardDataModel.setBackGroundImage(this.background, this.overlay, this.loading, data, this.play);
            this.errorMessage.setVisibility(dataDescriptionTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, dataDescriptionText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSave, dataButton1Text);
        }
        // Listeners and the root's touch feedback depend on no variable, so they are set only on
        // full rebinds. The feedback drawable comes from the black_10_fade color resource.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonSave.setOnClickListener(mCallback45);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.touchFeedback(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView0, R.color.black_10_fade)));
            this.mboundView0.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.ratingCardBody1.setVisibility(dataTitleTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ratingCardBody1, dataTitleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Save button: dismisses the card through the data model; nothing happens while data
            // is null.
            case 2: {
                // data
                com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;


                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.dismissCard(callbackArg_0);
                }
                break;
            }
            // Root click needs both a handler and data. It passes the background view, the model's
            // mFeedItem field and the position as they are at click time.
            case 1: {
                // position
                int position = mPosition;
                // data
                com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel data = mData;
                // buttonHandler
                com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;



                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;
                // data != null
                boolean dataJavaLangObjectNull = false;


                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {


                    dataJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNull) {




                        buttonHandler.onCardClicked(this.background, data.mFeedItem, position);
                    }
                }
                break;
            }
        }
    }
    // dirty flag; 0x20L requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
