/*
 * Creates the app's background job queue and tracks which video uploads are in progress. The
 * constructor registers a callback that logs each job event through Timber and, for UploadVideoJob
 * instances with tags, adds the job's first tag to the JobCacheManager's uploading-tags collection
 * when the job is added and removes it after the job runs. configureJobManager builds the
 * Configuration the constructor takes, so a caller builds the configuration first and then the
 * manager.
 */
package com.weldatra.advodroid.job;

import android.content.Context;

import com.birbit.android.jobqueue.DefaultQueueFactory;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.useractions.UploadVideoJob;

import timber.log.Timber;

public class ApiJobManager extends JobManager{
    /**
     * Holds the uploading-tags collection that the callback below adds to and removes from.
     */
    public final JobCacheManager mJobCacheManager;

    public ApiJobManager(Configuration configuration, JobCacheManager jobCacheManager) {
        super(configuration);
        this.mJobCacheManager = jobCacheManager;
        addCallback(new JobManagerCallback() {
            @Override
            public void onJobAdded(Job job) {
                Timber.d("onJobAdded %s", job.getId());
                // Only the first tag the iterator yields is recorded, and the same first tag is
                // removed in onAfterJobRun; a non-null but empty tag set makes next() throw
                // NoSuchElementException.
                if(job instanceof UploadVideoJob && job.getTags() != null) {
                    mJobCacheManager.getCurrentUploadingJobsTags().add(job.getTags().iterator().next());
                }
            }

            @Override
            public void onJobRun(Job job, int resultCode) {
                Timber.d("onJobRun %s resultCode : %d", job.getId(), resultCode);
            }

            @Override
            public void onJobCancelled(Job job, boolean byCancelRequest, Throwable throwable) {
                // The throwable may be null, so its message is read only when one is present.
                String message = throwable != null ? throwable.getMessage() : null;
                Timber.d("onJobCancelled %s byCancelRequest : %s throwable : %s", job.getId(), byCancelRequest, message);
            }

            @Override public void onDone(Job job) {
                Timber.d("onDone %s", job.getId());
            }

            @Override
            public void onAfterJobRun(Job job, int resultCode) {
                Timber.d("onAfterJobRun %s resultCode : %d", job.getId(), resultCode);
                // Removal runs after each run attempt whatever the result code, so the tag is
                // dropped even when the job is going to be retried.
                if(job instanceof UploadVideoJob && job.getTags() != null) {
                    mJobCacheManager.getCurrentUploadingJobsTags().remove(job.getTags().iterator().next());
                }
            }
        });
    }

    /**
     * Builds the Configuration the constructor needs; the custom logger forwards every library log
     * call to Timber.
     */
    public static Configuration configureJobManager(Context context) {
        Configuration.Builder builder = new Configuration.Builder(context);
        builder.minConsumerCount(1) //always keep at least one consumer alive
               .maxConsumerCount(5)//up to 5 consumers at a time
               .loadFactor(1)//1 jobs per consumer
               .consumerKeepAlive(120)//wait 2 minutes
               .queueFactory(new DefaultQueueFactory())
               .customLogger(
                       new CustomLogger() {
                           @Override
                           public boolean isDebugEnabled() {
                               // Reports debug logging as off to the library, while d() still
                               // forwards to Timber whenever it is called.
                               return false;
                           }
    
                           @Override
                           public void d(String text, Object... args) {
                               Timber.d(text, args);
                           }
    
                           @Override
                           public void e(Throwable t, String text, Object... args) {
                               Timber.e(t, text, args);
                           }
    
                           @Override
                           public void e(String text, Object... args) {
                               Timber.e(text, args);
                           }
    
                           @Override
                           public void v(String text, Object... args) {
                               Timber.v(text, args);
                           }
                       }
               );
        return builder.build();
    }
}
