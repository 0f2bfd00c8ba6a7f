/*
 * Sets the fragment's channel repository, error handler and job manager handler through three
 * static methods, one per field. injectMembers sets nothing itself. Each static method must
 * therefore be called before the fragment uses that field.
 */
package com.weldatra.advodroid.explore.fragments;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  @Override
  public void injectMembers(ExploreFragment instance) {
    // Fields are set through the static inject methods below
  }

  public static void injectMChannelRepository(ExploreFragment instance,
      ChannelRepository mChannelRepository) {
    instance.mChannelRepository = mChannelRepository;
  }

  public static void injectMErrorHandler(ExploreFragment instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApiJobManagerHandler(ExploreFragment instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
