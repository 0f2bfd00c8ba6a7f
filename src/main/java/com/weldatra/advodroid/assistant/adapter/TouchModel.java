package com.weldatra.advodroid.assistant.adapter;

/**
 * A row that says whether the user may swipe it away.
 */
public interface TouchModel {

    boolean canBeDismissed();
}
