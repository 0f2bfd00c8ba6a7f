/*
 * Fills the search fragment's two injected fields from providers. The constructor only stores the
 * providers. Each injectMembers call asks each provider for an instance and writes it straight
 * into the public field, setting the content service first and then the cache manager.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchViewAllListFragment_MembersInjector implements MembersInjector<SearchViewAllListFragment> {
  private final Provider<ContentService> mContentServiceProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  public SearchViewAllListFragment_MembersInjector(Provider<ContentService> mContentServiceProvider, Provider<CacheManager> mCacheManagerProvider) {
    this.mContentServiceProvider = mContentServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(SearchViewAllListFragment instance) {
    injectMContentService(instance, mContentServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  /**
   * Static, so a caller that already holds an instance can set the field without a provider.
   */
  public static void injectMContentService(SearchViewAllListFragment instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMCacheManager(SearchViewAllListFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
