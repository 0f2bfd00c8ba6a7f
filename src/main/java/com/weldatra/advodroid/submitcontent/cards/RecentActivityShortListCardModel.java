package com.weldatra.advodroid.submitcontent.cards;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

/**
 * One list of the submission summary (published, pending, archived or scheduled), shown as a
 * short-list card like the profile's lists.
 */
public class RecentActivityShortListCardModel extends ShortListCardModel {

    public RecentActivityShortListCardModel(ApplicationConstants.ShortListType shortListType,
                                            BaseArticleCardClickHandler cardClickHandler,
                                            String profileId,
                                            String location) {
        super(shortListType, cardClickHandler, profileId, location);
    }
}
