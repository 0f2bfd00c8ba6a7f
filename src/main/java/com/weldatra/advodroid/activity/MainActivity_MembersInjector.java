/*
 * Copies MainActivity's four @Inject fields from providers. injectMembers calls get() on each
 * provider once per call, in this order: drawable factory, event queue, restriction handler, cache
 * manager. Each static inject method sets a single field, so one field can also be set directly.
 * The mCacheManager set here is MainActivity's own field, which hides SuperActivity's field of the
 * same name.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ProgramDrawableFactory> drawableFactoryProvider;

  private final Provider<EventQueue> mEventQueueProvider;

  private final Provider<RestrictionHandler> restrictionHandlerProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  /**
   * Each assert rejects a null provider only when Java assertions are enabled; otherwise a null
   * provider is stored and injectMembers throws NullPointerException when it calls get().
   */
  public MainActivity_MembersInjector(
      Provider<ProgramDrawableFactory> drawableFactoryProvider,
      Provider<EventQueue> mEventQueueProvider,
      Provider<RestrictionHandler> restrictionHandlerProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    assert drawableFactoryProvider != null;
    this.drawableFactoryProvider = drawableFactoryProvider;
    assert mEventQueueProvider != null;
    this.mEventQueueProvider = mEventQueueProvider;
    assert restrictionHandlerProvider != null;
    this.restrictionHandlerProvider = restrictionHandlerProvider;
    assert mCacheManagerProvider != null;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ProgramDrawableFactory> drawableFactoryProvider,
      Provider<EventQueue> mEventQueueProvider,
      Provider<RestrictionHandler> restrictionHandlerProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    return new MainActivity_MembersInjector(
        drawableFactoryProvider,
        mEventQueueProvider,
        restrictionHandlerProvider,
        mCacheManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectDrawableFactory(instance, drawableFactoryProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
    injectRestrictionHandler(instance, restrictionHandlerProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectDrawableFactory(
      MainActivity instance, ProgramDrawableFactory drawableFactory) {
    instance.drawableFactory = drawableFactory;
  }

  public static void injectMEventQueue(MainActivity instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  public static void injectRestrictionHandler(
      MainActivity instance, RestrictionHandler restrictionHandler) {
    instance.restrictionHandler = restrictionHandler;
  }

  public static void injectMCacheManager(MainActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
