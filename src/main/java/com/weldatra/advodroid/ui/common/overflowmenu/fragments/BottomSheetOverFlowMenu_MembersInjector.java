/*
 * Dagger members injector that fills four dependency fields of a BottomSheetOverFlowMenu. The
 * constructor stores one Provider per dependency. injectMembers then pulls a value from each
 * provider and hands it to a static method that writes the matching field directly. Each static
 * method can also be called on its own to set just that one field on an instance.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BottomSheetOverFlowMenu_MembersInjector implements MembersInjector<BottomSheetOverFlowMenu> {
    private final Provider<EventQueue> mEventQueueProvider;
    private final Provider<CacheManager> mCacheManagerProvider;
    private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;
    private final Provider<ContentService> mContentServiceProvider;

    /**
     * Providers are kept rather than values, so every injectMembers call asks them again; whether
     * that returns a fresh or shared instance depends on how each dependency is bound.
     */
    public BottomSheetOverFlowMenu_MembersInjector(final Provider<EventQueue> mEventQueueProvider,
            final Provider<CacheManager> mCacheManagerProvider,
            final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
            final Provider<ContentService> mContentServiceProvider) {
        this.mEventQueueProvider = mEventQueueProvider;
        this.mCacheManagerProvider = mCacheManagerProvider;
        this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
        this.mContentServiceProvider = mContentServiceProvider;
    }

    @Override
    public void injectMembers(final BottomSheetOverFlowMenu instance) {
        // Fields are written in this fixed order, so if a provider throws, the fields after it
        // stay unset.
        injectMEventQueue(instance, mEventQueueProvider.get());
        injectMCacheManager(instance, mCacheManagerProvider.get());
        injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
        injectMContentService(instance, mContentServiceProvider.get());
    }

    /**
     * Writes the field directly, so the field must be visible from this package rather than
     * private.
     */
    public static void injectMEventQueue(final BottomSheetOverFlowMenu instance, final EventQueue mEventQueue) {
        instance.mEventQueue = mEventQueue;
    }

    public static void injectMCacheManager(final BottomSheetOverFlowMenu instance, final CacheManager mCacheManager) {
        instance.mCacheManager = mCacheManager;
    }

    public static void injectMApiJobManagerHandler(final BottomSheetOverFlowMenu instance, final ApiJobManagerHandler mApiJobManagerHandler) {
        instance.mApiJobManagerHandler = mApiJobManagerHandler;
    }

    public static void injectMContentService(final BottomSheetOverFlowMenu instance, final ContentService mContentService) {
        instance.mContentService = mContentService;
    }
}
