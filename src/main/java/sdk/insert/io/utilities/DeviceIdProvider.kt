package sdk.insert.io.utilities

import android.content.Context
import sdk.insert.io.Insert
import java.util.UUID

/**
 * The id of this install: made at random on first use and kept in the app's preferences.
 */
object DeviceIdProvider {

    private const val PREFS = "insert_device"
    private const val KEY = "device_id"

    /**
     * Null before the SDK is started.
     */
    val deviceId: String?
        @Synchronized get() {
            val context = Insert.getApplicationContext() ?: return null
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            return prefs.getString(KEY, null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).apply() }
        }
}
