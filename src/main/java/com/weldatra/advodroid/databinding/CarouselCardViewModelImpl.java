/*
 * Binds a CarouselCardModel and a click handler to a card that holds a title TextView and a
 * RecyclerView. The setters and the observed model's change notices set dirty bits, and
 * requestRebind schedules executeBindings. executeBindings reads the bits once and calls the
 * model's static helpers only for the views whose inputs changed.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public class CarouselCardViewModelImpl extends CarouselCardViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id: the three slots hold the bound views,
        // with 0 the root, 1 the title and 2 the RecyclerView.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;

    public CarouselCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CarouselCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is the observed data model registered in setData.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.carousel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; while it is set, both masks in executeBindings
                // match.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Ids 77 and 72 are the ones the setters below notify; any other id returns false, so the
        // caller knows the variable was not taken.
        switch (variableId) {
            case 77 :
                setButtonHandler((BaseArticleCardClickHandler) variable);
                return true;
            case 72 :
                setData((CarouselCardModel) variable);
                return true;
        }
        return false;
    }

    public void setData(CarouselCardModel Data) {
        // Registering under field id 0 moves the change listener from the old model to this one,
        // so onChangeData fires only for the current model.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // Sets only bit 0x2, so executeBindings refreshes the RecyclerView but not the title,
            // because 0x2 & 0x5 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((CarouselCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(CarouselCardModel Data, int fieldId) {
        // fieldId 0 means the whole model reported a change; any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        CarouselCardModel data = mData;

        // 0x7 covers data, handler and a full rebind. For example, after setData alone the flags
        // are 0x1, and 0x1 & 0x7 = 0x1, so the RecyclerView is set up again.
        if ((dirtyFlags & 0x7L) != 0) {
                CarouselCardModel.setupRecyclerView(this.carousel, data, buttonHandler);
        }
        // The title depends only on the data: 0x5 matches a data change or a full rebind, never a
        // change to the handler alone.
        if ((dirtyFlags & 0x5L) != 0) {
                CarouselCardModel.initCarouselTitle(this.mboundView1, data);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): buttonHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
