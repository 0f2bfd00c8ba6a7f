package sdk.insert.io.utilities;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * A value JSON can't hold (e.g. NaN) is reported and left out.
     */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
    }
}
