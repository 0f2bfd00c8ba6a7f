/*
 * Fills an empty-list view from an EmptyListDataModel: a title, a secondary line, a promo line and
 * a button each show their text and are hidden when it is blank, an image can be hidden by a flag,
 * and two images are set through static helpers on the model. The model is observed in slot 0.
 * Whole-object and per-property change reports map to separate dirty bits, so executeBindings
 * calls only the getters whose bits are set. Promo and button clicks go through
 * _internalCallbackOnClick to methods on the current model.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("unchecked")
public class CommonEmptyViewBindingImpl extends CommonEmptyViewBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root layout, background image and secondary text view; unlike the base class fields, these
     * are held only here.
     */
    public final FrameLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView4;

    /**
     * Bits: 0x1 model replaced or wholly changed, 0x2 to 0x20 single properties (see
     * onChangeData), 0x40 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public CommonEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CommonEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the data model in slot 0; bindings indices 0, 1 and 4 go to the fields
        // below, and the rest go to the base class.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.button.setTag(null);
        this.errorImage.setTag(null);
        this.errorTitle.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.promo.setTag(null);
        setRootTag(root);
        // Listeners are built once; ids 1 and 2 are the sourceId values that
        // _internalCallbackOnClick switches on, for the promo and the button.
        mCallback72 = new OnClickListener(this, 1);
        mCallback73 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask that executeBindings tests, so every view, click listeners
                // included, is written on the next pass.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Only variable id 72 is known; the model's type is checked only by the cast.
        if (72 == variableId) {
            setData((EmptyListDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(EmptyListDataModel Data) {
        // Moves the change listener in slot 0 to the new model, so later property changes on it
        // reach onChangeData.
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
                return onChangeData((EmptyListDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the property id that the model reports to one dirty bit, so a change rewrites only its
     * own views: 80 to 0x2 (hide image), 4 to 0x4 (primary text), 145 to 0x8 (secondary text), 119
     * to 0x10 (promo text), 23 to 0x20 (button text). Id 0 marks the whole model, and unknown ids
     * return false.
     */
    public final boolean onChangeData(EmptyListDataModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes that arrive while the views are being
            // written set new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String dataPromoteText = null;
        int errorImageAndroidVisibilityBGoneImageGoneVisible = 0;
        String dataSecondaryText = null;
        String dataPrimaryText = null;
        String dataButtonText = null;
        boolean dataPromoteTextNotBlank = false;
        int promoVisibility = 0;
        boolean dataHideImage = false;
        boolean dataSecondaryTextNotBlank = false;
        int secondaryTextVisibility = 0;
        EmptyListDataModel data = mData;
        boolean dataButtonTextNotBlank = false;
        boolean dataPrimaryTextNotBlank = false;
        int primaryTextVisibility = 0;
        int dataButtonTextToStringButtonGoneButtonVisible = 0;

        // 0x7f covers all seven change bits; with none set, no getter is called.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each block's mask is its own property bit plus 0x1 (model) and 0x40 (all). Example:
            // a change to property 145 sets only 0x8, so 0x8 & 0x49 is nonzero and the secondary
            // text is read again, while 0x8 & 0x51 is 0 and the promo line is skipped.
            if ((dirtyFlags & 0x51L) != 0) {

                    // With a null model the text stays null, and StringUtils.isNotBlank is false
                    // for null, empty or whitespace-only text, so the view becomes GONE.
                    if (data != null) {
                        // read data.getPromoteText()
                        dataPromoteText = data.getPromoteText();
                    }


                    // read StringUtils.isNotBlank(data.getPromoteText())
                    dataPromoteTextNotBlank = StringUtils.isNotBlank(dataPromoteText);
                if((dirtyFlags & 0x51L) != 0) {
                    if(dataPromoteTextNotBlank) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read StringUtils.isNotBlank(data.getPromoteText()) ? View.VISIBLE : View.GONE
                    promoVisibility = dataPromoteTextNotBlank ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x49L) != 0) {

                    if (data != null) {
                        // read data.getSecondaryText()
                        dataSecondaryText = data.getSecondaryText();
                    }


                    // read StringUtils.isNotBlank(data.getSecondaryText())
                    dataSecondaryTextNotBlank = StringUtils.isNotBlank(dataSecondaryText);
                if((dirtyFlags & 0x49L) != 0) {
                    if(dataSecondaryTextNotBlank) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read StringUtils.isNotBlank(data.getSecondaryText()) ? View.VISIBLE : View.GONE
                    secondaryTextVisibility = dataSecondaryTextNotBlank ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (data != null) {
                        // read data.getPrimaryText()
                        dataPrimaryText = data.getPrimaryText();
                    }


                    // read StringUtils.isNotBlank(data.getPrimaryText())
                    dataPrimaryTextNotBlank = StringUtils.isNotBlank(dataPrimaryText);
                if((dirtyFlags & 0x45L) != 0) {
                    if(dataPrimaryTextNotBlank) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read StringUtils.isNotBlank(data.getPrimaryText()) ? View.VISIBLE : View.GONE
                    primaryTextVisibility = dataPrimaryTextNotBlank ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.getButtonText()
                        dataButtonText = data.getButtonText();
                    }


                    // read StringUtils.isNotBlank(data.getButtonText())
                    dataButtonTextNotBlank = StringUtils.isNotBlank(dataButtonText);
                if((dirtyFlags & 0x61L) != 0) {
                    if(dataButtonTextNotBlank) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read StringUtils.isNotBlank(data.getButtonText()) ? View.VISIBLE : View.GONE
                    dataButtonTextToStringButtonGoneButtonVisible = dataButtonTextNotBlank ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    // A null model leaves the flag false, so the image stays VISIBLE; the sense
                    // here is the reverse of the text views.
                    if (data != null) {
                        // read data.getHideImage()
                        dataHideImage = data.getHideImage();
                    }
                if((dirtyFlags & 0x43L) != 0) {
                    if(dataHideImage) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read data.getHideImage() ? View.GONE : View.VISIBLE
                    errorImageAndroidVisibilityBGoneImageGoneVisible = dataHideImage ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.button.setVisibility(dataButtonTextToStringButtonGoneButtonVisible);
            TextViewBindingAdapter.setText(this.button, dataButtonText);
        }
        // Set only on full invalidation, at construction or through invalidateAll, since the
        // listeners never change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(mCallback73);
            this.promo.setOnClickListener(mCallback72);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.errorImage.setVisibility(errorImageAndroidVisibilityBGoneImageGoneVisible);
        }
        // Both static helpers get the model, even when it is null, whenever it is replaced or
        // everything is invalidated; per-property changes don't reach them.
        if ((dirtyFlags & 0x41L) != 0) {

            EmptyListDataModel.setEmptyImage(this.errorImage, data);
            EmptyListDataModel.setBackgroundImage(this.mboundView1, data);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.errorTitle.setVisibility(primaryTextVisibility);
            TextViewBindingAdapter.setText(this.errorTitle, dataPrimaryText);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView4.setVisibility(secondaryTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, dataSecondaryText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.promo.setVisibility(promoVisibility);
            TextViewBindingAdapter.setText(this.promo, dataPromoteText);
        }
    }
    public final View.OnClickListener mCallback72;
    public final View.OnClickListener mCallback73;
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {

                boolean dataNotNull = false;

                // The model is read at click time, so a click after setData acts on the new model;
                // with no model the click does nothing.
                EmptyListDataModel data = mData;


                dataNotNull = (data) != (null);
                if (dataNotNull) {




                    // Promo click: the promo view and the model are passed to the model's
                    // openFeed.
                    data.openFeed(promo, data);
                }
                break;
            }
            case 2: {

                boolean dataNotNull = false;

                EmptyListDataModel data = mData;


                dataNotNull = (data) != (null);
                if (dataNotNull) {




                    // Button click goes to handleButtonClick together with the button view.
                    data.handleButtonClick(button, data);
                }
                break;
            }
        }
    }
}
