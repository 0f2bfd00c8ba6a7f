/*
 * Builds JobDataRepository instances under Dagger's Factory interface. Each get() pulls a
 * JobDataSource from the held Provider and passes it to the constructor. The static create() only
 * wraps the Provider. Whether calls share one data source depends on the Provider passed in.
 */
package com.weldatra.advodroid.datarepository.jobs;

import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobDataRepository_Factory implements Factory<JobDataRepository> {
  public final Provider<JobDataSource> mJobDataSourceProvider;

  public JobDataRepository_Factory(Provider<JobDataSource> mJobDataSourceProvider) {
    this.mJobDataSourceProvider = mJobDataSourceProvider;
  }

  @Override
  public JobDataRepository get() {
    return new JobDataRepository(mJobDataSourceProvider.get());
  }

  public static JobDataRepository_Factory create(Provider<JobDataSource> mJobDataSourceProvider) {
    return new JobDataRepository_Factory(mJobDataSourceProvider);
  }
}
