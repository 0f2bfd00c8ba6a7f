/*
 * Wraps a path string in a File object without touching the disk.
 */
package pyxis.uzuki.live.richutilskt.utils

import java.io.File

fun String.toFile() : File {
    return File(this)
}
