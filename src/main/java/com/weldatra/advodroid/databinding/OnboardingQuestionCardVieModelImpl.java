/*
 * Binds an onboarding question card made of an error text, a join button with a loading indicator,
 * a clickable card container and a layout filled with question entries. Two observed slots feed
 * it: slot 1 watches the data model and slot 0 watches the model's question list, which is
 * re-registered whenever the data or the list changes. Setters and change callbacks set bits in
 * mDirtyFlags, and executeBindings clears them and updates only the views whose masks match. Card
 * and button clicks are routed by source number to the current data model.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.geb.android.googleplay.R;

public class OnboardingQuestionCardVieModelImpl extends OnboardingQuestionCardVieModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four views found only by id are given binding slots 5 to 8 so that mapBindings can
        // locate them; slots 0 to 4 hold views with binding expressions.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verification_image, 5);
        sViewsWithIds.put(R.id.onboarding_question_title, 6);
        sViewsWithIds.put(R.id.onboarding_question_desc, 7);
        sViewsWithIds.put(R.id.image_layout, 8);
    }
    // listeners
    public final View.OnClickListener mCallback27;
    /**
     * mCallback26 is source 1 and mCallback27 is source 2, as assigned in the constructor.
     */
    public final View.OnClickListener mCallback26;

    public OnboardingQuestionCardVieModelImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for nine slots, matching the indices 0 to 8 read in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public OnboardingQuestionCardVieModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the card container and index 1 is the question layout. The 2 reserves
        // observed slots 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // Tags are cleared only on the five views with binding expressions.
        this.errorMessage.setTag(null);
        this.joinNow.setTag(null);
        this.loading.setTag(null);
        this.questionContainer.setTag(null);
        this.questionLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x1f, 0x13, 0x16, 0x1a, 0x12 and
                // 0x10), so it forces a full bind.
                mDirtyFlags = 0x10L;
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

    /**
     * Only id 72 is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // data
        if (72 == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel Data) {
        // Slot 1 observes the model itself. Slot 0, for its list, is registered later in
        // executeBindings, because the list is read from the model during binding.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 events come from the question list and slot 1 events from the data model,
        // matching the updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeDataMQuestionCardModels((ObservableArrayList<QuestionModel>) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataMQuestionCardModels(ObservableArrayList<QuestionModel> mQuestionCardModels, int fieldId) {
        // whole list changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property maps to its own bit: the whole object to 0x2, commonMessageString to 0x4 and
     * saveButtonDisabled to 0x8. Any other field id is ignored.
     */
    public final boolean onChangeData(OnboardingQuestionsCardDataModel Data, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // commonMessageString changed
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // saveButtonDisabled changed
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean dataSaveButtonDisabled = false;
        boolean dataSaveButtonDisabledInverse = false;
        int commonMessageStringIsNotBlankViewVISIBLEViewGONE = 0;
        android.databinding.ObservableArrayList<QuestionModel> dataMQuestionCardModels = null;
        boolean commonMessageStringIsNotBlank = false;
        java.lang.String commonMessageString = null;
        // The flags are taken and cleared under the lock, so changes made during the bind are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel data = mData;

        // 0x1f is the union of the five change bits; if none is set, no model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x13 covers list, data and full invalidation. Registering slot 0 with the current
            // list, or with null, moves the observer off the old list.
            if ((dirtyFlags & 0x13L) != 0) {
                if (data != null) {
                    // read data.mQuestionCardModels
                    dataMQuestionCardModels = data.mQuestionCardModels;
                }
                updateRegistration(0, dataMQuestionCardModels);
            }
            // Example: a message change gives 0x4, which matches 0x16 but not 0x13, 0x1a or 0x12,
            // so only the errorMessage visibility and text are updated. StringUtils.isNotBlank is
            // false for null or whitespace-only text, which hides the view with GONE.
            if ((dirtyFlags & 0x16L) != 0) {
                if (data != null) {
                    // read data.commonMessageString
                    commonMessageString = data.getCommonMessageString();
                }
                // read StringUtils.isNotBlank(data.commonMessageString)
                commonMessageStringIsNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(commonMessageString);
                if(commonMessageStringIsNotBlank) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(commonMessageStringIsNotBlank) {
                        commonMessageStringIsNotBlankViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        commonMessageStringIsNotBlankViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
            // With data null, dataSaveButtonDisabled stays false, so the button ends up enabled.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (data != null) {
                    // read data.saveButtonDisabled
                    dataSaveButtonDisabled = data.isSaveButtonDisabled();
                }
                // read data.saveButtonDisabled ? false : true
                dataSaveButtonDisabledInverse = !(dataSaveButtonDisabled);
            }
        }

        // Visibility and text are set before commonErrorMessageInit, which in the 0x12 case
        // receives the whole model after them.
        if ((dirtyFlags & 0x16L) != 0) {
            this.errorMessage.setVisibility(commonMessageStringIsNotBlankViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, commonMessageString);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel.commonErrorMessageInit(this.errorMessage, data);
        }
        // joinNow gets the inverse of the flag, while loading receives the flag itself through
        // BindingAdapters.setVisibility.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.joinNow.setEnabled(dataSaveButtonDisabledInverse);
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.loading, dataSaveButtonDisabled);
        }
        // The listeners are attached only on full invalidation, not on data changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.joinNow.setOnClickListener(mCallback27);
            this.questionContainer.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // setEntries receives the list bound last time and the new one, and
            // mOldDataMQuestionCardModels is updated right after so the next call sees this list
            // as old. Example: after setData(null), the previous list is passed as old and null as
            // new.
            com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel.setEntries(this.questionLayout, mOldDataMQuestionCardModels, dataMQuestionCardModels);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                    mOldDataMQuestionCardModels = dataMQuestionCardModels;
        }
    }
    /**
     * Holds the list from the previous bind, and is null before the first bind.
     */
    public ObservableArrayList<QuestionModel> mOldDataMQuestionCardModels;
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the card container, which calls onCardClicked, and source 2 is the join
        // button, which calls onSaveClicked. Both pass the clicked view, and a null model makes
        // the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data
                com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.onCardClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data
                com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.onSaveClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataMQuestionCardModels
        flag 1 (0x2L): data
        flag 2 (0x4L): commonMessageString
        flag 3 (0x8L): saveButtonDisabled
        flag 4 (0x10L): null
        flag 5 (0x20L): commonMessageString.isNotBlank() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): commonMessageString.isNotBlank() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
