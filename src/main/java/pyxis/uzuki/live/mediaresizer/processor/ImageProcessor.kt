@file:JvmName("ImageProcessor")

package pyxis.uzuki.live.mediaresizer.processor

import android.graphics.Bitmap
import pyxis.uzuki.live.mediaresizer.MediaResizer.executeCallback
import pyxis.uzuki.live.mediaresizer.data.ImageResizeOption
import pyxis.uzuki.live.mediaresizer.data.ResizeOption
import pyxis.uzuki.live.mediaresizer.model.ScanRequest
import pyxis.uzuki.live.mediaresizer.saveBitmapToFile
import pyxis.uzuki.live.mediaresizer.useGlobalContext
import pyxis.uzuki.live.richutilskt.utils.getBitmap
import pyxis.uzuki.live.richutilskt.utils.getPhotoOrientationDegree
import pyxis.uzuki.live.richutilskt.utils.requestMediaScanner
import pyxis.uzuki.live.richutilskt.utils.rotate
import pyxis.uzuki.live.richutilskt.utils.toFile

/**
 * Decodes the source, turns it upright by its EXIF orientation, scales it down to fit the
 * option's resolution (never up) and writes it to the output path. Runs on the calling thread;
 * the result goes to the callback on the UI thread.
 */
fun resizeImage(option: ResizeOption) {
    val imageOption = option.imageResizeOption ?: ImageResizeOption.Builder().build()
    option.report(imageOption.scanRequest) {
        option.targetPath.getBitmap()?.let { source ->
            val degree = getPhotoOrientationDegree(option.targetPath)
            val upright = if (degree == 0) source else rotate(source, degree)
            option.outputPath.toFile().saveBitmapToFile(scaleToFit(upright, imageOption),
                    imageOption.compressFormat, imageOption.compressQuality)
            true
        } ?: false
    }
}

/**
 * Runs work (true when the output is written); any exception counts as a failure. On success the
 * output is handed to the media scanner if asked. The result goes to the callback either way.
 */
internal fun ResizeOption.report(scanRequest: ScanRequest, work: () -> Boolean) {
    val success = try {
        work()
    } catch (e: Exception) {
        false
    }

    if (success && scanRequest == ScanRequest.TRUE) {
        useGlobalContext { it.requestMediaScanner(outputPath) }
    }
    executeCallback(success, outputPath)
}

// Example: 4000x3000 into 1280x1280 gives 1280x960.
private fun scaleToFit(bitmap: Bitmap, option: ImageResizeOption): Bitmap {
    val scale = minOf(option.width.toFloat() / bitmap.width, option.height.toFloat() / bitmap.height)
    if (scale >= 1f) return bitmap
    return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
}
