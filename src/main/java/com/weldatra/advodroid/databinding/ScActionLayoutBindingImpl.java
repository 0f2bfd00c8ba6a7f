/*
 * Binds a bottom action bar model and a click handler to the bar's views. The setters and
 * property-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, derives colours, visibilities and the reaction-count text from
 * the model, and updates only the views whose inputs changed. Clicks on seven views reach
 * _internalCallbackOnClick through numbered listener objects; that method reads the current model
 * and handler at click time and forwards the click to the handler. After construction, each read
 * and write of mDirtyFlags happens inside synchronized(this).
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.geb.android.googleplay.R;

/**
 * Implements the callback Listener so that each numbered OnClickListener built in the constructor
 * can call back into _internalCallbackOnClick with its own source id.
 */
public class ScActionLayoutBindingImpl extends ScActionLayoutBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that mapBindings locates by id rather than by binding tag, with the slot
     * each one gets in the bindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // like_counter lands in slot 12, which the constructor passes to the superclass as its
        // LinearLayout argument.
        sViewsWithIds.put(R.id.like_counter, 12);
    }
    /**
     * Bit map: 0x1 model replaced or whole model changed, 0x2 handler replaced,
     * 0x4/0x8/0x10/0x20/0x40 model property ids 56/153/7/108/62, 0x80 full rebind. Starts as all
     * ones until the constructor's invalidateAll sets it to 0x80.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Shown only when the feed item is not published; its content is set by feedStatus.
     */
    public final android.widget.TextView mboundView1;
    /**
     * Shown only when the feed item is commentable.
     */
    public final android.widget.LinearLayout mboundView5;
    // listeners
    public final android.view.View.OnClickListener mCallback67;
    public final android.view.View.OnClickListener mCallback62;
    public final android.view.View.OnClickListener mCallback68;
    public final android.view.View.OnClickListener mCallback63;
    public final android.view.View.OnClickListener mCallback65;
    public final android.view.View.OnClickListener mCallback64;
    public final android.view.View.OnClickListener mCallback66;

    public ScActionLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 13-slot array, one slot per bound view, which the
        // three-argument constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ScActionLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives one observable slot, id 0, which setBottomBarData uses for
        // the model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.support.percent.PercentRelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (com.weldatra.advodroid.customviews.LikeButton) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views, so they don't stay attached
        // to the views.
        this.bookmarkIcon.setTag(null);
        this.bottom.setTag(null);
        this.commentCount.setTag(null);
        this.commentIcon.setTag(null);
        this.likeCount.setTag(null);
        this.likeIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.overflowIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.translate.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback67 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 6);
        mCallback62 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 7);
        mCallback63 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback65 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 4);
        mCallback64 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        mCallback66 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 5);
        // Runs last, so the first full pass sees every view field and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask that executeBindings tests, so the next pass
                // recomputes all values and reattaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the handler-only bit 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 55 or 41 returns false, telling the caller the variable isn't part of
        // this layout. A value of the wrong type for a known id fails at the cast.
        if (55 == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        }
        else if (41 == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Moves the slot-0 listener from the previous model to the new one, so later property
        // changes arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings except the listener mask, so replacing
            // the model refreshes every derived value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        // The handler is not observed. Clicks read it at click time, and no mask in
        // executeBindings tests 0x2, so this change rebinds no view.
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is registered; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        // Field id 0 means that any property may have changed, so it sets the same bit as
        // replacing the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // An unknown property id returns false and marks nothing dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a change that arrives during the
        // pass sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        // These defaults stay in place when a block is skipped. Each later view update tests a
        // mask that is a subset of the mask of the block that computes its inputs, so it never
        // reads a skipped default unless the model is null.
        java.lang.String bottomBarDataReactionCountsString = null;
        com.weldatra.advodroid.api.model.feed.Feed bottomBarDataFeedItem = null;
        int bottomBarDataIconColor = 0;
        int commentableVisibility = 0;
        int publishedVisibility = 0;
        int unpublishedVisibility = 0;
        int bottomBarDataIconMuteColor = 0;
        boolean bottomBarDataHideTranslate = false;
        int reactionCountsVisibility = 0;

        // each mask selects the expressions depending on the changed sources
        if ((dirtyFlags & 0xfdL) != 0) {
                // 0xed is the union 0x8d|0x85|0x89|0xcd|0xad of the update masks that read
                // feedItem or the icon colour. A change to property 7 alone (0x10) skips it.
                if ((dirtyFlags & 0xedL) != 0) {
                        int iconColorRes = 0;
                        if (bottomBarData != null) {
                            // read bottomBarData.iconColor
                            iconColorRes = bottomBarData.getIconColor();
                            // read bottomBarData.feedItem
                            bottomBarDataFeedItem = bottomBarData.mFeedItem;
                        }
                        // The model gives a colour resource id, which is resolved to a colour int
                        // against the root view's context.
                        bottomBarDataIconColor = android.support.v4.content.ContextCompat.getColor(getRoot().getContext(), iconColorRes);
                    // 0x85 covers a full rebind, a model replacement or property 56.
                    if ((dirtyFlags & 0x85L) != 0) {
                        com.weldatra.advodroid.api.model.feed.Attributes bottomBarDataFeedItemGetAttributes = null;
                        boolean bottomBarDataFeedItemGetCommentable = false;
                        if (bottomBarDataFeedItem != null) {
                            // read bottomBarData.feedItem.getAttributes()
                            bottomBarDataFeedItemGetAttributes = bottomBarDataFeedItem.getAttributes();
                            // read bottomBarData.feedItem.getCommentable()
                            bottomBarDataFeedItemGetCommentable = bottomBarDataFeedItem.getCommentable();
                        }
                        if(bottomBarDataFeedItemGetCommentable) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                        // read bottomBarData.feedItem.getAttributes().getPublicationState()
                        java.lang.String bottomBarDataFeedItemGetAttributesPublicationState = (bottomBarDataFeedItemGetAttributes != null) ? bottomBarDataFeedItemGetAttributes.getPublicationState() : null;
                        commentableVisibility = (bottomBarDataFeedItemGetCommentable) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        // StringUtils.equals handles null, so a missing state counts as not
                        // published. With a null feedItem, commentable and published are both
                        // false, so bottom and mboundView5 are GONE and mboundView1 is VISIBLE.
                        boolean published = org.apache.commons.lang3.StringUtils.equals("published", bottomBarDataFeedItemGetAttributesPublicationState);
                        if(published) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                        publishedVisibility = (published) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        if(!published) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                        // The published and unpublished visibilities are always opposite, so
                        // exactly one of bottom and mboundView1 is shown.
                        unpublishedVisibility = (!published) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    }
                }
                // 0xcd adds property 62 (0x40) to the model and feed bits; only the share button
                // uses the mute colour.
                if ((dirtyFlags & 0xcdL) != 0) {
                        // read bottomBarData.iconMuteColor
                        int iconMuteColorRes = (bottomBarData != null) ? bottomBarData.getIconMuteColor() : 0;
                        bottomBarDataIconMuteColor = android.support.v4.content.ContextCompat.getColor(getRoot().getContext(), iconMuteColorRes);
                }
                // 0x91 covers a full rebind, the model or property 7. A count of 0 gives the text
                // "0" but GONE visibility; a count of 5 gives "5" and VISIBLE.
                if ((dirtyFlags & 0x91L) != 0) {
                        // read bottomBarData.reactionCounts
                        int bottomBarDataReactionCounts = (bottomBarData != null) ? bottomBarData.getReactionCounts() : 0;
                        boolean hasReactions = bottomBarDataReactionCounts != 0;
                        bottomBarDataReactionCountsString = java.lang.Integer.toString(bottomBarDataReactionCounts);
                        if(hasReactions) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                        reactionCountsVisibility = (hasReactions) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // 0xad adds property 108 (0x20). hideTranslate stays false when the model is null.
                if ((dirtyFlags & 0xadL) != 0) {

                        if (bottomBarData != null) {
                            // read bottomBarData.hideTranslate
                            bottomBarDataHideTranslate = bottomBarData.getHideTranslate();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on a full rebind, which is enough because the listener
            // objects are final and read the current model and handler when clicked.
            this.bookmarkIcon.setOnClickListener(mCallback67);
            this.commentIcon.setOnClickListener(mCallback64);
            this.likeCount.setOnClickListener(mCallback63);
            this.likeIcon.setOnClickListener(mCallback62);
            this.overflowIcon.setOnClickListener(mCallback68);
            this.shareIcon.setOnClickListener(mCallback66);
            this.translate.setOnClickListener(mCallback65);
        }
        // 0x8d is the model, property 153 or property 56. These four helpers take both the feed
        // item and the icon colour.
        if ((dirtyFlags & 0x8dL) != 0) {
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.initBookmarkButton(this.bookmarkIcon, bottomBarDataFeedItem, bottomBarDataIconColor);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.initCommentCounter(this.commentCount, bottomBarDataFeedItem, bottomBarDataIconColor);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.initReactionCounter(this.likeCount, bottomBarDataFeedItem, bottomBarDataIconColor);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.initOverFlowButton(this.overflowIcon, bottomBarDataFeedItem, bottomBarDataIconColor);
        }
        // Visibilities and the like and status views depend only on the feed item, so they use
        // 0x85.
        if ((dirtyFlags & 0x85L) != 0) {
            this.bottom.setVisibility(publishedVisibility);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.initLikeButton(this.likeIcon, bottomBarDataFeedItem);
            this.mboundView1.setVisibility(unpublishedVisibility);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.feedStatus(this.mboundView1, bottomBarDataFeedItem);
            this.mboundView5.setVisibility(commentableVisibility);
        }
        // These views take only the icon colour, so the feed bit 0x4 is not in 0x89.
        if ((dirtyFlags & 0x89L) != 0) {
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.colorizeCommentButton(this.commentIcon, bottomBarDataIconColor);
            this.likeIcon.setLikeResourceColor(bottomBarDataIconColor);
        }
        // Updates the text and the visibility together, so the count and its visibility come from
        // the same value.
        if ((dirtyFlags & 0x91L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, bottomBarDataReactionCountsString);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.setVisibility(this.likeCount, reactionCountsVisibility);
        }
        if ((dirtyFlags & 0xcdL) != 0) {
            // The share button is the only view that receives both the normal and the mute colour.
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.initSharedButton(this.shareIcon, bottomBarDataFeedItem, bottomBarDataIconColor, bottomBarDataIconMuteColor);
        }
        if ((dirtyFlags & 0xadL) != 0) {
            // Uses the hideTranslate flag computed under 0xad together with the feed item and the
            // icon colour.
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.colorizeTranslateButton(this.translate, bottomBarDataFeedItem, bottomBarDataIconColor, bottomBarDataHideTranslate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads the model and handler fields at click time and does nothing if either
        // one is null.
        switch(sourceId) {
            case 1: {
                // bottomBarData
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                // bottomBarData != null
                boolean bottomBarDataJavaLangObjectNull = false;
                // bottomBarButtonHandler != null
                boolean bottomBarButtonHandlerJavaLangObjectNull = false;



                bottomBarButtonHandlerJavaLangObjectNull = (bottomBarButtonHandler) != (null);
                bottomBarDataJavaLangObjectNull = (bottomBarData) != (null);
                if ((bottomBarButtonHandlerJavaLangObjectNull) && (bottomBarDataJavaLangObjectNull)) {


                    // The like icon passes the whole model plus its position, whereas the other
                    // cases pass the feed item.
                    bottomBarButtonHandler.onLikeButtonClicked(callbackArg_0, bottomBarData, bottomBarData.getPosition());
                }
                break;
            }
            case 2: {
                // bottomBarData
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                // bottomBarData != null
                boolean bottomBarDataJavaLangObjectNull = false;
                // bottomBarButtonHandler != null
                boolean bottomBarButtonHandlerJavaLangObjectNull = false;



                bottomBarButtonHandlerJavaLangObjectNull = (bottomBarButtonHandler) != (null);
                bottomBarDataJavaLangObjectNull = (bottomBarData) != (null);
                if ((bottomBarButtonHandlerJavaLangObjectNull) && (bottomBarDataJavaLangObjectNull)) {


                    // The like count passes only the feed item, without a position.
                    bottomBarButtonHandler.onLikesCountClicked(callbackArg_0, bottomBarData.mFeedItem);
                }
                break;
            }
            case 3: {
                // bottomBarData
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                // bottomBarData != null
                boolean bottomBarDataJavaLangObjectNull = false;
                // bottomBarButtonHandler != null
                boolean bottomBarButtonHandlerJavaLangObjectNull = false;



                bottomBarButtonHandlerJavaLangObjectNull = (bottomBarButtonHandler) != (null);
                bottomBarDataJavaLangObjectNull = (bottomBarData) != (null);
                if ((bottomBarButtonHandlerJavaLangObjectNull) && (bottomBarDataJavaLangObjectNull)) {


                    // The comment icon passes the feed item and the position.
                    bottomBarButtonHandler.onCommentsClicked(callbackArg_0, bottomBarData.mFeedItem, bottomBarData.getPosition());
                }
                break;
            }
            case 4: {
                // bottomBarData
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                // bottomBarData != null
                boolean bottomBarDataJavaLangObjectNull = false;
                // bottomBarButtonHandler != null
                boolean bottomBarButtonHandlerJavaLangObjectNull = false;



                bottomBarButtonHandlerJavaLangObjectNull = (bottomBarButtonHandler) != (null);
                bottomBarDataJavaLangObjectNull = (bottomBarData) != (null);
                if ((bottomBarButtonHandlerJavaLangObjectNull) && (bottomBarDataJavaLangObjectNull)) {


                    // The translate button has the same argument shape as the comment case.
                    bottomBarButtonHandler.onTranslateClicked(callbackArg_0, bottomBarData.mFeedItem, bottomBarData.getPosition());
                }
                break;
            }
            case 5: {
                // bottomBarData
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                // bottomBarData != null
                boolean bottomBarDataJavaLangObjectNull = false;
                // bottomBarButtonHandler != null
                boolean bottomBarButtonHandlerJavaLangObjectNull = false;



                bottomBarButtonHandlerJavaLangObjectNull = (bottomBarButtonHandler) != (null);
                bottomBarDataJavaLangObjectNull = (bottomBarData) != (null);
                if ((bottomBarButtonHandlerJavaLangObjectNull) && (bottomBarDataJavaLangObjectNull)) {



                    com.weldatra.advodroid.api.model.feed.Feed bottomBarDataFeedItem = bottomBarData.mFeedItem;
                    int position = bottomBarData.getPosition();
                    // Share also passes the bottom view along with the feed item and the position.
                    bottomBarButtonHandler.onShareClicked(callbackArg_0, bottomBarDataFeedItem, this.bottom, position);
                }
                break;
            }
            case 6: {
                // bottomBarData
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                // bottomBarData != null
                boolean bottomBarDataJavaLangObjectNull = false;
                // bottomBarButtonHandler != null
                boolean bottomBarButtonHandlerJavaLangObjectNull = false;



                bottomBarButtonHandlerJavaLangObjectNull = (bottomBarButtonHandler) != (null);
                bottomBarDataJavaLangObjectNull = (bottomBarData) != (null);
                if ((bottomBarButtonHandlerJavaLangObjectNull) && (bottomBarDataJavaLangObjectNull)) {



                    com.weldatra.advodroid.api.model.feed.Feed bottomBarDataFeedItem = bottomBarData.mFeedItem;
                    int colorInt = bottomBarData.getIconColor();
                    // Resolves the icon colour resource the same way executeBindings does, so the
                    // handler gets the same colour int the bookmark was drawn with.
                    int generatedColor = android.support.v4.content.ContextCompat.getColor(getRoot().getContext(), colorInt);
                    bottomBarButtonHandler.onBookmarkClicked(callbackArg_0, bottomBarDataFeedItem, generatedColor, bottomBarData.getPosition());
                }
                break;
            }
            case 7: {
                // bottomBarData
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
                // bottomBarButtonHandler
                com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                // bottomBarData != null
                boolean bottomBarDataJavaLangObjectNull = false;
                // bottomBarButtonHandler != null
                boolean bottomBarButtonHandlerJavaLangObjectNull = false;



                bottomBarButtonHandlerJavaLangObjectNull = (bottomBarButtonHandler) != (null);
                bottomBarDataJavaLangObjectNull = (bottomBarData) != (null);
                if ((bottomBarButtonHandlerJavaLangObjectNull) && (bottomBarDataJavaLangObjectNull)) {



                    com.weldatra.advodroid.api.model.feed.Feed bottomBarDataFeedItem = bottomBarData.mFeedItem;
                    int position = bottomBarData.getPosition();
                    // Overflow passes the same arguments as share, including the bottom view.
                    bottomBarButtonHandler.onOverFlowMenuClicked(callbackArg_0, bottomBarDataFeedItem, this.bottom, position);
                }
                break;
            }
            // An unknown source id is ignored.
            default:
                break;
        }
    }
}
