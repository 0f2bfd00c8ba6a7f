package com.weldatra.advodroid.contentlists.cards.datamodelInitializers;

import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel;
import com.weldatra.advodroid.util.UserUtils;

public class ReactionLikeCardDataModelInitializer {

    /**
     * One row of the likes list: the member who reacted, with the avatar colour shown when the
     * member has no picture, and the row's position and item ids for tap tracking.
     */
    public static ReactionLikeCardDataModel initializeLikeDataModel(ReactionsResponse.Reaction reaction, int imageBg,
                                                                    String position, String contentId, String feedId) {
        ReactionLikeCardDataModel model = new ReactionLikeCardDataModel();
        model.setReaction(reaction);
        model.setUserId(reaction.getUserId());
        model.setUserName(UserUtils.getUserName(reaction, false));
        model.mRandomColor = imageBg;
        model.setPosition(position);
        model.setContentId(contentId);
        model.setFeedItemId(feedId);
        return model;
    }
}
