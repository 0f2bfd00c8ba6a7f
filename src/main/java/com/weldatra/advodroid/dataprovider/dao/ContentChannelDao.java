/*
 * Reads the content_channels table and replaces its contents in updateChannelsList. That method
 * works out each incoming channel's new-content flag from the stored copy before wiping the table,
 * so a flag that is already set survives a refresh.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.weldatra.advodroid.api.model.ContentChannel;

import io.reactivex.Observable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Dao
public abstract class ContentChannelDao implements BaseDao<ContentChannel> {

    @Query("select * from content_channels")
    public abstract List<ContentChannel> getChannels();

    /**
     * Feeds a paged list of every channel except channelId, newest created_at first.
     */
    @Query("select * from content_channels where id != :channelId ORDER BY created_at DESC")
    public abstract DataSource.Factory<Integer, ContentChannel> getChannelsFactory(String channelId);

    @Query("select * from content_channels where id = :channelId")
    public abstract ContentChannel getContentChannel(String channelId);

    @Query("select * from content_channels")
    public abstract LiveData<List<ContentChannel>> getChannelsLiveData();

    @Query("delete from content_channels")
    public abstract void clearTable();

    @SuppressLint("CheckResult")
    @Transaction
    public void updateChannelsList(final List<ContentChannel> newChannels) {
        List<ContentChannel> oldChannels = getChannels();
        clearTable();
        Observable.fromIterable(newChannels)
                .blockingForEach(channel -> {

                    // With nothing stored, a channel is flagged new only if its last-published
                    // time is non-blank.
                    if (oldChannels.isEmpty()) {
                        channel.setNewContent(StringUtils.isNotBlank(channel.getLastContentPublisedAt()));
                    } else {
                        ContentChannel oldCopy = Observable.fromIterable(oldChannels)
                                .filter(oldChannel -> StringUtils.equals(channel.getId(), oldChannel.getId()))
                                .firstElement()
                                .blockingGet();

                        // blockingGet yields null when no stored channel has this id, so such a
                        // channel is handled like the empty-table case.
                        if (oldCopy == null) {
                            channel.setNewContent(StringUtils.isNotBlank(channel.getLastContentPublisedAt()));
                        } else {
                            // The flag is sticky: it stays true once set, and otherwise turns true
                            // when the published time changed. For example, old "t1" and new "t2"
                            // give true, while equal times with an old false flag give false.
                            channel.setNewContent(oldCopy.getNewContent() ||
                                    !StringUtils.equals(channel.getLastContentPublisedAt(),
                                            oldCopy.getLastContentPublisedAt()));
                        }
                    }
                });

        insert(newChannels);
    }
}
