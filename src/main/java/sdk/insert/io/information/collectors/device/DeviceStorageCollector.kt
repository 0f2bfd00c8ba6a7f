package sdk.insert.io.information.collectors.device

import android.os.StatFs
import org.json.JSONObject
import sdk.insert.io.information.collectors.InfoCollector
import sdk.insert.io.utilities.JsonUtils

/**
 * Free and total bytes of the storage that holds the app's files.
 */
class DeviceStorageCollector : InfoCollector() {

    override fun collect(json: JSONObject) {
        val stat = StatFs(context!!.filesDir.path)
        JsonUtils.put(json, DeviceKeys.freeStorageKey, stat.availableBytes)
        JsonUtils.put(json, DeviceKeys.totalStorageKey, stat.totalBytes)
    }
}
