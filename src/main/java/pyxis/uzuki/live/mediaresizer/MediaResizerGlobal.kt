/*
 * Holds the Context for the resizer code. initializeApplication must run before useGlobalContext,
 * which throws while it is null.
 */
package pyxis.uzuki.live.mediaresizer

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object MediaResizerGlobal {

    internal var context: Context? = null

    @JvmStatic
    fun initializeApplication(context: Context) {
        this.context = context
    }

}
