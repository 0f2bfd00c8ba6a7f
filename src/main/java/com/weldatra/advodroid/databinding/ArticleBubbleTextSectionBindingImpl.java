/*
 * Fills an article card's speech-bubble section from an ArticleCardModel and a click handler.
 * Setters and model property callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the flags, derives each value only when its input mask is
 * set, and then writes to each view only the results whose mask matched. This lets a change to one
 * model property refresh just the views that depend on it. The avatar gets a single click
 * listener, and that listener reports profile clicks to the handler through
 * _internalCallbackOnClick.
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

import com.daasuu.bl.BubbleLayout;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.ReadMoreTextView;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ArticleBubbleTextSectionBindingImpl extends ArticleBubbleTextSectionBinding implements OnClickListener.Listener {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final BubbleLayout mboundView1;
    public final ReadMoreTextView mboundView2;
    public final View mboundView8;
    /**
     * Created once with source id 1 and attached to the avatar; its clicks come back through
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback51;
    /**
     * Bits 1 and 2 mark a new model and a new handler; 4, 8, 16 and 32 mark changes to model
     * properties 17, 48, 56 and 121; 64 marks full invalidation. executeBindings also ORs in
     * higher bits recording which way each test went, and it reads back only 0x200, 0x2000 and
     * 0x4000, to decide whether the title is fetched and tested.
     */
    public long mDirtyFlags;

    public ArticleBubbleTextSectionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Nine slots are mapped by index: 0 bubble container, 1 BubbleLayout, 2 ReadMoreTextView,
        // 3 avatar, 4 lock icon, 5 source, 6 source dot, 7 time and 8 the plain View.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public ArticleBubbleTextSectionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 1, (TextView) boundViews[5], (LinearLayout) boundViews[0], (TextView) boundViews[7], (ImageView) boundViews[4], (ImageView) boundViews[6], (ImageView) boundViews[3]);
        this.mDirtyFlags = -1;
        this.articleSource.setTag(null);
        this.bubbletext.setTag(null);
        this.feedTime.setTag(null);
        this.lockedContent.setTag(null);
        this.mboundView1 = (BubbleLayout) boundViews[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ReadMoreTextView) boundViews[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (View) boundViews[8];
        this.mboundView8.setTag(null);
        this.sourceDot.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(view);
        // The listener is created before invalidateAll, so the first pass, which carries bit 64,
        // can attach it to the avatar.
        this.mCallback51 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object value) {
        // Id 77 sets the button handler and id 72 the model; any other id returns false.
        if (77 != variableId) {
            if (72 != variableId) {
                return false;
            }
            setData((ArticleCardModel) value);
        } else {
            setButtonHandler((BaseArticleCardClickHandler) value);
        }
        return true;
    }

    public void setButtonHandler(BaseArticleCardClickHandler baseArticleCardClickHandler) {
        // Unlike the model, the handler is not registered for change callbacks, so only this
        // setter marks bit 2.
        this.mButtonHandler = baseArticleCardClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public void setData(ArticleCardModel articleCardModel) {
        updateRegistration(0, articleCardModel);
        this.mData = articleCardModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((ArticleCardModel) object, fieldId);
    }

    /**
     * Property ids other than 0, 17, 48, 56 and 121 return false and leave the flags untouched; id
     * 0 is handled like a new model, so every data-driven view is redrawn.
     */
    public final boolean onChangeData(ArticleCardModel articleCardModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 121) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseArticleCardClickHandler baseArticleCardClickHandler = this.mButtonHandler;
        ArticleCardModel articleCardModel = this.mData;
        Feed feedItem;
        int publishedVisibility;
        String descriptionText;
        boolean descriptionBlank;
        boolean descriptionNotBlank;
        int textColor;
        int sourceVisibility;
        int lockedVisibility;
        String publishedAtText;
        String feedSourceText;
        int timeVisibility;
        // 0x7f covers every input bit. When none is set, all derived values fall back to null,
        // false or 0 below, and no write block runs.
        if ((dirtyFlags & 0x7f) != 0) {
            // 0x41 means a new model or full invalidation, so the source text and its visibility
            // are recomputed only then; blank text gives visibility 8.
            long sourceFlags = dirtyFlags & 0x41;
            if (sourceFlags != 0) {
                feedSourceText = articleCardModel != null ? articleCardModel.getFeedSourceText() : null;
                boolean hasSource = StringUtils.isNotBlank(feedSourceText);
                if (sourceFlags != 0) {
                    dirtyFlags |= hasSource ? 65536 : 32768;
                }
                sourceVisibility = hasSource ? 0 : 8;
            } else {
                feedSourceText = null;
                sourceVisibility = 0;
            }
            // 0x61 adds property 121, so a change to that property alone refreshes the time text
            // and the source dot's visibility.
            long timeFlags = dirtyFlags & 0x61;
            if (timeFlags != 0) {
                publishedAtText = articleCardModel != null ? articleCardModel.getPublishedAtText() : null;
                boolean hasTime = StringUtils.isNotBlank(publishedAtText);
                if (timeFlags != 0) {
                    dirtyFlags |= hasTime ? 4194304 : 2097152;
                }
                timeVisibility = hasTime ? 0 : 8;
            } else {
                publishedAtText = null;
                timeVisibility = 0;
            }
            // 0x51 adds property 56. A missing model, feed item or attributes gives a null state
            // and canShare false, which leaves both the lock icon and the View at index 8 visible
            // (0).
            long feedFlags = dirtyFlags & 0x51;
            if (feedFlags != 0) {
                feedItem = articleCardModel != null ? articleCardModel.mFeedItem : null;
                Attributes attributes = feedItem != null ? feedItem.getAttributes() : null;
                String publicationState;
                boolean canShare;
                if (attributes != null) {
                    publicationState = attributes.getPublicationState();
                    canShare = attributes.getCanShare();
                } else {
                    publicationState = null;
                    canShare = false;
                }
                if (feedFlags != 0) {
                    dirtyFlags |= canShare ? 256 : 128;
                }
                // StringUtils.equals returns false when the state is null, so a null state counts
                // as not published.
                boolean published = StringUtils.equals("published", publicationState);
                lockedVisibility = canShare ? 8 : 0;
                if ((dirtyFlags & 0x51) != 0) {
                    dirtyFlags |= published ? 4096 : 2048;
                }
                publishedVisibility = published ? 8 : 0;
            } else {
                feedItem = null;
                publishedVisibility = 0;
                lockedVisibility = 0;
            }
            // 0x47 includes the handler bit because the read-more setup below takes the handler.
            // Blankness is flagged only under 0x45, the bits that can change the text.
            if ((dirtyFlags & 0x47) != 0) {
                descriptionText = articleCardModel != null ? articleCardModel.getDescriptionText() : null;
                long descriptionFlags = dirtyFlags & 0x45;
                if (descriptionFlags != 0) {
                    descriptionBlank = StringUtils.isBlank(descriptionText);
                    if (descriptionFlags != 0) {
                        dirtyFlags |= descriptionBlank ? 0x4000 : 0x2000;
                    }
                } else {
                    descriptionBlank = false;
                }
                descriptionNotBlank = StringUtils.isNotBlank(descriptionText);
                if ((dirtyFlags & 0x47) != 0) {
                    dirtyFlags |= descriptionNotBlank ? 1024 : 512;
                }
            } else {
                descriptionText = null;
                descriptionBlank = false;
                descriptionNotBlank = false;
            }
            long viewedFlags = dirtyFlags & 0x49;
            if (viewedFlags != 0) {
                boolean isViewed = articleCardModel != null ? articleCardModel.getIsViewed() : false;
                if (viewedFlags != 0) {
                    dirtyFlags |= isViewed ? 262144 : 131072;
                }
                // Viewed cards get a faded text color
                textColor = getColorFromResource(this.mboundView2, isViewed ? R.color.black_50_fade : R.color.black);
            } else {
                textColor = 0;
            }
        } else {
            feedSourceText = null;
            publishedAtText = null;
            feedItem = null;
            descriptionText = null;
            timeVisibility = 0;
            publishedVisibility = 0;
            textColor = 0;
            sourceVisibility = 0;
            descriptionBlank = false;
            descriptionNotBlank = false;
            lockedVisibility = 0;
        }
        String titleText;
        boolean titleBlank;
        // The title is read only when the description was flagged blank (0x4000) or not non-blank
        // (0x200). titleBlank is tested only under 0x4000 and otherwise stays false. Example: a
        // model with description " " and title "Hello" sets both bits, so the bubble stays visible
        // and shows "Hello".
        if ((dirtyFlags & 0x4200) != 0) {
            titleText = articleCardModel != null ? articleCardModel.getTitleText() : null;
            titleBlank = (dirtyFlags & 0x4000) != 0 ? StringUtils.isBlank(titleText) : false;
        } else {
            titleText = null;
            titleBlank = false;
        }
        // The bubble shows the description, or the title when the description is blank
        String bubbleText = (dirtyFlags & 0x47) != 0 ? (descriptionNotBlank ? descriptionText : titleText) : null;
        long bubbleFlags = dirtyFlags & 0x45;
        int bubbleVisibility;
        if (bubbleFlags != 0) {
            // The bubble is hidden (8) only when both description and title are blank. If only the
            // handler changed, bit 2 falls outside 0x45 and the bubble's visibility is left as it
            // was.
            boolean bothBlank = descriptionBlank && titleBlank;
            if (bubbleFlags != 0) {
                dirtyFlags |= bothBlank ? 1048576 : 524288;
            }
            bubbleVisibility = bothBlank ? 8 : 0;
        } else {
            bubbleVisibility = 0;
        }
        // Each view is written only when its mask meets the flags. For example, a change to
        // property 48 alone sets bit 8; only 0x49 matches it, so only the bubble's text color is
        // updated.
        if ((dirtyFlags & 0x41) != 0) {
            this.articleSource.setVisibility(sourceVisibility);
            TextViewBindingAdapter.setText(this.articleSource, feedSourceText);
        }
        if ((dirtyFlags & 0x61) != 0) {
            TextViewBindingAdapter.setText(this.feedTime, publishedAtText);
            this.sourceDot.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0x51) != 0) {
            this.lockedContent.setVisibility(lockedVisibility);
            this.mboundView8.setVisibility(publishedVisibility);
            ArticleCardSquareModel.feedSourceImage(this.userAvatar, feedItem);
        }
        if ((dirtyFlags & 0x45) != 0) {
            this.mboundView1.setVisibility(bubbleVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, bubbleText);
        }
        if ((dirtyFlags & 0x49) != 0) {
            this.mboundView2.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x47) != 0) {
            // The read-more setup receives the same text just written to the bubble, together with
            // the current handler.
            ArticleCardModel.initializeReadMoreText(this.mboundView2, articleCardModel, bubbleText, baseArticleCardClickHandler);
        }
        if ((dirtyFlags & 0x40) != 0) {
            // Only invalidateAll sets bit 64, so the listener is attached on the first pass and
            // again after any later full invalidation.
            this.userAvatar.setOnClickListener(this.mCallback51);
        }
    }

    /**
     * sourceId is not consulted. A click that arrives before both the handler and the model are
     * set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean canHandle = false;
        BaseArticleCardClickHandler baseArticleCardClickHandler = this.mButtonHandler;
        ArticleCardModel articleCardModel = this.mData;
        if ((baseArticleCardClickHandler != null) && (articleCardModel != null)) {
            canHandle = true;
        }
        if (canHandle) {
            baseArticleCardClickHandler.onProfileClicked(view, articleCardModel.mFeedItem, articleCardModel.getCardPosition());
        }
    }
}
