/*
 * Keeps the views of an uploading-list row in step with an UploadContentShortListCardDataModel and
 * routes the row's three buttons to an UploadVideoClickHandler. Setters and property-change
 * callbacks only OR bits into mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits, re-reads just the model values whose bits are set, and pushes them
 * into the views. Clicks go through numbered OnClickListener wrappers into
 * _internalCallbackOnClick, which reads the current model and handler at click time. invalidateAll
 * sets bit 0x200, which every mask in executeBindings contains, so each full invalidation
 * recomputes every view and reattaches the listeners.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.submitcontent.UploadVideoClickHandler;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class UploadingShortListRowBindingImpl extends UploadingShortListRowBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds the bound views only through their binding tags,
     * not through view ids.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final FrameLayout mboundView0;
    public final AppCompatImageButton mboundView10;
    public final TextView mboundView2;
    public final AppCompatTextView mboundView3;
    public final LinearLayout mboundView4;
    public final AppCompatTextView mboundView5;
    public final RelativeLayout mboundView6;
    public final CircleProgressbar mboundView7;
    public final View mboundView8;
    public final ProgressBar mboundView9;
    // listeners
    public final View.OnClickListener mCallback35;
    public final View.OnClickListener mCallback36;
    public final View.OnClickListener mCallback34;

    public UploadingShortListRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the number of view slots mapBindings fills, slot 0 being the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public UploadingShortListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, since only the data model is observed; slot 1, the
        // ImageView, becomes the inherited background view.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        // The tags used to find each view are cleared once the view is captured; setRootTag then
        // ties the root to this binding.
        this.background.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (AppCompatImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CircleProgressbar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Called last so that the first executeBindings pass sees bit 0x200 and binds every view
        // and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone already matches every mask in
                // executeBindings, so older bits would add nothing.
                mDirtyFlags = 0x200L;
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
        if (113 == variableId) {
            setPosition((Integer) variable);
        }
        else if (57 == variableId) {
            setCardClickHandler((com.weldatra.advodroid.submitcontent.UploadVideoClickHandler) variable);
        }
        else if (72 == variableId) {
            setData((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the position without setting a dirty bit or requesting a rebind, so changing it alone
     * updates no view.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setCardClickHandler(com.weldatra.advodroid.submitcontent.UploadVideoClickHandler CardClickHandler) {
        // Bit 0x4 is tested by no mask in executeBindings, so a new handler changes no view; it
        // takes effect at the next click because the click path reads mCardClickHandler then.
        this.mCardClickHandler = CardClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel Data) {
        // Moves the change listener to the new model under local field 0, so later property
        // changes of Data arrive at onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every data mask, so replacing the model re-reads all of its values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's property ids to dirty bits: 0, the whole object, to 0x1, 124 to 0x8, 66 to
     * 0x10, 125 to 0x20, 52 to 0x40, 45 to 0x80 and 67 to 0x100. Returning true asks for a rebind,
     * while an unlisted id returns false and changes nothing.
     */
    public final boolean onChangeData(com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step, so a change that lands during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        boolean dataTitleNotBlank = false;
        com.weldatra.advodroid.submitcontent.UploadVideoClickHandler cardClickHandler = mCardClickHandler;
        java.lang.String displayedProgress = null;
        float dataProgress = 0f;
        boolean dataIsRepeatable = false;
        java.lang.String dataTitleOrNoDescription = null;
        boolean dataError = false;
        boolean dataNotError = false;
        boolean uploadingContainerVisible = false;
        boolean progressBarVisible = false;
        com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel data = mData;
        boolean submissionStateUploading = false;
        // 0x3f9 is the union of all the data masks, so when only 0x4 is set no model value is
        // read. For example, a change to property 66 leaves dirtyFlags at 0x10. Only the 0x211
        // mask matches it, so just displayedProgress is re-read and only mboundView3's text is
        // reset.
        if ((dirtyFlags & 0x3f9L) != 0) {



            // The title is re-read on invalidation (0x200), model replacement (0x1) or property
            // 124 (0x8); a null model gives a null title, which counts as blank.
            if ((dirtyFlags & 0x209L) != 0) {
                    // read data.title
                    dataTitle = (data != null) ? data.getTitle() : null;
                    // read StringUtils.isNotBlank(data.title)
                    dataTitleNotBlank = StringUtils.isNotBlank(dataTitle);
                if((dirtyFlags & 0x209L) != 0) {
                    if(dataTitleNotBlank) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // blank title falls back to the "no description" text
                    dataTitleOrNoDescription = ((dataTitleNotBlank) ? (dataTitle) : (mboundView2.getResources().getString(R.string.no_description)));
            }
            if ((dirtyFlags & 0x211L) != 0) {


                    // read data.displayedProgress
                    displayedProgress = (data != null) ? data.getDisplayedProgress() : null;
            }
            if ((dirtyFlags & 0x241L) != 0) {


                    // read data.repeatable
                    dataIsRepeatable = (data != null) ? data.isRepeatable() : false;
            }
            // The state and the error flag are read together for 0x20 or 0x80. With null data they
            // keep their defaults, so the progress bar counts as visible and the uploading
            // container as hidden. UPLOADING_VIDEO without an error shows the container and hides
            // the bar, and an error hides both.
            if ((dirtyFlags & 0x2a1L) != 0) {
                    ApplicationConstants.VideoSubmissionState dataSubmissionState = null;
                if (data != null) {
                    // read data.submissionState
                    dataSubmissionState = data.getSubmissionState();
                    // read data.error
                    dataError = data.isError();
                }
                    // read data.submissionState == ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO
                    submissionStateUploading = (dataSubmissionState) == (ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO);
                    // read !data.error
                    dataNotError = !dataError;
                    // read data.submissionState == ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO && !data.error
                    uploadingContainerVisible = ((dataNotError) && (submissionStateUploading));
                    // read data.submissionState != ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO && !data.error
                    progressBarVisible = ((dataNotError) && (!submissionStateUploading));
            }
            // A null model gives a progress of 0, so the circular bar resets.
            if ((dirtyFlags & 0x301L) != 0) {


                    // read data.progress
                    dataProgress = (data != null) ? data.getProgress() : 0f;
            }
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, dataTitleOrNoDescription);
        }
        // The preview image is rebound only when the model is replaced or everything is
        // invalidated, not on a property change.
        if ((dirtyFlags & 0x201L) != 0) {

            com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel.uploadingContentPreviewImage(this.background, data);
        }
        // The wrappers never change, so attaching them on each full invalidation is enough.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView10.setOnClickListener(mCallback36);
            this.mboundView5.setOnClickListener(mCallback34);
            this.mboundView8.setOnClickListener(mCallback35);
        }
        // On error, mboundView10 and mboundView4 show and mboundView3 hides; without an error it
        // is the reverse.
        if ((dirtyFlags & 0x221L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView10, dataError);
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView3, dataNotError);
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView4, dataError);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, displayedProgress);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView5, dataIsRepeatable);
        }
        if ((dirtyFlags & 0x2a1L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView9, progressBarVisible);
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView6, uploadingContainerVisible);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView7.setProgress(dataProgress);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // data
                com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel data = mData;
                // cardClickHandler != null
                boolean cardClickHandlerJavaLangObjectNull = false;
                // cardClickHandler
                com.weldatra.advodroid.submitcontent.UploadVideoClickHandler cardClickHandler = mCardClickHandler;



                cardClickHandlerJavaLangObjectNull = (cardClickHandler) != (null);
                if (cardClickHandlerJavaLangObjectNull) {




                    cardClickHandler.onCancelUploadingClick(callbackArg_0, data);
                }
                break;
            }
            case 3: {
                // data
                com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel data = mData;
                // cardClickHandler != null
                boolean cardClickHandlerJavaLangObjectNull = false;
                // cardClickHandler
                com.weldatra.advodroid.submitcontent.UploadVideoClickHandler cardClickHandler = mCardClickHandler;



                cardClickHandlerJavaLangObjectNull = (cardClickHandler) != (null);
                if (cardClickHandlerJavaLangObjectNull) {




                    cardClickHandler.onRemoveFromUplodingListClick(callbackArg_0, data);
                }
                break;
            }
            case 1: {
                // data
                com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel data = mData;
                // cardClickHandler != null
                boolean cardClickHandlerJavaLangObjectNull = false;
                // cardClickHandler
                com.weldatra.advodroid.submitcontent.UploadVideoClickHandler cardClickHandler = mCardClickHandler;



                cardClickHandlerJavaLangObjectNull = (cardClickHandler) != (null);
                if (cardClickHandlerJavaLangObjectNull) {




                    cardClickHandler.onRetryUploadingClick(callbackArg_0, data);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
