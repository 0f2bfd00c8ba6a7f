/*
 * Sets the two injected fields of SubmitSummaryListFragment from Dagger providers. injectMembers
 * takes one value from each provider, setting the cache manager first and then the content
 * service. The static inject methods assign a single field directly, so the same assignments can
 * be made without the providers.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitSummaryListFragment_MembersInjector implements MembersInjector<SubmitSummaryListFragment> {
  private final Provider<CacheManager> mCacheManagerProvider;
  private final Provider<ContentService> mContentServiceProvider;

  public SubmitSummaryListFragment_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider, Provider<ContentService> mContentServiceProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mContentServiceProvider = mContentServiceProvider;
  }

  @Override
  public void injectMembers(SubmitSummaryListFragment instance) {
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMContentService(instance, mContentServiceProvider.get());
  }

  public static void injectMContentService(
      SubmitSummaryListFragment instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMCacheManager(
      SubmitSummaryListFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
