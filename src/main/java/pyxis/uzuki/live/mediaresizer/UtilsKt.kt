/*
 * Compresses a bitmap into this file with the given format and quality, then closes the stream.
 */
@file:JvmName("UtilsKt")

package pyxis.uzuki.live.mediaresizer

import android.graphics.Bitmap

import java.io.File
import java.io.FileOutputStream

internal fun File.saveBitmapToFile(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): File {
    FileOutputStream(this).use { out ->
        bitmap.compress(format, quality, out)
    }
    // The bitmap is recycled here, so callers must not draw it afterwards.
    if (!bitmap.isRecycled) bitmap.recycle()
    return this
}
