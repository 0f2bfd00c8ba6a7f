/*
 * Reports whether there is a connected network and what type it is.
 */
package sdk.insert.io.information.collectors.device

import org.json.JSONObject
import sdk.insert.io.information.collectors.InfoCollector
import sdk.insert.io.utilities.Connectivity
import sdk.insert.io.utilities.JsonUtils

class DeviceNetworkCollector : InfoCollector() {

    override fun collect(json: JSONObject) {
        val info = Connectivity.getNetworkInfo()
        // With no network info, connected is false and network_type is "NONE".
        JsonUtils.put(json, DeviceKeys.connectedKey, info != null && info.isConnected)
        JsonUtils.put(json, DeviceKeys.networkTypeKey, info?.typeName ?: "NONE")
    }
}
