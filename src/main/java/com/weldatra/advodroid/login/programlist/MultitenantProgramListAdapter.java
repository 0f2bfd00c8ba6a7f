/*
 * Shows a list of MultitenantProgramDataModel rows with the multitenant_program_list_row layout.
 * The base DataBoundAdapter creates the holders, and bindItem fills each one by setting that
 * position's model and the shared ActionCallback on the row binding, then recolouring the program
 * name and arrow. Row clicks reach the callback through the binding, not through code here.
 */
package com.weldatra.advodroid.login.programlist;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.DataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.databinding.MultitenantProgramListRowBinding;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

public class MultitenantProgramListAdapter extends DataBoundAdapter<MultitenantProgramListRowBinding> {

    /**
     * Replaced by the constructor argument, so the adapter shares the caller's list; changes the
     * caller makes to that list show up after a notify call.
     */
    public List<MultitenantProgramDataModel> mProgramDataModels = new ArrayList<>();

    public ActionCallback mActionCallback;


    public MultitenantProgramListAdapter(ActionCallback actionCallback, List<MultitenantProgramDataModel> programDataModels) {
        super(R.layout.multitenant_program_list_row);
        mActionCallback = actionCallback;
        this.mProgramDataModels = programDataModels;
    }

    /**
     * Reads the list directly, so a null list passed to the constructor fails here.
     */
    @Override
    public int getItemCount() {
        return mProgramDataModels.size();
    }
    /**
     * Recolours on every bind rather than once per holder, so a recycled row never keeps colours
     * from its last use. Sets the name to solid black and the arrow to black_50_fade.
     */
    public void applyBrandColors(DataBoundViewHolder<MultitenantProgramListRowBinding> holder){
        holder.binding.programName.setTextColor(ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.black));
        Drawable drawable = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.program_list_right_arrow);
        UIUtil.tintDrawable(drawable, ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.black_50_fade));
        holder.binding.arrow.setImageDrawable(drawable);
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    @Override
    public void bindItem(DataBoundViewHolder<MultitenantProgramListRowBinding> holder, int position, List<Object> payloads) {
        holder.binding.setData(mProgramDataModels.get(position));
        holder.binding.setCallback(mActionCallback);
        applyBrandColors(holder);
    }
}
