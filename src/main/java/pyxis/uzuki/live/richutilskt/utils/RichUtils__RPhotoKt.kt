/*
 * Reads a photo's EXIF orientation as a rotation in degrees and rotates a Bitmap by a given angle,
 * so a caller can pass the first result into the second to turn an image upright.
 */
package pyxis.uzuki.live.richutilskt.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.IOException

internal val options by lazy {
    BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
}

fun getPhotoOrientationDegree(path: String?) : Int {
    if(path == null) return 0
    var ei: ExifInterface? = null
    try {
        ei = ExifInterface(path)
    } catch (e: IOException) {
        println("Error: ${e.message}")
    }

    // The value stays -1 when the file can't be read or has no orientation tag, so the function
    // returns 0.
    var orientation = -1
    if (ei != null) {
        orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
    }

    when(orientation) {
        ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> return 180
        ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_ROTATE_90 -> return 90
        ExifInterface.ORIENTATION_TRANSVERSE, ExifInterface.ORIENTATION_ROTATE_270 -> return 270
    }

    return 0
}

fun rotate(bitmap : Bitmap, degree : Int) : Bitmap {
    val w = bitmap.width
    val h = bitmap.height

    val mtx = Matrix()
    mtx.postRotate(degree.toFloat())
    // Passing true for the filter argument smooths the result; at 90 or 270 degrees, width and
    // height swap, so a 100x50 bitmap becomes 50x100.
    return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true)
}
