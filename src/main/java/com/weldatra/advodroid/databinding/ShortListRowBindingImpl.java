/*
 * Binds one short-list row to a ShortListCardDataModel: the title and description texts, the
 * background image, a locked icon shown depending on whether the feed item can be shared, and a
 * row click that goes to a BaseArticleCardClickHandler. Setters and model change events set bits
 * in mDirtyFlags, and executeBindings reads each value only when one of its bits is set. Bit 0x20
 * is the full refresh and lies in every mask. The handler, model and position are read again at
 * click time, so the listener attached once on the full pass serves every later click.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;
import com.weldatra.geb.android.googleplay.R;

public class ShortListRowBindingImpl extends ShortListRowBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    public final android.view.View.OnClickListener mCallback77;

    public ShortListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root FrameLayout, the two images and the two text views, all found
        // by binding tags since there is no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ShortListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.background.setTag(null);
        this.lockedContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is included in every mask in executeBindings, so the first pass reads
                // all values and attaches the touch feedback and the click listener.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (113 == variableId) {
            // The Integer is unboxed into setPosition's int parameter, so a null value here throws
            // NullPointerException.
            setPosition((Integer) variable);
        }
        else if (77 == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // Bit 0x4 appears in no mask; the handler matters only when the row is clicked, where
            // mButtonHandler is read directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel Data) {
        // Slot 0 observes the new model, so its change events reach onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position is likewise read at click time rather than bound to a view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel Data, int fieldId) {
        // Id 0 sets the data bit and refreshes everything derived from the model, while ids 124
        // and 122 set only 0x8 and 0x10, the bits for title and description in the mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == 122) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.api.model.feed.Attributes dataMFeedItemAttributes = null;
        com.weldatra.advodroid.api.model.feed.Feed dataMFeedItem = null;
        com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel data = mData;
        boolean dataMFeedItemAttributesCanShare = false;
        int dataMFeedItemAttributesCanShareViewGONEViewVISIBLE = 0;
        java.lang.String dataTitleDescription = null;
        java.lang.String dataTitle = null;

        // Mask 0x39 joins the data, title, description and full-refresh bits, so the model is read
        // only when at least one of them is set.
        if ((dirtyFlags & 0x39L) != 0) {


            // Mask 0x29 is data, title or full refresh. Example: a change event with field 124
            // sets only 0x8, and 0x8 & 0x29 is nonzero, so the title is read again while the 0x21
            // and 0x31 blocks are skipped.
            if ((dirtyFlags & 0x29L) != 0) {
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                }
            }

            if ((dirtyFlags & 0x21L) != 0) {

                if (data != null) {
                    // read data.mFeedItem
                    dataMFeedItem = data.mFeedItem;
                }


                // Each step of the chain is checked for null; a null model, feed item or
                // attributes leaves canShare false.
                if (dataMFeedItem != null) {
                    // read data.mFeedItem.getAttributes()
                    dataMFeedItemAttributes = dataMFeedItem.getAttributes();
                }


                if (dataMFeedItemAttributes != null) {
                    // read data.mFeedItem.getAttributes().getCanShare()
                    dataMFeedItemAttributesCanShare = dataMFeedItemAttributes.getCanShare();
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(dataMFeedItemAttributesCanShare) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read data.mFeedItem.getAttributes().getCanShare() ? View.GONE : View.VISIBLE
                    dataMFeedItemAttributesCanShareViewGONEViewVISIBLE = ((dataMFeedItemAttributesCanShare) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    // read data.getDescription()
                    dataTitleDescription = data.getDescription();
                }
            }

        }
        // Avatar image, lock visibility and initTitle on mboundView4 depend only on the model, so
        // they run just for bits 0x1 or 0x20.
        if ((dirtyFlags & 0x21L) != 0) {

            ShortListCardDataModel.setAvatarmage(this.background, data);
            this.lockedContent.setVisibility(dataMFeedItemAttributesCanShareViewGONEViewVISIBLE);
            ShortListCardDataModel.initTitle(this.mboundView4, data);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Touch feedback and the click listener do not depend on any variable and are set only
            // on a full refresh.
            ScBottomActionBar.touchFeedback(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(mboundView0, R.color.black_10_fade)));
            this.mboundView0.setOnClickListener(mCallback77);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // mboundView3 shows the title, updated for bits 0x1, 0x8 or 0x20.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView4 shows the description, updated for bits 0x1, 0x10 or 0x20; it runs after
            // initTitle above when both apply.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataTitleDescription);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        int position = mPosition;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // buttonHandler != null
        boolean buttonHandlerJavaLangObjectNull = false;
        // data.mFeedItem
        com.weldatra.advodroid.api.model.feed.Feed dataMFeedItem = null;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel data = mData;
        // buttonHandler != null && data != null
        boolean buttonHandlerJavaLangObjectNullDataJavaLangObjectNull = false;



        buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
        dataJavaLangObjectNull = (data) != (null);
        buttonHandlerJavaLangObjectNullDataJavaLangObjectNull = (buttonHandlerJavaLangObjectNull) && (dataJavaLangObjectNull);
        // Both the handler and the model must be set, otherwise the click is ignored.
        if (buttonHandlerJavaLangObjectNullDataJavaLangObjectNull) {




                // read data.mFeedItem
                dataMFeedItem = data.mFeedItem;

            // The background view is passed instead of the clicked root, and the feed item may be
            // null if the model holds none.
            buttonHandler.onShortListRowClicked(this.background, dataMFeedItem, position);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): position
        flag 2 (0x4L): buttonHandler
        flag 3 (0x8L): data.title
        flag 4 (0x10L): data.description
        flag 5 (0x20L): null
        flag 6 (0x40L): data.mFeedItem.getAttributes().getCanShare() is false -> View.VISIBLE
        flag 7 (0x80L): data.mFeedItem.getAttributes().getCanShare() is true -> View.GONE
    flag mapping end*/
}
