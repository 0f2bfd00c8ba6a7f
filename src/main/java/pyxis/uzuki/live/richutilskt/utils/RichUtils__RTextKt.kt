/*
 * Adds a string emptiness check that delegates to TextUtils, which treats null or zero length as
 * empty.
 */
package pyxis.uzuki.live.richutilskt.utils

import android.text.TextUtils

fun String.isEmpty() : Boolean {
    return TextUtils.isEmpty(this)
}
