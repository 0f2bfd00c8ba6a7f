package com.weldatra.advodroid.activity;

/**
 * Marks the screen that holds the bottom navigation menu.
 */
public interface BottomMenuActivity {
}
