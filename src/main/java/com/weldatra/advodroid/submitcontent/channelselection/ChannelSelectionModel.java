/*
 * Row model for the channel picker: either a section header holding a string resource id or a
 * channel row holding a ContentChannel. The final fields fix a row's identity, while the presenter
 * changes section, enabled and checked. Equality covers all of these, so a list diff treats a
 * changed check or enabled state as changed content.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.weldatra.advodroid.api.model.ContentChannel;

import java.util.Objects;

public class ChannelSelectionModel {

    /**
     * Values of type; the adapter picks each row's layout from them.
     */
    static final int SECTION_ITEM = 0;
    static final int CHANNEL_ITEM = 1;

    public final String id;
    public final int type;
    public final @StringRes
    int sectionNameResId;
    public final ContentChannel channel;

    public ChannelSelectionPresenter.Section section = ChannelSelectionPresenter.Section.NONE;
    public boolean enabled = true;
    public boolean checked;


    public ChannelSelectionModel(@NonNull ContentChannel channel) {
        this.id = channel.getId();
        this.type = CHANNEL_ITEM;
        this.sectionNameResId = 0;
        this.channel = channel;
    }

    public ChannelSelectionModel(@StringRes int sectionNameResId) {
        // A header's id is its resource id as text, so two headers with the same title share an
        // id.
        this.id = String.valueOf(sectionNameResId);
        this.type = SECTION_ITEM;
        this.sectionNameResId = sectionNameResId;
        this.channel = null;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChannelSelectionModel that = (ChannelSelectionModel) o;
        return !(!Objects.equals(id, that.id) ||
                type != that.type ||
                sectionNameResId != that.sectionNameResId ||
                section != that.section ||
                enabled != that.enabled ||
                checked != that.checked ||
                !Objects.equals(channel, that.channel));
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, sectionNameResId, channel, section, enabled, checked);
    }
}
