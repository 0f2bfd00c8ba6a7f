/*
 * Binds the layout attribute disabledAction to an ActionCheckedTextView by storing the runnable
 * that the view runs on disabled taps.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import android.databinding.BindingAdapter;

public class ChannelSelectionBinding {

    @BindingAdapter(value = {"disabledAction"})
    public static void bindDisabledAction(ActionCheckedTextView view,
                                                       Runnable disabledTouchAction) {
        view.setDisabledTouchAction(disabledTouchAction);
    }
}
