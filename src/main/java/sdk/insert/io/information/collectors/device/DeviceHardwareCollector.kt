/*
 * Reports the manufacturer, model, OS release string and API level from android.os.Build. These
 * values are constants for the process, so repeated calls write the same values.
 */
package sdk.insert.io.information.collectors.device

import android.os.Build
import org.json.JSONObject
import sdk.insert.io.information.collectors.InfoCollector
import sdk.insert.io.utilities.JsonUtils

class DeviceHardwareCollector : InfoCollector() {

    override fun collect(json: JSONObject) {
        JsonUtils.put(json, DeviceKeys.manufacturerKey, Build.MANUFACTURER)
        JsonUtils.put(json, DeviceKeys.modelKey, Build.MODEL)
        JsonUtils.put(json, DeviceKeys.osVersionKey, Build.VERSION.RELEASE)
        JsonUtils.put(json, DeviceKeys.apiLevelKey, Build.VERSION.SDK_INT)
    }
}
