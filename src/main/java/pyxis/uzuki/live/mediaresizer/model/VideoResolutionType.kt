package pyxis.uzuki.live.mediaresizer.model

/**
 * Target resolution of a video: the longer side at most size pixels, the aspect ratio kept.
 */
enum class VideoResolutionType(val size: Int) {
    AS960(960)
}
