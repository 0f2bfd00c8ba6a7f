package pyxis.uzuki.live.mediaresizer.data

import pyxis.uzuki.live.mediaresizer.model.MediaType

/**
 * Gets the result of a resize: code 1 on success and -1 on failure, with the output path.
 */
fun interface ResizeCallback {
    fun invoke(code: Int, path: String)
}

/**
 * What MediaResizer.process works on: the source (targetPath), where the result goes (outputPath)
 * and the option of the media type.
 */
class ResizeOption private constructor(val mediaType: MediaType,
                                       val imageResizeOption: ImageResizeOption?,
                                       val videoResizeOption: VideoResizeOption?,
                                       val targetPath: String,
                                       val outputPath: String,
                                       val callback: ResizeCallback) {

    class Builder {
        private var mediaType = MediaType.IMAGE
        private var imageResizeOption: ImageResizeOption? = null
        private var videoResizeOption: VideoResizeOption? = null
        private var targetPath = ""
        private var outputPath = ""
        private var callback = ResizeCallback { _, _ -> }

        fun setMediaType(mediaType: MediaType) = apply { this.mediaType = mediaType }

        fun setImageResizeOption(option: ImageResizeOption) = apply { this.imageResizeOption = option }

        fun setVideoResizeOption(option: VideoResizeOption) = apply { this.videoResizeOption = option }

        fun setTargetPath(path: String) = apply { this.targetPath = path }

        fun setOutputPath(path: String) = apply { this.outputPath = path }

        fun setCallback(callback: ResizeCallback) = apply { this.callback = callback }

        fun build() = ResizeOption(mediaType, imageResizeOption, videoResizeOption, targetPath, outputPath, callback)
    }
}
