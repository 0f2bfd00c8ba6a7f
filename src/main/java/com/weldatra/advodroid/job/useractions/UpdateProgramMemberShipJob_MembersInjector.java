/*
 * Fills the transient AdminService and FeedRepository fields of an UpdateProgramMemberShipJob from
 * Dagger providers. injectMembers takes one value from each provider on every call and writes it
 * straight into the job's public fields. The static methods each set a single field from a value
 * the caller supplies.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UpdateProgramMemberShipJob_MembersInjector implements MembersInjector<UpdateProgramMemberShipJob> {
  private final Provider<AdminService> mAdminServiceProvider;

  private final Provider<FeedRepository> mFeedRepositoryProvider;

  /**
   * Both providers must be non-null; the asserts check this only when Java assertions are enabled.
   */
  public UpdateProgramMemberShipJob_MembersInjector(Provider<AdminService> mAdminServiceProvider,
      Provider<FeedRepository> mFeedRepositoryProvider) {
    assert mAdminServiceProvider != null;
    this.mAdminServiceProvider = mAdminServiceProvider;
    assert mFeedRepositoryProvider != null;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }

  @Override
  public void injectMembers(UpdateProgramMemberShipJob instance) {
    // A null job raises a NullPointerException with a clear message before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAdminService = mAdminServiceProvider.get();
    instance.mFeedRepository = mFeedRepositoryProvider.get();
  }

  public static void injectMAdminService(UpdateProgramMemberShipJob job, AdminService mAdminService) {
    job.mAdminService = mAdminService;
  }

  public static void injectMFeedRepository(UpdateProgramMemberShipJob job, FeedRepository mFeedRepository) {
    job.mFeedRepository = mFeedRepository;
  }
}
