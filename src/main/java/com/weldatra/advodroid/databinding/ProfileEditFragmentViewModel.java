/*
 * Holds a final reference to each view of the profile edit form, set once by the constructor, plus
 * two mutable fields for the edited profile model and the fragment manager. The constructor hands
 * the binding component, root view and local field count to ViewDataBinding. It then stores each
 * view argument in the field of the same name, so the argument order must match the field list.
 * setData and setFm are left abstract, and a concrete subclass decides how the model and the
 * manager reach the views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel;

/**
 * Base binding for the profile edit form: its views, the edited profile model and the fragment
 * manager the date pickers open in. The subclass implements the setters.
 */
public abstract class ProfileEditFragmentViewModel extends ViewDataBinding {
    /**
     * Every view field is public and final: callers read it directly, and it can never point at a
     * different view after construction.
     */
    public final android.widget.ImageView addPhoto;
    public final android.support.design.widget.CoordinatorLayout editProfileCoordinator;
    public final com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputBirthday;
    public final com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputDisplayName;
    public final com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputEmail;
    public final com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputFirstName;
    public final com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputJobTitle;
    public final com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputLastName;
    public final android.support.design.widget.TextInputLayout inputLayoutBd;
    public final android.support.design.widget.TextInputLayout inputLayoutDisplayName;
    public final android.support.design.widget.TextInputLayout inputLayoutEmail;
    public final android.support.design.widget.TextInputLayout inputLayoutFirstName;
    public final android.support.design.widget.TextInputLayout inputLayoutJobTitle;
    public final android.support.design.widget.TextInputLayout inputLayoutLastName;
    public final android.support.design.widget.TextInputLayout inputLayoutPhone;
    public final android.support.design.widget.TextInputLayout inputLayoutStartDate;
    public final android.support.design.widget.TextInputLayout inputLayoutZip;
    public final com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputPhone;
    public final com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputZip;
    public final android.support.design.widget.TextInputLayout layoutUsername;
    public final android.widget.CheckBox privateCheckbox;
    public final android.widget.TextView privateSecondary;
    public final android.widget.TextView privateTitle;
    public final com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill startDate;
    public final android.widget.ImageView userAvatar;
    public final com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill username;

    /**
     * mData and mFm are public and not final, and nothing in this class assigns them, so they stay
     * null until something outside the constructor sets them.
     */
    public UserEditProfileDataModel mData;
    public FragmentManager mFm;

    /**
     * The first three arguments go to ViewDataBinding; the remaining twenty-six are stored one to
     * one by position. Many share a type, such as the eight TextInputEditTextNoAutofill and nine
     * TextInputLayout views, so swapping two of them would still compile but would bind the wrong
     * view.
     */
    public ProfileEditFragmentViewModel(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView addPhoto
            , android.support.design.widget.CoordinatorLayout editProfileCoordinator
            , com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputBirthday
            , com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputDisplayName
            , com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputEmail
            , com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputFirstName
            , com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputJobTitle
            , com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputLastName
            , android.support.design.widget.TextInputLayout inputLayoutBd
            , android.support.design.widget.TextInputLayout inputLayoutDisplayName
            , android.support.design.widget.TextInputLayout inputLayoutEmail
            , android.support.design.widget.TextInputLayout inputLayoutFirstName
            , android.support.design.widget.TextInputLayout inputLayoutJobTitle
            , android.support.design.widget.TextInputLayout inputLayoutLastName
            , android.support.design.widget.TextInputLayout inputLayoutPhone
            , android.support.design.widget.TextInputLayout inputLayoutStartDate
            , android.support.design.widget.TextInputLayout inputLayoutZip
            , com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputPhone
            , com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill inputZip
            , android.support.design.widget.TextInputLayout layoutUsername
            , android.widget.CheckBox privateCheckbox
            , android.widget.TextView privateSecondary
            , android.widget.TextView privateTitle
            , com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill startDate
            , android.widget.ImageView userAvatar
            , com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill username
            ) {
        // _bindingComponent, _root and _localFieldCount are passed on unchanged; this class keeps
        // no copy of them.
        super(_bindingComponent, _root, _localFieldCount);
        // No argument is checked, so a null view passed here leaves its field null for the life of
        // the binding.
        this.addPhoto = addPhoto;
        this.editProfileCoordinator = editProfileCoordinator;
        this.inputBirthday = inputBirthday;
        this.inputDisplayName = inputDisplayName;
        this.inputEmail = inputEmail;
        this.inputFirstName = inputFirstName;
        this.inputJobTitle = inputJobTitle;
        this.inputLastName = inputLastName;
        this.inputLayoutBd = inputLayoutBd;
        this.inputLayoutDisplayName = inputLayoutDisplayName;
        this.inputLayoutEmail = inputLayoutEmail;
        this.inputLayoutFirstName = inputLayoutFirstName;
        this.inputLayoutJobTitle = inputLayoutJobTitle;
        this.inputLayoutLastName = inputLayoutLastName;
        this.inputLayoutPhone = inputLayoutPhone;
        this.inputLayoutStartDate = inputLayoutStartDate;
        this.inputLayoutZip = inputLayoutZip;
        this.inputPhone = inputPhone;
        this.inputZip = inputZip;
        this.layoutUsername = layoutUsername;
        this.privateCheckbox = privateCheckbox;
        this.privateSecondary = privateSecondary;
        this.privateTitle = privateTitle;
        this.startDate = startDate;
        this.userAvatar = userAvatar;
        this.username = username;
    }

    /**
     * Abstract, so this class never writes mData itself; the implementation decides what happens
     * with Data.
     */
    public abstract void setData(UserEditProfileDataModel Data);

    /**
     * Abstract in the same way for the FragmentManager held in mFm.
     */
    public abstract void setFm(FragmentManager Fm);
}
