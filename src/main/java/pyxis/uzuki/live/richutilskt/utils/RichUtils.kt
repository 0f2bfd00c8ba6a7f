package pyxis.uzuki.live.richutilskt.utils

/**
 * Lets callers name the package's top-level helpers as RichUtils.name; each member hands on to
 * the function of the same name in the RichUtils__*.kt files.
 */
object RichUtils {

    fun runOnUiThread(action: () -> Unit): Boolean =
            pyxis.uzuki.live.richutilskt.utils.runOnUiThread(action)

}
