/*
 * Binds a CarouselFollowingSLFooterModel to a footer row and routes taps on the row to that model.
 * The constructor creates one click callback with source id 1 and then invalidates, so the first
 * executeBindings attaches the callback. After that, data changes only set dirty bits. Because the
 * callback reads mData when a click arrives, a new model takes effect without the listener being
 * attached again.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel;
import com.weldatra.geb.android.googleplay.R;

public class CarouselFooterViewBindingImpl extends CarouselFooterViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are found by id; slot 0 is the root row.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_image, 1);
        sViewsWithIds.put(R.id.promo, 2);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback74;

    public CarouselFooterViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CarouselFooterViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field id 0 is reserved for the observed footer model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only bit that attaches the click listener.
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            case 72 :
                setData((CarouselFollowingSLFooterModel) variable);
                return true;
        }
        return false;
    }

    public void setData(CarouselFollowingSLFooterModel Data) {
        // Moves the change listener to the new model under field id 0. Passing null unregisters
        // the old model, and later clicks then do nothing.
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
                return onChangeData((CarouselFollowingSLFooterModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole model changed. This only sets bit 0x1, which executeBindings does
     * not act on, because the click path looks up the model itself.
     */
    public final boolean onChangeData(CarouselFollowingSLFooterModel Data, int fieldId) {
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
        CarouselFollowingSLFooterModel data = mData;

        // Only a full rebind attaches the listener. For example, after setData the flags are 0x1,
        // and 0x1 & 0x2 = 0, so the existing listener stays in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback74);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean dataJavaLangObjectNull;
        // mData is read at click time, so the latest model given to setData handles the tap, and
        // the clicked view is passed through to openExplore.
        com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel data = mData;

        // Despite its name, this flag is true when a model is present.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.openExplore(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
