/*
 * Fills BookmarkListFragment's two injected fields from Dagger providers. injectMembers takes one
 * instance from each provider per call and assigns it through the static setters, which can also
 * be called alone to set a single field.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkListFragment_MembersInjector implements MembersInjector<BookmarkListFragment> {
  private final Provider<CacheManager> mCacheManagerProvider;
  private final Provider<ContentService> mContentServiceProvider;

  public BookmarkListFragment_MembersInjector(Provider<CacheManager> mCacheManagerProvider, Provider<ContentService> mContentServiceProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mContentServiceProvider = mContentServiceProvider;
  }

  @Override
  public void injectMembers(BookmarkListFragment instance) {
    // The CacheManager is set first, then the ContentService. Each comes from a fresh get() on its
    // provider.
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMContentService(instance, mContentServiceProvider.get());
  }

  public static void injectMCacheManager(BookmarkListFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMContentService(BookmarkListFragment instance,
      ContentService mContentService) {
    instance.mContentService = mContentService;
  }
}
