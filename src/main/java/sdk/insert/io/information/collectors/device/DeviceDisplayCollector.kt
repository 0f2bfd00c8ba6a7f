/*
 * Reports screen width and height in pixels and the density scale from the app's display metrics,
 * under the DeviceKeys names.
 */
package sdk.insert.io.information.collectors.device

import org.json.JSONObject
import sdk.insert.io.information.collectors.InfoCollector
import sdk.insert.io.utilities.JsonUtils

class DeviceDisplayCollector : InfoCollector() {

    override fun collect(json: JSONObject) {
        val metrics = context!!.resources.displayMetrics
        JsonUtils.put(json, DeviceKeys.screenWidthKey, metrics.widthPixels)
        JsonUtils.put(json, DeviceKeys.screenHeightKey, metrics.heightPixels)
        // The Float is widened to Double, so 2.75f is written as 2.75.
        JsonUtils.put(json, DeviceKeys.densityKey, metrics.density.toDouble())
    }
}
