package sdk.insert.io.utilities;

import android.content.Context;

import sdk.insert.io.Insert;
import sdk.insert.io.R;

public final class SdkUtils {

    private SdkUtils() {
    }

    /**
     * The setting insert_custom_pinning; off before the SDK is started.
     */
    public static boolean isCustomPinningEnabled() {
        Context context = Insert.getApplicationContext();
        return context != null && context.getResources().getBoolean(R.bool.insert_custom_pinning);
    }
}
