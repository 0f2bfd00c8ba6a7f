/*
 * Binds the submission form to a SubmitContentViewModel in both directions. setData and
 * setClickHandler store a value, set a dirty bit and request a rebind. executeBindings then takes
 * the collected bits and, when the model changed or a full invalidation is pending, reads each
 * model value once, derives visibilities from its flags, and pushes text, hints, visibilities, the
 * color palette and the preview image into the views. On a full pass it also attaches text
 * watchers that copy edits from the title and description back into the model, and a click
 * listener on the preview that forwards to the click handler.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltalor.mricheditor.RichEditorView;
import com.weldatra.advodroid.customviews.ShimmerFrameLayout;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class SubmissionMediaViewModelImpl extends SubmissionMediaViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views with no binding expression, placed at indexes 11 to 22; indexes 0 to 10 are the
     * bound views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dataContainer, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.shimmerLayout, 13);
        sViewsWithIds.put(R.id.shimmerImage, 14);
        sViewsWithIds.put(R.id.shimmerText1, 15);
        sViewsWithIds.put(R.id.shimmerText2, 16);
        sViewsWithIds.put(R.id.shimmerText3, 17);
        sViewsWithIds.put(R.id.shimmerTitle, 18);
        sViewsWithIds.put(R.id.shimmerTitle1, 19);
        sViewsWithIds.put(R.id.shimmerDesc, 20);
        sViewsWithIds.put(R.id.shimmerDesc1, 21);
        sViewsWithIds.put(R.id.shimmerDesc2, 22);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener contentDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of the description field and copies its text into
        // mData.mDescriptionText; with no model the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of data.mDescriptionText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contentDescription);
            // localize variables for thread safety
            SubmitContentViewModel data = mData;
            boolean dataJavaLangObjectNull = false;
            // Reading mData once into a local means a concurrent setData cannot swap the model
            // between the null check and the write.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.mDescriptionText = callbackArg_0;
            }
        }
    };
    public InverseBindingListener contentTitleandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the title field, writing into mPreviewCardTitle.
        @Override
        public void onChange() {
            // Inverse of data.mPreviewCardTitle
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contentTitle);
            // localize variables for thread safety
            boolean dataJavaLangObjectNull = false;
            SubmitContentViewModel data = mData;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.mPreviewCardTitle = callbackArg_0;
            }
        }
    };
    /**
     * Created once in the constructor with source id 1, and sends clicks to
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback1;

    public SubmissionMediaViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // 23 slots cover indexes 0 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public SubmissionMediaViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so model values reach the views only through setData or
        // invalidateAll, not through property-change events.
        super(bindingComponent, root, 0
            , (RichEditorView) bindings[10]
            , (AppCompatTextView) bindings[7]
            , (EditText) bindings[9]
            , (EditText) bindings[8]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ProgressBar) bindings[12]
            , (ScrollView) bindings[0]
            , (View) bindings[20]
            , (View) bindings[21]
            , (View) bindings[22]
            , (View) bindings[14]
            , (ShimmerFrameLayout) bindings[13]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
            , (TextView) bindings[5]
            );
        this.article.setTag(null);
        this.changeContent.setTag(null);
        this.contentDescription.setTag(null);
        this.contentTitle.setTag(null);
        this.info.setTag(null);
        this.notesColorPalette.setTag(null);
        this.paletteDivider.setTag(null);
        this.preview.setTag(null);
        this.previewContainer.setTag(null);
        this.scrollView.setTag(null);
        this.text.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called after mCallback1 is created so the first full pass attaches a listener that is
        // not null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind: it passes both the 0x5 data mask and the 0x4
                // listener mask in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 72 and 115 identify the data and click-handler variables; the setters send the same ids
        // to notifyPropertyChanged.
        if (72 == variableId) {
            setData((SubmitContentViewModel) variable);
        }
        else if (115 == variableId) {
            setClickHandler((SubmissionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(SubmitContentViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 alone reruns the data block (mask 0x5) but not the listener block (mask
            // 0x4).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(SubmissionHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is in neither mask; the handler is read when a click happens, so no view
            // needs updating.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets changes made during this pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One snapshot of the model is used for the whole pass. With a null model every string
        // stays null and every flag stays false, so the title, description, article, preview,
        // palette and info views all end up GONE.
        SubmitContentViewModel data = mData;
        String dataMTitleHint = null;
        int dataIsDescriptionVisibleViewVISIBLEViewGONE = 0;
        String dataGetContentTitle = null;
        int dataDefaultImageRes = 0;
        int dataIsPreviewVisibleViewVISIBLEViewGONE = 0;
        String dataGetAction = null;
        int contentInfoNotBlankViewVISIBLEViewGONE = 0;
        String dataMPreviewCardTitle = null;
        int isTitleVisibleViewVISIBLEViewGONE = 0;
        String dataPreviewUrl = null;
        String dataMDescriptionText = null;
        String dataContentInfo = null;
        int dataArticleFieldVisibleViewVISIBLEViewGONE = 0;
        String dataMDescriptionHint = null;
        int contentTypeNOTEViewVISIBLEViewGONE = 0;

        // Runs when the model changed (0x1) or a full rebind is pending (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                boolean dataIsPreviewVisible = false;
                SubmitContentType dataContentType = null;
                boolean dataIsDescriptionVisible = false;
                boolean dataIsTitleVisible = false;
                boolean isArticleFieldVisible = false;

                // Each getter is called once here, so all views below receive values from one read
                // of the model.
                if (data != null) {
                    dataMDescriptionText = data.mDescriptionText;
                    dataGetContentTitle = data.getContentTitle();
                    dataIsPreviewVisible = data.isPreviewVisible();
                    dataContentType = data.mContentType;
                    dataMTitleHint = data.mTitleHint;
                    dataGetAction = data.getAction();
                    dataMPreviewCardTitle = data.mPreviewCardTitle;
                    dataDefaultImageRes = data.getDefaultImageRes();
                    dataIsDescriptionVisible = data.isDescriptionVisible();
                    dataIsTitleVisible = data.isTitleVisible();
                    dataMDescriptionHint = data.mDescriptionHint;
                    isArticleFieldVisible = data.isArticleFieldVisible();
                    dataContentInfo = data.getContentInfo();
                    dataPreviewUrl = data.getPreviewUrl();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (dataIsPreviewVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (dataIsDescriptionVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (dataIsTitleVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (isArticleFieldVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read data.isPreviewVisible ? View.VISIBLE : View.GONE
                dataIsPreviewVisibleViewVISIBLEViewGONE = ((dataIsPreviewVisible) ? (View.VISIBLE) : (View.GONE));
                // read data.mContentType == NOTE
                boolean contentTypeNOTE = (dataContentType) == (SubmitContentType.NOTE);
                // read data.isDescriptionVisible ? View.VISIBLE : View.GONE
                dataIsDescriptionVisibleViewVISIBLEViewGONE = ((dataIsDescriptionVisible) ? (View.VISIBLE) : (View.GONE));
                // read data.isTitleVisible ? View.VISIBLE : View.GONE
                isTitleVisibleViewVISIBLEViewGONE = ((dataIsTitleVisible) ? (View.VISIBLE) : (View.GONE));
                // read data.isArticleFieldVisible ? View.VISIBLE : View.GONE
                dataArticleFieldVisibleViewVISIBLEViewGONE = ((isArticleFieldVisible) ? (View.VISIBLE) : (View.GONE));
                // read StringUtils.isNotBlank(data.contentInfo)
                boolean contentInfoNotBlank = StringUtils.isNotBlank(dataContentInfo);

            if((dirtyFlags & 0x5L) != 0) {
                if(contentTypeNOTE) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            if((dirtyFlags & 0x5L) != 0) {
                if(contentInfoNotBlank) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read contentTypeNOTE ? View.VISIBLE : View.GONE
                contentTypeNOTEViewVISIBLEViewGONE = ((contentTypeNOTE) ? (View.VISIBLE) : (View.GONE));
                // read contentInfoNotBlank ? View.VISIBLE : View.GONE
                contentInfoNotBlankViewVISIBLEViewGONE = ((contentInfoNotBlank) ? (View.VISIBLE) : (View.GONE));
        }
        // Applies every model-derived value. For example, a NOTE content type shows both the
        // palette and its divider, and any other type hides both; info is shown only when its text
        // is not blank.
        if ((dirtyFlags & 0x5L) != 0) {
            this.article.setVisibility(dataArticleFieldVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.changeContent, dataGetAction);
            this.contentDescription.setHint(dataMDescriptionHint);
            TextViewBindingAdapter.setText(this.contentDescription, dataMDescriptionText);
            this.contentDescription.setVisibility(dataIsDescriptionVisibleViewVISIBLEViewGONE);
            this.contentTitle.setHint(dataMTitleHint);
            TextViewBindingAdapter.setText(this.contentTitle, dataMPreviewCardTitle);
            this.contentTitle.setVisibility(isTitleVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.info, dataContentInfo);
            this.info.setVisibility(contentInfoNotBlankViewVISIBLEViewGONE);
            this.notesColorPalette.setVisibility(contentTypeNOTEViewVISIBLEViewGONE);
            // The whole model, possibly null, is passed so the palette can be filled from it.
            SubmissionMediaView.setupColorPalette(this.notesColorPalette, data);
            this.paletteDivider.setVisibility(contentTypeNOTEViewVISIBLEViewGONE);
            // The preview URL, the default image resource and the progress bar go in together;
            // with a null model the URL is null and the resource is 0.
            SubmissionMediaView.loadPreview(this.preview, this.progress, dataPreviewUrl, dataDefaultImageRes);
            this.previewContainer.setVisibility(dataIsPreviewVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.text, dataGetContentTitle);
        }
        // Text watchers and the click listener depend on no model value, so they are attached only
        // on a full rebind and not on each setData.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.contentDescription, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentDescriptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.contentTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentTitleandroidTextAttrChanged);
            this.previewContainer.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // The handler is read at click time, so a handler set after binding is used without a
        // rebind; sourceId is not checked, since mCallback1 is the only callback.
        if ((mClickHandler) != (null)) {
            (mClickHandler).onActionButtonClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
