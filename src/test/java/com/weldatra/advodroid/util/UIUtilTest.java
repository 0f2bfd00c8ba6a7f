/*
 * Checks two UIUtil colour helpers. One scales a colour's RGB channels by a factor; the other
 * builds a state-list drawable whose disabled state shows a faded colour.
 */
package com.weldatra.advodroid.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIUtilTest {

    @Test
    public void darkensNoteColoursKeepingTheirAlpha() {
        // Each RGB channel is multiplied and alpha is kept: 100*0.9=90, 200*0.9=180 and 10*0.9=9.
        // With 1.5, 200 becomes 300 and 250 becomes 375, and both clamp to 255.
        assertEquals(Color.argb(128, 90, 180, 9), UIUtil.manipulateColor(Color.argb(128, 100, 200, 10), 0.9f));
        assertEquals(Color.argb(255, 255, 255, 0), UIUtil.manipulateColor(Color.argb(255, 200, 250, 0), 1.5f));
    }

    @Test
    public void disabledButtonBackgroundIsTheFadedColour() {
        Drawable background = UIUtil.getDisabledStateListDrawable(Color.RED);

        background.setState(new int[]{android.R.attr.state_enabled});
        assertEquals(Color.RED, ((ColorDrawable) background.getCurrent()).getColor());
        background.setState(new int[]{});
        // Without state_enabled, the drawable shows red with alpha 102, which is 40% of 255.
        assertEquals(Color.argb(102, 255, 0, 0), ((ColorDrawable) background.getCurrent()).getColor());
    }
}
