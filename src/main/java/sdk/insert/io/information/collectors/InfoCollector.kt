/*
 * Serves as the base for JSON collectors. Its fill method checks that the Insert SDK exists,
 * records the app's package name on the first pass, and then calls the subclass's collect to write
 * into the given JSON.
 */
package sdk.insert.io.information.collectors

import android.content.Context
import org.json.JSONObject
import sdk.insert.io.Insert
import sdk.insert.io.logging.InsertLogger

abstract class InfoCollector {

    private var initialized = false
    var packageName = ""
        private set

    private fun ensureInitialized() {
        if (Insert.getInstance() == null) {
            InsertLogger.w("Insert is null!")
            throw IllegalStateException("Insert SDK is null.")
        }
        // After the first successful pass, the initialized flag skips reading the package name
        // again.
        if (context == null || !initialized) {
            packageName = context!!.applicationInfo.packageName
            initialized = true
        }
    }

    val context: Context? get() = Insert.getApplication().applicationContext
    abstract fun collect(json: JSONObject)

    fun fill(json: JSONObject) {
        ensureInitialized()
        collect(json)
    }
}
