package com.weldatra.advodroid.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of the app's screens that show feed items, directly (deep links, content lists) or through
 * SwipeDismissActivity and SuperActivity.
 */
public abstract class FeedSuperActivity extends AppCompatActivity {
}
