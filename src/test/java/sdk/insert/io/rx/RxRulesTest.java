/*
 * Tests three Rx rules of the SDK. ListViewActivityFilter passes only while its activity's content
 * view is a ListView. ViewManipulationFilter passes only after EventsManager is inited, and only
 * for activity names given to init. RetryWithDelay(3, 1) resubscribes a failing source until three
 * subscriptions in total have failed.
 */
package sdk.insert.io.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

import sdk.insert.io.app.lifecycle.AppLifecycle;
import sdk.insert.io.events.EventsManager;
import sdk.insert.io.rx.filter.ListViewActivityFilter;
import sdk.insert.io.rx.filter.ViewManipulationFilter;
import sdk.insert.io.rx.retry.RetryWithDelay;

@RunWith(RobolectricTestRunner.class)
public class RxRulesTest {

    @Test
    public void listFilterPassesOnlyWhileTheActivityShowsAList() {
        AppLifecycle.getInstance().register(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListViewActivityFilter filter = new ListViewActivityFilter(activity);

        activity.setContentView(new TextView(activity));
        // The filter is called with null, so its answer comes from the activity's current content
        // view alone. It changes as soon as setContentView swaps that view.
        assertFalse(filter.call(null));

        activity.setContentView(new ListView(activity));
        assertTrue(filter.call(null));
    }

    @Test
    public void viewChangesApplyOnlyToConfiguredActivitiesOnceInited() {
        // EventsManager.inited is static and shared by every test in the JVM. Pushing false first
        // makes this test's starting state independent of earlier tests.
        EventsManager.inited.onNext(false);
        assertFalse(new ViewManipulationFilter("MainActivity").call(null));

        EventsManager.getInstance().init(Collections.singletonList("MainActivity"));
        assertTrue(new ViewManipulationFilter("MainActivity").call(null));
        assertFalse(new ViewManipulationFilter("LoginActivity").call(null));
    }

    @Test
    public void retriesUntilTheAttemptsAreUsedUp() {
        AtomicInteger attempts = new AtomicInteger();
        Observable<Integer> failing = Observable.defer(() -> {
            attempts.incrementAndGet();
            return Observable.<Integer>error(new IOException("down"));
        });
        try {
            // The error that ends the retries comes out of toBlocking wrapped in a
            // RuntimeException with the IOException as its cause. The count checked below shows
            // there were three subscriptions in total, not three retries after the first.
            failing.retryWhen(new RetryWithDelay(3, 1)).toBlocking().first();
        } catch (RuntimeException expected) {
            assertEquals(IOException.class, expected.getCause().getClass());
        }
        assertEquals(3, attempts.get());

        attempts.set(0);
        Observable<Integer> failingOnce = Observable.defer(() ->
                attempts.incrementAndGet() == 1 ? Observable.<Integer>error(new IOException("down")) : Observable.just(7));
        assertEquals(7, (int) failingOnce.retryWhen(new RetryWithDelay(3, 1)).toBlocking().first());
    }
}
