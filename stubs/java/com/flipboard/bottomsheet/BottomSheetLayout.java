// Stand-in for flipboard's BottomSheetLayout (com.flipboard:bottomsheet-core, not served): a layout
// that slides a sheet view up over its content. Here the sheet is added at the bottom of the
// layout and removed again on dismiss, without the animation and dimming.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    public View mSheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWithSheetView(View sheetView) {
        if (mSheetView != null) {
            removeView(mSheetView);
        }
        mSheetView = sheetView;
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public boolean isSheetShowing() {
        return mSheetView != null;
    }

    public void dismissSheet() {
        if (mSheetView != null) {
            removeView(mSheetView);
            mSheetView = null;
        }
    }
}
