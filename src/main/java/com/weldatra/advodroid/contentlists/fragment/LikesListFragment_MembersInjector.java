package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;

import dagger.MembersInjector;

public final class LikesListFragment_MembersInjector implements MembersInjector<LikesListFragment> {
  /**
   * Sets the content service before onCreateView starts the first request.
   */
  public static void injectMContentService(LikesListFragment instance,
      ContentService mContentService) {
    instance.mContentService = mContentService;
  }
}
