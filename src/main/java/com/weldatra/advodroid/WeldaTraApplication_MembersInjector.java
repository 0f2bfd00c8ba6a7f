/*
 * Fills WeldaTraApplication's two @Inject fields from providers. The constructor or create stores
 * the providers, and injectMembers asks each one for a value and writes it into the public field
 * through the static helpers.
 */
package com.weldatra.advodroid;

import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WeldaTraApplication_MembersInjector
        implements MembersInjector<WeldaTraApplication> {

    private final Provider<ApplicationDataBase> mAppDbProvider;
    private final Provider<ProfileDataCacheManager> profileDataCacheManagerProvider;

    public WeldaTraApplication_MembersInjector(Provider<ApplicationDataBase> mAppDbProvider,
            Provider<ProfileDataCacheManager> profileDataCacheManagerProvider) {
        this.mAppDbProvider = mAppDbProvider;
        this.profileDataCacheManagerProvider = profileDataCacheManagerProvider;
    }

    public static MembersInjector<WeldaTraApplication> create(Provider<ApplicationDataBase> mAppDbProvider,
            Provider<ProfileDataCacheManager> profileDataCacheManagerProvider) {
        return new WeldaTraApplication_MembersInjector(mAppDbProvider, profileDataCacheManagerProvider);
    }

    @Override
    public void injectMembers(WeldaTraApplication instance) {
        // mAppDb is set before profileDataCacheManager. Each provider is queried on every
        // injectMembers call, so whether repeated injection returns the same objects depends on
        // the providers.
        WeldaTraApplication_MembersInjector.injectMAppDb(instance, mAppDbProvider.get());
        WeldaTraApplication_MembersInjector.injectProfileDataCacheManager(
                instance, profileDataCacheManagerProvider.get());
    }

    /**
     * The static setters let other code assign a field without building an injector. They compile
     * only while the target fields stay accessible from this package.
     */
    public static void injectMAppDb(WeldaTraApplication instance, ApplicationDataBase mAppDb) {
        instance.mAppDb = mAppDb;
    }

    public static void injectProfileDataCacheManager(
            WeldaTraApplication instance, ProfileDataCacheManager profileDataCacheManager) {
        instance.profileDataCacheManager = profileDataCacheManager;
    }
}
