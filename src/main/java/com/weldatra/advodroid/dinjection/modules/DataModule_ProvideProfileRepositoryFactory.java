/*
 * Dagger Factory for ProfileRepository that resolves a ProfileDataRepository on demand and routes
 * it through DataModule.provideProfileRepository, which returns it as the interface.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideProfileRepositoryFactory
    implements Factory<ProfileRepository> {
  public final DataModule module;

  public final Provider<ProfileDataRepository> profileDataRepositoryProvider;

  public DataModule_ProvideProfileRepositoryFactory(
      DataModule module,
      Provider<ProfileDataRepository> profileDataRepositoryProvider) {
    this.module = module;
    this.profileDataRepositoryProvider = profileDataRepositoryProvider;
  }

  @Override
  public ProfileRepository get() {
    // No state is kept between calls. The returned object is whatever the provider yields, checked
    // for null before it leaves the factory.
    return Preconditions.checkNotNull(
        module.provideProfileRepository(profileDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor that takes the same two arguments in the same order.
   */
  public static DataModule_ProvideProfileRepositoryFactory create(
      DataModule module,
      Provider<ProfileDataRepository> profileDataRepositoryProvider) {
    return new DataModule_ProvideProfileRepositoryFactory(
        module, profileDataRepositoryProvider);
  }
}
