package com.weldatra.advodroid.util.text;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Moves the text down by a share of its own ascent. Set on a word drawn larger than the rest of
 * the line, a ratio of half its extra size centres it on the smaller text.
 */
public class RatioCharacterSpan extends MetricAffectingSpan {

    public final float mRatio;

    public RatioCharacterSpan(float ratio) {
        mRatio = ratio;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        shift(tp);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        shift(tp);
    }

    public final void shift(TextPaint tp) {
        // ascent is negative, so subtracting it moves the baseline down
        tp.baselineShift -= (int) (tp.ascent() * mRatio);
    }
}
