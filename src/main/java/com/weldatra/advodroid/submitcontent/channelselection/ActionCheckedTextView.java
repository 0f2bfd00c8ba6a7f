/*
 * A checked text view that can run an extra action when it is tapped while disabled, because the
 * normal click handling of a disabled view ignores that tap.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ActionCheckedTextView extends AppCompatCheckedTextView {
    public Runnable disabledTouchAction;

    public ActionCheckedTextView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The action fires only on ACTION_UP, so one press and release runs it once; the event
        // still goes on to super in every case.
        if (!isEnabled() && disabledTouchAction != null && event.getAction() == MotionEvent.ACTION_UP) {
            disabledTouchAction.run();
        }
        return super.dispatchTouchEvent(event);
    }

    public void setDisabledTouchAction(Runnable disabledTouchAction) {
        this.disabledTouchAction = disabledTouchAction;
    }

    public ActionCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
