/*
 * Kinds of media a ResizeOption names; its builder defaults to IMAGE.
 */
package pyxis.uzuki.live.mediaresizer.model

enum class MediaType {
    IMAGE, VIDEO
}
