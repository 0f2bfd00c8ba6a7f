/*
 * Builds a device_info JSON object and puts it into the caller's JSON. The object holds the device
 * id, a fixed UUID value and the locale, followed by hardware, display, network and storage
 * details from four sub-collectors. The single instance is created lazily through a holder object,
 * and every collect call rebuilds the object from scratch.
 */
package sdk.insert.io.information.collectors

import org.json.JSONObject
import sdk.insert.io.information.collectors.device.DeviceDisplayCollector
import sdk.insert.io.information.collectors.device.DeviceHardwareCollector
import sdk.insert.io.information.collectors.device.DeviceKeys
import sdk.insert.io.information.collectors.device.DeviceNetworkCollector
import sdk.insert.io.information.collectors.device.DeviceStorageCollector
import sdk.insert.io.utilities.DeviceIdProvider
import sdk.insert.io.utilities.ErrorReporter
import sdk.insert.io.utilities.JsonUtils

class DeviceInfoCollector private constructor() : InfoCollector() {

    companion object {
        val key = "device_info"

        val instance: DeviceInfoCollector by lazy { Holder.instance }
    }

    private object Holder {
        val instance = DeviceInfoCollector()
    }

    private val collectors = arrayOf(
        DeviceHardwareCollector(),
        DeviceDisplayCollector(),
        DeviceNetworkCollector(),
        DeviceStorageCollector()
    )

    private fun buildJson(): JSONObject {
        return JSONObject().apply {
            // A missing device id is sent to the error reporter and replaced by "ERROR", so the
            // key is always written.
            val deviceId = DeviceIdProvider.deviceId ?: run {
                ErrorReporter.report(IllegalStateException("Cannot get device id!"))
                "ERROR"
            }
            JsonUtils.put(this, DeviceKeys.deviceIdKey, deviceId)
            JsonUtils.put(this, DeviceKeys.uuidKey, "UUID")
            // This throws if the application context is null; the locale's string has forms like
            // en_US.
            JsonUtils.put(this, DeviceKeys.localeKey, context!!.resources.configuration.locale.toString())
            collectors.forEach {
                it.fill(this)
            }
        }
    }

    override fun collect(json: JSONObject) {
        JsonUtils.put(json, key, buildJson())
    }
}
