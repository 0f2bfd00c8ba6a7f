/*
 * Exception carrying a caller-supplied message, thrown when the Context is not set.
 */
package pyxis.uzuki.live.mediaresizer

class NotInitializedException(override val message: String): Exception()
