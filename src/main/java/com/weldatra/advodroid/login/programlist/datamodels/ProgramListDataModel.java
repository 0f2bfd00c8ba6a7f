/*
 * Holds the title of the single-tenant program list screen, and its chooseProgram binding adapter
 * styles the heading text view from that title.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ProgramListDataModel extends BaseObservable {

    public String mTitle;

    public ProgramListDataModel(String title){
        setTitle(title);
    }


    public String getTitle() {
        return mTitle;
    }

    /**
     * Sends a change notice so views bound to the title refresh.
     */
    public void setTitle(String title){
        this.mTitle = title;
        notifyPropertyChanged(124);

    }

    /**
     * Acts only when listData is non-null and its title is not blank: it shows the view and tints
     * its text with color_login_primary at alpha 0.35f. Otherwise it leaves visibility and colour
     * as the layout set them, so a view hidden in the layout stays hidden.
     */
    @BindingAdapter({"chooseProgram"})
    public static void initChooseProgram(TextView view, ProgramListDataModel listData) {
        if (listData != null && StringUtils.isNotBlank(listData.getTitle())) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(UtilColor.getColorWithAlpha(ContextCompat.getColor(view.getContext(), R.color.color_login_primary), 0.35f));
        }
    }

}
