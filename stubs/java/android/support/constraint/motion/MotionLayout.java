package android.support.constraint.motion;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

/**
 * Stands in for MotionLayout (in no served constraint-layout of the android.support era): the
 * explore screen's root, laid out as a plain ConstraintLayout without motion scenes.
 */
public class MotionLayout extends ConstraintLayout {

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
