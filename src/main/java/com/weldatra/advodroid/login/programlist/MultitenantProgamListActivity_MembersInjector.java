/*
 * Fills the five dependency fields of MultitenantProgamListActivity from providers handed in at
 * construction. injectMembers pulls one value from each provider and routes it through a static
 * setter per field, so the activity receives an admin service, a job manager handler, a programs
 * repository, an event queue and an error handler in one pass. The static setters can also be
 * called on their own to set a single field. Each provider is asked again on every injectMembers
 * call, so whether two activities share an instance depends on the provider, not on this class.
 */
package com.weldatra.advodroid.login.programlist;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can serve any number of activity
 * instances.
 */
public final class MultitenantProgamListActivity_MembersInjector implements MembersInjector<MultitenantProgamListActivity> {
  private final Provider<AdminService> mAdminServiceProvider;
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;
  private final Provider<ProgramsDataRepository> mProgramsDataRepositoryProvider;
  private final Provider<EventQueue> mEventQueueProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs.
   */
  public MultitenantProgamListActivity_MembersInjector(Provider<AdminService> mAdminServiceProvider, Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider, Provider<ProgramsDataRepository> mProgramsDataRepositoryProvider, Provider<EventQueue> mEventQueueProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mProgramsDataRepositoryProvider = mProgramsDataRepositoryProvider;
    this.mEventQueueProvider = mEventQueueProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Must run before the activity reads any of these fields, because they stay null until this
   * assigns them. Fields are set in declaration order.
   */
  @Override
  public void injectMembers(MultitenantProgamListActivity instance) {
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMProgramsDataRepository(instance, mProgramsDataRepositoryProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Writes straight into the activity's field, so that field must be visible within this package.
   */
  public static void injectMAdminService(MultitenantProgamListActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMApiJobManagerHandler(MultitenantProgamListActivity instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMProgramsDataRepository(MultitenantProgamListActivity instance, ProgramsDataRepository mProgramsDataRepository) {
    instance.mProgramsDataRepository = mProgramsDataRepository;
  }

  public static void injectMEventQueue(MultitenantProgamListActivity instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  public static void injectErrorHandler(MultitenantProgamListActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
