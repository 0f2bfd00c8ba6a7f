/*
 * Exercises ApplicationDataBase's DAOs on an in-memory Room database. The tests cover scoped
 * replacement of feed pages, paging of the stored feed, new-content flags on channels, assistant
 * bootstrap storage by type, and upload jobs removed by tag. setUp installs an executor that runs
 * disk and main-thread work on the calling thread and reports it as the main thread. It then
 * builds the database and sets p1 as the current program; tearDown closes the database and
 * restores the executor. The LiveData tests assign what they observe to mLive.
 */
package com.weldatra.advodroid.dataprovider;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.arch.lifecycle.LiveData;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.arch.persistence.room.Room;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapSearch;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDao;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao;
import com.weldatra.advodroid.dataprovider.dao.FeedsDao;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.statemanagers.AppStateManger;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's Room database in memory, with the arch executors run in place so that loads,
 * invalidations and LiveData updates happen before each call returns.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomCacheTest {
    private ApplicationDataBase mDb;
    /**
     * Set by the LiveData tests so the observed object stays reachable from the test instance
     * until the test ends.
     */
    private LiveData<?> mLive;

    @Before
    public void setUp() {
        // Reporting the test thread as main satisfies LiveData's main-thread checks for
        // observeForever and value updates, and running work inline makes loads finish before each
        // call returns.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        mDb = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ApplicationDataBase.class)
                .allowMainThreadQueries().build();
        // The current program scopes the reads and clears below: rows of p2 survive a clear and
        // are left out of the paged feed.
        AppStateManger.setCurrentProgramId("p1");
    }

    @After
    public void tearDown() {
        mDb.close();
        // A null delegate puts ArchTaskExecutor back on its default executor, so other tests get
        // normal threading.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static Feed feed(String itemId, String filter, String channel, String programId) {
        // Items come from the backend with their attributes, which the DAO reads when it stores them.
        Feed feed = new Feed();
        feed.setAttributes(new Attributes());
        // The key joins the filter, or the channel when the filter is null, with the item and
        // program id. For example, home, a and p1 give "home_a_p1", so the same item in two
        // programs gets two rows.
        feed.setPrimaryKey((filter != null ? filter : channel) + "_" + itemId + "_" + programId);
        feed.setFeedItemId(itemId);
        feed.setFilterType(filter);
        feed.setContentChanel(channel);
        feed.setProgramId(programId);
        return feed;
    }

    @Test
    public void aFirstPageReplacesOnlyTheStoredFeedOfItsScope() {
        FeedsDao dao = mDb.feedsDao();
        dao.insert(asList(feed("a", "home", null, "p1"), feed("x", "home", null, "p2"),
                feed("c", null, "ch1", "p1"), feed("y", null, "ch1", "p2"), feed("t", "trending", null, "p1")));

        // Replacing p1's home page removes a and stores d. x (home, p2), c (channel ch1) and t
        // (trending) are outside that scope and stay.
        dao.insertAndClearCache(asList(feed("d", "home", null, "p1")), "home", null);
        assertTrue(dao.getAllFeedByFeedItemId("a").isEmpty());
        assertEquals(1, dao.getAllFeedByFeedItemId("d").size());
        assertEquals(1, dao.getAllFeedByFeedItemId("x").size());
        assertEquals(1, dao.getAllFeedByFeedItemId("c").size());
        assertEquals(1, dao.getAllFeedByFeedItemId("t").size());

        // A channel page clears only that channel's p1 rows: c goes, while y of p2 and the home
        // item d stay.
        dao.insertAndClearCache(asList(feed("e", null, "ch1", "p1")), null, "ch1");
        assertTrue(dao.getAllFeedByFeedItemId("c").isEmpty());
        assertEquals(1, dao.getAllFeedByFeedItemId("d").size());
        assertEquals(1, dao.getAllFeedByFeedItemId("y").size());
    }

    @Test
    public void theFeedPagesAroundTheReadPositionAndReloadsWhenRowsChange() {
        FeedsDao dao = mDb.feedsDao();
        List<Feed> rows = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            rows.add(feed("f" + i, "home", null, "p1"));
        }
        rows.add(feed("other", "home", null, "p2"));
        dao.insert(rows);

        final Feed[] atEnd = new Feed[1];
        List<PagedList<Feed>> lists = new ArrayList<>();
        // The test holds the LiveData: Room watches its tables only through weak references.
        LiveData<PagedList<Feed>> live = new LivePagedListBuilder<>(dao.getFeedsDataSource("home", null),
                new PagedList.Config.Builder().setPageSize(2).setPrefetchDistance(1).setInitialLoadSizeHint(2).build())
                .setBoundaryCallback(new PagedList.BoundaryCallback<Feed>() {
                    @Override
                    public void onItemAtEndLoaded(Feed itemAtEnd) {
                        atEnd[0] = itemAtEnd;
                    }
                })
                .build();
        mLive = live;
        live.observeForever(lists::add);

        // The first list emitted holds the five p1 home rows, since the p2 row is excluded. With
        // an initial load of two, unloaded positions are null placeholders, so index 4 is empty at
        // first.
        PagedList<Feed> list = lists.get(0);
        assertEquals(5, list.size());
        assertNotNull(list.get(1));
        assertNull(list.get(4));
        // Loading around the last index fetches its page inline; reaching the end of the data
        // calls onItemAtEndLoaded with that last item.
        list.loadAround(4);
        assertNotNull(list.get(3));
        assertSame(list.get(4), atEnd[0]);

        // The insert invalidates the data source, and Room makes the LiveData emit a new list that
        // now holds six rows.
        dao.insert(asList(feed("f5", "home", null, "p1")));
        assertEquals(6, lists.get(lists.size() - 1).size());
    }

    private static ContentChannel channel(String id, String lastContentPublishedAt) {
        ContentChannel channel = new ContentChannel();
        channel.setId(id);
        channel.lastContentPublisedAt = lastContentPublishedAt;
        return channel;
    }

    @Test
    public void aChannelIsNewWhenFirstSeenWithContentOrWhenItsContentChanged() {
        ContentChannelDao dao = mDb.contentChannelDao();
        // c1, first seen with a publish time, is marked new; c2, first seen with none, is not.
        dao.updateChannelsList(asList(channel("c1", "t1"), channel("c2", null)));
        assertTrue(dao.getContentChannel("c1").getNewContent());
        assertFalse(dao.getContentChannel("c2").getNewContent());

        ContentChannel seen = dao.getContentChannel("c1");
        seen.setNewContent(false);
        dao.update(seen);
        // c1 keeps the same time after being marked seen, so it stays not new. c2 gains a time and
        // becomes new. c3, first seen with an empty string, is treated like having no content.
        dao.updateChannelsList(asList(channel("c1", "t1"), channel("c2", "t2"), channel("c3", "")));
        assertFalse(dao.getContentChannel("c1").getNewContent());
        assertTrue(dao.getContentChannel("c2").getNewContent());
        assertFalse(dao.getContentChannel("c3").getNewContent());
    }

    private static AssistantBootStrap bootstrap(String title) {
        AssistantBootStrap bootStrap = new AssistantBootStrap();
        bootStrap.title = title;
        return bootStrap;
    }

    @Test
    public void theAssistantBootstrapIsStoredUnderEachOfItsTypes() {
        AssistantBootstrapDao dao = mDb.assistantBootstrapDao();
        AssistantBootStrapResponse response = new AssistantBootStrapResponse();
        response.landing = bootstrap("Welcome");
        response.search = new AssistantBootStrapSearch();
        response.search.people = bootstrap("People");
        // The landing and search people entries are stored under their own type keys; quick_access
        // was not set, so nothing is stored for it.
        dao.saveBootstrapData(response);
        assertEquals("Welcome", dao.getBootstrapData("landing").title);
        assertEquals("People", dao.getBootstrapData("search_people").title);
        assertNull(dao.getBootstrapData("quick_access"));

        response.search = null;
        // Saving again without a search section removes search_people while landing stays, so each
        // save replaces the stored types rather than merging them.
        dao.saveBootstrapData(response);
        assertNull(dao.getBootstrapData("search_people"));
        assertEquals("Welcome", dao.getBootstrapData("landing").title);
    }

    @Test
    public void anUploadJobLeavesTheListWhenRemovedByItsTag() {
        List<List<UploadContentJobModel>> jobs = new ArrayList<>();
        LiveData<List<UploadContentJobModel>> live = mDb.jobsDao().getAllJobsLiveData();
        mLive = live;
        // Each emission is appended, so the last element is always the current table.
        live.observeForever(jobs::add);
        // Two jobs with distinct tags, one with channels and a file and one with nulls, both show
        // in the latest emission.
        mDb.jobsDao().insert(new UploadContentJobModel(asList("c1", "c2"), "Trip", "", null, "file:/v.mp4", "tag1"));
        mDb.jobsDao().insert(new UploadContentJobModel(null, "Talk", "", null, null, "tag2"));
        assertEquals(2, jobs.get(jobs.size() - 1).size());

        // Removing by tag1 triggers a new emission that holds only the job tagged tag2.
        mDb.jobsDao().removeJob("tag1");
        List<UploadContentJobModel> left = jobs.get(jobs.size() - 1);
        assertEquals(1, left.size());
        assertEquals("tag2", left.get(0).tag);
    }
}
