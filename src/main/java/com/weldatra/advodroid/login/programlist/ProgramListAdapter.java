/*
 * Shows a list of ProgramDataModel rows with the program_list_row layout. bindItem sets the
 * position's model and the shared ActionCallback on the row binding, then applies the login
 * primary colour. Unlike the multitenant adapter, the arrow sits at the end of the program name as
 * a compound drawable, not in its own image view.
 */
package com.weldatra.advodroid.login.programlist;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.DataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.databinding.ProgramListRowBinding;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.geb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

public class ProgramListAdapter extends DataBoundAdapter<ProgramListRowBinding> {

    /**
     * The constructor swaps this for the caller's list, so both refer to one list.
     */
    public List<ProgramDataModel> mProgramDataModels = new ArrayList<>();

    public ActionCallback mActionCallback;


    public ProgramListAdapter(ActionCallback actionCallback, List<ProgramDataModel> programDataModels) {
        super(R.layout.program_list_row);
        mActionCallback = actionCallback;
        this.mProgramDataModels = programDataModels;
    }

    @Override
    public int getItemCount() {
        return mProgramDataModels.size();
    }
    /**
     * Both the text and the arrow tint use color_login_primary. Passing the drawable as the end
     * slot of setCompoundDrawablesRelativeWithIntrinsicBounds puts it after the text in either
     * layout direction, sized to its own bounds.
     */
    public void applyBrandColors(DataBoundViewHolder<ProgramListRowBinding> holder){
        holder.binding.programName.setTextColor(ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.color_login_primary));
        Drawable drawable = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.program_list_right_arrow);
        UIUtil.tintDrawable(drawable, ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.color_login_primary));
        holder.binding.programName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);

    }

    /**
     * Runs for every bind, so the colours are set again each time a holder is reused; payloads are
     * not used.
     */
    @Override
    public void bindItem(DataBoundViewHolder<ProgramListRowBinding> holder, int position, List<Object> payloads) {
        holder.binding.setData(mProgramDataModels.get(position));
        holder.binding.setCallback(mActionCallback);
        applyBrandColors(holder);
    }
}
