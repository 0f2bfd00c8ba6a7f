/*
 * Backs the empty state of a content list through data binding: observable text, image and button
 * fields, plus static helpers that put the empty and background images into an ImageView and
 * handlers that route clicks. Text and image setters notify observers after storing; the
 * background resource id and location code are stored without notifying. The location code picks
 * where the button sends the user, and the link handler records an analytics event before opening
 * the main screen.
 */
package com.weldatra.advodroid.contentlists.cards.datamodels;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.login.authentication.LoginActivity;

public class EmptyListDataModel extends BaseObservable {
    public String mPrimaryText;
    public String mSecondaryText;
    public boolean mHideImage;
    public String mButtonText;
    public int mEmptyImage;
    public ApplicationConstants.LocationCode mLocationCode;
    public int mBackGroundResourceId;
    public String mPromoteText;

    public int getBackGroundResourceId() {
        return mBackGroundResourceId;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public int getEmptyImage() {
        return mEmptyImage;
    }

    public boolean getHideImage() {
        return mHideImage;
    }

    public ApplicationConstants.LocationCode getLocationCode() {
        return mLocationCode;
    }

    public String getPrimaryText() {
        return mPrimaryText;
    }

    public String getPromoteText() {
        return mPromoteText;
    }

    public String getSecondaryText() {
        return mSecondaryText;
    }

    /**
     * Stores the drawable resource that setBackgroundImage shows, without notifying observers; -1
     * there means leave the view's current image alone.
     */
    public void setBackGroundResourceId(int mBackGroundResourceId) {
        this.mBackGroundResourceId = mBackGroundResourceId;
    }

    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
        notifyPropertyChanged(23);
    }

    public void setEmptyImage(int emptyImage) {
        mEmptyImage = emptyImage;
        notifyPropertyChanged(100);
    }

    public void setHideImage(boolean hideImage) {
        mHideImage = hideImage;
        notifyPropertyChanged(80);
    }

    /**
     * Chooses the button's destination in handleButtonClick; stored without notifying observers,
     * and read only when the click happens.
     */
    public void setLocationCode(ApplicationConstants.LocationCode mLocationCode) {
        this.mLocationCode = mLocationCode;
    }

    public void setPrimaryText(String primaryText) {
        mPrimaryText = primaryText;
        notifyPropertyChanged(4);
    }

    public void setPromoteText(String promoteText) {
        mPromoteText = promoteText;
        notifyPropertyChanged(119);
    }

    public void setSecondaryText(String secondaryText) {
        mSecondaryText = secondaryText;
        notifyPropertyChanged(145);
    }

    /**
     * Clearing the view's Glide request first stops a pending load left on a recycled view from
     * replacing this local resource when it finishes.
     */
    public static void setEmptyImage(ImageView imageView, EmptyListDataModel emptyListDataModel) {
        Glide.with(imageView).clear(imageView);
        imageView.setImageResource(emptyListDataModel.getEmptyImage());
    }

    public static void setBackgroundImage(ImageView imageView, EmptyListDataModel emptyListDataModel) {
        // -1 marks no background, so the ImageView keeps whatever it showed before; any other
        // value is resolved through ContextCompat against the view's context.
        if (emptyListDataModel.getBackGroundResourceId() != -1) {
            imageView.setImageDrawable(ContextCompat
                    .getDrawable(imageView.getContext(), emptyListDataModel.getBackGroundResourceId()));
        }
    }

    /**
     * Reads the location code of the passed model, not this instance: LOGIN opens the login
     * screen, MY_FEED opens the main screen, and any other code leaves the click with no effect.
     */
    public void handleButtonClick(Button button, EmptyListDataModel mOpenProfileDataModelDataModel) {
        Context context = button.getContext();
        if (mOpenProfileDataModelDataModel.getLocationCode().
                equals(ApplicationConstants.LocationCode.LOGIN)) {
            context.startActivity(LoginActivity.makeIntent(context));
        } else if (mOpenProfileDataModelDataModel.getLocationCode().
                equals(ApplicationConstants.LocationCode.MY_FEED)) {
            context.startActivity(MainActivity.makeIntent(context));
        }
    }

    public void openFeed(TextView textView, EmptyListDataModel emptyListDataModel) {
        Context context = textView.getContext();
        // The same StateManager profile id fills both the profile field and, through
        // BehaviorAnalytics, the location field of the tap event, which is tracked before the main
        // screen opens with the "explore" argument.
        FeedTrackEvent trackEvents = new FeedTrackEvent().setEventName("ADV:Channel:Empty:tap").
                setProfileId(StateManager.getProfileId(WeldaTraApplication.getInstance())).
                setLocation(BehaviorAnalytics.getProfileTrackingParameter(StateManager.getProfileId(WeldaTraApplication.getInstance())));
        CommonTrackingUtil.trackFeedEvent(trackEvents);
        context.startActivity(MainActivity.makeIntent(context, "explore"));
    }

}
