/*
 * Sets the fragment's interactor field from a provider. Each call to injectMembers takes one
 * instance from the provider and passes it to the static injectInteractor, which assigns it to the
 * field.
 */
package com.weldatra.advodroid.assistant.fragments;

import com.weldatra.advodroid.assistant.AssistantMessagesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantFragment_MembersInjector implements MembersInjector<AssistantFragment> {
  private final Provider<AssistantMessagesInteractor> interactorProvider;

  public AssistantFragment_MembersInjector(Provider<AssistantMessagesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(AssistantFragment instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(
      AssistantFragment instance, AssistantMessagesInteractor interactor) {
    // A direct field write, which works only because AssistantFragment.interactor is public.
    instance.interactor = interactor;
  }
}
