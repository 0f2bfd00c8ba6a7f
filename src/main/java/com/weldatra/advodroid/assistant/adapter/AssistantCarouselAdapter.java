/*
 * RecyclerView adapter for assistant carousels that maps each item's type to one of four row
 * layouts. Each time a row is bound, it first runs the base class binding and then hands the
 * holder and item to an observer supplied at construction; bindCarouselItem supplies
 * onCarouselBindItem.
 */
package com.weldatra.advodroid.assistant.adapter;

import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

public class AssistantCarouselAdapter extends MultiTypeDataBoundAdapter<AssistantItemModel> {

    public OnBindObserver<AssistantItemModel> onBindObserver;

    public AssistantCarouselAdapter(OnBindObserver<AssistantItemModel> onBindObserver) {
        this.onBindObserver = onBindObserver;
    }

    /**
     * The observer runs after the base binding on every bind call, including rebinds with
     * payloads.
     */
    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        onBindObserver.onBindItem(holder, getItem(position));
    }

    @Override
    public int getItemLayoutId(int position) {
        AssistantItemModel model = getItem(position);

        // Any type other than the four handled ones throws IllegalArgumentException, so a new item
        // type needs a layout here.
        switch (model.type) {
            case CHANNEL:
                return R.layout.item_assistant_carousel_channel;
            case PROFILE:
                return R.layout.item_assistant_carousel_profile;
            case CONTENT:
                return R.layout.item_assistant_carousel_feed;
            case VIEW_ALL:
                return R.layout.item_assistant_carousel_view_all;
            default:
                throw new IllegalArgumentException("Unknown item type: " + model.type.toString());
        }
    }
}
