/*
 * Loads one feed item by id through FeedRepository once the network is available. The job is not
 * persisted, so it is lost if the app stops before it runs.
 */
package com.weldatra.advodroid.job.misc;

import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import timber.log.Timber;

public class FetchFeedItemJob extends BaseJob {

    @Inject
    public transient FeedRepository mFeedRepository;

    public String mFeedItemId;

    public FetchFeedItemJob(String feedItemId) {
        super(new Params(Priority.HIGH).requireNetwork());
        mFeedItemId = feedItemId;
    }

    @Override
    public void onRun() {
        // The repository is injected first because the field is transient. The fetched item is
        // discarded, and a failure is only logged.
        WeldaTraApplication.getInstance().component().inject(this);
        mFeedRepository.fetchFeedItem(mFeedItemId)
                .subscribe(
                        feed -> {
                        },
                        e -> Timber.e("Request failed with %s", e.getLocalizedMessage())
                );
    }
}
