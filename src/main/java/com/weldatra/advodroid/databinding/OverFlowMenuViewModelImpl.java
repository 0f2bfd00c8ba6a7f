/*
 * Binds the overflow menu layout to an OverFlowMenuDataModel and a BottomSheetOverFlowMenu
 * handler. setData, setButtonHandler and change notifications from the observed model each set
 * bits in mDirtyFlags and request a rebind. executeBindings takes those bits and reads only the
 * model properties whose masks match. It derives visibilities from them and hands them to views
 * and to static helpers on OverFlowMenuDataModel and BindingAdapters. The archive and edit buttons
 * report clicks through _internalCallbackOnClick, which forwards the current model to the handler.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.activityfeed.stats.model.Stats;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * One listener interface serves both buttons; the source id given to each OnClickListener selects
 * the branch.
 */
public class OverFlowMenuViewModelImpl extends OverFlowMenuViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 14 to 25 hold views that have ids but no binding expressions, and slots 0 to 13 hold
     * the bound views, so mapBindings needs 26 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.controls_root, 14);
        sViewsWithIds.put(R.id.drawable_archive, 15);
        sViewsWithIds.put(R.id.lock_icon, 16);
        sViewsWithIds.put(R.id.feed_info, 17);
        sViewsWithIds.put(R.id.feedStats, 18);
        sViewsWithIds.put(R.id.feedStatsLabel, 19);
        sViewsWithIds.put(R.id.stats_list_multistate, 20);
        sViewsWithIds.put(R.id.channellistcontainer, 21);
        sViewsWithIds.put(R.id.channellisttext, 22);
        sViewsWithIds.put(R.id.empty_image_view, 23);
        sViewsWithIds.put(R.id.content_list_multistate, 24);
        sViewsWithIds.put(R.id.contentList, 25);
    }
    // views
    public final android.widget.ScrollView mboundView0;
    public final android.support.constraint.ConstraintLayout mboundView1;
    public final android.widget.TextView mboundView10;
    public final android.widget.TextView mboundView12;
    public final android.widget.FrameLayout mboundView13;
    public final android.widget.LinearLayout mboundView4;
    public final android.widget.TextView mboundView7;
    public final android.widget.TextView mboundView8;
    // listeners
    public final android.view.View.OnClickListener mCallback59;
    /**
     * Created with source id 1 and attached to articleEdit; mCallback59 carries id 2 and goes on
     * articleArchive.
     */
    public final android.view.View.OnClickListener mCallback58;

    public OverFlowMenuViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public OverFlowMenuViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the data model is observed, as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.weldatra.advodroid.chips.ChipGroup) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[20]
            );
        this.articleArchive.setTag(null);
        this.articleEdit.setTag(null);
        this.channelList.setTag(null);
        this.feedStatsContainer.setTag(null);
        this.itemSource.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.profileImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 2);
        mCallback58 = new OnClickListener(this, 1);
        // invalidateAll comes last because the first pass attaches mCallback58 and mCallback59,
        // which must already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so this single bit
                // refreshes every view and listener.
                mDirtyFlags = 0x80L;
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
        // Unknown ids return false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (77 == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu) variable);
        }
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonHandler(com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel Data) {
        // Registers the model as observable local field 0, so its property changes arrive in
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
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel Data, int fieldId) {
        // Field id 0 is handled as a whole-model change: it sets bit 0x1, which appears in every
        // data mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x24L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means notifications that arrive during
        // this pass schedule a new one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu buttonHandler = mButtonHandler;
            com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel data = mData;
        // read data.stats
        List<Stats> dataStatsData = null;
        // read data.getFeedItem()
        Feed dataFeedItem = null;
        // read data.mFeedItem
        Feed dataFeedItemField = null;
        // data.feedItem.attributes.publicationState equals "published"
        boolean dataFeedItemPublished = false;
        // data.feedItem.canShare ? GONE : VISIBLE
        int dataFeedItemCanShareGONEVISIBLE = 0;
        // data.feedItem.contentHost not blank ? VISIBLE : GONE
        int dataFeedItemContentHostVisibility = 0;
        // read data.publishedDate
        String dataPublishedDate = null;
        // data.ableToEditContent ? VISIBLE : GONE
        int dataAbleToEditContentVisibility = 0;
        // data.channelsString not blank ? VISIBLE : GONE
        int dataChannelsStringVisibility = 0;

        // Example: a field 56 change leaves 0x24. Against 0xb1 that gives 0x20, and against 0x85
        // it gives 0x4, so the stats and feed source views are rebound. Masks 0x89, 0x81, 0xc1 and
        // 0x83 all give zero, so those views keep their values.
        if ((dirtyFlags & 0xffL) != 0) {

            // Stats and the feed item come from getters here. This feed item value goes only to
            // statsData; the source views use the mFeedItem field read below.
            if ((dirtyFlags & 0xb1L) != 0) {
                if (data != null) {
                    // read data.stats
                    dataStatsData = data.getStats();
                    // read data.feedItem
                    dataFeedItem = data.getFeedItem();
                }
            }

            if ((dirtyFlags & 0x85L) != 0) {
                    // read data.feedItem.canShare
                    boolean dataFeedItemCanShare = false;
                    // read data.feedItem.contentHost
                    String dataFeedItemContentHost = null;
                    // read data.feedItem.attributes
                    Attributes dataFeedItemAttributes = null;
                if (data != null) {
                    // read data.feedItem
                    dataFeedItemField = data.mFeedItem;
                }
                // With no feed item, canShare stays false and the content host and attributes stay
                // null. The share row then shows, the publisher view hides and the published check
                // fails.
                if (dataFeedItemField != null) {
                    dataFeedItemCanShare = dataFeedItemField.getCanShare();
                    dataFeedItemContentHost = dataFeedItemField.getContentHost();
                    dataFeedItemAttributes = dataFeedItemField.getAttributes();
                }
                if(dataFeedItemCanShare) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // Inverted: a shareable item hides mboundView4 with GONE, and one that cannot be
                // shared shows it.
                dataFeedItemCanShareGONEVISIBLE = dataFeedItemCanShare ? View.GONE : View.VISIBLE;
                boolean dataFeedItemContentHostNotBlank = StringUtils.isNotBlank(dataFeedItemContentHost);
                if(dataFeedItemContentHostNotBlank) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // read data.feedItem.attributes.publicationState
                String dataFeedItemAttributesPublicationState = null;
                if (dataFeedItemAttributes != null) {
                    dataFeedItemAttributesPublicationState = dataFeedItemAttributes.getPublicationState();
                }
                dataFeedItemContentHostVisibility = dataFeedItemContentHostNotBlank ? View.VISIBLE : View.GONE;
                // StringUtils.equals is null-safe and case-sensitive, so only the exact value
                // "published" counts; a missing state gives false.
                dataFeedItemPublished = StringUtils.equals("published", dataFeedItemAttributesPublicationState);
            }

            if ((dirtyFlags & 0x89L) != 0) {
                if (data != null) {
                    dataPublishedDate = data.getPublishedDate();
                }
            }

            // Edit permission is reread only on full rebinds or a new model, since no field
            // notification sets a bit in 0x81.
            if ((dirtyFlags & 0x81L) != 0) {
                boolean dataAbleToEditContent = false;
                if (data != null) {
                    dataAbleToEditContent = data.isAbleToEditContent();
                }
                if(dataAbleToEditContent) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                dataAbleToEditContentVisibility = dataAbleToEditContent ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                // The channels string only decides whether mboundView10 is visible; a null model
                // counts as blank and hides it.
                boolean dataChannelsStringNotBlank = StringUtils.isNotBlank(data != null ? data.getChannelsString() : null);
                if(dataChannelsStringNotBlank) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                dataChannelsStringVisibility = dataChannelsStringNotBlank ? View.VISIBLE : View.GONE;
            }
        }
        // The listeners do not depend on variables, so they are attached only on full rebinds.
        if ((dirtyFlags & 0x80L) != 0) {

            this.articleArchive.setOnClickListener(mCallback59);
            this.articleEdit.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Called with the current model and handler, either of which may be null.
            OverFlowMenuDataModel.initChannelChipDisplay(this.channelList, data, this.channellisttext, this.channellistcontainer, buttonHandler);
        }

        if ((dirtyFlags & 0xb1L) != 0) {

            OverFlowMenuDataModel.statsData(this.feedStatsContainer, dataStatsData, dataFeedItem, this.feedStats);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            OverFlowMenuDataModel.feedSource(this.itemSource, dataFeedItemField);
            // The same published check drives both mboundView12 and mboundView13 through the
            // boolean visibility helper.
            BindingAdapters.setVisibility(this.mboundView12, dataFeedItemPublished);
            BindingAdapters.setVisibility(this.mboundView13, dataFeedItemPublished);
            this.mboundView4.setVisibility(dataFeedItemCanShareGONEVISIBLE);
            this.mboundView7.setVisibility(dataFeedItemContentHostVisibility);
            // The visibility of mboundView7 comes from the content host, while feedPublisher is
            // handed the same view and feed item.
            OverFlowMenuDataModel.feedPublisher(this.mboundView7, dataFeedItemField);
            OverFlowMenuDataModel.feedSourceImage(this.profileImage, dataFeedItemField);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView1.setVisibility(dataAbleToEditContentVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView10.setVisibility(dataChannelsStringVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // A null date, from null data or from the getter, is passed through to the text
            // adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataPublishedDate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Archive button: calls onArchiveClicked when a handler is set, passing the model even
            // if it is null.
            case 2: {
                // buttonHandler
                com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu buttonHandler = mButtonHandler;
                // data
                com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel data = mData;
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;


                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {




                    buttonHandler.onArchiveClicked(data);
                }
                break;
            }
            // Edit button: follows the same rule as archive, but calls onEditClicked.
            case 1: {
                // buttonHandler
                com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu buttonHandler = mButtonHandler;
                // data
                com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel data = mData;
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;


                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {




                    buttonHandler.onEditClicked(data);
                }
                break;
            }
        }
    }
    // dirty flag; 0x80L requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
