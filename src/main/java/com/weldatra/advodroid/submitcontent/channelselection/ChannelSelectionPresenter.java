/*
 * Holds the picker's selection rules. Channels that accept submissions are sorted into
 * own-publish, auto-publish and approval sections, and an ALL list keeps every model. Checking a
 * channel sets selectedSection and disables channels in sections that block it; unchecking the
 * last one lifts the restriction. In sections mode each change diffs a fresh copied list against
 * the adapter, so the adapter must be set first.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.geb.android.googleplay.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ChannelSelectionPresenter {

    enum Section {
        YOUR, AUTO, APPROVAL, ALL, NONE;

        /**
         * Own-publish excludes both other sections and they exclude it, while auto and approval
         * can mix; ALL and NONE block nothing. Example: YOUR.blockedBy(AUTO) is true and
         * AUTO.blockedBy(APPROVAL) is false.
         */
        public boolean blockedBy(Section other) {
            return (this == YOUR && (other == AUTO || other == APPROVAL)) || ((this == AUTO || this == APPROVAL) && other == YOUR);
        }
    }

    public OnChannelSelectedCallback callback;
    /**
     * The constructor fills this with one list per section except NONE; ALL holds the same model
     * instances that populateSections places in the section lists.
     */
    public EnumMap<Section, List<ChannelSelectionModel>> sectionedItems = new EnumMap<>(Section.class);
    public Section selectedSection = Section.NONE;
    public ChannelSelectionAdapter adapter;
    public int selectedCount = 0;
    /**
     * False when every channel falls in a single section; getItems then returns a flat list and
     * enabled states are never recomputed.
     */
    public boolean sectionsMode = true;

    public ChannelSelectionPresenter(@NonNull OnChannelSelectedCallback callback, @NonNull List<ContentChannel> items, @NonNull List<String> checked) {
        this.callback = callback;
        sectionedItems.put(Section.YOUR, new ArrayList<>());
        sectionedItems.put(Section.AUTO, new ArrayList<>());
        sectionedItems.put(Section.APPROVAL, new ArrayList<>());
        sectionedItems.put(Section.ALL, new ArrayList<>());
        populateSections(items, checked);
    }

    /**
     * Channel rows are rebuilt as new objects that carry checked, enabled and section. Later
     * changes to the stored models therefore don't alter a list the adapter already holds, and the
     * diff can see them. Headers are reused as they are.
     */
    public final List<ChannelSelectionModel> copy(List<ChannelSelectionModel> items) {
        ArrayList<ChannelSelectionModel> copy = new ArrayList<>();
        for (ChannelSelectionModel model : items) {
            if (model.channel != null) {
                ChannelSelectionModel m = new ChannelSelectionModel(model.channel);
                m.checked = model.checked;
                m.enabled = model.enabled;
                m.section = model.section;
                copy.add(m);
            } else {
                copy.add(model);
            }
        }
        return copy;
    }

    @NonNull
    public List<ChannelSelectionModel> getItems() {
        if (!sectionsMode) {
            return copy(sectionedItems.get(Section.ALL));
        }
        List<ChannelSelectionModel> result = new ArrayList<>();
        // Each non-empty section gets a newly built header followed by copies of its channels, in
        // the order own, auto, approval.
        if (!sectionedItems.get(Section.YOUR).isEmpty()) {
            result.add(new ChannelSelectionModel(R.string.select_channels_category_publish_your));
            result.addAll(copy(sectionedItems.get(Section.YOUR)));
        }
        if (!sectionedItems.get(Section.AUTO).isEmpty()) {
            result.add(new ChannelSelectionModel(R.string.select_channels_category_publish_auto));
            result.addAll(copy(sectionedItems.get(Section.AUTO)));
        }
        if (!sectionedItems.get(Section.APPROVAL).isEmpty()) {
            result.add(new ChannelSelectionModel(R.string.select_channels_category_publish_approval));
            result.addAll(copy(sectionedItems.get(Section.APPROVAL)));
        }
        return result;
    }

    public void onConfirm() {
        // Headers built by getItems start unchecked, so only channel rows pass the filter.
        // blockingGet runs synchronously over the in-memory list.
        List<ContentChannel> channels = Observable.fromIterable(getItems())
                .filter(m -> m.checked)
                .map(m -> m.channel).toList().blockingGet();
        callback.onChannelsSelected(channels);
    }

    public void onDisabledItemClick() {
        ToastUtil.show(R.string.select_channels_excluded_section);
    }

    public boolean onSelectionChanged(ChannelSelectionModel model, boolean newChecked) {
        if (newChecked) {
            // Example: with selectedSection YOUR, checking an AUTO channel returns false and
            // nothing changes.
            if (selectedSection.blockedBy(model.section)) {
                //don't allow checking of such item
                return false;
            }
            selectedSection = model.section;
            selectedCount++;
        } else {
            selectedCount--;
            // Example: with one channel checked, unchecking brings the count to 0 and resets the
            // section to NONE, so updateItemsState enables every row.
            if (selectedCount <= 0) {
                selectedCount = 0;
                selectedSection = Section.NONE;
            }
        }
        model.checked = newChecked;
        // model may be a row copy from the adapter, so updateItemsState carries the new state to
        // the stored model by id.
        updateItemsState(model, true);
        return true;
    }

    public final void populateSections(List<ContentChannel> items, List<String> checkedChannels) {
        List<ChannelSelectionModel> totalItems = Observable.fromIterable(items)
                .filter(ContentChannel::canSubmit)
                .map(ChannelSelectionModel::new)
                .map(model -> applyCheckedNames(checkedChannels, model))
                .toList().blockingGet();
        ChannelSelectionModel oneChecked = null;
        for (ChannelSelectionModel item : totalItems) {
            // Own-publish wins over auto-publish, which wins over approval, so each channel lands
            // in at most one section.
            if (item.channel.canPublishAsOwner()) {
                item.section = Section.YOUR;
                sectionedItems.get(Section.YOUR).add(item);
            } else if (item.channel.autoPublish()) {
                item.section = Section.AUTO;
                sectionedItems.get(Section.AUTO).add(item);
            } else if (item.channel.canSubmit()) {
                item.section = Section.APPROVAL;
                sectionedItems.get(Section.APPROVAL).add(item);
            } else {
                Timber.d("Cannot submit to %s", item.channel.getName());
            }

            if (item.checked) {
                selectedSection = item.section;
                selectedCount++;
                oneChecked = item;
            }
        }
        sectionedItems.get(Section.ALL).addAll(totalItems);
        // Example: five channels that are all own-publish fill YOUR with five, so headers are
        // dropped. An empty channel list also matches, since 0 equals 0.
        if (sectionedItems.get(Section.YOUR).size() == totalItems.size()
                || sectionedItems.get(Section.AUTO).size() == totalItems.size()
                || sectionedItems.get(Section.APPROVAL).size() == totalItems.size()) {
            //sections consists of the same items, no need to draw them
            sectionsMode = false;
        }
        if (oneChecked != null) {
            // notify is false because the adapter is attached only later, through setAdapter.
            updateItemsState(oneChecked, false);
        }
    }

    /**
     * Just applies checked state of item according to the list of checked items
     */
    public static ChannelSelectionModel applyCheckedNames(List<String> checked, ChannelSelectionModel item) throws Exception {
        // Matches by display name rather than id, so two channels with the same name are checked
        // together.
        item.checked = checked.contains(item.channel.getName());
        return item;
    }

    public void setAdapter(ChannelSelectionAdapter adapter) {
        this.adapter = adapter;
    }

    public final void updateAdapter() {
        // newList holds fresh copies and oldList is what the adapter currently shows, so state
        // changed in the stored models since the last update shows up as differences.
        final List<ChannelSelectionModel> newList = getItems();
        final List<ChannelSelectionModel> oldList = adapter.getItems();

        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return StringUtils.equals(oldList.get(oldItemPosition).id, newList.get(newItemPosition).id);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }
        });
        adapter.setItems(newList);
        diff.dispatchUpdatesTo(adapter);
    }

    public final void updateItemsState(ChannelSelectionModel input, boolean notify) {
        // Matching by id lets input be a different object from the stored one; only the first
        // match in input's section is updated.
        for (ChannelSelectionModel item : sectionedItems.get(input.section)) {
            if (StringUtils.equals(item.id, input.id)) {
                item.checked = input.checked;
                break;
            }
        }
        // In flat mode nothing is disabled and the adapter isn't refreshed, so the row's look
        // changes only through the caller's view toggle.
        if (!sectionsMode) {
            return;
        }
        // ALL shares instances with the section lists, so this sets enabled on every stored
        // channel; rows in input's own section are never blocked.
        for (ChannelSelectionModel item : sectionedItems.get(Section.ALL)) {
            if (selectedSection == Section.NONE) {
                //there's no selected channels yet, all available
                item.enabled = true;
            } else {
                //disable all blocked channels
                item.enabled = !item.section.blockedBy(input.section);
            }
        }
        if (notify) {
            updateAdapter();
        }
    }
}
