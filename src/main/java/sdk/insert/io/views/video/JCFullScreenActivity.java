package sdk.insert.io.views.video;

import android.app.Activity;

/**
 * The SDK's full-screen video screen. Only the flag that VideoPlayerManager sets is in this
 * build: whether the screen was entered from an insert's player.
 */
public class JCFullScreenActivity extends Activity {

    public static boolean enteredFromPlayer = false;
}
