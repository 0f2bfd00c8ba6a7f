/*
 * Binds an article card's data model, bottom-bar data and two click handlers onto the portrait
 * card views and two included layouts. Each setter and each observed property change ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, reads
 * the model once, updates only the views whose bit group is set, and finally runs the included
 * bindings. The constructor ends with invalidateAll so that the first pass sets every view,
 * including the click listener, which is installed only on a full pass. Clicks go through
 * mCallback20 to the card click handler, which reads the current position and bottom-bar data at
 * click time.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ArticleCardPortraitViewModelV2Impl extends ArticleCardPortraitViewModelV2  implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Across 15 binding slots, records that the view in slot 1 hosts the two included layouts,
     * whose bindings land in slots 10 and 11.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id, with no bound expression, placed in slots 12 to 14 of the bindings
     * array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"article_attribution_section", "sc_action_layout"},
            new int[] {10, 11},
            new int[] {R.layout.article_attribution_section,
                R.layout.sc_action_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardtext, 12);
        sViewsWithIds.put(R.id.source_info, 13);
        sViewsWithIds.put(R.id.loading, 14);
    }
    /**
     * Pending-change bits: 0x1 bottom-bar data, 0x2 data, 0x4 and 0x8 the included bindings, 0x10
     * bottom-bar handler, 0x20 position, 0x40 card handler, 0x80 to 0x400 single data properties,
     * and 0x800 full refresh. The constructor's invalidateAll replaces the initial -1 with 0x800.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout mboundView1;
    public final View mboundView9;
    /**
     * Single click callback, created with this binding as its listener and source id 1, and
     * attached to cardBase during a full refresh.
     */
    public final android.view.View.OnClickListener mCallback20;

    public ArticleCardPortraitViewModelV2Impl(DataBindingComponent bindingComponent, View root) {
        // Resolves the 15 views and included bindings from the inflated root using the include and
        // id tables, then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ArticleCardPortraitViewModelV2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local slots, matching the four cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.weldatra.advodroid.customviews.ReadMoreTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the tags on the bound views now that they have been resolved into the bindings
        // array.
        this.articleSource.setTag(null);
        this.articleTitle.setTag(null);
        this.background.setTag(null);
        this.cardBase.setTag(null);
        this.descriptionText.setTag(null);
        this.feedTime.setTag(null);
        this.lockedContent.setTag(null);
        // Slot 1 holds the two includes and slot 9 is a view whose visibility follows the
        // publication state; the superclass exposes neither, so they are kept here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.sourceDot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to treat everything as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x800 is part of every group mask tested in
                // executeBindings, so this one bit refreshes every view.
                mDirtyFlags = 0x800L;
        }
        // The included layouts keep their own dirty state, so they are invalidated separately.
        attribution.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either included binding has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (attribution.hasPendingBindings()) {
            return true;
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes by the generated variable id, and each id matches the one its setter passes to
        // notifyPropertyChanged. Unknown ids return false, so a caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (55 == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        }
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel) variable);
        }
        else if (41 == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        }
        else if (113 == variableId) {
            setPosition((Integer) variable);
        }
        else if (77 == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Observes the new bottom-bar object in local slot 0 so that its change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel Data) {
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        // Handlers and position are plain values, not observed, so only a later set call marks
        // them dirty.
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x20 is in no mask tested by executeBindings; the position is read from
            // mPosition when the card is clicked.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // Bit 0x40 reruns the description read-more setup, which takes this handler.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot that fired: 0 and 1 come from updateRegistration in
        // the setters, 2 and 3 from the included bindings. Returning true marks this binding for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel) object, fieldId);
            case 2 :
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 3 :
                return onChangeAttribution((com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        // Field id 0 means the whole object changed, so the whole variable bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel Data, int fieldId) {
        // A whole-object change sets 0x2, which reaches every data-dependent group. The four
        // property ids set narrower bits; for example, field id 48 sets 0x100 and, through mask
        // 0x902, refreshes only the viewed colours and the background image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomactionbar(com.weldatra.advodroid.databinding.ScActionLayoutBinding Bottomactionbar, int fieldId) {
        // Only whole-object notifications from the included binding are tracked; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAttribution(com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding Attribution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all views in this pass see one consistent
        // snapshot.
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel data = mData;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        int position = mPosition;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        java.lang.String feedSourceTextData = null;
        int feedSourceTextVisibility = 0;
        java.lang.String publishedAtText = null;
        int publishedAtTextVisibility = 0;
        int lockedContentVisibility = 0;
        int publishedVisibility = 0;
        boolean dataIsViewed = false;
        int dataIsViewedTitleTextColor = 0;
        int dataIsViewedDescriptionTextColor = 0;
        java.lang.String titleText = null;
        int titleTextVisibility = 0;
        java.lang.String descriptionTextData = null;
        int descriptionTextVisibility = 0;

        // each bit group selects the bindings that depend on the changed variable or property
        if ((dirtyFlags & 0xfc2L) != 0) {

            // Source text: a null model, or a text that is null, empty or only whitespace, hides
            // articleSource with GONE.
            if ((dirtyFlags & 0x802L) != 0) {

                    if (data != null) {
                        // read data.feedSourceText
                        feedSourceTextData = data.getFeedSourceText();
                    }
                boolean feedSourceTextNotBlank = StringUtils.isNotBlank(feedSourceTextData);
                if ((dirtyFlags & 0x802L) != 0) {
                    // Records the branch taken in higher bits of the local copy only; the field
                    // itself was already cleared above.
                    dirtyFlags |= feedSourceTextNotBlank ? 0x800000L : 0x400000L;
                }
                feedSourceTextVisibility = feedSourceTextNotBlank ? View.VISIBLE : View.GONE;
            }
            // Mask 0xc02 adds property bit 0x400, so a change of that property alone refreshes
            // feedTime and sourceDot.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (data != null) {
                        // read data.publishedAtText
                        publishedAtText = data.getPublishedAtText();
                    }
                boolean publishedAtTextNotBlank = StringUtils.isNotBlank(publishedAtText);
                if ((dirtyFlags & 0xc02L) != 0) {
                    dirtyFlags |= publishedAtTextNotBlank ? 0x2000000L : 0x1000000L;
                }
                publishedAtTextVisibility = publishedAtTextNotBlank ? View.VISIBLE : View.GONE;
            }
            // Each step in the chain tolerates null, so a missing model, feed item or attributes
            // leaves canShare false and publicationState null. With those defaults, both
            // lockedContent and mboundView9 are shown.
            if ((dirtyFlags & 0xa02L) != 0) {
                Feed feedItem = null;
                Attributes attributes = null;
                java.lang.String publicationState = null;
                boolean canShare = false;

                    if (data != null) {
                        feedItem = data.mFeedItem;
                    }
                    if (feedItem != null) {
                        attributes = feedItem.getAttributes();
                    }
                    if (attributes != null) {
                        publicationState = attributes.getPublicationState();
                        canShare = attributes.getCanShare();
                    }
                if ((dirtyFlags & 0xa02L) != 0) {
                    dirtyFlags |= canShare ? 0x2000L : 0x1000L;
                }
                // StringUtils.equals is null-safe and case-sensitive, so only the exact string
                // hides mboundView9; null or "Published" keeps it VISIBLE.
                boolean published = StringUtils.equals("published", publicationState);
                // read attributes.canShare ? View.GONE : View.VISIBLE
                lockedContentVisibility = canShare ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0xa02L) != 0) {
                    dirtyFlags |= published ? 0x80000L : 0x40000L;
                }
                // read attributes.publicationState.equals("published") ? View.GONE : View.VISIBLE
                publishedVisibility = published ? View.GONE : View.VISIBLE;
            }
            // Viewed state: true selects black_50_fade for both texts, while false selects black
            // for the title and black_max_fade for the description.
            if ((dirtyFlags & 0x902L) != 0) {

                    if (data != null) {
                        // read data.isViewed
                        dataIsViewed = data.getIsViewed();
                    }
                if((dirtyFlags & 0x902L) != 0) {
                    if(dataIsViewed) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read data.isViewed ? @color/black_50_fade : @color/black
                    dataIsViewedTitleTextColor = ((dataIsViewed) ? (getColorFromResource(this.articleTitle, R.color.black_50_fade)) : (getColorFromResource(this.articleTitle, R.color.black)));
                    // read data.isViewed ? @color/black_50_fade : @color/black_max_fade
                    dataIsViewedDescriptionTextColor = ((dataIsViewed) ? (getColorFromResource(this.descriptionText, R.color.black_50_fade)) : (getColorFromResource(this.descriptionText, R.color.black_max_fade)));
            }
            if ((dirtyFlags & 0x882L) != 0) {

                    if (data != null) {
                        // read data.titleText
                        titleText = data.getTitleText();
                    }
                // A blank title hides articleTitle. For example, "  " makes isNotBlank false and
                // gives GONE, while setText below still applies the blank text.
                boolean titleTextNotBlank = StringUtils.isNotBlank(titleText);
                if ((dirtyFlags & 0x882L) != 0) {
                    dirtyFlags |= titleTextNotBlank ? 0x8000L : 0x4000L;
                }
                titleTextVisibility = titleTextNotBlank ? View.VISIBLE : View.GONE;
            }
            // Mask 0x842 reruns this read when only the card handler changes. The visibility,
            // however, is computed only when 0x802 is set and applied only in the 0x802 block, so
            // a handler-only pass leaves it unchanged.
            if ((dirtyFlags & 0x842L) != 0) {

                    if (data != null) {
                        // read data.descriptionText
                        descriptionTextData = data.getDescriptionText();
                    }
                if ((dirtyFlags & 0x802L) != 0) {
                    boolean descriptionTextNotBlank = StringUtils.isNotBlank(descriptionTextData);
                    if ((dirtyFlags & 0x802L) != 0) {
                        dirtyFlags |= descriptionTextNotBlank ? 0x8000000L : 0x4000000L;
                    }
                    descriptionTextVisibility = descriptionTextNotBlank ? View.VISIBLE : View.GONE;
                }
            }
        }

        if ((dirtyFlags & 0x802L) != 0) {

            this.articleSource.setVisibility(feedSourceTextVisibility);
            TextViewBindingAdapter.setText(this.articleSource, feedSourceTextData);
            // Hands the model to the included attribution binding; it takes effect when
            // executeBindingsOn runs at the end.
            this.attribution.setData(data);
            this.descriptionText.setVisibility(descriptionTextVisibility);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            TextViewBindingAdapter.setText(this.articleTitle, titleText);
            this.articleTitle.setVisibility(titleTextVisibility);
            // Sets the title as cardBase's content description, but only on API level 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.cardBase.setContentDescription(titleText);
            }
        }
        if ((dirtyFlags & 0x902L) != 0) {

            this.articleTitle.setTextColor(dataIsViewedTitleTextColor);
            // The background helper also receives the loading spinner and the viewed flag. It runs
            // in the 0x902 group, so any whole-model change reloads the image as well.
            com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel.setPortraitBackGroundImage(this.background, this.loading, data, dataIsViewed);
            this.descriptionText.setTextColor(dataIsViewedDescriptionTextColor);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        // Touch feedback and the click listener depend on no variable, so they are set only on a
        // full refresh, such as the constructor's invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {

            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.touchFeedback(this.cardBase, Converters.convertColorToDrawable(getColorFromResource(this.cardBase, R.color.black_10_fade)));
            this.cardBase.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x842L) != 0) {

                // Read-more setup needs both the description text and the handler, which is why
                // the handler bit 0x40 is part of this mask.
                com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel.initializeReadMoreText(this.descriptionText, data, descriptionTextData, buttonHandler);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            TextViewBindingAdapter.setText(this.feedTime, publishedAtText);
            this.sourceDot.setVisibility(publishedAtTextVisibility);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            this.lockedContent.setVisibility(lockedContentVisibility);
            this.mboundView9.setVisibility(publishedVisibility);
        }
        // Included bindings run last so that they apply the values passed to them earlier in this
        // pass.
        executeBindingsOn(attribution);
        executeBindingsOn(bottomactionbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Values are read at click time rather than captured at bind time, so a position set since
        // the last pass is still used.
        final int position = mPosition;
        final com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        final com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        final boolean buttonHandlerNotNull = buttonHandler != null;
        final boolean bottomBarData_isNull = bottomBarData == null;
        // The click is dropped unless both the card handler and the bottom-bar data are set. The
        // feed item comes from the bottom-bar data, not from mData, and sourceId is not checked.
        if (buttonHandlerNotNull  && !bottomBarData_isNull) {
        
            com.weldatra.advodroid.api.model.feed.Feed feedItem = bottomBarData.mFeedItem;
            buttonHandler.onCardClicked(background, feedItem, position);
        }
    }
}
