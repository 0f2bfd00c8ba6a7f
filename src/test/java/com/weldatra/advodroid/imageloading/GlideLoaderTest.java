/*
 * Checks that a GlideLoader.load request for a file that does not exist calls its listener's
 * onLoadFailed and then onResult, in that order, and each only once. The test polls the main
 * looper while Glide works on its own threads.
 */
package com.weldatra.advodroid.imageloading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideLoaderTest {

    @Test
    public void failedLoadReachesTheCardsListenerThroughTheGeneratedApi() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        // The file is never created under the cache directory, so the load has to fail.
        String missing = "file://" + new File(context.getCacheDir(), "gone.jpg").getPath();

        GlideRequest<Drawable> request = GlideLoader.load(context, missing, new BaseRequestListener<Drawable>() {
            @Override
            public void onLoadFailed() {
                calls.add("failed");
            }

            @Override
            public void onResult() {
                calls.add("result");
            }
        });
        // A fixed 10 by 10 size starts the load without any view as its target.
        request.submit(10, 10);
        // Glide fails on its disk thread and calls the listener on the main looper
        long deadline = System.currentTimeMillis() + 10000;
        // Each pass runs callbacks posted to the main looper, then sleeps to let Glide's thread
        // work. The 10 second deadline turns a hang into a failed assertion.
        while (calls.size() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The string form of the list checks both the order and that each callback came exactly
        // once.
        assertEquals("[failed, result]", calls.toString());
    }
}
