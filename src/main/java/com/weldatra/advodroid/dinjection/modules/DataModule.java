/*
 * Dagger module for local data. It opens the Room database and maps each repository interface to
 * its concrete data repository, all scoped once per component. The concrete repositories are
 * resolved elsewhere in the graph. The FeedsActionRepository binding is chained through
 * FeedRepository, so both interfaces resolve to the same FeedDataRepository object.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DataModule {

    public final Application mApp;

    public DataModule(Application app) {
        mApp = app;
    }

    @Provides
    @Singleton
    public ApplicationDataBase provideApplicationDB(){
       // The name room.db fixes the database file. With destructive fallback, a schema version
       // change that has no migration drops and recreates the tables, losing stored rows, instead
       // of failing to open.
       return Room.databaseBuilder(mApp, ApplicationDataBase.class, "room.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Binding methods like this one return their argument unchanged. Singleton makes the interface
     * binding keep its first instance even if the concrete class is unscoped.
     */
    @Provides
    @Singleton
    public AssistantRepository provideAssisntantRepository(AssistantDataRepository assistantDataRepository){
        return assistantDataRepository;
    }

    @Provides
    @Singleton
    public ChannelRepository provideChannelRepository(ChannelDataRepository channelDataRepository){
        return channelDataRepository;
    }

    @Provides
    @Singleton
    public FeedRepository provideFeedRepository(FeedDataRepository feedsDataRepository){
        return feedsDataRepository;
    }

    /**
     * Takes the FeedRepository binding rather than a concrete class, so it returns that binding's
     * single cached instance instead of resolving a new one.
     */
    @Provides
    @Singleton
    public FeedsActionRepository provideFeedsActionRepository(FeedRepository feedRepository){
        return feedRepository;
    }

    @Provides
    @Singleton
    public JobRepository provideJobRepository(JobDataRepository jobDataRepository){
        return jobDataRepository;
    }


    @Provides
    @Singleton
    public ProfileRepository provideProfileRepository(ProfileDataRepository profileDataRepository){
        return profileDataRepository;
    }
}
