/*
 * Sends one analytics event the first time the watched text changes. onTextChanged sets the
 * tracked flag before it builds an event tagged with the constructor's type. After that, every
 * later change is ignored.
 */
package com.weldatra.advodroid.analytics.tracking;

import android.text.Editable;
import android.text.TextWatcher;

import com.weldatra.advodroid.analytics.BehaviorAnalytics;

/**
 * Generic TextWatcher implementation that tracks the first input in an editor
 */

public class AnalyticsTextWatcher implements TextWatcher {
    /**
     * Once set, it stays true for the life of this watcher, so one instance tracks only a single
     * edit.
     */
    public boolean tracked;
    public String type;

    public AnalyticsTextWatcher(String type) {
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (!this.tracked) {
            this.tracked = true;

            BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
            builder.put("type", this.type);

            builder.track("ADV:Submit:Editor:tap");
        }
    }

    @Override
    public void afterTextChanged(Editable sequence) {
    }
}
