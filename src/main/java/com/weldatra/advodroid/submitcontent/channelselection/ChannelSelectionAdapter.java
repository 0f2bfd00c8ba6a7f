package com.weldatra.advodroid.submitcontent.channelselection;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

/**
 * Adapter for the channel picker list. It picks a row layout from each model's type and, on every
 * bind, gives the row binding the shared selection listener and the disabled-tap action. Its live
 * item list is exposed so the presenter can diff it against a freshly built list.
 */
public class ChannelSelectionAdapter extends MultiTypeDataBoundAdapter<ChannelSelectionModel> {


    public final ChannelSelectionListener listener;
    public final Runnable disabledAction;

    public ChannelSelectionAdapter(@NonNull List<ChannelSelectionModel> dataset, @NonNull ChannelSelectionListener listener, @Nullable Runnable disabledAction) {
        super(dataset);
        this.listener = listener;
        this.disabledAction = disabledAction;
    }

    @Override
    public int getItemLayoutId(int position) {
        // Section headers get the header layout and channels get the row layout; any other type
        // throws instead of inflating a wrong layout.
        int type = ((ChannelSelectionModel) getItem(position)).type;
        switch (type) {
            case ChannelSelectionModel.SECTION_ITEM:
                return R.layout.item_channel_selection_section;
            case ChannelSelectionModel.CHANNEL_ITEM:
                return R.layout.item_channel_selection;
            default:
                throw new IllegalArgumentException("Unknown item type - " + type);
        }
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        // 75: listener, 155: disabledAction binding variable ids
        holder.binding.setVariable(75, listener);
        // A binding that doesn't know these ids, such as the section header binding, returns false
        // from setVariable and ignores them.
        holder.binding.setVariable(155, disabledAction);
    }

    public List<ChannelSelectionModel> getItems() {
        // Returns the adapter's own list rather than a copy; the presenter uses it as the old side
        // of a diff.
        return mItems;
    }
}
