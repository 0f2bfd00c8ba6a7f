package sdk.insert.io.utilities;

import org.json.JSONObject;

import sdk.insert.io.information.collectors.ApplicationInfoCollector;

/**
 * The device and app information the SDK reports, as the collectors gather it.
 */
public final class DeviceInfoCollector {

    private DeviceInfoCollector() {
    }

    public static JSONObject getDeviceInfo() {
        JSONObject json = new JSONObject();
        sdk.insert.io.information.collectors.DeviceInfoCollector.Companion.getInstance().fill(json);
        ApplicationInfoCollector.Companion.getInstance().fill(json);
        return json;
    }
}
