/*
 * Posts a lambda to the main thread's looper and returns false if the post fails.
 */
package pyxis.uzuki.live.richutilskt.utils

import android.os.Handler
import android.os.Looper

internal fun runOnUiThread(action: () -> Unit): Boolean {
    return Handler(Looper.getMainLooper()).post(action)
}
