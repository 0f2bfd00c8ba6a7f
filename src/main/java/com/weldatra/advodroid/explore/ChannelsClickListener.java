package com.weldatra.advodroid.explore;

import android.view.View;

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

/**
 * Receives the follow button taps of the explore channel cards.
 */
public interface ChannelsClickListener {

    void onFollowButtonClicked(View view, ExploreChannelCardModel channel);
}
