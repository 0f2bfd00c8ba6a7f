/*
 * Declares the views of a screen with first- and last-name inputs and their wrapping layouts, a
 * next button, a toolbar, header and avatar images with a camera icon, and two text views. The
 * concrete binding supplies the views through the constructor and implements setData to bind a
 * ConfirmIdentityDataModel.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel;

public abstract class ConfirmIdentityViewModel extends ViewDataBinding {

    public final ImageView cameraIcon;
    public final TextInputEditTextNoAutofill firstName;
    public final ImageView headerImage;
    public final TextInputLayout inputLayoutFirstName;
    public final TextInputLayout inputLayoutLastName;
    public final TextInputEditTextNoAutofill lastName;
    public final Button next;
    public final TextView textDescription;
    public final TextView textWhatsYourName;
    public final Toolbar toolbar;
    public final ImageView userAvatar;
    /**
     * Model for the concrete setData; this class never writes it and offers no getter.
     */
    public ConfirmIdentityDataModel mData;

    /**
     * localFieldCount is passed to the base binding, and each view argument is stored as given in
     * its matching final field.
     */
    public ConfirmIdentityViewModel(Object bindingComponent, View root, int localFieldCount
        , ImageView cameraIcon
        , TextInputEditTextNoAutofill firstName
        , ImageView headerImage
        , TextInputLayout inputLayoutFirstName
        , TextInputLayout inputLayoutLastName
        , TextInputEditTextNoAutofill lastName
        , Button next
        , TextView textDescription
        , TextView textWhatsYourName
        , Toolbar toolbar
        , ImageView userAvatar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cameraIcon = cameraIcon;
        this.firstName = firstName;
        this.headerImage = headerImage;
        this.inputLayoutFirstName = inputLayoutFirstName;
        this.inputLayoutLastName = inputLayoutLastName;
        this.lastName = lastName;
        this.next = next;
        this.textDescription = textDescription;
        this.textWhatsYourName = textWhatsYourName;
        this.toolbar = toolbar;
        this.userAvatar = userAvatar;
    }
    public abstract void setData(ConfirmIdentityDataModel Data);
}
