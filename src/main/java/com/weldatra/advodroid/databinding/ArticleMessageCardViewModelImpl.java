/*
 * Binds an ArticleMessageModel, a bottom action bar model and two click handlers onto a
 * message-style article card. Setters store a value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits and updates only the views whose
 * inputs changed. Changes inside the observed data, the bottom bar data and the two included
 * layouts arrive through onFieldChange, which maps each source and field to its own bit. Text
 * visibilities follow StringUtils.isNotBlank on the model's strings, the lock icon follows the
 * feed item's share flag, and avatar taps are forwarded to the button handler.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.ReadMoreTextView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ArticleMessageCardViewModelImpl extends ArticleMessageCardViewModel implements OnClickListener.Listener {

    /**
     * Maps the containers at binding indexes 1 and 2 to the layouts they include; those included
     * bindings fill slots 11 and 12 of the 14-slot array, which the constructor casts to the
     * attribution and action-bar binding types.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"article_attribution_section"},
            new int[] {11},
            new int[] {R.layout.article_attribution_section});
        sIncludes.setIncludes(2, 
            new String[] {"sc_action_layout"},
            new int[] {12},
            new int[] {R.layout.sc_action_layout});
        // The top bar has an id but no bound expression; it fills slot 13 and reaches the
        // superclass as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 13);
    }
    /**
     * Bits: 0x1 action bar layout, 0x2 bottom bar data, 0x4 data, 0x8 attribution, 0x20 button
     * handler, 0x40 bottom bar button handler, 0x80/0x100/0x200 single data fields, 0x400 full
     * rebind. The constructor's invalidateAll replaces the initial -1 with 0x400.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    public final LinearLayout mboundView1;
    public final LinearLayout mboundView2;
    public final BubbleLayout mboundView3;
    /**
     * Created with id 1, so avatar clicks arrive at _internalCallbackOnClick with that source id.
     */
    public final View.OnClickListener mCallback38;

    public ArticleMessageCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 14-entry array by index; the other
        // constructor casts fixed slots to fixed types, so the layout and these indexes must stay
        // in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ArticleMessageCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (TextView) bindings[8]
            , (ArticleAttributionSectionBinding) bindings[11]
            , (ScActionLayoutBinding) bindings[12]
            , (TextView) bindings[4]
            , (ReadMoreTextView) bindings[5]
            , (TextView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (View) bindings[13]
            , (ImageView) bindings[6]
            );
        this.articleSource.setTag(null);
        this.cardTitle.setTag(null);
        this.descriptionText.setTag(null);
        this.feedTime.setTag(null);
        this.lockedContent.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BubbleLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.sourceDot.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        mCallback38 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, is enough: every update mask in executeBindings (0x784,
                // 0x404, 0x604, 0x504, 0x484, 0x402, 0x440, 0x400) contains 0x400, so this one bit
                // runs every block.
                mDirtyFlags = 0x400L;
        }
        // The included layouts keep their own dirty state, so they must be invalidated separately.
        attribution.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this card or either included layout still has changes not yet applied to
     * views.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    /**
     * Dispatches by variable id; an unknown id returns false, telling the caller the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
            setData((ArticleMessageModel) variable);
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
     * Sets no dirty bit and requests no rebind, and executeBindings never reads mPosition, so a
     * new position alone changes no view.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    /**
     * The handler is not observed and no view shows it; the click callback reads it when a tap
     * happens.
     */
    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setBottomBarData(ScBottomActionBar BottomBarData) {
        // Moves observation in local field 1 to the new object so later changes inside it reach
        // onChangeBottomBarData.
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setData(ArticleMessageModel Data) {
        // Moves observation in local field 2 to the new model so its property changes reach
        // onChangeData.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Routes a change by the local field id given to updateRegistration (or to the included
     * bindings) to the handler that sets the matching bit; a true result tells the framework that
     * this binding is affected.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomactionbar((ScActionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomBarData((ScBottomActionBar) object, fieldId);
            case 2 :
                return onChangeData((ArticleMessageModel) object, fieldId);
            case 3 :
                return onChangeAttribution((ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is acted on; other field changes in the included action bar set no bit here.
     */
    public final boolean onChangeBottomactionbar(ScActionLayoutBinding Bottomactionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBarData(ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 sets 0x4, which dirties everything read from data; ids 17, 56 and 121 set only 0x80,
     * 0x100 and 0x200, which executeBindings ties to the title, the feed item and the published-at
     * text.
     */
    public final boolean onChangeData(ArticleMessageModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAttribution(ArticleAttributionSectionBinding Attribution, int fieldId) {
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
        // Copies and clears the flags under the lock, so a setter called while views update sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataFeedSourceText = null;
        String dataDescriptionText = null;
        String dataPublishedAtText = null;
        String dataTitleText = null;
        Feed dataFeedItem = null;
        int articleSourceVisibility = 0;
        int descriptionTextVisibility = 0;
        int sourceDotVisibility = 0;
        int lockedContentVisibility = 0;
        int cardTitleVisibility = 0;
        ScBottomActionBar bottomBarData = mBottomBarData;
        ArticleMessageModel data = mData;
        SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;

        // 0x784 is the union of the data masks below (0x404, 0x604, 0x504, 0x484), so nothing is
        // read from the model unless a data-related bit is set.
        if ((dirtyFlags & 0x784L) != 0) {

            // Source and description have no field-level bit; they refresh only on a whole data
            // change (0x4) or a full rebind (0x400).
            if ((dirtyFlags & 0x404L) != 0) {

                if (data != null) {
                    dataFeedSourceText = data.getFeedSourceText();
                    dataDescriptionText = data.getDescriptionText();
                }
                // Null, empty or whitespace-only text counts as blank; with data null both strings
                // stay null and both views become GONE.
                boolean stringUtilsIsNotBlankDataFeedSourceText = StringUtils.isNotBlank(dataFeedSourceText);
                boolean stringUtilsIsNotBlankDataDescriptionText = StringUtils.isNotBlank(dataDescriptionText);
                if((dirtyFlags & 0x404L) != 0) {
                    if(stringUtilsIsNotBlankDataFeedSourceText) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x404L) != 0) {
                    if(stringUtilsIsNotBlankDataDescriptionText) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // StringUtils.isNotBlank(data.feedSourceText) ? View.VISIBLE : View.GONE
                    articleSourceVisibility = ((stringUtilsIsNotBlankDataFeedSourceText) ? (View.VISIBLE) : (View.GONE));
                    // StringUtils.isNotBlank(data.descriptionText) ? View.VISIBLE : View.GONE
                    descriptionTextVisibility = ((stringUtilsIsNotBlankDataDescriptionText) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                if (data != null) {
                    dataPublishedAtText = data.getPublishedAtText();
                }
                boolean stringUtilsIsNotBlankDataPublishedAtText = StringUtils.isNotBlank(dataPublishedAtText);
                if((dirtyFlags & 0x604L) != 0) {
                    if(stringUtilsIsNotBlankDataPublishedAtText) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // StringUtils.isNotBlank(data.publishedAtText) ? View.VISIBLE : View.GONE
                    sourceDotVisibility = ((stringUtilsIsNotBlankDataPublishedAtText) ? (View.VISIBLE) : (View.GONE));
            }
            // The share flag stays false when data, its feed item or the attributes are null, so
            // in those cases the lock icon is shown.
            if ((dirtyFlags & 0x504L) != 0) {

                if (data != null) {
                    dataFeedItem = data.mFeedItem;
                }
                Attributes dataFeedItemAttributes = null;
                if (dataFeedItem != null) {
                    dataFeedItemAttributes = dataFeedItem.getAttributes();
                }
                boolean dataFeedItemAttributesCanShare = false;
                if (dataFeedItemAttributes != null) {
                    dataFeedItemAttributesCanShare = dataFeedItemAttributes.getCanShare();
                }
                if((dirtyFlags & 0x504L) != 0) {
                    if(dataFeedItemAttributesCanShare) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // the lock icon is shown only for content that cannot be shared
                    lockedContentVisibility = ((dataFeedItemAttributesCanShare) ? (View.GONE) : (View.VISIBLE));
            }
            // Example: a change reported with field id 17 sets only 0x80, so this block and its
            // view update below run while source, time and lock stay untouched.
            if ((dirtyFlags & 0x484L) != 0) {

                if (data != null) {
                    dataTitleText = data.getTitleText();
                }
                boolean stringUtilsIsNotBlankDataTitleText = StringUtils.isNotBlank(dataTitleText);
                if((dirtyFlags & 0x484L) != 0) {
                    if(stringUtilsIsNotBlankDataTitleText) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // StringUtils.isNotBlank(data.titleText) ? View.VISIBLE : View.GONE
                    cardTitleVisibility = ((stringUtilsIsNotBlankDataTitleText) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Example: after setData the flags are 0x4, so the 0x404, 0x484, 0x604 and 0x504 blocks
        // run and the bottom bar blocks (0x402, 0x440) are skipped.
        if ((dirtyFlags & 0x404L) != 0) {

            this.articleSource.setVisibility(articleSourceVisibility);
            TextViewBindingAdapter.setText(this.articleSource, dataFeedSourceText);
            // The attribution section gets the same model and applies it when executeBindingsOn
            // runs at the end.
            this.attribution.setData(data);
            this.descriptionText.setVisibility(descriptionTextVisibility);
            ArticleCardModel.initializeReadMoreText(this.descriptionText, data, dataDescriptionText, null);
            // init and style main bubble layout
            ArticleMessageModel.initBubbleLayout(this.mboundView3, data, this.topbar);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            TextViewBindingAdapter.setText(this.cardTitle, dataTitleText);
            // display or hide empty title
            this.cardTitle.setVisibility(cardTitleVisibility);
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(dataTitleText);
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.feedTime, dataPublishedAtText);
            this.sourceDot.setVisibility(sourceDotVisibility);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            this.lockedContent.setVisibility(lockedContentVisibility);
            ArticleCardSquareModel.feedSourceImage(this.userAvatar, dataFeedItem);
        }
        // Only a full rebind reaches this block, so touch feedback and the avatar listener are set
        // after invalidateAll and not on each data change.
        if ((dirtyFlags & 0x400L) != 0) {

            ScBottomActionBar.touchFeedback(this.mboundView0, Converters.convertColorToDrawable(getColorFromResource(this.mboundView0, R.color.black_10_fade)));
            this.userAvatar.setOnClickListener(mCallback38);
        }
        // Included bindings are flushed last, after this pass has handed them their new inputs.
        executeBindingsOn(attribution);
        executeBindingsOn(bottomactionbar);
    }

    /**
     * Source id 1 is the only callback created. Nothing happens unless both handler and data are
     * set at click time; the model's getCardPosition is passed, not mPosition.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean buttonHandlerAndDataNotNull = false;
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        ArticleMessageModel data = mData;

        boolean buttonHandlerNotNull = (buttonHandler) != (null);
        boolean dataNotNull = (data) != (null);
        if (buttonHandlerNotNull) {
            buttonHandlerAndDataNotNull = (dataNotNull);
        }

        if (buttonHandlerAndDataNotNull) {


            buttonHandler.onProfileClicked(callbackArg_0, data.mFeedItem, data.getCardPosition());
        }
    }
}
