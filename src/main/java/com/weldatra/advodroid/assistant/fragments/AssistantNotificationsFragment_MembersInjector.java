/*
 * Fills the notifications fragment's single injected field: the stored provider is read in
 * injectMembers and its value assigned through injectInteractor, which writes the public field
 * directly.
 */
package com.weldatra.advodroid.assistant.fragments;

import com.weldatra.advodroid.assistant.AssistantMessagesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantNotificationsFragment_MembersInjector
    implements MembersInjector<AssistantNotificationsFragment> {
  @Override
  public void injectMembers(AssistantNotificationsFragment instance) {
    // One provider read per injection.
    injectInteractor(instance, interactorProvider.get());
  }

  private final Provider<AssistantMessagesInteractor> interactorProvider;

  public AssistantNotificationsFragment_MembersInjector(
      Provider<AssistantMessagesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static void injectInteractor(
      AssistantNotificationsFragment instance, AssistantMessagesInteractor interactor) {
    instance.interactor = interactor;
  }
}
