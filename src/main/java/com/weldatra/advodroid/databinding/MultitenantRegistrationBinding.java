/*
 * Declares the typed view references and variable fields of the multitenant registration layout's
 * binding, and leaves how the variables are applied to a concrete subclass. The subclass maps the
 * inflated views, passes them to the constructor in the declared order and implements setData and
 * setLoginButtonHandler; getData returns whatever setData stored. The views cover the email field
 * with its layouts, the sign-in and organization code buttons, the title, description, error and
 * hint texts, and the scroll and spacer views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;

abstract public class MultitenantRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final TextView bulletinboard;
    @NonNull
    public final TextView bulletinboardDescription;
    @NonNull
    public final TextView coworker;
    @NonNull
    public final TextView coworkerDescription;
    @NonNull
    public final TextView description;
    @NonNull
    public final EditText email;
    @NonNull
    public final Button emailSignInButton;
    @NonNull
    public final LinearLayout emailblur;
    @NonNull
    public final TextInputLayout emaillayout;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final RelativeLayout hint;
    @NonNull
    public final TextView hintDescription;
    @NonNull
    public final TextView hintEmail;
    @NonNull
    public final TextView hintEmailDescription;
    @NonNull
    public final LinearLayout hintLayout;
    @NonNull
    public final TextView hintTitle;
    @NonNull
    public final RelativeLayout layoutContainer;
    @NonNull
    public final Button orgCode;
    @NonNull
    public final View orgTopspace;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final TextView title;
    @NonNull
    public final View topspace;
    /**
     * Set by the subclass's setData and read by getData and by the subclass's click and
     * text-change handlers; it may be null.
     */
    public MultitenantLoginRegistrationDataModel mData;
    /**
     * Receives the subclass's button clicks and email editor actions; unlike mData it has no
     * getter here.
     */
    public MultitenantLoginRegistrationFragment mLoginButtonHandler;

    /**
     * Each view parameter is stored in the final field of the same name; which mapped view goes
     * into which parameter is decided by the caller.
     */
    public MultitenantRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView bulletinboard, TextView bulletinboardDescription, TextView coworker,
        TextView coworkerDescription, TextView description, EditText email,
        Button emailSignInButton, LinearLayout emailblur, TextInputLayout emaillayout,
        TextView errorText, RelativeLayout hint, TextView hintDescription, TextView hintEmail,
        TextView hintEmailDescription, LinearLayout hintLayout, TextView hintTitle,
        RelativeLayout layoutContainer, Button orgCode, View orgTopspace, ScrollView scrollview,
        TextView title, View topspace) {
        // _localFieldCount sets how many observable slots the base class keeps; the subclass
        // passes 1, for the data model.
        super(_bindingComponent, _root, _localFieldCount);
        this.bulletinboard = bulletinboard;
        this.bulletinboardDescription = bulletinboardDescription;
        this.coworker = coworker;
        this.coworkerDescription = coworkerDescription;
        this.description = description;
        this.email = email;
        this.emailSignInButton = emailSignInButton;
        this.emailblur = emailblur;
        this.emaillayout = emaillayout;
        this.errorText = errorText;
        this.hint = hint;
        this.hintDescription = hintDescription;
        this.hintEmail = hintEmail;
        this.hintEmailDescription = hintEmailDescription;
        this.hintLayout = hintLayout;
        this.hintTitle = hintTitle;
        this.layoutContainer = layoutContainer;
        this.orgCode = orgCode;
        this.orgTopspace = orgTopspace;
        this.scrollview = scrollview;
        this.title = title;
        this.topspace = topspace;
    }

    /**
     * The implementation stores the model, registers it for property changes and schedules a
     * rebind.
     */
    public abstract void setData(@Nullable MultitenantLoginRegistrationDataModel data);
    @Nullable
    public MultitenantLoginRegistrationDataModel getData() {
        return mData;
    }

    /**
     * The implementation stores the handler and schedules a rebind, so the email field's
     * editor-action listener is updated.
     */
    public abstract void setLoginButtonHandler(@Nullable MultitenantLoginRegistrationFragment loginButtonHandler);
}
