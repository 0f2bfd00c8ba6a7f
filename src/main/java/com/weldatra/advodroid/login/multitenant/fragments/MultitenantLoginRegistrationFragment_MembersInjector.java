/*
 * Sets the fragment's mEventQueue, the only injected field, from a Provider. injectMembers asks
 * the provider for one EventQueue per call and assigns it through the static injectMEventQueue,
 * which writes the public field directly.
 */
package com.weldatra.advodroid.login.multitenant.fragments;

import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultitenantLoginRegistrationFragment_MembersInjector
    implements MembersInjector<MultitenantLoginRegistrationFragment> {

  private final Provider<EventQueue> mEventQueueProvider;

  public MultitenantLoginRegistrationFragment_MembersInjector(Provider<EventQueue> mEventQueueProvider) {
    this.mEventQueueProvider = mEventQueueProvider;
  }

  @Override
  public void injectMembers(MultitenantLoginRegistrationFragment instance) {
    injectMEventQueue(instance, mEventQueueProvider.get());
  }

  public static void injectMEventQueue(
      MultitenantLoginRegistrationFragment instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
