/*
 * A Dagger factory for RemoteChannelDataSource that holds one provider for each of its three
 * dependencies: admin service, user action service and context. get() builds a fresh instance from
 * the providers' current values in constructor order. The static create method just forwards the
 * three providers to the constructor.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import android.content.Context;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.UserActionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteChannelDataSource_Factory implements Factory<RemoteChannelDataSource> {
  public final Provider<AdminService> adminServiceProvider;

  public final Provider<UserActionService> userActionServiceProvider;

  public final Provider<Context> contextProvider;

  public RemoteChannelDataSource_Factory(
      Provider<AdminService> adminServiceProvider,
      Provider<UserActionService> userActionServiceProvider,
      Provider<Context> contextProvider) {
    this.adminServiceProvider = adminServiceProvider;
    this.userActionServiceProvider = userActionServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so two calls give two separate data sources, each with its own
   * provided values.
   */
  @Override
  public RemoteChannelDataSource get() {
    return new RemoteChannelDataSource(
        adminServiceProvider.get(), userActionServiceProvider.get(), contextProvider.get());
  }

  public static RemoteChannelDataSource_Factory create(
      Provider<AdminService> adminServiceProvider,
      Provider<UserActionService> userActionServiceProvider,
      Provider<Context> contextProvider) {
    return new RemoteChannelDataSource_Factory(
        adminServiceProvider, userActionServiceProvider, contextProvider);
  }
}
