/*
 * Data binding implementation for the article card layout. It maps views and included sections
 * into ten slots, records what changed as bits in mDirtyFlags, and on executeBindings pushes only
 * the affected values into views and child bindings. Each setter stores its value, sets a bit,
 * notifies and requests a rebind. onFieldChange sets bits when an observed object or an included
 * binding reports a change. executeBindings takes and clears the mask under the lock, applies each
 * block whose mask matches, then flushes the included bindings. Card clicks go through a generated
 * listener to _internalCallbackOnClick.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ArticleCardViewModelImpl extends ArticleCardViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Slot 1 includes the attribution section into slot 5, slot 2 includes the action layout into
     * slot 8, and slot 4 includes the bubble and plain text sections into slots 6 and 7. The casts
     * in the constructor depend on these indices.
     */
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the loading view id to slot 9, which the constructor casts to the progress bar.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, matching the array size passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"article_attribution_section"},
            new int[] {5},
            new int[] {R.layout.article_attribution_section});
        sIncludes.setIncludes(2, 
            new String[] {"sc_action_layout"},
            new int[] {8},
            new int[] {R.layout.sc_action_layout});
        sIncludes.setIncludes(4, 
            new String[] {"article_bubble_text_section", "article_text_section"},
            new int[] {6, 7},
            new int[] {R.layout.article_bubble_text_section, R.layout.article_text_section});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 9);
    }
    // views
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.LinearLayout mboundView2;
    /**
     * Created with this binding as listener and source id 1, and attached to the card base during
     * the full-refresh pass.
     */
    public final View.OnClickListener mCallback21;
    // OBJECT DIRTY FLAGS
    public long mDirtyFlags = -1L;
    /**
     * The object starts with every dirty bit set, and the constructor's call to invalidateAll then
     * narrows that to 0x800. This constructor maps the ten slots from the inflated root and hands
     * the array to the slot-based constructor.
     */
    public ArticleCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ArticleCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, matching onFieldChange cases 0 to 5: the text section, bubble section,
        // action bar, bottom bar data, card model and attribution binding.
        super(bindingComponent, root, 6
            , (com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) bindings[5]
            , (com.weldatra.advodroid.customviews.AspectRatioImageView) bindings[3]
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[8]
            , (com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.weldatra.advodroid.databinding.ArticleTextSectionBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            );
        // Clears the tags used for slot lookup now that the views are held in fields.
        this.background.setTag(null);
        this.cardBase.setTag(null);
        this.cardText.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass: sets bit 0x800 and marks each included binding for rebinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any finer bits are dropped. That is harmless because
                // every mask tested in executeBindings includes 0x800.
                mDirtyFlags = 0x800L;
        }
        attribution.invalidateAll();
        bubbletextlayout.invalidateAll();
        cardtextsection.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or any of the four included bindings still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (attribution.hasPendingBindings()) {
            return true;
        }
        if (bubbletextlayout.hasPendingBindings()) {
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
        // Returns false for ids this binding does not handle. An id of 113 with a null value
        // throws a NullPointerException when the value is unboxed to int.
        if (113 == variableId) {
            setPosition((int) variable);
        }
        else if (77 == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else if (55 == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        }
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel) variable);
        }
        else if (41 == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which no mask in executeBindings tests, so a new position changes no view.
     * The click callback reads mPosition directly.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Observes the object as local field 3, replacing any earlier registration, so its change
        // notices arrive in onFieldChange case 3.
        updateRegistration(3, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel Data) {
        // Local field 4 observes the card model, and its field notices arrive in onChangeData.
        updateRegistration(4, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed object. A true result means a dirty bit was set;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardtextsection((com.weldatra.advodroid.databinding.ArticleTextSectionBinding) object, fieldId);
            case 1 :
                return onChangeBubbletextlayout((com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding) object, fieldId);
            case 2 :
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 3 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 4 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel) object, fieldId);
            case 5 :
                return onChangeAttribution((com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCardtextsection(com.weldatra.advodroid.databinding.ArticleTextSectionBinding CardtextsectionIn, int fieldId) {
        // Only a whole-object change (field 0) marks this section. Its own values are refreshed
        // through executeBindingsOn at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBubbletextlayout(com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding BubbletextlayoutIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomactionbar(com.weldatra.advodroid.databinding.ScActionLayoutBinding BottomactionbarIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel Data, int fieldId) {
        // Field 0 dirties everything that uses the model. Field 17 sets 0x200, which only the
        // title masks (0xa10) test, and field 56 sets 0x400, which only the type and visibility
        // masks (0xc10) test. Example: a field 17 change gives 0x200 & 0xa10 != 0, so the content
        // description is refreshed, while 0x200 & 0xc10 == 0 leaves the visibilities untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAttribution(com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding AttributionIn, int fieldId) {
        if (fieldId == 0) {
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
        // Copies and clears the mask under the lock, so changes that arrive while views are being
        // updated set bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Feed dataFeedItem = null;
        java.lang.String dataFeedItemType = null;
        boolean dataFeedItemTypeContentImage = false;
        int bubbletextlayoutVisibility = 0;
        int cardtextsectionVisibility = 0;
        int position = mPosition;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel data = mData;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        java.lang.String dataTitleText = null;

        // Runs for a new model, a field 56 change or a full refresh.
        if ((dirtyFlags & 0xc10L) != 0) {


                if (data != null) {
                    // read data.feedItem
                    dataFeedItem = data.mFeedItem;
                }
                // A null model or feed item leaves the type null. StringUtils.equals then yields
                // false, so the card falls back to the plain text section and hides the bubble
                // section.
                if (dataFeedItem != null) {
                    // read data.feedItem.type
                    dataFeedItemType = dataFeedItem.getType();
                }


                // read "content_image".equals(data.feedItem.type)
                dataFeedItemTypeContentImage = StringUtils.equals("content_image", dataFeedItemType);
            // These extra bits are set only in the local copy, and no later mask tests them.
            if((dirtyFlags & 0xc10L) != 0) {
                if(dataFeedItemTypeContentImage) {
                        dirtyFlags |= 0x2000L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L | 0x4000L;
                }
            }


                // image cards show the bubble text section and hide the plain text section
                bubbletextlayoutVisibility = ((dataFeedItemTypeContentImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                cardtextsectionVisibility = ((dataFeedItemTypeContentImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The title is read for a new model, a field 17 change or a full refresh, and feeds the
        // content description below.
        if ((dirtyFlags & 0xa10L) != 0) {



                if (data != null) {
                    // read data.titleText
                    dataTitleText = data.getTitleText();
                }
        }
        // The sections and the background loader get the model only when the model itself is
        // replaced or on a full refresh. A field 17 or 56 change alone does not reach them.
        if ((dirtyFlags & 0x810L) != 0) {
            // api target 1

            this.attribution.setData(data);
            com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel.setSquareBackGroundImage(this.background, this.loading, data);
            this.bubbletextlayout.setData(data);
            this.cardtextsection.setData(data);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // api target 1

            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // api target 1

            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            this.bubbletextlayout.getRoot().setVisibility(bubbletextlayoutVisibility);
            this.cardtextsection.getRoot().setVisibility(cardtextsectionVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // api target 1

            this.bubbletextlayout.setButtonHandler(buttonHandler);
            this.cardtextsection.setButtonHandler(buttonHandler);
        }
        // Bit 0x800 comes only from invalidateAll, so the pressed-state drawable and the click
        // listener are attached on the first pass and after any later full invalidation.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.touchFeedback(this.cardBase, android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.cardBase, R.color.black_10_fade)));
            this.cardBase.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.cardBase.setContentDescription(dataTitleText);
            }
        }
        // The included bindings flush their own pending changes last, after receiving data and
        // handlers above.
        executeBindingsOn(attribution);
        executeBindingsOn(bubbletextlayout);
        executeBindingsOn(cardtextsection);
        executeBindingsOn(bottomactionbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // buttonHandler
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // bottomBarData
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;


        boolean buttonHandlerJavaLangObjectNull = false;
        boolean bottomBarDataJavaLangObjectNull = false;



        // Each flag holds true when its value is present. The click is dropped unless both the
        // handler and the bottom bar data are set.
        buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
        bottomBarDataJavaLangObjectNull = (bottomBarData) != (null);
        if (buttonHandlerJavaLangObjectNull) {
            if (bottomBarDataJavaLangObjectNull) {


                // Passes the background view, the bottom bar data's feed item and the current
                // position to the handler.
                buttonHandler.onCardClicked(this.background, bottomBarData.mFeedItem, position);
            }
        }
    }
}
