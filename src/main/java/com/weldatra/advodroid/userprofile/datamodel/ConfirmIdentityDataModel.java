/*
 * Carries a user's first name, last name, avatar URI and fallback color for a data-bound identity
 * confirmation view. The name and avatar setters notify the binding, while defaultColor is fixed
 * at construction. The static loadUserAvatar fills an image view with the fallback color when no
 * URI exists, and with an image loaded through GlideLoader otherwise.
 */
package com.weldatra.advodroid.userprofile.datamodel;

import android.databinding.BaseObservable;
import android.net.Uri;
import android.widget.ImageView;

import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.geb.android.googleplay.R;

public class ConfirmIdentityDataModel extends BaseObservable {
    public String firstName;
    public String lastName;
    public Uri userAvatarUri;
    public String defaultColor;

    public ConfirmIdentityDataModel(String firstName, String lastName, Uri userAvatarUri, String defaultColor) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.userAvatarUri = userAvatarUri;
        this.defaultColor = defaultColor;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Uri getUserAvatarUri() {
        return userAvatarUri;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(105);
    }


    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(40);
    }

    public void setUserAvatarUri(Uri userAvatarUri) {
        this.userAvatarUri = userAvatarUri;
        notifyPropertyChanged(46);
    }


    public static void loadUserAvatar(ImageView imageView, final Uri imageUri, final ImageView avatarView,
                                      final String defaultColor) {
        // Without a URI, the background is colored from defaultColor, with the placeholder color
        // resource as the fallback passed to UtilColor.
        if (imageUri == null) {
            imageView.setBackgroundColor(
                    UtilColor.getColorFromString(
                            defaultColor,
                            R.color.confirm_identity_user_avatar_placeholder,
                            imageView.getContext()
                    ));
        } else {
            // A transparent placeholder shows while loading; the background is not reset here, so
            // a color set by an earlier null-URI call stays behind the image.
            GlideLoader.load(imageView.getContext(), imageUri.toString(),
                    android.R.color.transparent, imageView);
        }
    }
}
