/*
 * Binds a video card layout that has three included sub-layouts, pushing a VideoCardModel, a
 * bottom action bar model and two click handlers into its own views and into the nested bindings.
 * Setters and change callbacks each set their own bit in mDirtyFlags. executeBindings takes a copy
 * of the bits, works out duration visibility and viewed state, and updates only the targets whose
 * mask overlaps the copy. It then runs the nested bindings so they see the values just pushed. A
 * click on the root view goes to the button handler together with the feed item and the position.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.weldatra.geb.android.googleplay.R;

public class VideoCardViewModelImpl extends VideoCardViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
        static {
        // Twelve slots match the count given to mapBindings. Each setIncludes call says which
        // bound view holds an include: slot 1 holds the attribution layout at slot 6, slot 2 holds
        // the action layout at slot 8, and slot 5 holds the text section at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"article_attribution_section"},
            new int[] {6},
            new int[] {com.weldatra.geb.android.googleplay.R.layout.article_attribution_section});
        sIncludes.setIncludes(2, 
            new String[] {"sc_action_layout"},
            new int[] {8},
            new int[] {com.weldatra.geb.android.googleplay.R.layout.sc_action_layout});
        sIncludes.setIncludes(5, 
            new String[] {"article_text_section"},
            new int[] {7},
            new int[] {com.weldatra.geb.android.googleplay.R.layout.article_text_section});
    }
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout mboundView0;
    public final LinearLayout mboundView1;
    public final LinearLayout mboundView2;
    public final View.OnClickListener mCallback96;
    /**
     * Bits 0x1 and 0x2 are for the text section and action bar bindings, 0x4 for bottomBarData,
     * 0x8 for data and 0x10 for attribution. Bits 0x20, 0x40 and 0x80 are for position,
     * buttonHandler and bottomBarButtonHandler, 0x100 and 0x200 for data fields 48 and 61, and
     * 0x400 for a full invalidate.
     */
    public long mDirtyFlags = -1L;

    static {
        // Views without binding expressions are found by id and placed at slots 9, 10 and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 9);
        sViewsWithIds.put(R.id.imageoverlay, 10);
        sViewsWithIds.put(R.id.play, 11);
    }

    public VideoCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public VideoCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 covers observed slots 0 to 4, which are the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 5, (com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) bindings[6], (android.widget.ImageView) bindings[9], (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[8], (android.widget.LinearLayout) bindings[5], (com.weldatra.advodroid.databinding.ArticleTextSectionBinding) bindings[7], (android.widget.ImageView) bindings[10], (android.widget.ProgressBar) bindings[3], (android.widget.ImageView) bindings[11], (android.widget.TextView) bindings[4]);
        this.cardText.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback96 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, and every mask in executeBindings includes it, so every target is
            // rebound. The nested bindings are invalidated separately because they keep their own
            // dirty state.
            mDirtyFlags = 1024;
        }
        attribution.invalidateAll();
        cardtextsection.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is pending work if this binding or any one of its three nested bindings still has
        // unapplied changes.
        if (attribution.hasPendingBindings()) {
            return true;
        }
        if (cardtextsection.hasPendingBindings()) {
            return true;
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids map as follows: 113 to position, 77 to buttonHandler, 55 to bottomBarData, 72 to
            // data and 41 to bottomBarButtonHandler. The position value is unboxed from Integer,
            // so it must not be null.
            if (113 == variableId) {
                setPosition((Integer) variable);
            }
            else if (77 == variableId) {
                setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
            }
            else if (55 == variableId) {
                setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
            }
            else if (72 == variableId) {
                setData((com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel) variable);
            }
            else if (41 == variableId) {
                setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPosition(int Position) {
        // Position and the two handlers are stored without updateRegistration, so only replacing
        // them marks them dirty; they are never observed.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // BottomBarData is observed in slot 2, so its whole-object changes (field 0) set 0x4
        // through onChangeBottomBarData.
        updateRegistration(2, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel Data) {
        // The card model is observed in slot 3; onChangeData turns its notifications into 0x8,
        // 0x100 or 0x200.
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardtextsection((com.weldatra.advodroid.databinding.ArticleTextSectionBinding) object, fieldId);
            case 1 :
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 2 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 3 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel) object, fieldId);
            case 4 :
                return onChangeAttribution((com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCardtextsection(com.weldatra.advodroid.databinding.ArticleTextSectionBinding Cardtextsection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomactionbar(com.weldatra.advodroid.databinding.ScActionLayoutBinding Bottomactionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAttribution(com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding Attribution, int fieldId) {
        if (fieldId == 0) {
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
        java.lang.String dataVideoDurationText = null;
        int position = mPosition;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel Data = mData;
        int dataVideoDurationTextViewVISIBLEViewGONE = 0;
        boolean stringUtilsIsNotBlankDataVideoDurationText= false;
        boolean dataIsViewed = false;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;

        // 0x708 combines invalidate, both data fields and data replacement, so it covers every
        // value read from the model below.
        if ((dirtyFlags & 0x708L) != 0) {


            if ((dirtyFlags & 0x608L) != 0) {

                    if (Data != null) {
                        // read data.videoDurationText
                        dataVideoDurationText = Data.getVideoDurationText();
                    }
                // read StringUtils.isNotBlank(data.videoDurationText)
                stringUtilsIsNotBlankDataVideoDurationText = org.apache.commons.lang3.StringUtils.isNotBlank(dataVideoDurationText);
                if((dirtyFlags & 0x608L) != 0) {
                    if(stringUtilsIsNotBlankDataVideoDurationText) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read StringUtils.isNotBlank(data.videoDurationText) ? View.VISIBLE : View.GONE
                dataVideoDurationTextViewVISIBLEViewGONE = ((stringUtilsIsNotBlankDataVideoDurationText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    // With a null model, dataIsViewed stays false and dataVideoDurationText stays
                    // null, so the duration view is hidden.
                    if (Data != null) {
                        // read data.isViewed
                        dataIsViewed = Data.getIsViewed();
                    }
            }
        }
        // The same model goes to both nested bindings, but only when it is replaced or fully
        // invalidated; changes to fields 48 and 61 alone do not push it again.
        if ((dirtyFlags & 0x408L) != 0) {

                this.attribution.setData(Data);
                this.cardtextsection.setData(Data);
        }
        if ((dirtyFlags & 0x404L) != 0) {

                this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.cardtextsection.setButtonHandler(buttonHandler);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            // Receives both the model and the viewed flag read above, and runs whenever either
            // data is replaced or field 48 changes.
            com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel.setVideoBackground(this.loading, this.background, this.play, Data, dataIsViewed);
        }
        // Touch feedback and the root click listener are set up only on a full invalidate, since
        // nothing else sets 0x400.
        if ((dirtyFlags & 0x400L) != 0) {

            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.touchFeedback(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.mboundView0, R.color.black_10_fade)));
            this.mboundView0.setOnClickListener(mCallback96);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, dataVideoDurationText);
            this.textView.setVisibility(dataVideoDurationTextViewVISIBLEViewGONE);
        }
        // The nested bindings run after this pass has set their variables, so they apply the
        // values pushed above in the same frame.
        executeBindingsOn(attribution);
        executeBindingsOn(cardtextsection);
        executeBindingsOn(bottomactionbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data binding null check
        int position = mPosition;
        // data binding null check
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // data binding null check
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;

        boolean buttonHandlerNotNull = (buttonHandler) != (null);
        boolean bottomBarDataNotNull = (bottomBarData) != (null);

        // The click reaches the handler only when both the handler and bottomBarData are set. It
        // passes the background view, the feed item held by the bottom bar data and the last
        // position that was set.
        if (bottomBarDataNotNull && buttonHandlerNotNull) {

            com.weldatra.advodroid.api.model.feed.Feed bottomBarDataFeedItem = bottomBarData.mFeedItem;

            buttonHandler.onCardClicked(this.background, bottomBarDataFeedItem, position);
        }
    }
}
