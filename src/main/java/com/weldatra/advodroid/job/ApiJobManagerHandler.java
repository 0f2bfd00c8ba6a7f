/*
 * Builds the ApiJobManager on a new background thread and lets other code wait for it. init starts
 * the build and returns at once; getApiJobManager blocks on a one-count latch until the manager is
 * stored, so calling it before init waits forever.
 */
package com.weldatra.advodroid.job;

import android.annotation.SuppressLint;
import android.content.Context;

import com.weldatra.advodroid.cache.JobCacheManager;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

public class ApiJobManagerHandler {
    public CountDownLatch latch = new CountDownLatch(1);

    public ApiJobManager apiJobManager;

    @Inject
    public ApiJobManagerHandler() {}

    public ApiJobManager getApiJobManager() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, and the returned field may then still be null.
            e.printStackTrace();
        }
        return apiJobManager;
    }

    @SuppressLint("CheckResult")
    public ApiJobManagerHandler init(Context context, JobCacheManager jobCacheManager) {
        Single
        .create((SingleOnSubscribe<ApiJobManager>) emitter ->
                emitter.onSuccess(new ApiJobManager(ApiJobManager.configureJobManager(context), jobCacheManager))
        )
        .subscribeOn(Schedulers.newThread())
        .subscribe(apiJobManager -> {
            this.apiJobManager = apiJobManager;
            // The field is set before countDown, and the latch makes that write visible to threads
            // returning from await.
            latch.countDown();
        });

        return this;
    }
}
