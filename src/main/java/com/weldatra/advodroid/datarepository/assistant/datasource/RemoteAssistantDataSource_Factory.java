/*
 * Dagger-style factory that builds a new RemoteAssistantDataSource on every get call. It resolves
 * the admin and assistant service providers on each call. The order of arguments in get must match
 * the constructor: admin service first, assistant service second. The static create method wraps
 * both providers unchanged.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteAssistantDataSource_Factory
    implements Factory<RemoteAssistantDataSource> {
  public final Provider<AdminService> adminServiceProvider;

  public final Provider<AssistantService> assistantServiceProvider;

  public RemoteAssistantDataSource_Factory(
      Provider<AdminService> adminServiceProvider,
      Provider<AssistantService> assistantServiceProvider) {
    this.adminServiceProvider = adminServiceProvider;
    this.assistantServiceProvider = assistantServiceProvider;
  }

  @Override
  public RemoteAssistantDataSource get() {
    // Both services are fetched from their providers at this point, so each data source built gets
    // whatever instances the bindings supply at that moment.
    return new RemoteAssistantDataSource(
        adminServiceProvider.get(), assistantServiceProvider.get());
  }

  public static RemoteAssistantDataSource_Factory create(
      Provider<AdminService> adminServiceProvider,
      Provider<AssistantService> assistantServiceProvider) {
    return new RemoteAssistantDataSource_Factory(adminServiceProvider, assistantServiceProvider);
  }
}
