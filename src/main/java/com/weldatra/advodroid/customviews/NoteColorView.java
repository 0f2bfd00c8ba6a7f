/*
 * Draws a round color swatch: an oval background filled with the chosen color, plus a colored
 * shadow and a gradient overlay image shown while selected. init builds the background from
 * OvalShadow, and setColor writes into the shadowPaint it creates, so init must run first.
 * setColor and setSelected both go through updateGradientState, which rebuilds the overlay.
 * setSelected then calls animateToState to fade the shadow and the overlay between the two states.
 */
package com.weldatra.advodroid.customviews;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.weldatra.advodroid.util.UIUtil;

public class NoteColorView extends AppCompatImageView {

    public static final int GRADIENT_END_COLOR = Color.parseColor("#65ffffff"); // 40% white

    /**
     * Tracked apart from the View's own selected state, so that setSelected can tell a real change
     * from a repeated call.
     */
    public boolean selected;

    private ValueAnimator stateAnimator;

    public int color = Color.BLACK;
    public GradientDrawable drawable;
    public Paint shadowPaint;
    public float density;
    public int shadowRadius;
    public int shadowYOffset;
    public int shadowXOffset;

    public NoteColorView(Context context) {
        super(context);
        init();
    }

    public NoteColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoteColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called by every constructor before any color is set, so shadowPaint and the background exist
     * from the start.
     */
    public final void init() {
        density = getContext().getResources().getDisplayMetrics().density;
        shadowRadius = UIUtil.convertDpToPixel(4.0f, getContext());
        shadowYOffset = (int) (1.3f * density);
        shadowXOffset = (int) (1.0f * density);

        OvalShadow shapeDrawable = new OvalShadow();
        ShapeDrawable d = new ShapeDrawable(shapeDrawable);
        // The oval is drawn with this paint, so setting its color fills the swatch, and its shadow
        // layer becomes the selection glow.
        shadowPaint = d.getPaint();
        shadowPaint.setAntiAlias(true);

        // software layer so the shadow layer on the paint is rendered
        setLayerType(View.LAYER_TYPE_SOFTWARE, shadowPaint);

        // Leaves room around the image for the shadow, e.g. shadowRadius 8 gives 8 * 3.2 = 25.6,
        // truncated to 25 px per side.
        int padding = (int)((float)shadowRadius * 3.2f);
        this.setPadding(padding, padding, padding, padding);

        ViewCompat.setBackground(this, d);
    }

    public void setColor(int color) {
        this.color = color;
        shadowPaint.setColor(color);
        // While unselected the shadow is left as it is; animateToState sets it on the next change.
        if(selected) {
            shadowPaint.setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset,
                    Color.argb(204, Color.red(color), Color.green(color), Color.blue(color)));
            invalidate();
        }

        updateGradientState();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // super runs before this check, so the base class state follows every call, while repeated
        // values skip the rebuild and the animation.
        if(this.selected == selected) {
            return;
        }
        this.selected = selected;
        updateGradientState( );
        animateToState();
    }

    /**
     * Replaces the drawable instead of editing it, and sets its alpha straight to the end state;
     * the animator then starts it again from the opposite value.
     */
    public final void updateGradientState() {
        int gradStart = UIUtil.manipulateColor(color, 0.9f);
        int gradEnd = GRADIENT_END_COLOR;
        drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {gradStart, gradEnd});
        drawable.setShape(GradientDrawable.OVAL);
        if(selected) {
            drawable.setAlpha(255);
        } else {
            drawable.setAlpha(0);
        }
        setImageDrawable(drawable);
    }

    public final void animateToState() {
        // 204 of 255 is the shadow alpha used while selected, matching setColor.
        int shadowColorStart = Color.argb(204, Color.red(color), Color.green(color), Color.blue(color));
        int shadowColorEnd = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
        int gradientAlphaStart;
        int gradientAlphaEnd;
        if(selected) {
            gradientAlphaStart = 0;
            gradientAlphaEnd = 255;

            // Selecting fades the shadow in, from alpha 0 to 204; deselecting fades it out.
            int tmp = shadowColorStart;
            shadowColorStart = shadowColorEnd;
            shadowColorEnd = tmp;
        } else {
            gradientAlphaStart = 255;
            gradientAlphaEnd = 0;
        }

        // The property names only serve as keys for getAnimatedValue, because the animator has no
        // target object.
        PropertyValuesHolder pvhShadowColor = PropertyValuesHolder.ofObject("shadow_color", new ArgbEvaluator(), shadowColorStart, shadowColorEnd);
        PropertyValuesHolder pvhGradientAlpha = PropertyValuesHolder.ofObject("gradient_alpha", new IntEvaluator(), gradientAlphaStart, gradientAlphaEnd);

        // Cancelling the previous animation stops two animators from writing the same paint and
        // drawable.
        if(stateAnimator != null) {
            stateAnimator.cancel();
        }
        ValueAnimator anim = ValueAnimator.ofPropertyValuesHolder(pvhShadowColor, pvhGradientAlpha);
        stateAnimator = anim;
        anim.setDuration(300L);
        anim.addUpdateListener((ValueAnimator animation) -> {
            int colorShadow = (int) animation.getAnimatedValue("shadow_color");
            int alphaGradient = (int) animation.getAnimatedValue("gradient_alpha");

            shadowPaint.setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset, colorShadow);
            // Reads the field on each frame, so the update reaches the drawable that
            // updateGradientState installed most recently.
            drawable.setAlpha(alphaGradient);
            invalidate();
        });
        anim.start();
    }

    private class OvalShadow extends OvalShape {
        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setAntiAlias(true);
            final int w = NoteColorView.this.getWidth();
            final int h = NoteColorView.this.getHeight();
            final int centerX = w / 2;
            final int centerY = h / 2;

            // The radius comes from the width alone and is kept inside the shadow margin, e.g.
            // width 100, shadowRadius 8, density 2 gives 50 - 10.4 - 2 = 37.6.
            float radius = centerX - shadowRadius * 1.3f - density;
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }


}
