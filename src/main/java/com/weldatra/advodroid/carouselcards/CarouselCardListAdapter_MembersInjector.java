/*
 * Sets the cache manager on a CarouselCardListAdapter for the dependency-injection framework,
 * reading a new value from the provider each time the adapter is injected.
 */
package com.weldatra.advodroid.carouselcards;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarouselCardListAdapter_MembersInjector implements MembersInjector<CarouselCardListAdapter> {
  @Override
  public void injectMembers(CarouselCardListAdapter instance) {
    // Each call asks the provider again, so what the adapter receives depends on how the provider
    // is scoped.
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  private Provider<CacheManager> mCacheManagerProvider;

  public CarouselCardListAdapter_MembersInjector(Provider<CacheManager> mCacheManagerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  public static void injectMCacheManager(
      CarouselCardListAdapter instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
