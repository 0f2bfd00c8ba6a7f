/*
 * Holds the shared state of data-bound profile cards: the profile id, whether the card shows the
 * signed-in user, a shortlist type, and empty-state and loading flags, while subclasses supply the
 * card type. Most setters notify the binding so bound views refresh, but setProfileId does not.
 * Calling setIsCurrentUser(true) replaces any id set earlier with the one StateManager returns, so
 * the order of these two setters matters.
 */
package com.weldatra.advodroid.userprofile.cards.datamodels.base;

import android.databinding.BaseObservable;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding;

public abstract class BaseUserProfileCardModel extends BaseObservable {
    public String mProfileId;
    public boolean mIsCurrentUser;
    public ApplicationConstants.ShortListType mShortLisType;

    public boolean mShowEmptyState;
    public boolean mStopLoadingAnimation;

    public CommonEmptyViewBinding mCommonEmptyViewBinder;


    public boolean getIsCurrentUser() {
        return mIsCurrentUser;
    }
    public String getProfileId() {
        return mProfileId;
    }


    public boolean getShowEmptyState() {
        return mShowEmptyState;
    }
    public boolean getStopLoadingAnimation() {
        return mStopLoadingAnimation;
    }


    public void setIsCurrentUser(boolean isCurrentUser) {
        this.mIsCurrentUser = isCurrentUser;

        // Only a true flag loads the stored id; passing false leaves whatever id was set before.
        if (isCurrentUser) {
            this.mProfileId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        }

        notifyPropertyChanged(79);
    }

    /**
     * This setter fires no property change, so bound views are not told of the new id.
     */
    public void setProfileId(String mProfileId) {
        this.mProfileId = mProfileId;
    }


    public void setShortListType(ApplicationConstants.ShortListType shortLisType) {
        mShortLisType = shortLisType;
        notifyPropertyChanged(118);
    }
    public ApplicationConstants.ShortListType getShortListType() {
        return mShortLisType;
    }


    public void setShowEmptyState(boolean showEmptyState) {
        this.mShowEmptyState = showEmptyState;
        notifyPropertyChanged(19);
    }
    public void setStopLoadingAnimation(boolean stopLoadingAnimation) {
        this.mStopLoadingAnimation = stopLoadingAnimation;
        notifyPropertyChanged(25);
    }

    public abstract String getCardType();

}
