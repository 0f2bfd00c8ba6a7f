// Stand-in for the YouTube Android Player API (not served; its player needs Google's YouTube
// service, which this host does not have): the activity base class of player screens.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
