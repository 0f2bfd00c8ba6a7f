/*
 * Maps Configuration orientation constants to display names; any other value,
 * ORIENTATION_UNDEFINED included, gives "Undefined".
 */
package sdk.insert.io.utilities;

import android.content.res.Configuration;

public final class OrientationUtils {

    private OrientationUtils() {
    }

    public static String getOrientationName(int orientation) {
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return "Portrait";
            case Configuration.ORIENTATION_LANDSCAPE:
                return "Landscape";
            default:
                return "Undefined";
        }
    }
}
