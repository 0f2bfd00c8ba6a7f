/*
 * A singleton channel repository that passes reads and writes to ChannelDataSource and paged card
 * models to CardsModelFactory. fetchChannels blocks on the remote channel list inside a
 * Completable and writes it to the local store. A follow change reads the stored channel, sets its
 * follow flag, adjusts the follower count and writes it back.
 */
package com.weldatra.advodroid.datarepository.channels;

import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChannelDataRepository implements ChannelRepository {

    public final ChannelDataSource mChannelDataSource;
    public final CardsModelFactory mCardsModelFactory;

    @Inject
    public ChannelDataRepository(ChannelDataSource channelDataSource, CardsModelFactory cardsModelFactory) {
        mChannelDataSource = channelDataSource;
        mCardsModelFactory = cardsModelFactory;
    }

    @Override
    public LiveData<List<ContentChannel>> getChannelsLiveData() {
        return mChannelDataSource.getChannelsLiveData();
    }

    @Override
    public DataSource.Factory<Integer, ExploreChannelCardModel> getChannelsModelsFactory(String channelType) {
        return mCardsModelFactory
                .getChannelsModelsFactory(channelType);
    }

    @Override
    public Single<ContentChannel> fetchChannelById(String channelId) {
        // Only downstream delivery moves to the io scheduler; the remote request starts wherever
        // the Single is subscribed.
        return mChannelDataSource.fetchChannelById(channelId).observeOn(Schedulers.io());
    }

    @Override
    public Completable fetchChannels() {
        // No scheduler is set, so the blocking remote call runs on the subscribing thread. A null
        // list skips the write. A failed remote Single throws from blockingGet and fails this
        // Completable.
        return Completable.fromAction(()-> {
            List<ContentChannel> contentChanels = mChannelDataSource.fetchChannels().blockingGet();
            if(contentChanels != null) {
                mChannelDataSource.updateChannels(contentChanels);
            }
        });
    }

    @Override
    public Completable followChannel(String channelId, boolean follow) {
       // Runs setFollowStatus on the io scheduler and delivers completion, or its
       // NoSuchElementException, on the main thread.
       return
               Completable.fromAction(()-> setFollowStatus(channelId, follow))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               ;
    }

    @Override
    public void setFollowStatus(String channelId, boolean follow) {
        ContentChannel channel = mChannelDataSource.getChannelById(channelId);
        if (channel != null) {
            channel.setFollowingChannel(follow);
            // For example, a channel with 10 followers becomes 11 on follow and 9 on unfollow.
            channel.setFollowerCount(follow ? channel.getFollowerCount()+1 : channel.getFollowerCount()-1);
            mChannelDataSource.updateChannel(channel);
        } else {
            throw new NoSuchElementException();
        }
    }


}
