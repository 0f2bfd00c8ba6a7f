/*
 * Binds an ArticleCardModel and a BaseArticleCardClickHandler onto an article card's text section:
 * source label, title, description, publish time, separator dot, the lockedContent image and one
 * unnamed view (mboundView7). Setters and model change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and clears them. It then
 * recomputes only the values whose mask overlaps the snapshot and writes them to the views. Bit
 * 0x40 means "everything", so invalidateAll forces a full pass in which every mask matches.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.ReadMoreTextView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ArticleTextSectionBindingImpl extends ArticleTextSectionBinding {

    /**
     * Both tables are null: there are no included layouts and no views matched by id, so
     * mapBindings locates all eight views by their binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final View mboundView7;

    public ArticleTextSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array: index 0 is the root LinearLayout (cardsection) and
        // indices 1 to 7 are the views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ArticleTextSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives one observed slot, index 0, which setData fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (ReadMoreTextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            );
        // Each bound view's tag is cleared once its binding has been found.
        this.articleSource.setTag(null);
        this.articleTitle.setTag(null);
        this.cardsection.setTag(null);
        this.descriptionText.setTag(null);
        this.feedTime.setTag(null);
        this.lockedContent.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.sourceDot.setTag(null);
        // The first full pass is only queued here; views keep their layout defaults until
        // executeBindings runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced rather than ORed, because 0x40 alone already matches every
                // mask tested in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or change callback until executeBindings takes and clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids match the ones the setters pass to notifyPropertyChanged (77 for the handler, 72
        // for the data). Any other id returns false so the caller knows the variable was not
        // accepted. A value of the wrong type fails the cast with ClassCastException.
        if (77 == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        }
        else if (72 == variableId) {
            setData((ArticleCardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        // The handler is not registered for observation, so only a new call to this setter rebinds
        // it. Bit 0x2 appears only in mask 0x43, which controls the read-more setup of the
        // description.
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setData(ArticleCardModel Data) {
        // Registering the model in slot 0 makes its later property notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of every data-dependent mask, so a new model recomputes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ArticleCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ArticleCardModel Data, int fieldId) {
        // Field id 0 reports a change to the whole model, so it is treated like a new model (bit
        // 0x1). The other ids each mark one narrower bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown field ids return false, so the binding is not marked dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under the same lock, so a setter that runs during this
        // pass sets bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        ArticleCardModel data = mData;
        String dataFeedSourceText = null;
        boolean stringUtilsIsNotBlankDataFeedSourceText = false;
        int dataFeedSourceTextVisibility = 0;
        String dataPublishedAtText = null;
        boolean stringUtilsIsNotBlankDataPublishedAtText = false;
        int dataPublishedAtTextVisibility = 0;
        Feed dataFeedItem = null;
        Attributes dataFeedItemAttributes = null;
        String dataFeedItemAttributesPublicationState = null;
        boolean dataFeedItemAttributesCanShare = false;
        int dataFeedItemAttributesCanShareVisibility = 0;
        boolean stringUtilsEqualsDataFeedItemAttributesPublicationStatePublished = false;
        int publishedVisibility = 0;
        String dataTitleText = null;
        boolean stringUtilsIsNotBlankDataTitleText = false;
        int dataTitleTextVisibility = 0;
        String dataDescriptionText = null;
        boolean stringUtilsIsNotBlankDataDescriptionText = false;
        int dataDescriptionTextVisibility = 0;
        boolean dataIsViewed = false;
        int titleTextColor = 0;
        int descriptionTextColor = 0;

        // 0x7f covers bits 0x1 to 0x40, that is, every input bit.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x41 matches only a new or wholly changed model or a full invalidation; no
            // single field id recomputes the source text.
            if ((dirtyFlags & 0x41L) != 0) {

                    // With a null model the text stays null; isNotBlank(null) and isNotBlank("  ")
                    // are both false, so the label becomes GONE.
                    if (data != null) {
                        // read data.feedSourceText
                        dataFeedSourceText = data.getFeedSourceText();
                    }
                    // read StringUtils.isNotBlank(data.feedSourceText)
                    stringUtilsIsNotBlankDataFeedSourceText = StringUtils.isNotBlank(dataFeedSourceText);
                if((dirtyFlags & 0x41L) != 0) {
                    if(stringUtilsIsNotBlankDataFeedSourceText) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read StringUtils.isNotBlank(data.feedSourceText) ? View.VISIBLE : View.GONE
                    dataFeedSourceTextVisibility = ((stringUtilsIsNotBlankDataFeedSourceText) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.publishedAtText
                        dataPublishedAtText = data.getPublishedAtText();
                    }
                    // read StringUtils.isNotBlank(data.publishedAtText)
                    stringUtilsIsNotBlankDataPublishedAtText = StringUtils.isNotBlank(dataPublishedAtText);
                if((dirtyFlags & 0x61L) != 0) {
                    if(stringUtilsIsNotBlankDataPublishedAtText) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read StringUtils.isNotBlank(data.publishedAtText) ? View.VISIBLE : View.GONE
                    dataPublishedAtTextVisibility = ((stringUtilsIsNotBlankDataPublishedAtText) ? (View.VISIBLE) : (View.GONE));
            }
            // Each null guard in this chain leaves its default. With no model, feed item or
            // attributes, canShare stays false, so lockedContent becomes VISIBLE.
            // equals("published", null) is false, so mboundView7 also becomes VISIBLE. Both views
            // use an inverted rule: a true condition hides them.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (data != null) {
                        // read data.feedItem
                        dataFeedItem = data.mFeedItem;
                    }

                    if (dataFeedItem != null) {
                        // read data.feedItem.attributes
                        dataFeedItemAttributes = dataFeedItem.getAttributes();
                    }

                    if (dataFeedItemAttributes != null) {
                        // read data.feedItem.attributes.publicationState
                        dataFeedItemAttributesPublicationState = dataFeedItemAttributes.getPublicationState();
                        // read data.feedItem.attributes.canShare
                        dataFeedItemAttributesCanShare = dataFeedItemAttributes.getCanShare();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(dataFeedItemAttributesCanShare) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read StringUtils.equals("published", data.feedItem.attributes.publicationState)
                    stringUtilsEqualsDataFeedItemAttributesPublicationStatePublished = StringUtils.equals("published", dataFeedItemAttributesPublicationState);
                    // read data.feedItem.attributes.canShare ? View.GONE : View.VISIBLE
                    dataFeedItemAttributesCanShareVisibility = ((dataFeedItemAttributesCanShare) ? (View.GONE) : (View.VISIBLE));
                if((dirtyFlags & 0x51L) != 0) {
                    if(stringUtilsEqualsDataFeedItemAttributesPublicationStatePublished) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read StringUtils.equals("published", data.feedItem.attributes.publicationState) ? View.GONE : View.VISIBLE
                    publishedVisibility = ((stringUtilsEqualsDataFeedItemAttributesPublicationStatePublished) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0x49 recomputes the title when the model is replaced or when field id 17 fires;
            // a blank title is GONE.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (data != null) {
                        // read data.titleText
                        dataTitleText = data.getTitleText();
                    }
                    // read StringUtils.isNotBlank(data.titleText)
                    stringUtilsIsNotBlankDataTitleText = StringUtils.isNotBlank(dataTitleText);
                if((dirtyFlags & 0x49L) != 0) {
                    if(stringUtilsIsNotBlankDataTitleText) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read StringUtils.isNotBlank(data.titleText) ? View.VISIBLE : View.GONE
                    dataTitleTextVisibility = ((stringUtilsIsNotBlankDataTitleText) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x43 adds the handler bit, because initializeReadMoreText needs the description
            // text even when only the handler changed. Visibility is still recomputed only under
            // 0x41.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (data != null) {
                        // read data.descriptionText
                        dataDescriptionText = data.getDescriptionText();
                    }
                // A handler-only pass (bit 0x2) skips this block, so the description's visibility
                // is neither recomputed nor written.
                if ((dirtyFlags & 0x41L) != 0) {

                        // read StringUtils.isNotBlank(data.descriptionText)
                        stringUtilsIsNotBlankDataDescriptionText = StringUtils.isNotBlank(dataDescriptionText);
                    if((dirtyFlags & 0x41L) != 0) {
                        if(stringUtilsIsNotBlankDataDescriptionText) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }

                        // read StringUtils.isNotBlank(data.descriptionText) ? View.VISIBLE : View.GONE
                        dataDescriptionTextVisibility = ((stringUtilsIsNotBlankDataDescriptionText) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // isViewed defaults to false with a null model. The title is then black and the
            // description uses black_max_fade; a viewed item uses black_50_fade for both. Colours
            // are resolved against each view's own context.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (data != null) {
                        // read data.isViewed
                        dataIsViewed = data.getIsViewed();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(dataIsViewed) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read data.isViewed ? R.color.black_50_fade : R.color.black_max_fade
                    descriptionTextColor = ((dataIsViewed) ? (getColorFromResource(descriptionText, R.color.black_50_fade)) : (getColorFromResource(descriptionText, R.color.black_max_fade)));
                    // read data.isViewed ? R.color.black_50_fade : R.color.black
                    titleTextColor = ((dataIsViewed) ? (getColorFromResource(articleTitle, R.color.black_50_fade)) : (getColorFromResource(articleTitle, R.color.black)));
            }
        }
        // Each write block reuses the mask of its computation, so a view is written only in a pass
        // that just recomputed its values.
        if ((dirtyFlags & 0x41L) != 0) {

            this.articleSource.setVisibility(dataFeedSourceTextVisibility);
            TextViewBindingAdapter.setText(this.articleSource, dataFeedSourceText);
            // The description's visibility is written here under 0x41, the same mask as its inner
            // computation, not under 0x43.
            this.descriptionText.setVisibility(dataDescriptionTextVisibility);
        }
        // Mask 0x45 matches a model change, field id 48 or a full pass; both text colours are
        // written together.
        if ((dirtyFlags & 0x45L) != 0) {

            this.articleTitle.setTextColor(titleTextColor);
            this.descriptionText.setTextColor(descriptionTextColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.articleTitle.setVisibility(dataTitleTextVisibility);
            TextViewBindingAdapter.setText(this.articleTitle, dataTitleText);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The model, its description text and the current handler all go to
            // initializeReadMoreText; it runs again whenever either variable changes.
            ArticleCardModel.initializeReadMoreText(this.descriptionText, data, dataDescriptionText, buttonHandler);
        }
        // The publish time text and the dot share mask 0x61, so a blank time hides the dot while
        // the feedTime text is set to that blank value.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.feedTime, dataPublishedAtText);
            this.sourceDot.setVisibility(dataPublishedAtTextVisibility);
        }
        // lockedContent and mboundView7 update together whenever the feed item's attributes may
        // have changed.
        if ((dirtyFlags & 0x51L) != 0) {

            this.lockedContent.setVisibility(dataFeedItemAttributesCanShareVisibility);
            this.mboundView7.setVisibility(publishedVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
