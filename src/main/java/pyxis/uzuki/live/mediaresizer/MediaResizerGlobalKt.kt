/*
 * Runs an action with the stored Context. It throws NotInitializedException if
 * initializeApplication was never called.
 */
@file:JvmName("MediaResizerGlobalKt")

package pyxis.uzuki.live.mediaresizer

import android.content.Context

internal inline fun <R> useGlobalContext(action: (context: Context) -> R): R {
    // Because the function is inline, return inside let returns from useGlobalContext itself.
    MediaResizerGlobal.context?.let { context ->
        return action.invoke(context)
    } ?: throw NotInitializedException("Not initialized global Context. " +
            "Please add MediaResizerGlobal.initializeApplication(this) in Application Class")
}
