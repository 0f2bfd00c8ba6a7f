/*
 * Gathers app metadata and app state into one nested JSON object and stores it under "app_info" in
 * the caller's JSON. The single instance is created lazily, and each collect call builds a fresh
 * object that the two sub-collectors fill in order.
 */
package sdk.insert.io.information.collectors

import org.json.JSONObject
import sdk.insert.io.information.collectors.app.AppMetadataCollector
import sdk.insert.io.information.collectors.app.AppStateCollector
import sdk.insert.io.utilities.JsonUtils

class ApplicationInfoCollector private constructor() : InfoCollector() {

    private val collectors: Array<InfoCollector> = arrayOf(
        AppMetadataCollector(),
        AppStateCollector()
    )

    private fun buildJson(): JSONObject {
        return JSONObject().apply {
            // Each fill runs the base class's initialization check before writing, so a missing
            // Insert SDK throws here.
            collectors.forEach { it.fill(this) }
        }
    }

    override fun collect(json: JSONObject) {
        JsonUtils.put(json, "app_info", buildJson())
    }

    private object Holder {
        val instance = ApplicationInfoCollector()
    }

    companion object {
        val instance: ApplicationInfoCollector by lazy { Holder.instance }
    }
}
