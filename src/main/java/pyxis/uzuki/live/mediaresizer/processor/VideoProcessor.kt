@file:JvmName("VideoProcessor")

package pyxis.uzuki.live.mediaresizer.processor

import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.TranscoderListener
import com.otaliastudios.transcoder.strategy.DefaultAudioStrategy
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy
import pyxis.uzuki.live.mediaresizer.data.ResizeOption
import pyxis.uzuki.live.mediaresizer.data.VideoResizeOption

/**
 * Re-encodes the source in the background: its longer side at most the resolution type's size,
 * at the option's video and audio bit rates and audio channel count. Only a written output is a
 * success; a source the transcoder leaves as it is, or can't re-encode (no codec), is reported
 * as a failure, and the caller goes on with the source itself.
 */
fun resizeVideo(option: ResizeOption) {
    val videoOption = option.videoResizeOption ?: VideoResizeOption.Builder().build()
    Transcoder.into(option.outputPath)
            .addDataSource(option.targetPath)
            .setVideoTrackStrategy(DefaultVideoStrategy.atMost(videoOption.resolutionType.size)
                    .bitRate(videoOption.videoBitrate.toLong()).build())
            .setAudioTrackStrategy(DefaultAudioStrategy.builder()
                    .channels(videoOption.audioChannel).bitRate(videoOption.audioBitrate.toLong()).build())
            .setListener(object : TranscoderListener {
                override fun onTranscodeProgress(progress: Double) {}

                override fun onTranscodeCompleted(successCode: Int) =
                        option.report(videoOption.scanRequest) { successCode == Transcoder.SUCCESS_TRANSCODED }

                override fun onTranscodeCanceled() = option.report(videoOption.scanRequest) { false }

                override fun onTranscodeFailed(exception: Throwable) = option.report(videoOption.scanRequest) { false }
            })
            .transcode()
}
