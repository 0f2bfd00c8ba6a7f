/*
 * Adapts AssistantModule.provideInteractor to a Dagger Factory. The module and three providers are
 * captured at construction, and each get resolves the service, repository and error handler before
 * building an interactor. A static proxy makes the same call with arguments the caller already
 * holds.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.assistant.AssistantMessagesInteractor;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssistantModule_ProvideInteractorFactory implements Factory<AssistantMessagesInteractor> {
  private final AssistantModule module;

  private final Provider<AssistantService> serviceProvider;

  private final Provider<AssistantRepository> repositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public AssistantModule_ProvideInteractorFactory(
      AssistantModule module,
      Provider<AssistantService> serviceProvider,
      Provider<AssistantRepository> repositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AssistantMessagesInteractor get() {
    // The three providers are read on every call in argument order, so a fresh interactor results
    // each time. If the module returns null, a NullPointerException with the message below is
    // thrown.
    return Preconditions.checkNotNull(
        module.provideInteractor(
            serviceProvider.get(), repositoryProvider.get(), errorHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Skips the providers entirely but keeps the same non-null check, so both paths fail the same
   * way on a null interactor.
   */
  public static AssistantMessagesInteractor proxyProvideInteractor(
      AssistantModule module,
      AssistantService service,
      AssistantRepository repository,
      ErrorHandler errorHandler) {
    return Preconditions.checkNotNull(
        module.provideInteractor(service, repository, errorHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
