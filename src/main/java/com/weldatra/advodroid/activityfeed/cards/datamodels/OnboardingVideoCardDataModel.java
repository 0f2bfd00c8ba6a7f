/*
 * Backs the welcome video card: holds the feed item and the texts shown on the card, loads its
 * background image through Glide, and dismisses it by queuing a membership update. The title and
 * description setters notify data binding observers, and the constructor pulls the job handler
 * from the application component. The card id comes from the feed item, so setFeedItem must run
 * before getCardId or dismissCard.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.Util;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class OnboardingVideoCardDataModel extends ArticleCardModel {

    public Feed mFeedItem;
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    public ApiButtonModel mButton1;
    public String mTitleText;
    public String mDescription;
    public String mButton1Text;

    @Override
    public String getCardId() {
        return mFeedItem.getId();
    }

    @Override
    public void setTitleText(String titleText) {
        mTitleText = titleText;
        notifyPropertyChanged(17);
    }

    @Override
    public void setFeedItem(Feed feedItem) {
        mFeedItem = feedItem;
    }

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }
    @Override
    public String getTitleText() {
        return mTitleText;
    }

    @Override
    public void setDescriptionText(String descriptionText) {
        mDescription = descriptionText;
        notifyPropertyChanged(122);
    }

    @Override
    public String getDescriptionText() {
        return mDescription;
    }

    public String getButton1Text() {
        return mButton1Text;
    }

    /**
     * Injection happens at construction, so mApiJobManagerHandler is ready before any click
     * reaches dismissCard.
     */
    public OnboardingVideoCardDataModel() {
        WeldaTraApplication.get(WeldaTraApplication.getInstance())
                .component()
                .inject(this);
    }

    /**
     * Resets the card before loading: cancels any earlier Glide request on the image view so a
     * reused view does not keep an old image, then shows the spinner and hides the play icon.
     */
    public static void setBackGroundImage(ImageView backgroundImage, final ImageView overlayImage, final ProgressBar progressBar, final OnboardingVideoCardDataModel onboardingVideoCardDataModel, final ImageView playIcon) {
        Context context = backgroundImage.getContext();
        Glide.with(backgroundImage).clear(backgroundImage);
        progressBar.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.GONE);
        backgroundImage.setVisibility(View.VISIBLE);
        overlayImage.setVisibility(View.VISIBLE);
        // A blank or malformed URL skips loading and goes straight to the loaded state, with the
        // spinner hidden and the play icon shown.
        if (StringUtils.isNotBlank(onboardingVideoCardDataModel.mFeedItem.getBackgroundImageUrl()) && Util.isValidUrl(onboardingVideoCardDataModel.mFeedItem.getBackgroundImageUrl())) {
            GlideLoader.load(context, onboardingVideoCardDataModel.mFeedItem.getBackgroundImageUrl(), backgroundImage, new BaseRequestListener<Drawable>() {
                // The spinner is hidden in onResult, and the play icon appears only through
                // onResourceReady, so if no resource is delivered the play icon stays hidden.
                @Override
                public void onResult() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResourceReady() {
                    playIcon.setVisibility(View.VISIBLE);
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offline, only a NoNetworkEvent is posted and nothing is queued. Online, it sends one
     * membership entry with the welcome video marked watched, as JSON, with the dismiss action,
     * the card id and the current program membership id.
     */
    public void dismissCard(View view) {
        Context context = view.getContext();
        if (!Util.isNetworkConnected(context)) {
            EventBus.getDefault().post(new NoNetworkEvent());
        } else {
            ProgramMembership programMembership = new ProgramMembership();
            programMembership.setWelcomeVideoWatched(true);
            ProgramMembershipRequestResponse programMembershipRequestResponse = new ProgramMembershipRequestResponse();
            programMembershipRequestResponse.getProgramMemberships().add(programMembership);
            mApiJobManagerHandler.getApiJobManager().addJobInBackground(new UpdateProgramMemberShipJob(StateManager.getSessionId(WeldaTraApplication.getInstance()), getCardId(), "dismiss", JsonUtil.objToString(programMembershipRequestResponse), StateManager.getCurrentProgramMembershipId(WeldaTraApplication.getInstance())));
        }
    }
}
