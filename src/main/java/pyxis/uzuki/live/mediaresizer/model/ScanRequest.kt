package pyxis.uzuki.live.mediaresizer.model

/**
 * TRUE asks the media scanner to pick up the output file once it is written.
 */
enum class ScanRequest {
    TRUE, FALSE
}
