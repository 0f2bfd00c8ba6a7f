/*
 * Writes the package name, app label, version name and version code, all read through the package
 * manager for packageName.
 */
package sdk.insert.io.information.collectors.app

import org.json.JSONObject
import sdk.insert.io.information.collectors.InfoCollector
import sdk.insert.io.utilities.JsonUtils

/**
 * The app's package, name and version.
 */
class AppMetadataCollector : InfoCollector() {

    override fun collect(json: JSONObject) {
        // getPackageInfo throws NameNotFoundException when packageName is not an installed
        // package, so nothing is written.
        val packageManager = context!!.packageManager
        val info = packageManager.getPackageInfo(packageName, 0)
        JsonUtils.put(json, "package_name", packageName)
        JsonUtils.put(json, "app_name", context!!.applicationInfo.loadLabel(packageManager).toString())
        JsonUtils.put(json, "version_name", info.versionName)
        @Suppress("DEPRECATION")
        JsonUtils.put(json, "version_code", info.versionCode)
    }
}
