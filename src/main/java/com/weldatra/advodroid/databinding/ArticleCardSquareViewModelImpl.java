/*
 * Binds a square article card layout: setters store the card data, click handlers, bottom-bar data
 * and position, set a bit in mDirtyFlags and request a rebind. executeBindings later pushes the
 * changed values into the card views and into three included child bindings. Observed data and
 * bottom-bar objects report changes through onFieldChange, which sets the same or related bits. A
 * tap on cardBase reaches _internalCallbackOnClick, which forwards the feed item and position to
 * the button handler. The setters, the change callbacks and executeBindings all read or write
 * mDirtyFlags inside synchronized(this).
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public class ArticleCardSquareViewModelImpl extends ArticleCardSquareViewModel implements OnClickListener.Listener {

    /**
     * Nine binding slots in all. The layouts in slots 1, 2 and 4 each host one include, whose
     * child binding lands in slot 5, 7 and 6 respectively, which is why the constructor can cast
     * bindings[5], bindings[7] and bindings[6] to child binding types.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"article_attribution_section"},
            new int[] {5},
            new int[] {com.weldatra.geb.android.googleplay.R.layout.article_attribution_section});
        sIncludes.setIncludes(2, 
            new String[] {"sc_action_layout"},
            new int[] {7},
            new int[] {com.weldatra.geb.android.googleplay.R.layout.sc_action_layout});
        sIncludes.setIncludes(4, 
            new String[] {"article_bubble_text_section"},
            new int[] {6},
            new int[] {com.weldatra.geb.android.googleplay.R.layout.article_bubble_text_section});
        // Views located by id rather than by tag: the loading view fills slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldatra.geb.android.googleplay.R.id.loading, 8);
    }
    // dirty flag bits, one per observed field and variable
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.LinearLayout mboundView2;
    // listeners
    public final android.view.View.OnClickListener mCallback18;

    public ArticleCardSquareViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree from root and fills a nine-element array using the
        // include and id tables above. The second constructor then casts each slot to its view or
        // binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ArticleCardSquareViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, matching ids 0 to 4 in onFieldChange. Slots 1 and 2
        // are not given to the superclass, so they are kept here as mboundView1 and mboundView2.
        super(bindingComponent, root, 5
            , (com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) bindings[5]
            , (com.weldatra.advodroid.customviews.AspectRatioImageView) bindings[3]
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[7]
            , (com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            );
        // Once located, each bound view has its tag reset to null.
        this.background.setTag(null);
        this.cardBase.setTag(null);
        this.cardText.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        // Starts with a full rebind so that the first executeBindings applies every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so all blocks run, among them the touch feedback and click listener that are set
                // only on this pass. Assigning instead of OR-ing drops single bits, but the full
                // pass covers them anyway.
                mDirtyFlags = 0x200L;
        }
        attribution.invalidateAll();
        bubbletextlayout.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; pending work in any child binding also
            // counts.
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
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Each id matches the one its setter passes to notifyPropertyChanged. A value of the
            // wrong type throws ClassCastException, and a null position throws
            // NullPointerException on unboxing. An unknown id changes nothing and returns false.
            if (113 == variableId) {
                setPosition((Integer) variable);
            }
            else if (77 == variableId) {
                setButtonHandler((BaseArticleCardClickHandler) variable);
            }
            else if (55 == variableId) {
                setBottomBarData((ScBottomActionBar) variable);
            }
            else if (72 == variableId) {
                setData((ArticleCardSquareModel) variable);
            }
            else if (41 == variableId) {
                setBottomBarButtonHandler((SCActionClickHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which no block in executeBindings tests: the position is read only when a
     * click is handled.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setBottomBarData(ScBottomActionBar BottomBarData) {
        // Registering at local field 3 routes later changes of this observable to onFieldChange
        // case 3. Setting a different object replaces the earlier registration.
        updateRegistration(3, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setData(ArticleCardSquareModel Data) {
        // Registered at local field 4, so changes reach onChangeData, where field 17 sets its own
        // bit.
        updateRegistration(4, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 3 and 4 are the slots used by updateRegistration in the setters. Any id not listed
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeAttribution((com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) object, fieldId);
            case 1 :
                return onChangeBubbletextlayout((com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding) object, fieldId);
            case 2 :
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 3 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 4 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAttribution(com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding Attribution, int fieldId) {
        // Only field id 0 is handled. Bit 0x1 is not tested by executeBindings, so its effect is
        // to make hasPendingBindings return true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBubbletextlayout(com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding Bubbletextlayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomactionbar(com.weldatra.advodroid.databinding.ScActionLayoutBinding Bottomactionbar, int fieldId) {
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
    public final boolean onChangeData(ArticleCardSquareModel Data, int fieldId) {
        // Field 0 re-runs everything that depends on data (0x10). Field 17 sets 0x100, which
        // appears only in the 0x310 mask, so it refreshes just the title used as the content
        // description.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local, so the whole pass works with one set of values even
        // if a setter runs in the meantime.
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        ArticleCardModel data = mData;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        java.lang.String dataTitleText = null;

        // Example: after setData alone the bits are 0x10, and 0x10 & 0x310 is non-zero, so the
        // title is read; the 0x210 blocks below then push the image and the child data. A null
        // data leaves dataTitleText null, which clears the content description.
        if ((dirtyFlags & 0x310L) != 0) {
                if (data != null) {
                    // read data.titleText
                    dataTitleText = data.getTitleText();
                }
        }
        if ((dirtyFlags & 0x210L) != 0) {
                com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel.setSquareBackGroundImage(background, loading, data);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Below SDK level 4 this is skipped, and the view keeps its existing description.
            if (getBuildSdkInt() >= 4) {
                cardBase.setContentDescription(dataTitleText);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // Touch feedback and the click listener depend on no variable, so they are applied
                // only on the full-rebind pass.
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.touchFeedback(cardBase, Converters.convertColorToDrawable(getColorFromResource(cardBase, com.weldatra.geb.android.googleplay.R.color.black_10_fade)));
                this.cardBase.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Each child setter runs only when the bit of its own variable, or the full-rebind
            // bit, is set.
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.bubbletextlayout.setButtonHandler(buttonHandler);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.bubbletextlayout.setData(data);
            this.attribution.setData(data);
        }
        // Children execute after receiving their new values, so they bind in the same pass.
        executeBindingsOn(attribution);
        executeBindingsOn(bubbletextlayout);
        executeBindingsOn(bottomactionbar);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        int position = mPosition;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        // localize variables for thread safety
        // buttonHandler != null
        boolean buttonHandlerJavaLangObjectNull = false;
        // bottomBarData != null
        boolean bottomBarDataJavaLangObjectNull = false;



        buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
        // A click does nothing unless both the button handler and the bottom-bar data are set.
        // sourceId and the clicked view are ignored, and background is passed in their place.
        if (buttonHandlerJavaLangObjectNull) {


            bottomBarDataJavaLangObjectNull = (bottomBarData) != (null);
            if (bottomBarDataJavaLangObjectNull) {


                // read bottomBarData.mFeedItem
                com.weldatra.advodroid.api.model.feed.Feed bottomBarDataMFeedItem = bottomBarData.mFeedItem;
                // read buttonHandler.onCardClicked(background, bottomBarData.mFeedItem, position)
                buttonHandler.onCardClicked(background, bottomBarDataMFeedItem, position);
            }
        }
    }
}
