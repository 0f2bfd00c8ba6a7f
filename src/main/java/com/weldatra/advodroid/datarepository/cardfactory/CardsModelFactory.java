/*
 * Builds paging DataSource.Factory instances from DAOs in ApplicationDataBase and turns stored
 * rows into card models. getCardsModelsFactory converts whole loaded pages through a
 * FeedModelConverter. getChannelsModelsFactory converts each ContentChannel into an
 * ExploreChannelCardModel, using ids read from StateManager. In both cases the conversion runs
 * only as pages load.
 */
package com.weldatra.advodroid.datarepository.cardfactory;

import android.arch.paging.DataSource;
import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.explore.cards.datamodelInitializers.ExploreChannelCardModelInitializer;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import javax.inject.Inject;

public class CardsModelFactory {

    public final ApplicationDataBase database;

    @Inject
    public CardsModelFactory(ApplicationDataBase database){
        this.database = database;
    }

    /**
     * mapByPage hands the converter each loaded page as one list, and the converter must return a
     * list of the same size.
     */
    public DataSource.Factory<Integer, BaseCardModel>getCardsModelsFactory(final String responseContainer, final String feedsType, final FeedModelConverter converter){
        DataSource.Factory<Integer, BaseCardModel> modelFactory = database.feedsDao().getFeedsDataSource(responseContainer, feedsType)
                .mapByPage(input -> converter.convert(input));

        return modelFactory;

    }
    /**
     * Rows are chosen by the current home channel id, not by channelsType, which only goes into
     * each card model. The profile id is read once here, so the factory keeps the id it was built
     * with.
     */
    public DataSource.Factory<Integer, ExploreChannelCardModel>getChannelsModelsFactory(final String channelsType ){
       Context context = WeldaTraApplication.getInstance();
       String proifleId = StateManager.getProfileId(context);
        DataSource.Factory<Integer, ContentChannel> channelsFactory = database.contentChannelDao().getChannelsFactory(
                StateManager.getHomeChannelId(context)
        );

        DataSource.Factory<Integer, ExploreChannelCardModel> modelFactory = channelsFactory.map(input->
            ExploreChannelCardModelInitializer.initialize(input,channelsType, "", proifleId));

        return modelFactory;

    }
}
