/*
 * Models one entry in a reactions list for data binding: the reaction, the reacting user's id and
 * name, a details string and a color for the fallback avatar. The static avatar helper loads the
 * reaction's avatar URL with rounded corners, falling back to a generated colored avatar when the
 * URL is absent, blank, invalid or fails to load. A click opens the user's profile and reports a
 * like tap carrying this card's feed item, content id and position, which must be set beforehand
 * through their setters.
 */
package com.weldatra.advodroid.contentlists.cards.datamodels;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

public class ReactionLikeCardDataModel extends BaseObservable {

    public ReactionsResponse.Reaction mReaction;

    public String mUserName;

    public String mDetails;

    /**
     * Color passed to UserUtils.getAvatarDrawable whenever no remote avatar is shown.
     */
    public int mRandomColor;

    public String mFeedItemId;
    public String mPosition;
    public String mContentId;

    public String getDetails() {
        return mDetails;
    }

    public ReactionsResponse.Reaction getReaction() {
        return mReaction;
    }

    /**
     * Dereferences mReaction, so setReaction must run first.
     */
    public String getReactionId() {
        return mReaction.getId();
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String mUserId;

    public void setDetails(String details) {
        mDetails = details;
        notifyPropertyChanged(83);
    }
    public void setFeedItemId(String mFeedItemId) {
        this.mFeedItemId = mFeedItemId;
    }
    public void setPosition(String position) {
        mPosition = position;
    }

    public void setReaction(ReactionsResponse.Reaction reaction) {
        mReaction = reaction;
    }

    public void setUserId(String userId) {
        mUserId = userId;
        notifyPropertyChanged(64);
    }

    public void setUserName(String userName) {
        mUserName = userName;
        notifyPropertyChanged(144);
    }

    public static void setAvatarmage(final ImageView avatarImageView,
                                     final ReactionLikeCardDataModel mModel) {
        final Context context = avatarImageView.getContext();
        //clear any previous request on this view
        Glide.with(avatarImageView).clear(avatarImageView);
        avatarImageView.setVisibility(View.VISIBLE);
        // All three checks must pass before a network load is attempted; otherwise the else branch
        // shows the colored placeholder straight away.
        if (mModel.getReaction().getUserAvatarInfo() != null && StringUtils.isNotBlank(mModel.getReaction().getUserAvatarInfo().getUrl()) && Util.isValidUrl(mModel.getReaction().getUserAvatarInfo().getUrl())) {
            GlideRequest<Drawable> request = GlideLoader.load(context,
                    mModel.getReaction().getUserAvatarInfo().getUrl(),
                    new BaseRequestListener<android.graphics.drawable.Drawable>() {
                        @Override
                        public void onLoadFailed() {
                            // The failure callback reuses the else branch's fallback, so a broken
                            // URL ends up looking the same as a missing one.
                            avatarImageView.setImageDrawable(UserUtils.getAvatarDrawable(context, mModel.mRandomColor));
                        }
                    });
            // Rounds corners with a 10-pixel radius; the transform is added before into, since
            // into starts the load.
            request.transform(new RoundedCorners(10));
            request.into(avatarImageView);
        } else {
            avatarImageView.setImageDrawable(UserUtils.getAvatarDrawable(context, mModel.mRandomColor));
        }
    }
    public void onLikeClicked(ReactionLikeCardDataModel model) {
        // Work happens only when the event queue accepts the CLICK trigger; otherwise the tap is
        // dropped.
        if (EventQueue.getInstance().trigger(EventQueue.CLICK)) {
            Intent intent = UserProfileActivity.makeIntent(WeldaTraApplication.getInstance(),
                    model.getUserId());
            // The intent is started from the application context, which is not an Activity, so
            // Android requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The user id comes from the passed model, while feed item, content id and position
            // come from this instance's fields.
            FeedTrackEvent clickEvent = new FeedTrackEvent(null, null, model.getUserId());
            clickEvent.setFeedItemId(mFeedItemId);
            clickEvent.setContentId(mContentId);
            clickEvent.setPosition(mPosition);
            WeldaTraApplication.getInstance().startActivity(intent);
            CommonTrackingUtil.trackLikesTap(clickEvent);
        }
    }

    public void setContentId(String mContentId) {
        this.mContentId = mContentId;
    }
}
