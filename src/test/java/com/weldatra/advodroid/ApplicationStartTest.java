/*
 * Checks that Robolectric's application starts with its database and profile cache injected, and
 * that a profile written through the graph's ProfileRepository reads back through the LiveData the
 * test observes. The write is only subscribed. The read does the waiting: the loop runs the main
 * looper until the observer has a value.
 */
package com.weldatra.advodroid;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.dinjection.DaggerSCComponentsMap;
import com.weldatra.advodroid.userprofile.ProfileData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's application starts: its graph is built and injects the application, and a
 * profile stored through the repository reads back from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {
    private LiveData<ProfileData> mStored;

    @Test
    public void theApplicationStartsWithItsGraphAndTheDatabaseKeepsWhatIsStored() throws Exception {
        WeldaTraApplication app = (WeldaTraApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.mAppDb);
        assertNotNull(app.profileDataCacheManager);

        // Casts to the generated DaggerSCComponentsMap to reach its provider field directly, so
        // the repository comes from the graph the application built; the cast fails if component()
        // returns another implementation.
        ProfileRepository profiles = ((DaggerSCComponentsMap) app.component()).provideProfileRepositoryProvider.get();
        ProfileData profile = new ProfileData("u1");
        profile.setName("Ada");
        profile.setUserAvatarInfo(new AvatarInfo("file:/ada.png"));
        // subscribe() starts the write without blocking on it; the loop below waits instead,
        // because the read only passes once the stored row arrives.
        profiles.updateProfileInfo(profile).subscribe();

        ProfileData[] seen = new ProfileData[1];
        // Held by the test: Room watches its tables only through weak references.
        mStored = profiles.getProfileInfo("u1");
        // The one-element array lets the lambda hand its value out, since a captured local must be
        // effectively final.
        mStored.observeForever(data -> seen[0] = data);
        // Up to 100 rounds of a 20 ms sleep plus a main-looper idle, about two seconds, ending as
        // soon as the observer has seen a value; if none arrives, seen[0] stays null.
        for (int i = 0; i < 100 && seen[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Ada", seen[0].getName());
        assertEquals("file:/ada.png", seen[0].getUserAvatarInfo().getUrl());
    }
}
