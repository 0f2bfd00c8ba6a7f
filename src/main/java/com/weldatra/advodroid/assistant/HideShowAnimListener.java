/*
 * Animator listener that, when an animation ends, sets a view to GONE if hide is true or to
 * VISIBLE otherwise.
 */
package com.weldatra.advodroid.assistant;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideShowAnimListener extends AnimatorListenerAdapter {

    public View target;
    public boolean hide;

    public HideShowAnimListener(View target, boolean hide){
        this.target = target;
        this.hide  = hide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With a null target the listener does nothing at animation end.
        if(target != null) {
            target.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

}
