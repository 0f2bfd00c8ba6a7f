/*
 * RecyclerView adapter for the share options list. It binds each ShareDataModel to a share_row
 * layout along with one action callback shared by every row.
 */
package com.weldatra.advodroid.ui.common.sharedialog;

import com.weldatra.advodroid.adapter.recycler.DataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.databinding.ShareListRowBinding;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;
import com.weldatra.geb.android.googleplay.R;

import java.util.List;

public class ShareListAdapter extends DataBoundAdapter<ShareListRowBinding> {

    public List<ShareDataModel> shareDataModels;

    public ActionCallback mActionCallback = null;

    /**
     * The list is stored as given, not copied, so later changes to it only show once the adapter
     * is notified.
     */
    public ShareListAdapter(List<ShareDataModel> shareDataModels,ActionCallback actionCallback) {
        super(R.layout.share_row);
        this.shareDataModels = shareDataModels;
        this.mActionCallback  = actionCallback;
    }



    @Override
    public void bindItem(DataBoundViewHolder<ShareListRowBinding> holder, int position, List<Object> payloads) {
        // The position indexes the list directly, and the same callback is set on every bind, so
        // all rows report to one handler.
        holder.binding.setData(shareDataModels.get(position));
        holder.binding.setCallback(mActionCallback);
    }

    @Override
    public int getItemCount() {
        return shareDataModels.size();
    }
}
