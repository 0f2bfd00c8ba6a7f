/*
 * Builds shared user-facing pieces: empty-list view bindings, tinted avatar backgrounds, guest and
 * registering action gates, display names, password-rule text and parsed profile dates. The three
 * getEmptyView overloads funnel into the six-argument one. It inflates the binding and fills a
 * fresh EmptyListDataModel with defaults, which the nine-argument form then overwrites. The name
 * helpers join first and last names with a space and fall back to an empty string or a localized
 * unknown-user string. Date parsing goes through one static formatter whose time zone is reset to
 * the device zone on every call.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.geb.android.googleplay.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public class UserUtils {

    /**
     * The pattern has a literal T and Z. It is shared by every call to formatDateForProfile, which
     * sets its time zone before each parse.
     */
    public static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    /**
     * Delegates with a null promote text, so only the image, the primary text and, optionally, the
     * secondary text are set.
     */
    public static CommonEmptyViewBinding getEmptyView(Context context, int drawableId, String primary, String secondary, boolean showSecondary){
        return getEmptyView(context, drawableId, primary, secondary,null, showSecondary);
    }

    public static CommonEmptyViewBinding getEmptyView(Context context, int drawableId, boolean setHideImage, String primary, String secondary, boolean showSecondary, String button, ApplicationConstants.LocationCode code, int backgroundResourceId){
        // Starts from the base defaults (empty button, background id -1, UNKNOWN location) and
        // then replaces them with the caller's values below.
        CommonEmptyViewBinding emptyView = getEmptyView(context,drawableId,primary,secondary,null,showSecondary);
        EmptyListDataModel dataModel = emptyView.getData();
        dataModel.setButtonText(button);
        dataModel.setLocationCode(code);
        dataModel.setBackGroundResourceId(backgroundResourceId);
        dataModel.setHideImage(setHideImage);
        // Hands the edited model back to the binding once all four fields are set.
        emptyView.setData(dataModel);

        return emptyView;
    }

    public static CommonEmptyViewBinding getEmptyView(Context context,
                                                      int drawableId, String primary, String secondary, String promoteText, boolean showSecondary) {
        // Inflated with no parent, so the caller has to attach the root view.
        CommonEmptyViewBinding binding = CommonEmptyViewBinding.inflate(LayoutInflater.from(context));
        EmptyListDataModel dataModel = new EmptyListDataModel();
        dataModel.setEmptyImage(drawableId);
        dataModel.setPrimaryText(primary);
        // When showSecondary is false, the secondary and promote text keep whatever the new model
        // holds, and the secondary argument is ignored.
        if (showSecondary) {
            dataModel.setSecondaryText(secondary);
            dataModel.setPromoteText(promoteText);
        }
        // These defaults mark the view as having no button, no custom background and an unknown
        // location.
        dataModel.setButtonText("");
        dataModel.setBackGroundResourceId(-1);
        dataModel.setLocationCode(ApplicationConstants.LocationCode.UNKNOWN);
        binding.setData(dataModel);
        return binding;
    }

    public static Drawable getAvatarDrawable(Context context, Random random) {
        int color;
        // Loads the rounded white box, mutates it, tints it with a color UtilColor picks from the
        // given Random, and returns the loaded drawable.
        Drawable bg = ContextCompat.getDrawable(context, R.drawable.rounded_corner_white_box);
        color = UtilColor.getRandomBackgroundColor(random, context);
        Drawable wrappedDrawable = bg.mutate();
        UIUtil.tintDrawable(wrappedDrawable, color);
        return bg;
    }

    /**
     * Works like the Random overload but tints with the color the caller passes in.
     */
    public static Drawable getAvatarDrawable(Context context, int color) {
        Drawable bg = ContextCompat.getDrawable(context, R.drawable.rounded_corner_white_box);
        Drawable wrappedDrawable = bg.mutate();
        UIUtil.tintDrawable(wrappedDrawable, color);
        return bg;
    }

    /**
     * Returns false for guest or registering sessions and true otherwise. The guest check comes
     * first, so a session that is both gets the guest message. Only LIKE, SHARE, LIKES_LIST and
     * COMMENTS show a short toast; other event types are refused without a message.
     */
    public static boolean canPerformUserAction(ApplicationConstants.UpdateEventType updateEventType) {
        boolean canPerform = true;
        Context instance = WeldaTraApplication.getInstance();
        if (SessionManager.isSessionGuest(instance)) {
            canPerform = false;
            if (updateEventType.equals(ApplicationConstants.UpdateEventType.LIKE)) {
                ToastUtil.show(instance, instance.getString(R.string.guest_mode_like_tap), Toast.LENGTH_SHORT);
            } else if (updateEventType.equals(ApplicationConstants.UpdateEventType.SHARE)) {
                ToastUtil.show(instance, instance.getString(R.string.guest_mode_share_tap), Toast.LENGTH_SHORT);
            } else if (updateEventType.equals(ApplicationConstants.UpdateEventType.LIKES_LIST)) {
                ToastUtil.show(instance, instance.getString(R.string.guest_mode_likes_list), Toast.LENGTH_SHORT);
            } else if (updateEventType.equals(ApplicationConstants.UpdateEventType.COMMENTS)) {
                ToastUtil.show(instance, instance.getString(R.string.guest_mode_comments), Toast.LENGTH_SHORT);
            }
        } else if (SessionManager.isSessionRegistering(instance)) {
            canPerform = false;
            if (updateEventType.equals(ApplicationConstants.UpdateEventType.LIKE)) {
                ToastUtil.show(instance, instance.getString(R.string.registering_mode_like_tap), Toast.LENGTH_SHORT);
            } else if (updateEventType.equals(ApplicationConstants.UpdateEventType.SHARE)) {
                ToastUtil.show(instance, instance.getString(R.string.registering_mode_share_tap), Toast.LENGTH_SHORT);
            } else if (updateEventType.equals(ApplicationConstants.UpdateEventType.LIKES_LIST)) {
                ToastUtil.show(instance, instance.getString(R.string.registering_mode_likes_list), Toast.LENGTH_SHORT);
            } else if (updateEventType.equals(ApplicationConstants.UpdateEventType.COMMENTS)) {
                ToastUtil.show(instance, instance.getString(R.string.registering_mode_comments), Toast.LENGTH_SHORT);
            }
        }

        return canPerform;
    }

    public static boolean isCurrentUser(String profileId, Context context) {
        // StringUtils.equals treats two nulls as equal, so a null profileId matches when the
        // stored id is also null.
        return StringUtils.equals(profileId, StateManager.getProfileId(context));
    }

    /**
     * Only non-blank parts are appended, and the first name is always followed by a space. For
     * example, name "Ann" with a blank last name gives "Ann " with its trailing space; both blank
     * gives "".
     */
    public static String getReadableUserName(ProfileData profileData) {
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNotBlank(profileData.getName())) {
            stringBuilder.append(profileData.getName()).append(" ");
        }
        if (StringUtils.isNotBlank(profileData.getLastName())) {
            stringBuilder.append(profileData.getLastName());
        }
        String finalName;

        if (StringUtils.isBlank(stringBuilder.toString())) {
            finalName = "";
        } else {
            finalName = stringBuilder.toString();
        }
        stringBuilder.setLength(0);
        return finalName;
    }


    /**
     * Joins names the same way as getReadableUserName, but it tolerates a null reaction and can
     * shorten the last name to one letter.
     */
    public static String getUserName(ReactionsResponse.Reaction reaction, boolean isLastNameInitial) {
        StringBuilder stringBuilder = new StringBuilder();
        String userName;
        if (reaction != null) {
            if(StringUtils.isNotBlank(reaction.getFirstName())) {
                stringBuilder.append(reaction.getFirstName()).append(" ");
            }
            if(StringUtils.isNotBlank(reaction.getLastName())) {

                    // isNotBlank guarantees at least one character, so substring(0,1) cannot
                    // throw. Under the default locale "smith" becomes "S", giving "Ann S".
                    stringBuilder.append(isLastNameInitial ? reaction.getLastName().substring(0,1).toUpperCase(Locale.getDefault()) : reaction.getLastName());

            }
        }
        // A null reaction or two blank names yields the localized unknown-user string instead of
        // an empty one.
        if (StringUtils.isBlank(stringBuilder.toString())) {
            userName = WeldaTraApplication.getInstance().getResources().getString(R.string.unknown_user_name);
        } else {
            userName = stringBuilder.toString();
        }
        stringBuilder.setLength(0);
        return userName;
    }

    /**
     * Returns null rather than an empty string for a null or empty list. For ["8 chars", "1
     * digit"] the result is the header, a newline, then "\n\t- 8 chars\n\t- 1 digit", so a blank
     * line separates the header from the first rule.
     */
    @Nullable
    public static String getPasswordRules(final List<String> passwordRules){
        if (passwordRules != null && passwordRules.size()>0) {
            StringBuilder passwordBuilder = new StringBuilder();
            passwordBuilder.append(WeldaTraApplication.getInstance().getResources().getString(R.string.password_rules_header) + "\n");
            for(String s: passwordRules){
                passwordBuilder.append("\n\t- " + s);

            }
            return passwordBuilder.toString();
        }
        return null;
    }

    public static Date formatDateForProfile(final String dateString){

        // Re-applies the device zone on each call, so the Z suffix is matched as a literal and the
        // time is read as device-local.
        final TimeZone deviceTimeZone = TimeZone.getDefault();
        UserUtils.DATE_FORMATTER.setTimeZone(TimeZone.getTimeZone(deviceTimeZone.getID()));

        try {
            // A ParseException or any other exception, including the NullPointerException a null
            // dateString causes, prints the stack trace and falls through to return null.
            return UserUtils.DATE_FORMATTER.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();

        } catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }
}
