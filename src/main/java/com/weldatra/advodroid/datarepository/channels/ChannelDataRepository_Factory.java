/*
 * A Dagger factory for ChannelDataRepository that keeps one provider per constructor argument. On
 * each get() it asks both providers for an instance and passes them in constructor order: data
 * source first, card model factory second. create only forwards both providers to the constructor.
 */
package com.weldatra.advodroid.datarepository.channels;

import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelDataRepository_Factory implements Factory<ChannelDataRepository> {
  public final Provider<ChannelDataSource> mChannelDataSourceProvider;

  public final Provider<CardsModelFactory> cardsModelFactoryProvider;

  public ChannelDataRepository_Factory(
      Provider<ChannelDataSource> mChannelDataSourceProvider,
      Provider<CardsModelFactory> cardsModelFactoryProvider) {
    this.mChannelDataSourceProvider = mChannelDataSourceProvider;
    this.cardsModelFactoryProvider = cardsModelFactoryProvider;
  }

  /**
   * Each call builds a new repository, because this factory does no caching of its own.
   */
  @Override
  public ChannelDataRepository get() {
    return new ChannelDataRepository(
        mChannelDataSourceProvider.get(), cardsModelFactoryProvider.get());
  }

  public static ChannelDataRepository_Factory create(
      Provider<ChannelDataSource> mChannelDataSourceProvider,
      Provider<CardsModelFactory> cardsModelFactoryProvider) {
    return new ChannelDataRepository_Factory(
        mChannelDataSourceProvider, cardsModelFactoryProvider);
  }
}
