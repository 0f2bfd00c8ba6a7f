/*
 * Flips the log-recording checkbox on any click. It saves the new value under
 * "log_recording_enabled" and passes it to the activity's replantTrees.
 */
package com.weldatra.advodroid.util.debug

import android.view.View
import android.widget.CheckBox

import com.weldatra.geb.android.googleplay.R
import com.weldatra.advodroid.StateManager

class LogRecordingClickListener(val activity: DebugSettingsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The click only flips the box's state in code; this reads the opposite of the current
        // state.
        val current = !activity.findViewById<CheckBox>(R.id.logRecordingCheckBox)!!.isChecked
        activity.findViewById<CheckBox>(R.id.logRecordingCheckBox)!!.isChecked = current
        StateManager.putBoolean("log_recording_enabled", current)
        activity.replantTrees(current)
    }

}
