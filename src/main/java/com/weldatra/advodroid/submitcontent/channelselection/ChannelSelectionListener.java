/*
 * Callback for a tap on a channel row, receiving the row's view and the model bound to it.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.widget.CheckedTextView;

public interface ChannelSelectionListener {
    void onChannelSelectionChanged(CheckedTextView item, ChannelSelectionModel data);
}
