package com.weldatra.advodroid.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body that changes the user's membership in a channel.
 */
public class ContentChannelMembership {
    public List<ContentChannelProgramMembership> content_channels_program_memberships = new ArrayList<>();

    public List<ContentChannelProgramMembership> getContent_channels_program_memberships() {
        return content_channels_program_memberships;
    }
}
