/*
 * Checks that DividerView, built from a Robolectric attribute set, turns each divider attribute
 * into its paint settings and orientation field. The test reads mPaint and orientation directly
 * after construction.
 */
package com.weldatra.advodroid.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.AttributeSet;

import com.weldatra.geb.android.googleplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DividerViewTest {

    /** DividerView reads its attributes by index: each must land on the attr of its name. */
    @Test
    public void readsEachAttributeAtItsIndex() {
        // Every attribute gets a different value, so reading one at another's index would show up
        // as a wrong colour, width or orientation.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dividerColor, "#FFFF0000")
                .addAttribute(R.attr.dividerDashLength, "6px")
                .addAttribute(R.attr.dividerDashSpacing, "2px")
                .addAttribute(R.attr.dividerLineWidth, "5px")
                .addAttribute(R.attr.dividerOrientation, "vertical")
                .build();

        DividerView view = new DividerView(RuntimeEnvironment.getApplication(), attrs);

        // The colour string parses to the ARGB int 0xFFFF0000, and "5px" gives a stroke width of
        // 5f. "vertical" is expected as orientation 1, while the dash length and spacing show only
        // as a non-null path effect.
        assertEquals(0xFFFF0000, view.mPaint.getColor());
        assertEquals(5f, view.mPaint.getStrokeWidth(), 0f);
        assertEquals(1, view.orientation);
        assertNotNull(view.mPaint.getPathEffect());
    }
}
