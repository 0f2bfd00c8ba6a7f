/*
 * Decodes an image file path into a Bitmap through an instrumented BitmapFactory wrapper, and asks
 * the media scanner to index a file by broadcasting its file URI.
 */
package pyxis.uzuki.live.richutilskt.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.File

fun String.getBitmap() : Bitmap? {
    // An empty path returns null without decoding, and any null from the decode passes straight
    // through.
    return if(this.isEmpty()) null else BitmapFactoryInstrumentation.decodeFile(this)
}

fun Context.requestMediaScanner(url: String) {
    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    intent.data = Uri.fromFile(File(url))
    this.sendBroadcast(intent)
}
