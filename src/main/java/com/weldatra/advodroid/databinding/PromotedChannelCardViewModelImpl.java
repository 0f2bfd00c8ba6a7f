/*
 * Renders a promoted-channel card: a background image with overlay and loading indicator, the
 * channel name, the follow state and the follower count. It wires two clicks: one on the inner
 * layout, which opens the channel, and one on the follow button, which goes to the button handler.
 * setData, setButtonHandler and property events from the observed card model set bits in
 * mDirtyFlags and request a rebind; executeBindings reads and clears the bits under the lock and
 * touches only views whose inputs changed. Bits are 0x1 model, 0x2 handler, 0x4 follow status, 0x8
 * title, 0x10 follower count and 0x20 full refresh.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.geb.android.googleplay.R;

public class PromotedChannelCardViewModelImpl extends PromotedChannelCardViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageoverlay and loading carry ids and are located by id at indices 6 and 7; indices 0
        // to 5 are the bound card, inner layout, background, follow button, name and count views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageoverlay, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }
    // views
    public final CardView mboundView0;
    public final RelativeLayout mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback76;
    public final android.view.View.OnClickListener mCallback75;

    public PromotedChannelCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PromotedChannelCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.background.setTag(null);
        this.channelName.setTag(null);
        this.followbutton.setTag(null);
        this.followerCount.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new OnClickListener(this, 2);
        // Source ids 1 and 2 select the branch in _internalCallbackOnClick: 1 opens the channel, 2
        // follows it.
        mCallback75 = new OnClickListener(this, 1);
        // Starts with 0x20, so the first pass sets every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (77 == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        }
        else if (72 == variableId) {
            setData((CarouselPromotedChannelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        // The handler reaches the follow button only through click case 2, which reads
        // mButtonHandler at click time.
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setData(CarouselPromotedChannelCard Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard data = mData;
        boolean dataFollowStatus = false;
        java.lang.String dataTitleText = null;
        int dataFollowerCount = 0;

        // 0x3d is every bit except the handler's 0x2, since only model values are read here; each
        // getter is skipped when the model is null, leaving false, null and 0.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x29 is title 0x8 plus model 0x1 plus full 0x20. For example, a title change alone
            // gives 0x8, which fails the 0x25 and 0x31 masks, so only the name is re-read and
            // reset.
            if ((dirtyFlags & 0x29L) != 0 && data != null) {

                    dataTitleText = data.getTitleText();
            }
            if ((dirtyFlags & 0x25L) != 0 && data != null) {

                    dataFollowStatus = data.getFollowStatus();
            }
            if ((dirtyFlags & 0x31L) != 0 && data != null) {

                    dataFollowerCount = data.getFollowerCount();
            }
        }
        // 0x21 means the background is reloaded only for a new or wholly changed model or a full
        // refresh, not for a single property change.
        if ((dirtyFlags & 0x21L) != 0) {

            com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel.setBackGroundImage(this.background, this.imageoverlay, this.loading, data);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, dataTitleText);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard.initFollowingStatus(this.followbutton, dataFollowStatus);
        }
        // Listeners are attached only on full refresh, because they read mData and mButtonHandler
        // themselves when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.followbutton.setOnClickListener(mCallback76);
            this.mboundView1.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard.initFollowerCount(this.followerCount, dataFollowerCount);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // data
                CtaPromotedChannelCardModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                // A click before any model is set does nothing.
                if (dataJavaLangObjectNull) {


                    data.openChannel(callbackArg_0, data);
                }
                break;
            }
            case 2: {
                // buttonHandler
                BaseArticleCardClickHandler buttonHandler = mButtonHandler;
                // data
                CarouselPromotedChannelCard data = mData;
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;



                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {


                    // Needs a handler but not a model; data may be null and is passed on
                    // unchanged, with the follow button as the view.
                    buttonHandler.followChannel(followbutton, data);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((CarouselPromotedChannelCard) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(CarouselPromotedChannelCard Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 92) {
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
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
