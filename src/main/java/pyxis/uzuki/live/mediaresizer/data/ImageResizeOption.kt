/*
 * Holds the settings resizeImage reads for an image. The Builder starts from a 1280x1280 bound,
 * JPEG at quality 100 and no media scan, and build() fixes them in a read-only option. resizeImage
 * builds a default one when the ResizeOption carries none.
 */
package pyxis.uzuki.live.mediaresizer.data

import android.graphics.Bitmap
import pyxis.uzuki.live.mediaresizer.model.ScanRequest

/**
 * The image is scaled down to fit width x height (never up), keeping its aspect ratio, and
 * written in compressFormat at compressQuality.
 */
class ImageResizeOption private constructor(val width: Int,
                                            val height: Int,
                                            val compressFormat: Bitmap.CompressFormat,
                                            val compressQuality: Int,
                                            val scanRequest: ScanRequest) {

    class Builder {
        /**
         * Both bounds apply at once: a 3000x4000 portrait gets scale min(1280/3000, 1280/4000) =
         * 0.32 and comes out 960x1280.
         */
        private var width = 1280
        private var height = 1280
        private var compressFormat = Bitmap.CompressFormat.JPEG
        private var compressQuality = 100
        private var scanRequest = ScanRequest.FALSE

        /**
         * Width and height are set as one pair, and apply returns the builder so the setters
         * chain.
         */
        fun setImageResolution(width: Int, height: Int) = apply { this.width = width; this.height = height }

        fun setCompressFormat(format: Bitmap.CompressFormat) = apply { this.compressFormat = format }

        fun setCompressQuality(quality: Int) = apply { this.compressQuality = quality }

        fun setScanRequest(scanRequest: ScanRequest) = apply { this.scanRequest = scanRequest }

        fun build() = ImageResizeOption(width, height, compressFormat, compressQuality, scanRequest)
    }
}
