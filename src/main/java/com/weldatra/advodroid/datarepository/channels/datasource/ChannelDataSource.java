/*
 * Joins the database's content-channel DAO with RemoteChannelDataSource behind one singleton. The
 * fetch methods return remote Singles and do not touch the database. The get and update methods
 * call the DAO directly and synchronously, so the caller decides the threading. The repository
 * chains fetchChannels into updateChannels to refresh the store.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChannelDataSource {

    public final ApplicationDataBase mDataBase;
    public final RemoteChannelDataSource mRemoteChannelDataSource;

    @Inject
    public ChannelDataSource(ApplicationDataBase dataBase, RemoteChannelDataSource remoteChannelDataSource) {
        mDataBase = dataBase;
        mRemoteChannelDataSource = remoteChannelDataSource;
    }

    public LiveData<List<ContentChannel>> getChannelsLiveData(){
        return mDataBase.contentChannelDao().getChannelsLiveData();
    }

    public Single<List<ContentChannel>> fetchChannels() {
        return mRemoteChannelDataSource.fetchChannels();
    }

    public Single<ContentChannel> fetchChannelById(String channelId) {
        return mRemoteChannelDataSource.getChannelById(channelId);
    }

    /**
     * Returns whatever the DAO gives for this id, and setFollowStatus treats a null result as a
     * missing channel.
     */
    public ContentChannel getChannelById(String channelId) {
        return mDataBase.contentChannelDao().getContentChannel(channelId);
    }

    public void updateChannels(List<ContentChannel> channels) {
        mDataBase.contentChannelDao().updateChannelsList(channels);
    }

    public void updateChannel(ContentChannel channel) {
        mDataBase.contentChannelDao().update(channel);
    }
}
