/*
 * Binds a profile-editing layout to a UserEditProfileDataModel and a FragmentManager, in both
 * directions. Setters and onChangeData set bits in mDirtyFlags under the object's lock and ask for
 * a rebind. executeBindings then takes and clears those bits and, group by group, reads the model,
 * works out which input rows are GONE from the model's set of hidden field names, and writes text,
 * checkbox state and visibility into the views. The InverseBindingListener fields carry user edits
 * the other way, from each input back into the model's ProfileData. Taps on startDate and
 * inputBirthday arrive through _internalCallbackOnClick, which passes them to the model's
 * launchDatePicker along with the stored FragmentManager.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the click callback interface so the two OnClickListener objects built in the
 * constructor, tagged with source ids 1 and 2, can send taps back into _internalCallbackOnClick.
 */
public class ProfileEditFragmentViewModelImpl extends ProfileEditFragmentViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist here, so mapBindings receives null for that argument.
     */
    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six layout view ids to binding slots 22 to 27, the slots after the views bound by
     * expressions. The constructor reads the same slots back out of the array: for example, slot
     * 22 becomes the first ImageView argument, and slots 26 and 27 become the two plain TextViews.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_photo, 22);
        sViewsWithIds.put(R.id.input_layout_first_name, 23);
        sViewsWithIds.put(R.id.input_layout_last_name, 24);
        sViewsWithIds.put(R.id.input_layout_display_name, 25);
        sViewsWithIds.put(R.id.private_title, 26);
        sViewsWithIds.put(R.id.private_secondary, 27);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView11;
    /**
     * These two TextViews come from slots 11 and 16 and are held here rather than in the parent
     * class. executeBindings only sets their visibility: mboundView11 follows the job title and
     * start date flags, and mboundView16 follows the birthdate and zip flags.
     */
    @NonNull
    public final android.widget.TextView mboundView16;
    /**
     * Built once in the constructor. mCallback48 carries source id 1 and is attached to startDate,
     * and mCallback49 carries id 2 and is attached to inputBirthday. Both are attached only in the
     * full-invalidation pass of executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback49;
    @Nullable
    public final android.view.View.OnClickListener mCallback48;
    // Inverse Binding Event Handlers
    public android.databinding.InverseBindingListener inputDisplayNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the display-name field's current text as a String and stores it with
            // setDisplayName on the model's ProfileData.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputDisplayName);
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel data = mData;
            // Both null checks mean that an edit made while no model, or no ProfileData, is set is
            // dropped instead of throwing.
            if ((data) != (null)) {
                com.weldatra.advodroid.userprofile.ProfileData dataProfileData = data.getProfileData();
                if ((dataProfileData) != (null)) {
                    dataProfileData.setDisplayName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern as above: inputEmail text goes to setEmail.
     */
    public android.databinding.InverseBindingListener inputEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmail);
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel data = mData;
            if ((data) != (null)) {
                com.weldatra.advodroid.userprofile.ProfileData dataProfileData = data.getProfileData();
                if ((dataProfileData) != (null)) {
                    dataProfileData.setEmail(callbackArg_0);
                }
            }
        }
    };
    /**
     * inputFirstName writes through setName, not a first-name setter, so the field and the model
     * property have different names.
     */
    public android.databinding.InverseBindingListener inputFirstNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputFirstName);
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel data = mData;
            if ((data) != (null)) {
                com.weldatra.advodroid.userprofile.ProfileData dataProfileData = data.getProfileData();
                if ((dataProfileData) != (null)) {
                    dataProfileData.setName(callbackArg_0);
                }
            }
        }
    };
    /**
     * inputJobTitle text goes to setJobTitle.
     */
    public android.databinding.InverseBindingListener inputJobTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputJobTitle);
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel data = mData;
            if ((data) != (null)) {
                com.weldatra.advodroid.userprofile.ProfileData dataProfileData = data.getProfileData();
                if ((dataProfileData) != (null)) {
                    dataProfileData.setJobTitle(callbackArg_0);
                }
            }
        }
    };
    /**
     * inputLastName text goes to setLastName.
     */
    public android.databinding.InverseBindingListener inputLastNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputLastName);
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel data = mData;
            if ((data) != (null)) {
                com.weldatra.advodroid.userprofile.ProfileData dataProfileData = data.getProfileData();
                if ((dataProfileData) != (null)) {
                    dataProfileData.setLastName(callbackArg_0);
                }
            }
        }
    };
    /**
     * inputPhone text goes to setPhone.
     */
    public android.databinding.InverseBindingListener inputPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputPhone);
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel data = mData;
            if ((data) != (null)) {
                com.weldatra.advodroid.userprofile.ProfileData dataProfileData = data.getProfileData();
                if ((dataProfileData) != (null)) {
                    dataProfileData.setPhone(callbackArg_0);
                }
            }
        }
    };
    /**
     * inputZip writes through setPostalCode. executeBindings reads the same property back with
     * getPostalCode.
     */
    public android.databinding.InverseBindingListener inputZipandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputZip);
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel data = mData;
            if ((data) != (null)) {
                com.weldatra.advodroid.userprofile.ProfileData dataProfileData = data.getProfileData();
                if ((dataProfileData) != (null)) {
                    dataProfileData.setPostalCode(callbackArg_0);
                }
            }
        }
    };
    /**
     * The checkbox listener reads isChecked rather than text and stores the boolean with
     * setPrivateProfile.
     */
    public android.databinding.InverseBindingListener privateCheckboxandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = privateCheckbox.isChecked();
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel data = mData;
            if ((data) != (null)) {
                com.weldatra.advodroid.userprofile.ProfileData dataProfileData = data.getProfileData();
                if ((dataProfileData) != (null)) {
                    dataProfileData.setPrivateProfile(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 means the model was replaced or its property id 0 changed, and 0x2 means
     * the FragmentManager was replaced. 0x4, 0x8 and 0x10 mean model property ids 81, 37 and 134
     * changed, and 0x20 means full invalidation. The field starts at -1 (all bits set) so
     * hasPendingBindings reports work before the constructor's invalidateAll overwrites it with
     * 0x20.
     */
    public long mDirtyFlags = -1L;

    /**
     * Entry point for an inflated root. mapBindings walks the view tree into a 28-slot array
     * (indexes 0 to 27), using sViewsWithIds for the views listed there, and the three-argument
     * constructor then unpacks that array.
     */
    public ProfileEditFragmentViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ProfileEditFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves observable slot 0, which setData uses to register the model. The
        // order of the cast slots must match the parent constructor's parameter order, or views
        // land in the wrong fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[22]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[18]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[4]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[8]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[2]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[13]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[3]
            , (android.support.design.widget.TextInputLayout) bindings[17]
            , (android.support.design.widget.TextInputLayout) bindings[25]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[23]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[24]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.support.design.widget.TextInputLayout) bindings[19]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[10]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[20]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[6]
            );
        // Clears the tag of every view taken from the array, now that each view has been assigned
        // its field.
        this.editProfileCoordinator.setTag(null);
        this.inputBirthday.setTag(null);
        this.inputDisplayName.setTag(null);
        this.inputEmail.setTag(null);
        this.inputFirstName.setTag(null);
        this.inputJobTitle.setTag(null);
        this.inputLastName.setTag(null);
        this.inputLayoutBd.setTag(null);
        this.inputLayoutEmail.setTag(null);
        this.inputLayoutJobTitle.setTag(null);
        this.inputLayoutPhone.setTag(null);
        this.inputLayoutStartDate.setTag(null);
        this.inputLayoutZip.setTag(null);
        this.inputPhone.setTag(null);
        this.inputZip.setTag(null);
        this.layoutUsername.setTag(null);
        // The parent class has no field for this TextView, so this class pulls it from its slot
        // here.
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.privateCheckbox.setTag(null);
        this.startDate.setTag(null);
        this.userAvatar.setTag(null);
        this.username.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback48 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback49 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        // Must come after both callbacks are created. The first executeBindings attaches
        // mCallback48 and mCallback49, and calling this earlier would attach null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x20 lies inside every mask that executeBindings tests (0x3d,
        // 0x31, 0x29, 0x25 and 0x21), so any earlier bits are covered.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use. It returns true
        // until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 72 goes to setData and 120 goes to setFm. Any other id
        // returns false, so the caller learns that this layout has no such variable. A value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (72 == variableId) {
            setData((com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel) variable);
        }
        else if (120 == variableId) {
            setFm((android.support.v4.app.FragmentManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel Data) {
        // Registers the new model in observable slot 0 so that its property changes reach
        // onFieldChange. This happens before mData is replaced.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in masks 0x3d, 0x31, 0x29, 0x25 and 0x21, so a new model rereads every
            // value. The listener wiring, which depends on 0x20 alone, is not redone.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 72, that setVariable routes here.
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setFm(@Nullable android.support.v4.app.FragmentManager Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // Bit 0x2 is in no mask that executeBindings tests, so a new FragmentManager updates
            // no view. It takes effect at the next date-input tap, when _internalCallbackOnClick
            // reads mFm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot, so every other slot returns false.
                return onChangeData((com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's changed property id to a dirty bit and returns true to report that this
     * binding is affected. Ids other than 0, 81, 37 and 134 return false and mark nothing. For
     * example, id 134 sets 0x10, which among the value masks only 0x31 contains, so the next
     * executeBindings rewrites just the birthday text.
     */
    public final boolean onChangeData(com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change that arrives while the views are
        // being written then marks mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsUsernameHidden = false;
        boolean dataUsernameBlank = false;
        java.lang.String startDate = null;
        // Reads each of mData and mFm once, so the whole pass uses one consistent model even if a
        // setter runs meanwhile.
        com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel Data = mData;
        android.support.v4.app.FragmentManager Fm = mFm;
        java.util.Set<java.lang.String> hiddenFields = null;
        com.weldatra.advodroid.userprofile.ProfileData dataProfileData = null;
        boolean dataHiddenFieldsBirthdateInt0 = false;
        boolean dataHiddenFieldsEmailInt0 = false;
        boolean dataHiddenFieldsPhoneNumberInt0 = false;
        boolean dataHiddenFieldsStartDateInt0 = false;
        boolean dataHiddenFieldsJobTitleInt0 = false;
        boolean dataHiddenFieldsZipInt0 = false;
        boolean dataHiddenFieldsBirthdateAndZip = false;
        boolean dataHiddenFieldsJobTitleAndStartDate = false;
        int inputLayoutBdVisibility = 0;
        int inputLayoutEmailVisibility = 0;
        int inputLayoutPhoneVisibility = 0;
        int inputLayoutStartDateVisibility = 0;
        int inputLayoutJobTitleVisibility = 0;
        int inputLayoutZipVisibility = 0;
        int layoutUsernameVisibility = 0;
        int mboundView11Visibility = 0;
        int mboundView16Visibility = 0;
        java.lang.String dataBirthDay = null;
        java.lang.String dataDisplayName = null;
        java.lang.String dataEmail = null;
        java.lang.String dataJobTitle = null;
        java.lang.String dataPostalCode = null;
        java.lang.String dataName = null;
        java.lang.String dataPhone = null;
        java.lang.String dataLastName = null;
        boolean dataIsPrivateProfile = false;
        java.lang.String dataUsername = null;

        // 0x3d is every input bit except 0x2, so a FragmentManager change alone skips all model
        // reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 = 0x1 | 0x10 | 0x20: the birthday is reread for a new model, for property id
            // 134, or on full invalidation.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (Data != null) {
                        // read Data.birthDay
                        dataBirthDay = Data.getBirthDay();
                    }
            }
            // 0x29 = 0x1 | 0x8 | 0x20: the start date is reread for a new model, for property id
            // 37, or on full invalidation.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (Data != null) {
                        // read Data.startDate
                        startDate = Data.getStartDate();
                    }
            }
            // 0x25 = 0x1 | 0x4 | 0x20. This block fetches the hidden-field set, the ProfileData
            // and the username, so property id 81 (0x4) refreshes visibility and the username but
            // no other text.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (Data != null) {
                        // read Data.hiddenFields
                        hiddenFields = Data.getHiddenFields();
                        // read Data.profileData
                        dataProfileData = Data.getProfileData();
                    }


                    // With a null set, including the case where there is no model, every flag
                    // stays false and every row stays visible.
                    if (hiddenFields != null) {
                        dataHiddenFieldsBirthdateInt0 = hiddenFields.contains("birthdate");
                        dataHiddenFieldsEmailInt0 = hiddenFields.contains("email");
                        dataHiddenFieldsPhoneNumberInt0 = hiddenFields.contains("phone_number");
                        dataHiddenFieldsStartDateInt0 = hiddenFields.contains("start_date");
                        dataHiddenFieldsJobTitleInt0 = hiddenFields.contains("job_title");
                        dataHiddenFieldsZipInt0 = hiddenFields.contains("zip");
                    }
                // These bits mark which branch each flag took in the local copy of the flags only.
                // mDirtyFlags was already zeroed, so they never carry over to the next pass.
                if((dirtyFlags & 0x25L) != 0) {
                    if(dataHiddenFieldsBirthdateInt0) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(dataHiddenFieldsEmailInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(dataHiddenFieldsPhoneNumberInt0) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(dataHiddenFieldsStartDateInt0) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(dataHiddenFieldsJobTitleInt0) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(dataHiddenFieldsZipInt0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // A null ProfileData leaves dataUsername null, which isBlank below treats as
                    // blank.
                    if (dataProfileData != null) {
                        // read Data.profileData.username
                        dataUsername = dataProfileData.getUsername();
                    }

                // 8 is View.GONE and 0 is View.VISIBLE. A hidden row therefore takes no layout
                // space rather than leaving a gap.
                inputLayoutBdVisibility = (dataHiddenFieldsBirthdateInt0) ? 8 : 0;
                inputLayoutEmailVisibility = (dataHiddenFieldsEmailInt0) ? 8 : 0;
                inputLayoutPhoneVisibility = (dataHiddenFieldsPhoneNumberInt0) ? 8 : 0;
                inputLayoutStartDateVisibility = (dataHiddenFieldsStartDateInt0) ? 8 : 0;
                inputLayoutJobTitleVisibility = (dataHiddenFieldsJobTitleInt0) ? 8 : 0;
                inputLayoutZipVisibility = (dataHiddenFieldsZipInt0) ? 8 : 0;

                // read StringUtils.isBlank(dataUsername)
                dataUsernameBlank = StringUtils.isBlank(dataUsername);
                // isBlank is true for null, empty or whitespace-only text, for example "  ". A
                // blank name sets 0x800. A non-blank name sets 0x400, the only bit that enables
                // the contains("username") check below.
                if((dirtyFlags & 0x25L) != 0) {
                    if(dataUsernameBlank) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Nesting this inside the 0x25 block is sound because both bits of 0x21 are in
                // 0x25, so dataProfileData has already been fetched. A bare property-81 change
                // (0x4) reaches here but skips these reads.
                if ((dirtyFlags & 0x21L) != 0) {

                        if (dataProfileData != null) {
                            dataName = dataProfileData.getName();
                            dataEmail = dataProfileData.getEmail();
                            dataIsPrivateProfile = dataProfileData.isPrivateProfile();
                            dataPhone = dataProfileData.getPhone();
                            dataDisplayName = dataProfileData.getDisplayName();
                            dataPostalCode = dataProfileData.getPostalCode();
                            dataJobTitle = dataProfileData.getJobTitle();
                            dataLastName = dataProfileData.getLastName();
                        }
                }
            }
        }
        // the username only needs a hidden-field lookup when it is not blank
        if ((dirtyFlags & 0x400L) != 0) {

                // A null set leaves dataIsUsernameHidden false, so a non-blank username stays
                // visible.
                if (hiddenFields != null) {
                    // read Data.hiddenFields.contains("username")
                    dataIsUsernameHidden = hiddenFields.contains("username");
                }
        }

        // Example: birthdate hidden but zip shown gives false, so mboundView16 stays VISIBLE. Only
        // with both hidden does it become GONE.
        if ((dirtyFlags & 0x25L) != 0) {

                // the row hints are hidden only when both fields of their row are hidden
                dataHiddenFieldsBirthdateAndZip = dataHiddenFieldsBirthdateInt0 && dataHiddenFieldsZipInt0;
                dataHiddenFieldsJobTitleAndStartDate = dataHiddenFieldsJobTitleInt0 && dataHiddenFieldsStartDateInt0;
            if(dataHiddenFieldsBirthdateAndZip) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if(dataHiddenFieldsJobTitleAndStartDate) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            mboundView16Visibility = (dataHiddenFieldsBirthdateAndZip) ? 8 : 0;
            mboundView11Visibility = (dataHiddenFieldsJobTitleAndStartDate) ? 8 : 0;
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // A blank name forces the username row hidden whatever the set says. So the row is
            // GONE when the name is blank, or when the set contains "username": name "x" with set
            // {"username"} gives GONE, and name null with an empty set also gives GONE.
            if (dataUsernameBlank) {
                dataIsUsernameHidden = true;
            }
            if(dataIsUsernameHidden) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            layoutUsernameVisibility = (dataIsUsernameHidden) ? 8 : 0;
        }
        // 0x20 is set only by invalidateAll, so the watchers and click listeners are attached on
        // full invalidation, not again on each model change. Each watcher passes only the inverse
        // listener, which the adapter calls after the text changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // inputBirthday gets mCallback49 (source id 2, request code 1001). startDate gets
            // mCallback48 (source id 1, code 1000).
            this.inputBirthday.setOnClickListener(mCallback49);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDisplayName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputDisplayNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFirstName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFirstNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputJobTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputJobTitleandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputLastName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputLastNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputZip, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputZipandroidTextAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privateCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, privateCheckboxandroidCheckedAttrChanged);
            this.startDate.setOnClickListener(mCallback48);
        }
        // Applies all nine visibilities together, under the same 0x25 condition that computed
        // them.
        if ((dirtyFlags & 0x25L) != 0) {

            this.inputLayoutBd.setVisibility(inputLayoutBdVisibility);
            this.inputLayoutEmail.setVisibility(inputLayoutEmailVisibility);
            this.inputLayoutJobTitle.setVisibility(inputLayoutJobTitleVisibility);
            this.inputLayoutPhone.setVisibility(inputLayoutPhoneVisibility);
            this.inputLayoutStartDate.setVisibility(inputLayoutStartDateVisibility);
            this.inputLayoutZip.setVisibility(inputLayoutZipVisibility);
            this.layoutUsername.setVisibility(layoutUsernameVisibility);
            this.mboundView11.setVisibility(mboundView11Visibility);
            this.mboundView16.setVisibility(mboundView16Visibility);
        }
        // Without a model, dataBirthDay stays null and is written to the field as is.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputBirthday, dataBirthDay);
        }
        // setAvatarImage receives the whole model, which is null when no model is set, rather than
        // a single property.
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputDisplayName, dataDisplayName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, dataEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputFirstName, dataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputJobTitle, dataJobTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputLastName, dataLastName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhone, dataPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputZip, dataPostalCode);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privateCheckbox, dataIsPrivateProfile);
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel.setAvatarImage(this.userAvatar, Data);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, dataUsername);
        }
        // Uses the startDate local read under mask 0x29.
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, startDate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fm
        android.support.v4.app.FragmentManager fm = mFm;
        // data
        com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel data = mData;


        // Source id 1 (startDate) passes request code 1000, and id 2 (inputBirthday) passes 1001.
        // The two paths differ only in that code. Any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {

                // With no model set, the tap is ignored. fm is passed exactly as read, null
                // included.
                if ((data) != (null)) {


                    (data).launchDatePicker(callbackArg_0, 1000, fm);
                }
                break;
            }
            case 2: {

                // Same null guard as case 1. The clicked view is forwarded as the first argument.
                if ((data) != (null)) {


                    (data).launchDatePicker(callbackArg_0, 1001, fm);
                }
                break;
            }
        }
    }
}
