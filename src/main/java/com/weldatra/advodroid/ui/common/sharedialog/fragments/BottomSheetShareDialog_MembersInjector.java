/*
 * Fills the three injected fields of BottomSheetShareDialog from Dagger providers. injectMembers
 * asks each provider for one value per call, in the order job manager handler, event queue,
 * repository, and writes each straight into the dialog's public field through the static inject
 * methods, which can also be called on their own. The providers are fixed at construction, and
 * create builds the same injector as the constructor.
 */
package com.weldatra.advodroid.ui.common.sharedialog.fragments;

import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetShareDialog_MembersInjector implements MembersInjector<BottomSheetShareDialog> {
  @Override
  public void injectMembers(BottomSheetShareDialog instance) {
    injectMJobManagerHandler(instance, mJobManagerHandlerProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
    injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
  }

  public static void injectMJobManagerHandler(BottomSheetShareDialog instance,
      ApiJobManagerHandler mJobManagerHandler) {
    instance.mJobManagerHandler = mJobManagerHandler;
  }

  public static void injectMEventQueue(BottomSheetShareDialog instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  public static void injectFeedsActionRepository(BottomSheetShareDialog instance,
      FeedsActionRepository feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }

  /**
   * One provider per injected field; get() runs on every injectMembers call, so a provider that is
   * not scoped hands each dialog a fresh object.
   */
  private final Provider<ApiJobManagerHandler> mJobManagerHandlerProvider;

  private final Provider<EventQueue> mEventQueueProvider;

  private final Provider<FeedsActionRepository> feedsActionRepositoryProvider;

  public BottomSheetShareDialog_MembersInjector(
      Provider<ApiJobManagerHandler> mJobManagerHandlerProvider,
      Provider<EventQueue> mEventQueueProvider,
      Provider<FeedsActionRepository> feedsActionRepositoryProvider) {
    this.mJobManagerHandlerProvider = mJobManagerHandlerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
    this.feedsActionRepositoryProvider = feedsActionRepositoryProvider;
  }

  public static MembersInjector<BottomSheetShareDialog> create(
      Provider<ApiJobManagerHandler> mJobManagerHandlerProvider,
      Provider<EventQueue> mEventQueueProvider,
      Provider<FeedsActionRepository> feedsActionRepositoryProvider) {
    return new BottomSheetShareDialog_MembersInjector(
        mJobManagerHandlerProvider, mEventQueueProvider, feedsActionRepositoryProvider);
  }
}
