/*
 * Sends each click to the activity's shareLogFile, whatever view was clicked.
 */
package com.weldatra.advodroid.util.debug

import android.view.View

class ShareLogClickListener(private val activity: DebugSettingsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.shareLogFile()
    }

}
