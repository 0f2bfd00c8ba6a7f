// Stand-in for Fabric (io.fabric.sdk.android.Fabric, not served): the entry that starts the
// given kits. Its kits report to an outside service, so it starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
