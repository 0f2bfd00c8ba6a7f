/*
 * Image view that, after the normal measure pass, recomputes one dimension from the other using a
 * ratio read from XML attributes. The ratio and the mode both default to -1, which leaves the
 * standard measurement untouched.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.weldatra.geb.android.googleplay.R;

public class AspectRatioImageView extends AppCompatImageView {

    public float mAspectRatio;
    /**
     * A value of 0 derives width from height, and 1 derives height from width; any other value
     * skips the adjustment in onMeasure.
     */
    public int mAspectMeasurement;

    public AspectRatioImageView(Context context) {
        super(context);
        mAspectRatio = -1;
        mAspectMeasurement = -1;
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAspectRatio = -1;
        mAspectMeasurement = -1;
        init(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mAspectRatio = -1;
        mAspectMeasurement = -1;
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);

            // Attribute indexes 1 and 0 are read with -1 as the default, so a missing attribute
            // disables the resizing.
            mAspectRatio = styledAttributes.getFloat(1, -1);
            mAspectMeasurement = styledAttributes.getInt(0, -1);
            styledAttributes.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAspectMeasurement == -1 || mAspectRatio == -1) {
            return;
        }

        int measuredWidth;
        int measuredHeight;
        if (mAspectMeasurement == 0) {
            measuredHeight = getMeasuredHeight();
            // A zero base dimension would produce a zero result, so the normal measurement is kept
            // instead.
            if (measuredHeight == 0) {
                return;
            }

            // For example, a height of 200 with a ratio of 1.5 gives a width of 300; the cast
            // truncates any fraction.
            measuredWidth = (int) (measuredHeight * mAspectRatio);
        } else if (mAspectMeasurement == 1) {
            measuredWidth = getMeasuredWidth();
            if (measuredWidth == 0) {
                return;
            }

            measuredHeight = (int) (measuredWidth * mAspectRatio);
        } else {
            return;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

}
