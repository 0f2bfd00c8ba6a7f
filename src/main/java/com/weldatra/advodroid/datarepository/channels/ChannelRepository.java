/*
 * Defines the channel data contract: a live list of stored channels, paged card models, a remote
 * lookup by id, a refresh of the stored list, and follow updates offered both as a Completable and
 * as a direct void call.
 */
package com.weldatra.advodroid.datarepository.channels;

import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ChannelRepository {

    LiveData<List<ContentChannel>> getChannelsLiveData();
    DataSource.Factory<Integer, ExploreChannelCardModel> getChannelsModelsFactory(String channelType);
    Single<ContentChannel> fetchChannelById(String channelId);
    Completable fetchChannels();
    Completable followChannel(String channelId, boolean follow);
    void setFollowStatus(String channelId, boolean follow);
}
