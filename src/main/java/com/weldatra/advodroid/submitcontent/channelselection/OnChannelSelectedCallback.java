/*
 * Callback that receives the list of content channels a user picked.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import com.weldatra.advodroid.api.model.ContentChannel;

import java.util.List;

public interface OnChannelSelectedCallback {

    void onChannelsSelected(final List<ContentChannel> channels);

}
