/*
 * Binds an AssistantMessageModel to a full-list notification row. The row has an included
 * assistant avatar, the assistant text, and a subject card with a title, a description and a
 * tinted image. Each setter stores its variable, sets a dirty bit and requests a rebind. Changes
 * to observed model objects arrive through onFieldChange, which routes them by registration slot
 * to the onChange handlers, and those handlers set further bits. executeBindings takes a snapshot
 * of mDirtyFlags under the lock and clears it, reads only the model paths whose bits are set, and
 * pushes the results to the views. A click on the subject container reaches the interactor through
 * mCallback3.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class AssistantItemFulllistNotificationViewBindingImpl extends AssistantItemFulllistNotificationViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0 includes view_assistant_avatar, whose binding is placed at index 6 of the 9-entry
     * bindings array that the constructor reads.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_assistant_avatar"},
            new int[] {6},
            new int[] {com.weldatra.geb.android.googleplay.R.layout.view_assistant_avatar});
        // The two guidelines have ids but no expressions; they are mapped to indices 7 and 8 so
        // the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldatra.geb.android.googleplay.R.id.leftGuideLine, 7);
        sViewsWithIds.put(com.weldatra.geb.android.googleplay.R.id.rightGuideLine, 8);
    }
    // views
    public final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Subject-card container: it is shown only when hasValidSubjectData is true, and it is the
     * view that receives the click listener.
     */
    public final android.widget.LinearLayout mboundView2;
    /**
     * Built once in the constructor with source id 1. It is attached only when flag 0x400 is set,
     * which happens through invalidateAll.
     */
    public final android.view.View.OnClickListener mCallback3;
    // dirty flag
    public long mDirtyFlags = -1L;

    public AssistantItemFulllistNotificationViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 9-slot array using the indices given in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AssistantItemFulllistNotificationViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.assistantText.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is assigned, not OR-ed. It is part of every mask in executeBindings
                // (0x7cd, 0x445, 0x405, 0x40d and so on), so a full invalidation runs every
                // branch.
                mDirtyFlags = 0x400L;
        }
        // The included avatar is invalidated as well, so the executeBindingsOn call at the end of
        // executeBindings rebinds it completely.
        assistantAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assistantAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids not listed here return false, so a caller can tell the variable is not used by this
        // layout. A null passed for id 113 throws NullPointerException when the Integer is unboxed
        // into setPosition's int.
        if (113 == variableId) {
            setPosition((Integer) variable);
        }
        else if (72 == variableId) {
            setData((AssistantMessageModel) variable);
        }
        else if (142 == variableId) {
            setInteractor((com.weldatra.advodroid.assistant.UserActionInteractor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears in no mask in executeBindings, so a new position changes no view; it is
     * only read when a click happens.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setData(AssistantMessageModel Data) {
        // Moves the slot-2 observer to the new model, so later property changes on it arrive
        // through onFieldChange case 2.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in no mask either; the interactor is looked up only in the click handler, so
     * replacing it needs no view update.
     */
    public void setInteractor(com.weldatra.advodroid.assistant.UserActionInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is messageModelV3, 1 is the avatar, 2 is data,
        // and 3 is the subject. Returning true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataMessageModelV3((com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel) object, fieldId);
            case 1 :
                return onChangeAssistantAvatar((com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding) object, fieldId);
            case 2 :
                return onChangeData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
            case 3 :
                return onChangeDataMessageModelV3Subject((com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets 0x1. fieldId 21 sets 0x40, the text bit in
     * the mapping. fieldId 74 sets 0x8, so every subject-dependent view refreshes.
     */
    public final boolean onChangeDataMessageModelV3(com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel DataMessageModelV3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is in none of executeBindings' masks; the avatar's own pending work is carried out by
     * executeBindingsOn at the end of the pass.
     */
    public final boolean onChangeAssistantAvatar(com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding AssistantAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 44 sets 0x1 rather than 0x4 because only messageModelV3, which is reached through
     * data.getMessageModelV3(), needs to be read again.
     */
    public final boolean onChangeData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
     * Example: fieldId 122 sets 0x200. Of the masks, 0x200 meets only 0x7cd, 0x78d and 0x60d, so
     * only the description's visibility is recomputed.
     */
    public final boolean onChangeDataMessageModelV3Subject(com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel DataMessageModelV3Subject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the snapshot and clearing under the lock means a change arriving during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;
        com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel dataMessageModelV3 = null;
        java.lang.String dataMessageModelV3Text = null;
        boolean dataMessageModelV3HasValidSubjectData = false;
        boolean dataMessageModelV3HasValidSubjectImageUrlData = false;
        AssistantSubjectModel dataMessageModelV3Subject = null;
        java.lang.String dataMessageModelV3SubjectCardTitle = null;
        java.lang.String dataMessageModelV3SubjectCardDescription = null;
        boolean titleVisible = false;
        java.lang.String dataMessageModelV3SubjectDescription = null;
        boolean descriptionVisible = false;
        java.lang.Integer dataMessageModelV3SubjectParsedImageBgColor = null;
        java.lang.String dataMessageModelV3SubjectImageUrl = null;
        boolean imageVisible = false;

        // 0x7cd is the union of every bit that any model read depends on; none of 0x2, 0x10 or
        // 0x20 is included.
        if ((dirtyFlags & 0x7cdL) != 0) {

                if (data != null) {
                    // read data.messageModelV3
                    dataMessageModelV3 = data.getMessageModelV3();
                }
                // Re-registering slot 0 on each pass keeps the observer on whichever
                // messageModelV3 the data currently returns.
                updateRegistration(0, dataMessageModelV3);

                if ((dirtyFlags & 0x445L) != 0) {

                        if (dataMessageModelV3 != null) {
                            // read data.messageModelV3.text
                            dataMessageModelV3Text = dataMessageModelV3.text;
                        }
                }
                if ((dirtyFlags & 0x405L) != 0) {

                        if (dataMessageModelV3 != null) {
                            // read data.messageModelV3.hasValidSubjectData()
                            dataMessageModelV3HasValidSubjectData = dataMessageModelV3.hasValidSubjectData();
                            // read data.messageModelV3.hasValidSubjectImageUrlData()
                            dataMessageModelV3HasValidSubjectImageUrlData = dataMessageModelV3.hasValidSubjectImageUrlData();
                        }
                    // This sets one of two derived bits in the local copy only. If the subject has
                    // a valid image url, 0x1000 is set and the color check is skipped; otherwise
                    // 0x800 makes the block further down read hasValidImageColorData.
                    if ((dirtyFlags & 0x405L) != 0) {
                        if (dataMessageModelV3HasValidSubjectImageUrlData) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
                if ((dirtyFlags & 0x78dL) != 0) {

                        if (dataMessageModelV3 != null) {
                            // read data.messageModelV3.subject
                            dataMessageModelV3Subject = dataMessageModelV3.subject;
                        }
                        // Slot 3 follows the current subject, so its fieldIds 130, 53 and 122
                        // reach onChangeDataMessageModelV3Subject.
                        updateRegistration(3, dataMessageModelV3Subject);

                    if ((dirtyFlags & 0x40dL) != 0) {

                            if (dataMessageModelV3Subject != null) {
                                // read data.messageModelV3.subject.cardDescription
                                dataMessageModelV3SubjectCardDescription = dataMessageModelV3Subject.getCardDescription();
                                // read data.messageModelV3.subject.cardTitle
                                dataMessageModelV3SubjectCardTitle = dataMessageModelV3Subject.getCardTitle();
                            }
                            // When the subject is null the title stays null and isNotBlank gives
                            // false, so the title is hidden; a title of only spaces is hidden too.
                            titleVisible = StringUtils.isNotBlank(dataMessageModelV3SubjectCardTitle);
                    }
                    if ((dirtyFlags & 0x60dL) != 0) {

                            if (dataMessageModelV3Subject != null) {
                                // read data.messageModelV3.subject.description
                                dataMessageModelV3SubjectDescription = dataMessageModelV3Subject.description;
                            }
                            // The description is visible only when subject.description holds a
                            // non-whitespace character.
                            descriptionVisible = StringUtils.isNotBlank(dataMessageModelV3SubjectDescription);
                    }
                    if ((dirtyFlags & 0x50dL) != 0) {

                            if (dataMessageModelV3Subject != null) {
                                // read data.messageModelV3.subject.parsedImageBgColor
                                dataMessageModelV3SubjectParsedImageBgColor = dataMessageModelV3Subject.getParsedImageBgColor();
                            }
                    }
                    if ((dirtyFlags & 0x48dL) != 0) {

                            if (dataMessageModelV3Subject != null) {
                                // read data.messageModelV3.subject.imageUrl
                                dataMessageModelV3SubjectImageUrl = dataMessageModelV3Subject.imageUrl;
                            }
                    }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x800L) != 0) {

                // Reached only through 0x800, that is, when there is no valid subject image url.
                // If messageModelV3 is null, imageVisible stays false.
                if (dataMessageModelV3 != null) {
                    // read data.messageModelV3.hasValidImageColorData()
                    imageVisible = dataMessageModelV3.hasValidImageColorData();
                }
        }

        if ((dirtyFlags & 0x405L) != 0) {

                // the image shows when the subject has an image url, otherwise when it has image color data
                imageVisible = ((dataMessageModelV3HasValidSubjectImageUrlData) ? (true) : (imageVisible));
        }
        // batch finished
        if ((dirtyFlags & 0x404L) != 0) {

            // The avatar receives the same data object whenever data or the full-invalidation bit
            // is dirty.
            this.assistantAvatar.setData(data);
        }
        if ((dirtyFlags & 0x445L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.assistantText, dataMessageModelV3Text);
        }
        if ((dirtyFlags & 0x40dL) != 0) {

            // The text comes from cardDescription, while the description's visibility is set
            // separately from subject.description under mask 0x60d.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataMessageModelV3SubjectCardDescription);
            TextViewBindingAdapter.setText(this.title, dataMessageModelV3SubjectCardTitle);
            BindingAdapters.setVisibility(this.title, titleVisible);
        }
        if ((dirtyFlags & 0x60dL) != 0) {

            BindingAdapters.setVisibility(this.description, descriptionVisible);
        }
        if ((dirtyFlags & 0x50dL) != 0) {

            // The tint may be null when there is no subject or the subject gives no parsed color.
            BindingAdapters.bindViewTint(this.image, dataMessageModelV3SubjectParsedImageBgColor);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            BindingAdapters.setVisibility(this.image, imageVisible);
            // The whole subject container, including the clickable area, is hidden unless
            // hasValidSubjectData is true.
            BindingAdapters.setVisibility(this.mboundView2, dataMessageModelV3HasValidSubjectData);
        }
        if ((dirtyFlags & 0x48dL) != 0) {

            // The corner radius is the assistant_corner_radius dimension scaled by 1.05, with only
            // the left corners rounded; for example, 8px becomes 8.4f.
            BindingAdapters.bindImageViewUrl(this.image, dataMessageModelV3SubjectImageUrl, (float)(this.image.getResources().getDimension(R.dimen.assistant_corner_radius) * (double)1.05), RoundCornerType.LEFT);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The listener is set only on full invalidation, because it reads the current
            // interactor, data and position at click time.
            this.mboundView2.setOnClickListener(mCallback3);
        }
        // The avatar's pending bindings run after this binding's views are set.
        executeBindingsOn(assistantAvatar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // interactor
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;
        // data
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        // position
        int position = mPosition;
        // interactor != null
        boolean interactorJavaLangObjectNull = false;



        // With a null interactor the click does nothing. Data is passed as it is, and may be null.
        interactorJavaLangObjectNull = (interactor) != (null);
        if (interactorJavaLangObjectNull) {




            interactor.notificationItemClicked(data, position);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.messageModelV3
        flag 1 (0x2L): assistantAvatar
        flag 2 (0x4L): data
        flag 3 (0x8L): data.messageModelV3.subject
        flag 4 (0x10L): position
        flag 5 (0x20L): interactor
        flag 6 (0x40L): data.messageModelV3.text
        flag 7 (0x80L): data.messageModelV3.subject.imageUrl
        flag 8 (0x100L): data.messageModelV3.subject.parsedImageBgColor
        flag 9 (0x200L): data.messageModelV3.subject.description
        flag 10 (0x400L): null
        flag 11 (0x800L): data.messageModelV3.hasValidSubjectImageUrlData() false
        flag 12 (0x1000L): data.messageModelV3.hasValidSubjectImageUrlData() true
    flag mapping end*/
}
