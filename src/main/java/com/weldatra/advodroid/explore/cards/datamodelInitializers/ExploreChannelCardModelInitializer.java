/*
 * Builds an explore card model from an API channel. It copies the channel's id, name, follow
 * state, new-content flag and follower count into the card's own fields and keeps the channel
 * itself. It also stores the location, position and profile id that are sent with tap analytics. A
 * null channel yields null, so callers must skip nulls.
 */
package com.weldatra.advodroid.explore.cards.datamodelInitializers;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

public class ExploreChannelCardModelInitializer {
    public static ExploreChannelCardModel initialize(ContentChannel contentChannel, String location, String position, String profileId) {
        if (contentChannel == null) {
            return null;
        }
        ExploreChannelCardModel exploreChannelCardModel =
                new ExploreChannelCardModel(contentChannel.getId());
        exploreChannelCardModel.setChannelName(contentChannel.getName());
        exploreChannelCardModel.setFollowStatus(contentChannel.getIsFollowingChannel());
        exploreChannelCardModel.setShowNewContentIndicator(contentChannel.getNewContent());
        exploreChannelCardModel.setFollowerCount(contentChannel.getFollowerCount());
        exploreChannelCardModel.setContentChannel(contentChannel);
        exploreChannelCardModel.setPosition(position);
        exploreChannelCardModel.setLocation(location);
        exploreChannelCardModel.setProfileId(profileId);
        return exploreChannelCardModel;
    }
}
