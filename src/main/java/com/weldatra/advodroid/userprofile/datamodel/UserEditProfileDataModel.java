/*
 * Backs a data-bound profile editing screen. It holds profile data, a set of hidden field names
 * and the birthday and start-date strings, and each setter notifies the binding. launchDatePicker
 * opens a date picker seeded from the profile data. The static setAvatarImage and setProfileImage
 * pair fill an avatar ImageView through Glide and give it a colored background. Both
 * launchDatePicker and setAvatarImage read mProfileData directly, so setProfileData must be called
 * before either is used with this model.
 */
package com.weldatra.advodroid.userprofile.datamodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.ui.common.DatePickerFragment;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.geb.android.googleplay.R;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class UserEditProfileDataModel extends BaseObservable {
    public ProfileData mProfileData;
    public Set<String> mHiddenFields;
    public String mBirthDay;
    public String mStartDate;

    public ProfileData getProfileData() {
        return mProfileData;
    }

    public Set<String> getHiddenFields() {
        return mHiddenFields;
    }

    public String getBirthDay() {
        return mBirthDay;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setProfileData(ProfileData profileData) {
        mProfileData = profileData;
        notifyPropertyChanged(70);
    }




    public void setHiddenFields(Set<String> hiddenFields) {
        mHiddenFields = hiddenFields;
        notifyPropertyChanged(81);
    }

    public void setBirthDay(String birthDay) {
        mBirthDay = birthDay;
        notifyPropertyChanged(134);
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
        notifyPropertyChanged(37);
    }

    /**
     * dateType is passed through to the fragment and also picks which profile date seeds it, so
     * the picker can report back which field it is editing.
     */
    public void launchDatePicker(View view, int dateType, FragmentManager fragmentManager) {
        Context context = view.getContext();

        // With no FragmentManager the picker cannot be shown, and the user sees a short toast with
        // the api_404_error string instead.
        if (fragmentManager != null) {
            // date type 1000 picks the start date, anything else the birthday
            DatePickerFragment datePickerFragment = DatePickerFragment.createFragment(
                    dateType,
                    dateType == 1000 ? mProfileData.getStartDate() : mProfileData.getBirthDay(),
                    true);
            // The fragment is shown under the tag "datePicker".
            datePickerFragment.show(fragmentManager, "datePicker");
        } else {
            ToastUtil.show(context, context.getString(R.string.api_404_error), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Clearing first cancels any earlier Glide request on this view, so a slow old load cannot
     * replace the new avatar. When dataModel is null, the view is left cleared and visible with no
     * image set.
     */
    public static void setAvatarImage(ImageView avatarImageView, UserEditProfileDataModel dataModel) {
        Context context = avatarImageView.getContext();
        Glide.with(avatarImageView).clear(avatarImageView);
        avatarImageView.setVisibility(View.VISIBLE);

        if (dataModel != null) {
            AvatarInfo avatarInfo = dataModel.getProfileData().getUserAvatarInfo();
            if (avatarInfo != null) {
                setProfileImage(avatarInfo.getUrl(), avatarInfo.getColor(), avatarImageView);
            } else {
                // Missing avatar info is treated as a blank URL and a blank color, which gives the
                // default avatar drawable on the overlay color.
                setProfileImage(null, null, avatarImageView);
            }
        }
    }

    public static void setProfileImage(String imageUrlToDisplay, final String backgroundColor, final ImageView view) {

        Object imageSrc;
        // isBlank covers null, empty and whitespace-only URLs. In those cases the default_avatar
        // resource id is handed to GlideLoader in place of a URL, so both kinds go through the
        // same loader.
        if (StringUtils.isBlank(imageUrlToDisplay)) {
            imageSrc = R.drawable.default_avatar;
        } else {
            imageSrc = imageUrlToDisplay;
        }

        GlideLoader.load(view.getContext(), imageSrc, new BaseRequestListener<Drawable>() {
            @Override
            public void onLoadFailed() {
                // On load failure, the background is set again and the default avatar replaces the
                // image. This path parses backgroundColor through UtilColor with the overlay color
                // as fallback.
                int colorToSet;
                if (StringUtils.isNotBlank(backgroundColor)) {
                    colorToSet = UtilColor
                            .getColorFromString(backgroundColor, R.color.article_card_overlay, view.getContext());
                } else {
                    colorToSet = ContextCompat.getColor(view.getContext(), R.color.article_card_overlay);
                }
                view.setBackgroundColor(colorToSet);
                view.setImageResource(R.drawable.default_avatar);
            }
        }).into(view);

        // The background is set right after the load starts, using the same color rule as the
        // failure path. For example, a backgroundColor of null or " " fails isNotBlank, so the
        // plain article_card_overlay color is used.
        if (StringUtils.isNotBlank(backgroundColor)) {
            view.setBackgroundColor(UtilColor
                    .getColorFromString(backgroundColor, R.color.article_card_overlay, view.getContext()));
        } else {
            int ColorToSet = ContextCompat.getColor(view.getContext(), R.color.article_card_overlay);
            view.setBackgroundColor(ColorToSet);
        }
    }

}
