package com.weldatra.advodroid.chips;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The design library's chip group: lays out the chips the binding adapters add, wrapping them
 * into rows.
 */
public class ChipGroup extends android.support.design.chip.ChipGroup {

    public ChipGroup(Context context) {
        super(context);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
