/*
 * Writes the foreground state as the AppState constant's name, such as "IN_FOREGROUND", and the
 * orientation from the current resource configuration turned into a name by OrientationUtils.
 */
package sdk.insert.io.information.collectors.app

import org.json.JSONObject
import sdk.insert.io.app.lifecycle.AppLifecycle
import sdk.insert.io.information.collectors.InfoCollector
import sdk.insert.io.utilities.JsonUtils
import sdk.insert.io.utilities.OrientationUtils

/**
 * Whether the app is in the foreground, and its orientation.
 */
class AppStateCollector : InfoCollector() {

    override fun collect(json: JSONObject) {
        JsonUtils.put(json, "state", AppLifecycle.getInstance().state.name)
        JsonUtils.put(json, "orientation",
            OrientationUtils.getOrientationName(context!!.resources.configuration.orientation))
    }
}
