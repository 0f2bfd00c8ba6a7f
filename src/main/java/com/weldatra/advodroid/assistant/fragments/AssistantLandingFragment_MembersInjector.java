/*
 * Sets the fragment's four injected fields from Dagger providers. A provider is stored for each
 * dependency at construction, and injectMembers pulls one value from each and assigns it through
 * the static helpers, which write the public fields directly. The fragment calls its component's
 * inject in onCreate, which leads here.
 */
package com.weldatra.advodroid.assistant.fragments;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantLandingFragment_MembersInjector
    implements MembersInjector<AssistantLandingFragment> {
  @Override
  public void injectMembers(AssistantLandingFragment instance) {
    // Each call to get may return a new or a shared instance, depending on the provider's binding;
    // each one is read once per injection.
    injectMAssistantService(instance, mAssistantServiceProvider.get());
    injectMJobManagerHandler(instance, mJobManagerHandlerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectMAssistantRepository(instance, mAssistantRepositoryProvider.get());
  }

  private final Provider<AssistantService> mAssistantServiceProvider;

  private final Provider<ApiJobManagerHandler> mJobManagerHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AssistantRepository> mAssistantRepositoryProvider;

  /**
   * The providers are kept unchanged; nothing is resolved until injectMembers runs.
   */
  public AssistantLandingFragment_MembersInjector(
      Provider<AssistantService> mAssistantServiceProvider,
      Provider<ApiJobManagerHandler> mJobManagerHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AssistantRepository> mAssistantRepositoryProvider) {
    this.mAssistantServiceProvider = mAssistantServiceProvider;
    this.mJobManagerHandlerProvider = mJobManagerHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mAssistantRepositoryProvider = mAssistantRepositoryProvider;
  }

  /**
   * Static, so a single field can be assigned without building an injector.
   */
  public static void injectMAssistantService(
      AssistantLandingFragment instance, AssistantService mAssistantService) {
    instance.mAssistantService = mAssistantService;
  }

  public static void injectMJobManagerHandler(
      AssistantLandingFragment instance, ApiJobManagerHandler mJobManagerHandler) {
    instance.mJobManagerHandler = mJobManagerHandler;
  }

  public static void injectErrorHandler(AssistantLandingFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectMAssistantRepository(
      AssistantLandingFragment instance, AssistantRepository mAssistantRepository) {
    instance.mAssistantRepository = mAssistantRepository;
  }
}
