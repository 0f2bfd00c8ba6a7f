/*
 * Binds one assistant notification card from an AssistantMessageModel, its messageModelV3 and that
 * object's subject. The card is a CardView root holding a title, a description, attribution text,
 * an image and a right guideline. Setters and observable-field callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits and re-reads and
 * re-applies only the values whose masks intersect them. The three observed objects sit under
 * local ids 1 (data), 0 (messageModelV3) and 2 (subject), and a click on the card passes the
 * current data and position to the interactor.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;
import com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class AssistantItemShortlistNotificationViewBindingImpl extends AssistantItemShortlistNotificationViewBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; only the
     * left guideline (slot 6) is found this way, while slots 0 to 5 are located through their
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftGuideLine, 6);
    }
    // views
    public final CardView mboundView0;
    // variables
    public final View.OnClickListener mCallback53;

    /**
     * Locates the seven views (slots 0 to 6) under root and hands the resulting array to the main
     * constructor.
     */
    public AssistantItemShortlistNotificationViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AssistantItemShortlistNotificationViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable objects this binding can watch (local ids 0 to 2);
        // each array slot is cast to the view type the layout declares for it.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (ImageView) bindings[5]
            , (Guideline) bindings[6]
            , (Guideline) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tag each bound view carried so mapBindings could find it; the root's tag is
        // handled separately by setRootTag.
        this.attributionText.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rightGuideLine.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new OnClickListener(this, 1);
        // Schedules the first bind with only the full-refresh bit 0x400 set, replacing the
        // all-ones initial value.
        invalidateAll();
    }

    /**
     * 0x400 is part of every mask executeBindings uses to pick a view update, so a full
     * invalidation re-applies every view property, including the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
        // Routes a variable id to its typed setter: 113 is position, 72 is data and 142 is
        // interactor. Any other id returns false so the caller knows the variable does not belong
        // to this layout. A wrong type throws ClassCastException, and a null position throws
        // NullPointerException on unboxing.
        boolean variableSet = true;
        if (113 == variableId) {
            setPosition((int) variable);
        }
        else if (72 == variableId) {
            setData((AssistantMessageModel) variable);
        }
        else if (142 == variableId) {
            setInteractor((UserActionInteractor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Position is read only when the card is clicked, so bit 0x8 appears in no view mask and the
     * rebind it requests changes no view.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setData(AssistantMessageModel Data) {
        // Registers the new model under local id 1, replacing whatever was observed there, before
        // storing it.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Like position, the interactor is read only by the click callback, so bit 0x10 triggers no
     * view update.
     */
    public void setInteractor(UserActionInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataMessageModelV3((AssistantMessageApiModel) object, fieldId);
            case 1 :
                return onChangeData((AssistantMessageModel) object, fieldId);
            case 2 :
                return onChangeDataMessageModelV3Subject((AssistantSubjectModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 (all properties) marks the whole messageModelV3 dirty with 0x1. Ids 27, 74 and 21
     * map to 0x20 (attribution text), 0x4 (subject) and 0x40 (text). Unknown ids return false and
     * trigger nothing.
     */
    public final boolean onChangeDataMessageModelV3(AssistantMessageApiModel DataMessageModelV3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to field 44 of data sets 0x1, the same bit as a wholesale messageModelV3 change,
     * since every messageModelV3-derived value is re-read whenever 0x1 is set.
     */
    public final boolean onChangeData(AssistantMessageModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Subject field 124 drives the title (0x80), 130 the image URL (0x100) and 53 the tint colour
     * (0x200). Field 0 sets 0x4, which every subject mask contains.
     */
    public final boolean onChangeDataMessageModelV3Subject(AssistantSubjectModel DataMessageModelV3Subject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        AssistantMessageModel data = mData;
        UserActionInteractor interactor = mInteractor;

        String dataMessageModelV3Text = null;
        boolean dataMessageModelV3AttributionFormattedStringUtilsIsNotBlankDataMessageModelV3AttributionText = false;
        float descriptionAndroidDimenTAndroidDimenBoolStrings = 0;
        Integer dataMessageModelV3SubjectParsedImageBgColor = null;
        String dataMessageModelV3SubjectImageUrl = null;
        AssistantMessageApiModel dataMessageModelV3 = null;
        int descriptionAndroidDimenTAndroidDimenBoolStringsViewVISIBLEViewGONE = 0;
        boolean dataMessageModelV3AttributionFormattedStringUtilsIsNotBlankDataMessageModelV3Text = false;
        String dataMessageModelV3AttributionFormatted = null;
        boolean dataMessageModelV3HasValidSubjectImageUrlData = false;
        AssistantSubjectModel dataMessageModelV3Subject = null;
        String dataMessageModelV3SubjectTitle = null;

        // 0x7e7 covers every stored bit except position (0x8) and interactor (0x10); when only
        // those are set, none of the reads below run.
        if ((dirtyFlags & 0x7e7L) != 0) {

                if (data != null) {
                    // read data.messageModelV3
                    dataMessageModelV3 = data.getMessageModelV3();
                }
            // Re-registers local id 0 on every pass so observation follows the current
            // messageModelV3 instance, including when data or messageModelV3 is null.
            updateRegistration(0, dataMessageModelV3);
            if((dirtyFlags & 0x443L) != 0) {
                    if (dataMessageModelV3 != null) {
                        // read data.messageModelV3.text
                        dataMessageModelV3Text = dataMessageModelV3.text;
                    }
                    // read StringUtils.isNotBlank(data.messageModelV3.text)
                    dataMessageModelV3AttributionFormattedStringUtilsIsNotBlankDataMessageModelV3Text = StringUtils.isNotBlank(dataMessageModelV3Text);
            }
            // A null messageModelV3 counts as a blank attribution, so the attribution view becomes
            // GONE and the description gets mini_padding below it.
            if((dirtyFlags & 0x423L) != 0) {
                    // read StringUtils.isNotBlank(data.messageModelV3.attributionText)
                    dataMessageModelV3AttributionFormattedStringUtilsIsNotBlankDataMessageModelV3AttributionText = StringUtils.isNotBlank(dataMessageModelV3 != null ? dataMessageModelV3.attributionText : null);
                if((dirtyFlags & 0x423L) != 0) {
                    if(dataMessageModelV3AttributionFormattedStringUtilsIsNotBlankDataMessageModelV3AttributionText) {
                            // Bits from 0x800 up exist only in this local copy; they record which
                            // branch each conditional value took for the rest of this pass.
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read StringUtils.isNotBlank(data.messageModelV3.attributionText) ? VISIBLE : GONE
                    descriptionAndroidDimenTAndroidDimenBoolStringsViewVISIBLEViewGONE = ((dataMessageModelV3AttributionFormattedStringUtilsIsNotBlankDataMessageModelV3AttributionText) ? (View.VISIBLE) : (View.GONE));
                    // read StringUtils.isNotBlank(data.messageModelV3.attributionText) ? @dimen/zero_padding : @dimen/mini_padding
                    if (dataMessageModelV3AttributionFormattedStringUtilsIsNotBlankDataMessageModelV3AttributionText) {
                        descriptionAndroidDimenTAndroidDimenBoolStrings = this.description.getResources().getDimension(R.dimen.zero_padding);
                    } else {
                        descriptionAndroidDimenTAndroidDimenBoolStrings = this.description.getResources().getDimension(R.dimen.mini_padding);
                    }
            }
            // The formatted attribution and the image-URL validity are re-read only on full
            // refresh, data replacement or a 0x1 change. A field-level change such as 0x20 does
            // not refresh the formatted attribution string.
            if((dirtyFlags & 0x403L) != 0) {
                if (dataMessageModelV3 != null) {
                    // read data.messageModelV3.attributionFormatted
                    dataMessageModelV3AttributionFormatted = dataMessageModelV3.getAttributionFormatted();
                    // read data.messageModelV3.hasValidSubjectImageUrlData
                    dataMessageModelV3HasValidSubjectImageUrlData = dataMessageModelV3.hasValidSubjectImageUrlData();
                }

                if((dirtyFlags & 0x403L) != 0) {
                    if(dataMessageModelV3HasValidSubjectImageUrlData) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            // 0x8000 marks that the subject image URL data is not valid, which
                            // lets image visibility fall back to hasValidImageColorData below.
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if((dirtyFlags & 0x787L) != 0) {

                    if (dataMessageModelV3 != null) {
                        // read data.messageModelV3.subject
                        dataMessageModelV3Subject = dataMessageModelV3.subject;
                    }
                // Same re-registration as for messageModelV3, here under local id 2, so subject
                // field changes (0x80, 0x100, 0x200) reach this binding.
                updateRegistration(2, dataMessageModelV3Subject);

                // The tint colour mask includes field 53 (0x200) but not the title (0x80) or URL
                // (0x100) bits.
                if((dirtyFlags & 0x607L) != 0) {
                            if (dataMessageModelV3Subject != null) {
                                // read data.messageModelV3.subject.parsedImageBgColor
                                dataMessageModelV3SubjectParsedImageBgColor = dataMessageModelV3Subject.getParsedImageBgColor();
                            }
                }
                if((dirtyFlags & 0x507L) != 0) {
                            if (dataMessageModelV3Subject != null) {
                                // read data.messageModelV3.subject.imageUrl
                                dataMessageModelV3SubjectImageUrl = dataMessageModelV3Subject.imageUrl;
                            }
                }
                if((dirtyFlags & 0x487L) != 0) {
                            if (dataMessageModelV3Subject != null) {
                                // read data.messageModelV3.subject.title
                                dataMessageModelV3SubjectTitle = dataMessageModelV3Subject.title;
                            }
                }
            }
        }

        // read data.messageModelV3.hasValidImageColorData(), only needed when there is no valid subject image url
        boolean imageVisible = (dirtyFlags & 0x8000L) != 0 && dataMessageModelV3 != null ? dataMessageModelV3.hasValidImageColorData() : false;
        // Example: valid subject URL data gives true without consulting colour data. Otherwise
        // 0x8000 is set and the image shows only if hasValidImageColorData is true. A null
        // messageModelV3 leaves the value false.
        if ((dirtyFlags & 0x403L) != 0) {
                    // read data.messageModelV3.hasValidSubjectImageUrlData() ? true : data.messageModelV3.hasValidImageColorData()
                    if (dataMessageModelV3HasValidSubjectImageUrlData) {
                        imageVisible = true;
                    }
        } else {
            // Outside a 0x403 pass the value is never read, since its only reader is guarded by
            // the same mask.
            imageVisible = false;
        }

        // Visibility and padding come from the same non-blank test, so the attribution line and
        // the description's bottom gap change together. The padding is a pixel float from
        // getDimension.
        if ((dirtyFlags & 0x423L) != 0) {
            this.attributionText.setVisibility(descriptionAndroidDimenTAndroidDimenBoolStringsViewVISIBLEViewGONE);
            ViewBindingAdapter.setPaddingBottom(this.description, descriptionAndroidDimenTAndroidDimenBoolStrings);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            TextViewBindingAdapter.setText(this.attributionText, dataMessageModelV3AttributionFormatted);
            BindingAdapters.setVisibility(this.image, imageVisible);
        }
        if ((dirtyFlags & 0x443L) != 0) {
            TextViewBindingAdapter.setText(this.description, dataMessageModelV3Text);
            BindingAdapters.setVisibility(this.description, dataMessageModelV3AttributionFormattedStringUtilsIsNotBlankDataMessageModelV3Text);
        }
        // A null colour, from no subject or no parsed colour, is passed on as is to bindViewTint.
        if ((dirtyFlags & 0x607L) != 0) {
            BindingAdapters.bindViewTint(this.image, dataMessageModelV3SubjectParsedImageBgColor);
        }
        // Loads the URL with rounded corners on all sides, using half_padding as the corner
        // dimension; a null URL is passed through unchanged.
        if ((dirtyFlags & 0x507L) != 0) {
            ImageView imageView1 = this.image;
            BindingAdapters.bindImageViewUrl(imageView1, dataMessageModelV3SubjectImageUrl, imageView1.getResources().getDimension(R.dimen.half_padding), RoundCornerType.ALL);
        }
        // Only the full-refresh bit attaches the click listener and passes false as the title
        // visibility, so these happen once per invalidateAll and not on each data change.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView0.setOnClickListener(mCallback53);
            BindingAdapters.setVisibility(this.title, false);
        }
        // The right guideline is recomputed only when data itself is replaced or on full refresh,
        // not on nested field changes.
        if ((dirtyFlags & 0x402L) != 0) {
            AssistantMessageModel.bindViewRightGuideline(this.rightGuideLine, data);
        }
        if ((dirtyFlags & 0x487L) != 0) {
            TextViewBindingAdapter.setText(this.title, dataMessageModelV3SubjectTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // data
        AssistantMessageModel data = mData;
        // interactor
        UserActionInteractor interactor = mInteractor;
        // interactor != null
        boolean interactorJavaLangObjectNull = false;

        // Reads position, data and interactor at click time, so the values set most recently
        // before the click are used. With no interactor the click does nothing, and a null data is
        // passed through as is.
        interactorJavaLangObjectNull = (interactor) != (null);
        if (interactorJavaLangObjectNull) {
            interactor.notificationItemClicked(data, position);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
