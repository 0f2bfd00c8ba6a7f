/*
 * Keeps an in-memory id-to-channel map, filled from the channel repository's LiveData and observed
 * for the life of the process. The constructor attaches the observer and then starts a fetch on
 * the io scheduler. The fetch only completes; the map changes when the LiveData emits. Each
 * emission replaces the whole map, drops any channel with id "0" and keeps arrival order. Lookups
 * read the current map, and getAllChannels also hides the home channel.
 */
package com.weldatra.advodroid.cache;

import android.arch.lifecycle.ProcessLifecycleOwner;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChannelCacheManager implements CacheListener {
    private ChannelRepository mChannelRepository;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Replaced rather than edited on each emission, so a reader holding the old map sees a whole
     * snapshot. In the new map, a later duplicate id overwrites the earlier one.
     */
    private Map<String, ContentChannel> mContentChannels = new LinkedHashMap<>();

    @Inject
    public ChannelCacheManager(ChannelRepository channelRepository) {
        mChannelRepository = channelRepository;
        // The observer is attached before the first fetch starts.
        initChannelsObserver();
        refreshChannelCache();
    }

    @Override
    public void clearCache() {
        // Disposes pending fetches and empties the map. The LiveData observer stays attached, so
        // the next emission refills the map.
        mCompositeDisposable.clear();
        mContentChannels.clear();
    }

    public List<ContentChannel> getAllChannels() {
        List<ContentChannel> channels = new ArrayList<>();
        // The home id is read on every call, so a change of home channel applies without a
        // rebuild. Example: with ids 0, 5 and 7 and home 5, only channel 7 is returned.
        String home = StateManager.getHomeChannelId(WeldaTraApplication.getInstance());

        Collection<ContentChannel> channelAll = mContentChannels.values();
        for (ContentChannel channel : channelAll) {
            if (channel.getId().equals(home) || channel.getId().equals("0") )
                continue;
            channels.add(channel);
        }
        return channels;
    }

    public synchronized ContentChannel getChannelForChannelId(String channelId) {
        return (channelId == null) ? null : mContentChannels.get(channelId);
    }

    private void initChannelsObserver() {
        mChannelRepository.getChannelsLiveData().observe(ProcessLifecycleOwner.get(),
                contentChannels -> {
                    // A null emission keeps the previous map rather than clearing it.
                    if (contentChannels == null) {
                        return;
                    }
                    Map<String, ContentChannel> channelMap = new LinkedHashMap<>();
                    for (ContentChannel channel : contentChannels) {
                        if (channel.getId().equals("0")) {
                            continue;
                        }
                        channelMap.put(channel.getId(), channel);
                    }
                    mContentChannels = channelMap;
                });
    }

    public void refreshChannelCache() {
        // Each fetch's disposable joins the composite so that clearCache can dispose it.
        mCompositeDisposable.add(mChannelRepository.fetchChannels()
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, throwable -> {
                    // A failed fetch leaves the current map in place.
                }));
    }
}
