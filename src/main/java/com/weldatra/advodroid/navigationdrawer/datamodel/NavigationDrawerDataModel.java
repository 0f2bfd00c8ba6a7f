package com.weldatra.advodroid.navigationdrawer.datamodel;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.GlideRequest;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.geb.android.googleplay.R;

/**
 * Observable, so bound views refresh when the logo URL changes through setLogoUrl.
 */
public class NavigationDrawerDataModel extends BaseObservable {

    public String logoUrl;

    public NavigationDrawerDataModel(String logoUrl) {
        setLogoUrl(logoUrl);
    }

    /**
     * Macro to set drawable background.
     *
     * @param view  view obj with applied macro
     * @param model p.m.
     */
    public static void initInvite(FrameLayout view, NavigationDrawerDataModel model) {
        // The view's background must be a GradientDrawable. Any other type, or no background,
        // fails the cast.
        Drawable background = view.getBackground();
        // mutate gives this view its own drawable state, so the 3 px stroke does not spread to
        // other views sharing the same background resource.
        GradientDrawable gradientDrawable = (GradientDrawable) ((GradientDrawable) background).mutate();
        gradientDrawable.setStroke(
                3,
                ContextCompat.getColor(
                        view.getContext(), R.color.black_20_fade));
    }

    /**
     * Macro to set logo.
     *
     * @param view    view obj with applied logo
     * @param logoUrl logoUrl
     */
    public static void initLogo(ImageView view, String logoUrl) {
        GlideRequest<Drawable> request = GlideLoader.load(
                view.getContext(), logoUrl);
        // The logo bypasses Glide's memory cache on every bind. The placeholder colour shows until
        // the image arrives.
        request.skipMemoryCache(true);
        request.placeholder(R.color.article_card_overlay);
        request.into(view);
    }

    /**
     * Macro to set the switch team visibility, shown only for multitenant apps.
     *
     * @param view  Parent view
     * @param model Optional
     */
    public static void initSwitchTeam(ViewGroup view, NavigationDrawerDataModel model) {
        // GONE rather than INVISIBLE, so single-tenant apps keep no empty space for this row.
        if (AppStateManger.getIsMultitenant()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        // Notifies bindings after assigning the value. The constructor also goes through here, so
        // the initial URL is announced too.
        notifyPropertyChanged(104);
    }
}
