/*
 * Shared key strings that collectors write under. The names change in one place, and editing a
 * value renames that field in every report that uses the constant.
 */
package sdk.insert.io.information.collectors.device

/**
 * The names under which device information is reported.
 */
object DeviceKeys {
    const val deviceIdKey = "device_id"
    const val uuidKey = "uuid"
    const val localeKey = "locale"
    const val manufacturerKey = "manufacturer"
    const val modelKey = "model"
    const val osVersionKey = "os_version"
    const val apiLevelKey = "api_level"
    const val screenWidthKey = "screen_width"
    const val screenHeightKey = "screen_height"
    const val densityKey = "density"
    const val connectedKey = "connected"
    const val networkTypeKey = "network_type"
    const val freeStorageKey = "free_storage_bytes"
    const val totalStorageKey = "total_storage_bytes"
}
