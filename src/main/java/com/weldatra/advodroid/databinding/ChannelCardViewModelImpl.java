/*
 * Binds a channel card to an ExploreChannelCardModel and an ExploreFragment. The setters and
 * property-change notifications OR bits into mDirtyFlags: 0x1 for a new model, 0x2 for a new
 * handler, 0x4 to 0x20 for single properties and 0x40 for a full refresh. executeBindings clears
 * those bits under the lock, reads only the affected properties and updates the background, name,
 * follow button, follower count and new-content badge. Two click listeners report back through
 * _internalCallbackOnClick with source ids 1 and 2.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;
import com.weldatra.advodroid.explore.fragments.ExploreFragment;
import com.weldatra.geb.android.googleplay.R;

public class ChannelCardViewModelImpl extends ChannelCardViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the overlay image is located by id, into slot 7 of the 8-slot array.
        sViewsWithIds.put(R.id.background_image_overlay, 7);
    }
    // views
    public final android.support.v7.widget.CardView mboundView0;
    /**
     * The card body, which carries the channel click listener with source id 1.
     */
    public final android.support.constraint.ConstraintLayout mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback24;
    public final android.view.View.OnClickListener mCallback23;

    public ChannelCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Locates the 8 views into an array before the second constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ChannelCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the background, 3 the new-content badge, 4 the name, 5 the follower count
        // and 6 the follow button, and one observable slot is kept for the model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.weldatra.advodroid.customviews.FollowButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.channelBackground.setTag(null);
        this.channelName.setTag(null);
        this.followButton.setTag(null);
        this.followerCount.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        // Sets 0x40 so the first pass binds every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x40, which every mask in executeBindings includes.
                mDirtyFlags = 0x40L;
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
        // Variable id 77 is the handler and 72 the model, and any other id returns false.
        if (77 == variableId) {
            setButtonHandler((ExploreFragment) variable);
        }
        else if (72 == variableId) {
            setData((ExploreChannelCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(ExploreFragment ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // 0x2 lies outside 0x7d, so a handler change redraws nothing, and the follow click
            // reads the handler at the moment of the click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setData(ExploreChannelCardModel Data) {
        // Registers the model as observable slot 0 so its property notifications reach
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
                return onChangeData((ExploreChannelCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ExploreChannelCardModel Data, int fieldId) {
        // Maps each property id to one bit: 31 to 0x4 (badge, mask 0x45), 68 to 0x8 (name, 0x49),
        // 133 to 0x10 (follower count, 0x51) and 92 to 0x20 (follow status, 0x61). Id 0 means the
        // whole model changed and sets 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 92) {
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps any change flagged mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExploreFragment buttonHandler = mButtonHandler;
        ExploreChannelCardModel data = mData;
        int dataFollowerCount = 0;
        int followerCountVisibility = 0;
        com.weldatra.advodroid.api.model.ContentChannel dataContentChannel = null;
        java.lang.String followerCountText = null;
        int newContentVisibility = 0;
        java.lang.String dataChannelName = null;
        boolean hasFollowers = false;
        boolean dataShowNewContentIndicator = false;
        boolean dataFollowStatus = false;

        if ((dirtyFlags & 0x7dL) != 0) {
                // The content channel is read only on a new model or a full refresh, since no
                // single property bit refreshes the background.
                if((dirtyFlags & 0x41L) != 0) {
                    if(data != null) {
                        // read Data.contentChannel
                        dataContentChannel = data.getContentChannel();
                    }
                }
                // The badge shows only when the indicator is true, and a null model leaves it
                // false, so the badge is GONE.
                if((dirtyFlags & 0x45L) != 0) {
                    if(data != null) {
                        // read Data.showNewContentIndicator
                        dataShowNewContentIndicator = data.getShowNewContentIndicator();
                    }
                    if((dirtyFlags & 0x45L) != 0) {
                        if(dataShowNewContentIndicator) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }


                    // read Data.showNewContentIndicator ? View.VISIBLE : View.GONE
                    newContentVisibility = ((dataShowNewContentIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(data != null) {
                        // read Data.channelName
                        dataChannelName = data.getChannelName();
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(data != null) {
                        // read Data.followStatus
                        dataFollowStatus = data.getFollowStatus();
                    }
                }
                // The follower count drives both text and visibility. With 3 followers, the plural
                // resource is formatted with 3 and the view is VISIBLE; with 0 or a null model
                // (count 0), the text is still set but the view is GONE.
                if((dirtyFlags & 0x51L) != 0) {
                    if(data != null) {
                        // read Data.followerCount
                        dataFollowerCount = data.getFollowerCount();
                    }

                    android.content.res.Resources followerCountResources = this.followerCount.getResources();
                    followerCountResources.getQuantityString(R.plurals.follower, dataFollowerCount, dataFollowerCount);
                    followerCountText = this.followerCount.getResources().getQuantityString(R.plurals.follower, dataFollowerCount, dataFollowerCount);
                    // read Data.followerCount > 0
                    hasFollowers = (dataFollowerCount) > (0);
                    if((dirtyFlags & 0x51L) != 0) {
                        if(hasFollowers) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }


                    // read Data.followerCount > 0 ? View.VISIBLE : View.GONE
                    followerCountVisibility = ((hasFollowers) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The adapter also receives the overlay view, and it gets a null channel when the
            // model is null.
            ExploreChannelCardModel.setBackGroundImage(this.channelBackground, dataContentChannel, this.backgroundImageOverlay);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.channelName, dataChannelName);
        }
        // Both listeners are attached only on a full refresh and then left in place.
        if ((dirtyFlags & 0x40L) != 0) {
            this.followButton.setOnClickListener(mCallback24);
            this.mboundView1.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ExploreChannelCardModel.setFollowStatus(this.followButton, dataFollowStatus);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.followerCount, followerCountText);
            this.followerCount.setVisibility(followerCountVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.newContent.setVisibility(newContentVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ExploreChannelCardModel data = mData;
        ExploreFragment buttonHandler = mButtonHandler;
        // ButtonHandler != null
        boolean buttonHandlerNotNull = false;

        // Source 1 forwards a card-body click to the model, and source 2 forwards a follow-button
        // click, with the view and the model, to the handler. Each call is skipped when its
        // receiver is null, and the handler may receive a null model.
        switch(sourceId) {
            case 1: {
                if((data) != (null)) {
                    data.onChannelClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                buttonHandlerNotNull = (buttonHandler) != (null);
                if (buttonHandlerNotNull) {
                    buttonHandler.onFollowButtonClicked(callbackArg_0, data);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
