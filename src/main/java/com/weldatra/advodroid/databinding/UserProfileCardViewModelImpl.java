/*
 * Binds a user profile card layout to a UserProfileCardModel and a UserProfileClickHandler. The
 * setters and observable field changes only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads only the model properties whose
 * bits are set, and pushes them into the views through binding adapters. Bit 0x400 marks a full
 * refresh: invalidateAll sets it, and only a pass with it set applies the click listeners, the
 * guest-dependent button text and the margins. Clicks from three views come back through numbered
 * OnClickListener stubs, and _internalCallbackOnClick routes them to whatever handler is set at
 * click time.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramListDataModel;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnClickListener.Listener so the three click stubs created in the constructor call
 * back into _internalCallbackOnClick with their own ids.
 */
public class UserProfileCardViewModelImpl extends UserProfileCardViewModel implements OnClickListener.Listener {

    /**
     * This layout includes no sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression are looked up by resource id and stored at binding
     * slots 11 to 14.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 11);
        sViewsWithIds.put(R.id.userInfo, 12);
        sViewsWithIds.put(R.id.imageavatar, 13);
        sViewsWithIds.put(R.id.imageavatar_border, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button mboundView3;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.FrameLayout mboundView9;
    // listeners
    public final View.OnClickListener mCallback41;
    /**
     * Each stub is created once in the constructor and reports its id (1, 2 or 3) to
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback42;
    public final View.OnClickListener mCallback40;

    /**
     * mapBindings walks the root view and fills a 15-slot array, which the second constructor
     * casts into the typed view fields.
     */
    public UserProfileCardViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public UserProfileCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves a single observer slot, which setData uses for the
        // model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the lookup tags that mapBindings used to locate the bound views.
        this.editprofile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.multistate.setTag(null);
        this.registerButtonContainer.setTag(null);
        this.textView2.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 3);
        mCallback40 = new OnClickListener(this, 1);
        mCallback41 = new OnClickListener(this, 2);
        // The field initializer has already run, so this replaces the all-ones value with 0x400
        // and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: every mask tested in executeBindings contains
                // 0x400, so a full pass covers any partial bits that were pending.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, because the card has no nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 72 goes to setData and 50 goes to setProfileClickHandler. Any other id
        // returns false, meaning the variable was not consumed. A value of the wrong type throws
        // ClassCastException at the cast.
        if (72 == variableId) {
            setData((com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel) variable);
        }
        else if (50 == variableId) {
            setProfileClickHandler((com.weldatra.advodroid.userprofile.UserProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel Data) {
        // Moves observer slot 0 from the previous model to this one, so that the model's property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new model reloads every field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setProfileClickHandler(@Nullable com.weldatra.advodroid.userprofile.UserProfileClickHandler ProfileClickHandler) {
        this.mProfileClickHandler = ProfileClickHandler;
        synchronized(this) {
            // Bit 0x2 is missing from mask 0x7fd, so a change of handler alone does no view work.
            // The click stubs read mProfileClickHandler only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed. Returning true means a bit was dirtied and a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property field id to its own dirty bit: id 0 (whole object) sets 0x1, and the
     * others set single bits from 0x4 to 0x200. Unknown ids return false and cause no rebind.
     * Example: id 135 sets 0x80, which only mask 0x481 contains, so the pass refreshes only the
     * living text.
     */
    public final boolean onChangeData(com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a notification that arrives during
        // this pass sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local defaults to null or false, so a null Data gives the views empty values and
        // false blank checks.
        java.lang.String position = null;
        com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel Data = mData;
        com.weldatra.advodroid.userprofile.UserProfileClickHandler ProfileClickHandler = mProfileClickHandler;
        boolean dataNameBoolean = false;
        boolean dataLivingBoolean = false;
        boolean dataBdayBoolean = false;
        java.lang.String dataBday = null;
        java.lang.String dataBdayStringFormatmboundView7AndroidStringTitleWasBornDataBday = null;
        java.lang.String dataDuration = null;
        boolean dataStopLoadingAnimation = false;
        java.lang.String dataName = null;
        java.lang.String dataPhotoUrl = null;
        boolean dataPrivateProfile = false;
        java.lang.String dataLiving = null;

        // 0x7fd holds every bit from 0x1 to 0x400 except 0x2, so a change of handler alone skips
        // all model reads.
        if ((dirtyFlags & 0x7fdL) != 0) {

            // 0x461 = 0x400 | 0x40 | 0x20 | 0x1, so position and duration are re-read on a full
            // pass, on a new model, or when field id 113 or 127 changes.
            if ((dirtyFlags & 0x461L) != 0) {

                    if (Data != null) {
                        // read data.position
                        position = Data.getPosition();
                        // read data.duration
                        dataDuration = Data.getDuration();
                    }
            }
            // 0x481 adds field id 135. isNotBlank returns false for null, empty or whitespace-only
            // text, and that result drives the visibility of mboundView6.
            if ((dirtyFlags & 0x481L) != 0) {

                    if (Data != null) {
                        // read data.living
                        dataLiving = Data.getLiving();
                    }
                    // read data.living blank check
                    dataLivingBoolean = StringUtils.isNotBlank(dataLiving);
            }
            // 0x501 adds field id 129. The title_was_born string is formatted even when bday is
            // null, and its visibility flag is computed separately.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (Data != null) {
                        // read data.bday
                        dataBday = Data.getBday();
                    }
                    // read @string/title_was_born formatted with data.bday
                    dataBdayStringFormatmboundView7AndroidStringTitleWasBornDataBday = mboundView7.getResources().getString(R.string.title_was_born, dataBday);
                    // read data.bday blank check
                    dataBdayBoolean = StringUtils.isNotBlank(dataBday);
            }
            // 0x419 covers field ids 111 and 112. Name and privateProfile are read together
            // because initUserName needs both of them.
            if ((dirtyFlags & 0x419L) != 0) {

                    if (Data != null) {
                        // read data.privateProfile
                        dataPrivateProfile = Data.getPrivateProfile();
                        // read data.name
                        dataName = Data.getName();
                    }
                // 0x409 leaves out bit 0x10, so a field 112 change re-runs initUserName but does
                // not recompute the name visibility.
                if ((dirtyFlags & 0x409L) != 0) {

                        // read data.name blank check
                        dataNameBoolean = StringUtils.isNotBlank(dataName);
                }
            }
            // Only field id 25 (bit 0x4) triggers this read, apart from a full pass or a new
            // model.
            if ((dirtyFlags & 0x405L) != 0) {

                    if (Data != null) {
                        // read data.stopLoadingAnimation
                        dataStopLoadingAnimation = Data.getStopLoadingAnimation();
                    }
            }
            // Only field id 128 (bit 0x200) triggers this read, apart from a full pass or a new
            // model.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (Data != null) {
                        // read data.photoUrl
                        dataPhotoUrl = Data.getPhotoUrl();
                    }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (SessionManager.isSessionGuest(getRoot().getContext())) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        // This runs only on a full pass. The guest check runs again here, so after a session
        // change the button shows join_now or complete_registration only once invalidateAll has
        // been called.
        if ((dirtyFlags & 0x400L) != 0) {

            this.editprofile.setOnClickListener(mCallback41);
            TextViewBindingAdapter.setText(this.mboundView3, this.mboundView3.getResources().getString(SessionManager.isSessionGuest(getRoot().getContext()) ? R.string.join_now : R.string.complete_registration));
            this.mboundView3.setOnClickListener(mCallback40);
            // Pulls the frame up by half the border height: a profile_border_height of 8 px gives
            // a top margin of -4 px.
            MultitenantProgramListDataModel.setTopMargin(this.mboundView9, -this.mboundView9.getResources().getDimension(R.dimen.profile_border_height)/2);
            // The register container's top margin is double_padding times 2, and its bottom margin
            // is half the border height.
            MultitenantProgramListDataModel.setTopMargin(this.registerButtonContainer, this.registerButtonContainer.getResources().getDimension(R.dimen.double_padding) * 2);
            MultitenantProgramListDataModel.setBottomMargin(this.registerButtonContainer, this.registerButtonContainer.getResources().getDimension(R.dimen.profile_border_height)/2);
            this.userAvatar.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x461L) != 0) {

            // initPosition receives the whole model as well as position and duration.
            UserProfileCardModel.initPosition(this.mboundView5, position, dataDuration, Data);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView6, dataLivingBoolean);
            TextViewBindingAdapter.setText(this.mboundView6, dataLiving);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView7, dataBdayBoolean);
            TextViewBindingAdapter.setText(this.mboundView7, dataBdayStringFormatmboundView7AndroidStringTitleWasBornDataBday);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            UserProfileCardModel.stopLoadingAnimation(this.multistate, dataStopLoadingAnimation);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.textView2, dataNameBoolean);
        }
        if ((dirtyFlags & 0x419L) != 0) {

            UserProfileCardModel.initUserName(this.textView2, dataName, dataPrivateProfile);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // loadAvatar receives both the model and the photo URL.
            UserProfileCardModel.loadAvatar(this.userAvatar, Data, dataPhotoUrl);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // An avatar click needs the handler, the model and its ProfileData all non-null, and
            // any null makes the click do nothing. Because the fields are read at click time, the
            // latest handler and model are used without waiting for a rebind.
            case 3: {
                // ProfileClickHandler != null
                boolean ProfileClickHandlerJavaLangObjectNull = false;
                // data != null
                boolean dataJavaLangObjectNull = false;
                // ProfileClickHandler
                com.weldatra.advodroid.userprofile.UserProfileClickHandler ProfileClickHandler = mProfileClickHandler;
                // data
                com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel Data = mData;



                ProfileClickHandlerJavaLangObjectNull = (ProfileClickHandler) != (null);
                dataJavaLangObjectNull = (Data) != (null);
                if (ProfileClickHandlerJavaLangObjectNull) {


                    if (dataJavaLangObjectNull) {

                        // profile data of the bound model
                        com.weldatra.advodroid.userprofile.ProfileData profile = Data.getProfileData();
                        // profile != null
                        boolean profileJavaLangObjectNull = (profile) != (null);
                        if (profileJavaLangObjectNull) {


                            ProfileClickHandler.userAvatarClicked(callbackArg_0, profile.getUserAvatarInfo(), profile.getId());
                        }
                    }
                }
                break;
            }
            // The register button passes only the clicked view, so it needs no model.
            case 1: {
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                // ClickHandler
                com.weldatra.advodroid.userprofile.UserProfileClickHandler ClickHandler = mProfileClickHandler;


                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {


                    ClickHandler.onGuestLoginButtonClicked(callbackArg_0);
                }
                break;
            }
            // Edit profile calls the handler with no arguments, so it needs only a non-null
            // handler.
            case 2: {
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                // ClickHandler
                com.weldatra.advodroid.userprofile.UserProfileClickHandler ClickHandler = mProfileClickHandler;


                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {


                    ClickHandler.onEditProfile();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
