/*
 * Sends a ResizeOption to the image or video resize function based on its media type.
 * executeCallback turns a success flag into a code and passes it, with the path, to the option's
 * callback.
 */
package pyxis.uzuki.live.mediaresizer

import pyxis.uzuki.live.mediaresizer.data.ResizeOption
import pyxis.uzuki.live.mediaresizer.model.MediaType
import pyxis.uzuki.live.mediaresizer.processor.resizeImage
import pyxis.uzuki.live.mediaresizer.processor.resizeVideo
import pyxis.uzuki.live.richutilskt.utils.RichUtils

object MediaResizer {

    @JvmStatic
    fun process(option: ResizeOption) {
        when (option.mediaType) {
            MediaType.IMAGE -> resizeImage(option)
            MediaType.VIDEO -> resizeVideo(option)
            else -> {}
        }
    }

    // Reports 1 on success and -1 on failure to the option's callback on the UI thread
    fun ResizeOption.executeCallback(success: Boolean, path: String) {
        val code = if (success) 1 else -1
        // For example, a failed resize of path p calls callback(-1, p).
        RichUtils.runOnUiThread { this.callback.invoke(code, path) }
    }

}
