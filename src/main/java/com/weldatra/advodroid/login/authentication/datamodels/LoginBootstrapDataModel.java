/*
 * Observable model for the bootstrap login screen, with progress-bar and tap-to-continue flags
 * that the layout binds to. The button handler chooses the next screen, starts it, and then
 * finishes the current activity. Deep-link data takes priority, then multitenant mode, then the
 * program list.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class LoginBootstrapDataModel extends BaseObservable
{
    public boolean mHideProgressBar;
    public boolean mEnableTapToContinue;

    public String mLinkData;

    /**
     * An enabled button shows the full login primary colour; a disabled one shows the same colour
     * at 20% alpha (0.2f).
     */
    @BindingAdapter({"tapTocontinue"})
    public static void initTapButton(TextView tapButton, boolean enableTapToContinue)
    {
        if (enableTapToContinue)
        {
            tapButton.setTextColor(ContextCompat.getColor(tapButton.getContext(), R.color.color_login_primary));

        } else
        {
            tapButton.setTextColor(UtilColor.getColorWithAlpha(ContextCompat.getColor(tapButton.getContext(), R.color.color_login_primary),.2f));
        }

    }


    public boolean getHideProgressBar()
    {
        return mHideProgressBar;
    }

    public boolean getEnableTapToContinue()
    {
        return mEnableTapToContinue;

    }

    public void setHideProgressBar(boolean hideProgressBar)
    {
        mHideProgressBar = hideProgressBar;
        notifyPropertyChanged(39);
    }

    public void setEnableTapToContinue(boolean enableTapToContinue)
    {
        mEnableTapToContinue = enableTapToContinue;
        notifyPropertyChanged(132);
    }

    /**
     * A non-blank link is opened through the deep-link handler only when the view belongs to an
     * activity. If not, the handler falls through to the multitenant or program-list screen.
     */
    public void onButtonClicked(View view, LoginBootstrapDataModel dataModel)
    {
        Activity activity = Util.getActivityFromView(view);
        if (StringUtils.isNotBlank(mLinkData) && activity != null)
        {
            Intent intent = DeeplinkHandler.createIntent(activity);
            intent.setData(Uri.parse(mLinkData));
            view.getContext().startActivity(intent);
        } else if (AppStateManger.getIsMultitenant())
        {
            view.getContext().startActivity(MultiTenantLoginActivity.makeIntent(view.getContext(), LoginViewController.CODE_DEFAULT, StringUtils.EMPTY));
        }
        else
        {
            view.getContext().startActivity(new Intent(view.getContext(), ProgramListActivity.class));
        }
        // The new screen is started before the current activity is finished.
        try
        {
            activity.finish();
        } catch (NullPointerException e)
        {
            // the view may not be attached to an activity
        }
    }

    /**
     * Returns this so the link can be set while the model is being created.
     */
    public LoginBootstrapDataModel setLinkData(String linkData)
    {
        mLinkData = linkData;
        return this;
    }
}
