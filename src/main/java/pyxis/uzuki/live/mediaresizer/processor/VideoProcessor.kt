@file:JvmName("VideoProcessor")

package pyxis.uzuki.live.mediaresizer.processor

import android.media.MediaMetadataRetriever
import pyxis.uzuki.live.mediaresizer.data.ResizeOption
import pyxis.uzuki.live.mediaresizer.data.VideoResizeOption
import pyxis.uzuki.live.richutilskt.utils.toFile

/**
 * No transcoder is at hand, so a video is not re-encoded: a source that already keeps the
 * option's limits (its longer side within the resolution type, its bit rate within the video and
 * audio bit rates together) is copied to the output path and reported as a success. Any other
 * source, or one whose size and bit rate can't be read, is reported as a failure, and the caller
 * goes on with the source itself. The audio channel count is not checked.
 */
fun resizeVideo(option: ResizeOption) {
    val videoOption = option.videoResizeOption ?: VideoResizeOption.Builder().build()
    option.report(videoOption.scanRequest) {
        keepsLimits(option.targetPath, videoOption) &&
                option.targetPath.toFile().copyTo(option.outputPath.toFile(), overwrite = true).exists()
    }
}

private fun keepsLimits(path: String, option: VideoResizeOption): Boolean {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(path)
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
        val bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toIntOrNull() ?: 0
        return maxOf(width, height) in 1..option.resolutionType.size &&
                bitrate in 1..(option.videoBitrate + option.audioBitrate)
    } finally {
        retriever.release()
    }
}
