/*
 * Holds the displayed fields of a user profile card and the binding adapters that render them.
 * setProfileData is the main entry: it checks whether the incoming ProfileData differs from the
 * stored one and, only then, copies formatted values into the observable fields through their
 * setters, so bound views refresh. The adapters then build the position-and-duration line, the
 * name with an optional icon, and the avatar loaded with Glide, and they drive the shimmer loading
 * state. A static length limit read from resources in the constructor is shared by every instance
 * and used by initPosition.
 */
package com.weldatra.advodroid.userprofile.cards.datamodels;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.customviews.ShimmerFrameLayout;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class UserProfileCardModel extends BaseUserProfileCardModel {

    /**
     * Static, so every instance shares it, and each construction overwrites it with the same
     * resource value. initPosition can only run with a non-null model, so the value has been
     * loaded by the time it is read.
     */
    public static int maxWorkPositionLength = 0;

    public String mName;
    public boolean mPrivateProfile;
    public String mPosition;
    public String mDuration;
    public String mLiving;
    public String mBday;
    public String mPhotoUrl;
    public ProfileData profileData;

    public UserProfileCardModel(ApplicationConstants.ShortListType shortListType) {
        mShortLisType = shortListType;
        maxWorkPositionLength = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_profile_work_position_length);
    }

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    public void setPhotoUrl(String mPhotoUrl) {
        this.mPhotoUrl = mPhotoUrl;
        notifyPropertyChanged(128);
    }

    @Override
    public String getCardType() {
        return null;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
        notifyPropertyChanged(111);
    }

    public boolean getPrivateProfile() {
        return mPrivateProfile;
    }

    public void setPrivateProfile(boolean mPrivateProfile) {
        this.mPrivateProfile = mPrivateProfile;
        notifyPropertyChanged(112);
    }

    public String getPosition() {
        return mPosition;
    }

    public void setPosition(String mPosition) {
        this.mPosition = mPosition;
        notifyPropertyChanged(113);
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String mDuration) {
        this.mDuration = mDuration;
        notifyPropertyChanged(127);
    }

    public String getLiving() {
        return mLiving;
    }

    public void setLiving(String mLiving) {
        this.mLiving = mLiving;
        notifyPropertyChanged(135);
    }

    public String getBday() {
        return mBday;
    }

    public void setBday(String mBday) {
        this.mBday = mBday;
        notifyPropertyChanged(129);
    }

    /**
     * Despite its name this only compares; the argument is the incoming data and the field is the
     * current data. It returns true when either side is null, when any of the listed string fields
     * differ (compared null-safely), when the private flag differs, or when compareAvatarInfo
     * returns false. A side with no avatar info therefore always counts as a change.
     */
    public boolean updateProfileData(ProfileData oldProfileData){
        if(profileData == null
        || oldProfileData == null
                || !StringUtils.equals(oldProfileData.getName(), profileData.getName())
                || !StringUtils.equals(oldProfileData.getLastName(), profileData.getLastName())
                || !StringUtils.equals(oldProfileData.getEmail(), profileData.getEmail())
                || !StringUtils.equals(oldProfileData.getJobTitle(), profileData.getJobTitle())
                || !StringUtils.equals(oldProfileData.getPhone(), profileData.getPhone())
                || !StringUtils.equals(oldProfileData.getPostalCode(), profileData.getPostalCode())
                || !StringUtils.equals(oldProfileData.getStartDate(), profileData.getStartDate())
                || !StringUtils.equals(oldProfileData.getBirthDay(), profileData.getBirthDay())
                || !compareAvatarInfo(profileData, oldProfileData)
        || oldProfileData.isPrivateProfile() != profileData.isPrivateProfile()){
            return true;
        }
        return  false;
    }

    /**
     * Returns true only when both profiles and both avatar infos are non-null and their URLs are
     * equal, with two null URLs counting as equal. Any missing avatar info yields false.
     */
    public final boolean compareAvatarInfo(ProfileData oldProfileData, ProfileData newProfileData){
        if(newProfileData == null || oldProfileData == null || newProfileData.getUserAvatarInfo() == null || oldProfileData.getUserAvatarInfo() == null){
            return false;
        }

        return StringUtils.equals(newProfileData.getUserAvatarInfo().getUrl(),oldProfileData.getUserAvatarInfo().getUrl());
    }

    public ProfileData getProfileData() {
        return profileData;
    }

    /**
     * Assigns and republishes only when updateProfileData reports a difference, so identical data
     * causes no property notifications. Passing null always clears the stored data and blanks the
     * text fields.
     */
    public void setProfileData(ProfileData profileData) {

        if(updateProfileData(profileData)){
            this.profileData = profileData;
            if (profileData != null) {
                setName(UserUtils.getReadableUserName(profileData));
                setPosition(profileData.getJobTitle());
                setDuration(profileData.getFormattedStartDate());
                setLiving(profileData.getPostalCode());
                setBday(profileData.getFormattedBirthDate());
                setPhotoUrl(getProfileUrl(profileData));
                setPrivateProfile(profileData.isPrivateProfile());
            } else {
                setName("");
                setPosition("");
                setDuration("");
                setLiving("");
                setBday("");

            }
        }
    }


    /**
     * Builds the text as position, a bullet separator, then duration, and hides the view when the
     * result is blank. The position is truncated and the separator added only when both parts are
     * non-blank, so a lone position is never shortened.
     */
    @BindingAdapter({"initPosition", "customName","emptyState"})
    public static void initPosition(TextView textView, String customName, String position, UserProfileCardModel userProfileModel) {
        if (userProfileModel == null)
            return;

        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.defaultString(userProfileModel.getPosition()));
        if(StringUtils.isNotBlank(sb.toString()) && StringUtils.isNotBlank(userProfileModel.getDuration())){

            // For example, with a limit of 10, the position "Senior Software Engineer" and the
            // duration "3 years" produce "Senior Sof... • 3 years".
            if(sb.length() > maxWorkPositionLength){
                sb.setLength(maxWorkPositionLength);
                sb.append("...");
            }
            sb.append(" ").append("\u2022").append(" ");
        }
        sb.append(StringUtils.defaultString(userProfileModel.getDuration()));
        String positionWithDuration  = sb.toString();
        sb.setLength(0);
        if(StringUtils.isNotBlank(positionWithDuration)){
            textView.setText(positionWithDuration);
            textView.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * When the bound boolean is true, a white-tinted icon is placed at the start of the text; when
     * it is false, any compound drawables are cleared. The text is set in both cases.
     */
    @BindingAdapter({"iconSetup", "customName"})
    public static void initUserName(TextView textView, String customName, boolean showVisibility) {

        if (showVisibility) {
            Drawable icon = ContextCompat.getDrawable(textView.getContext(), R.drawable.login_password_editor);
            UIUtil.tintDrawable(icon.mutate(), ContextCompat.getColor(textView.getContext(), R.color.white));
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        textView.setText(customName);
    }

    /**
     * Load avatar info
     *
     * @param iView avatar view to load into
     */
    @BindingAdapter({"loadAvatar", "emptyState"})
    public static void loadAvatar(ImageView iView, UserProfileCardModel userProfile, String name) {


        // Starts from the default avatar drawable and an overlay colour. A non-blank, valid URL
        // replaces the drawable. Only when there is no usable URL does a non-blank colour string
        // from the avatar info replace the tint.
        AvatarInfo avatarInfo = null;
        if(userProfile != null && userProfile.getProfileData() != null){
            avatarInfo = userProfile.getProfileData().getUserAvatarInfo();
        }
        Object imageUrlData = R.drawable.default_avatar;
        int color = ContextCompat.getColor(iView.getContext(), R.color.article_card_overlay);
        if(avatarInfo != null) {
            // See if image url exists in api response
            if(StringUtils.isNotBlank(avatarInfo.getUrl()) && Util.isValidUrl(avatarInfo.getUrl())) {
                imageUrlData = avatarInfo.getUrl();
            } else {
                if(StringUtils.isNotBlank(avatarInfo.getColor())) {
                    color = UtilColor.getColorFromString(avatarInfo.getColor(), R.color.article_card_overlay, iView.getContext());
                }
            }
        }
        // Tint the avatar background with the chosen color
        if(iView.getBackground() != null) {
            // mutate keeps the tint on this view's background from changing the shared drawable
            // state that other views inflated from the same resource also use.
            UIUtil.tintDrawable(iView.getBackground().mutate(), color);
        }
        GlideRequest<Drawable> glideRequest = GlideLoader.load(iView.getContext(), imageUrlData, new BaseRequestListener<Drawable>() {
            @Override
            public void onLoadFailed() {
                Timber.d("Error loading image");
            }
        });
        // Center-cropping runs before corner rounding, so the 12 px radius is applied to the
        // cropped image that fills the view's bounds.
        glideRequest.transforms(new CenterCrop(), new RoundedCorners(12));
        glideRequest.into(iView);
    }

    /**
     * Requires non-null profileData, which setProfileData guarantees by calling this only in its
     * non-null branch. Returns an empty string when there is no avatar info or no URL.
     */
    public String getProfileUrl(ProfileData profileData) {
       if(profileData.getUserAvatarInfo() != null && profileData.getUserAvatarInfo().getUrl() != null) {
           return profileData.getUserAvatarInfo().getUrl();
       }
       return "";

    }


    /**
     * Starts the shimmer inside the loading view while loading is in progress. When loading
     * finishes, it stops the shimmer and switches the multi-state view to its content state.
     */
    @BindingAdapter("loadingState")
    public static void stopLoadingAnimation(SCMultiStateView sCMultiStateView, boolean loadingFinished){
        // 3 is the loading state, 0 the content state of the multi-state view
        View loadingView = sCMultiStateView.getView(3);
        View shimmerLayout = loadingView.findViewById(R.id.shimmerLayout);
        // If the loading view has no shimmer layout, the call has no effect, including no switch
        // to the content state.
        if(shimmerLayout != null){
            if(loadingFinished){
                ((ShimmerFrameLayout)shimmerLayout).stopShimmerAnimation();
                sCMultiStateView.setViewState(0);
            }else{
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerLayout;
                shimmerFrameLayout.startShimmerAnimation();
            }
        }

    }

    /**
     * Compares null-safely with the profile id stored in app state, so two missing ids also count
     * as the current user.
     */
    public boolean isCurrentUser(Context context){
        return StringUtils.equals(getProfileId(), StateManager.getProfileId(context));
    }
}
