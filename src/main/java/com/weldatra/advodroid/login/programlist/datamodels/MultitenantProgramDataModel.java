/*
 * Holds one row of the multitenant program list for data binding: program name, brand name, image
 * URL, index and the Program itself. The name, brand and image setters tell bound views to
 * refresh; the index and Program setters do not. The static setProgramImageData binding adapter
 * loads the image URL into an ImageView through Glide.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.Util;
import com.weldatra.geb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class MultitenantProgramDataModel extends BaseObservable {

    public String mProgramName;
    /**
     * Has a setter but no getter, so layouts cannot read it as a bindable property.
     */
    public int mProgramNameIndex;

    public String mBrandName;

    public String mProgramImageUrl;

    public Program mProgram;

    /**
     * Builds through the setters, so each notifying setter fires once while the object is still
     * being built, before any view observes it.
     */
    public MultitenantProgramDataModel(String programName, String brandName, String programImageUrl, int programNameIndex,
                                       Program program) {
        setProgramName(programName);
        setProgramNameIndex(programNameIndex);

        setBrandName(brandName);

        setProgramImageUrl(programImageUrl);

        setProgram(program);
    }

    public Program getProgram() {
        return mProgram;
    }

    /**
     * Final so the constructor's call cannot be overridden in a subclass.
     */
    public final void setProgram(Program program) {
        this.mProgram = program;
    }


    public String getProgramName() {
        return mProgramName;
    }

    public void setProgramName(String programName) {
        this.mProgramName = programName;
        notifyPropertyChanged(16);
    }

    public void setProgramNameIndex(int programNameIndex) {
        this.mProgramNameIndex = programNameIndex;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String brandName) {
        this.mBrandName = brandName;
        notifyPropertyChanged(90);
    }

    public String getProgramImageUrl() {
        return mProgramImageUrl;
    }

    public void setProgramImageUrl(String programImageUrl) {
        this.mProgramImageUrl = programImageUrl;
        notifyPropertyChanged(114);

    }

    /**
     * Clears any earlier Glide load on the view first, so a recycled row cannot show an image from
     * its previous item. The view is made visible in every case; a blank or invalid URL just
     * leaves it empty, and only a URL that passes both checks starts a load with
     * article_card_overlay as the placeholder.
     */
    @BindingAdapter({"programImageUrl"})
    public static void setProgramImageData(ImageView view, String imageUrl) {
        Context context = view.getContext();
        Glide.with(context).clear(view);
        view.setVisibility(View.VISIBLE); // set image visible

        if (StringUtils.isNotBlank(imageUrl) && Util.isValidUrl(imageUrl)) {
            final int imagePlaceHolder = R.color.article_card_overlay;
            GlideLoader.load(context, imageUrl, imagePlaceHolder, view);
        }
    }

}
