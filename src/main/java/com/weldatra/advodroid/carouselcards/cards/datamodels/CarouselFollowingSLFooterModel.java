package com.weldatra.advodroid.carouselcards.cards.datamodels;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

import com.weldatra.advodroid.activity.MainActivity;

/**
 * Last card of the following short list: invites the member to find channels in Explore.
 */
public class CarouselFollowingSLFooterModel extends BaseObservable {

    public void openExplore(View view) {
        Context context = view.getContext();
        context.startActivity(MainActivity.makeIntent(context, "explore"));
    }
}
