/*
 * Collects the limits resizeVideo hands to the transcoder. Builder defaults are type AS960,
 * 3,000,000 b/s video, 128,000 b/s audio, one audio channel and no media scan. resizeVideo builds
 * a default one when the ResizeOption has none.
 */
package pyxis.uzuki.live.mediaresizer.data

import pyxis.uzuki.live.mediaresizer.model.ScanRequest
import pyxis.uzuki.live.mediaresizer.model.VideoResolutionType

/**
 * Limits a video must keep: its resolution type and bit rates in bits per second.
 */
class VideoResizeOption private constructor(val resolutionType: VideoResolutionType,
                                            val videoBitrate: Int,
                                            val audioBitrate: Int,
                                            val audioChannel: Int,
                                            val scanRequest: ScanRequest) {

    class Builder {
        /**
         * resizeVideo passes this type's size, 960, to DefaultVideoStrategy.atMost.
         */
        private var resolutionType = VideoResolutionType.AS960
        /**
         * resizeVideo widens both bit rates to Long for the transcoder's strategies.
         */
        private var videoBitrate = 3000000
        private var audioBitrate = 128000
        private var audioChannel = 1
        private var scanRequest = ScanRequest.FALSE

        fun setVideoResolutionType(type: VideoResolutionType) = apply { this.resolutionType = type }

        fun setVideoBitrate(bitrate: Int) = apply { this.videoBitrate = bitrate }

        fun setAudioBitrate(bitrate: Int) = apply { this.audioBitrate = bitrate }

        fun setAudioChannel(channel: Int) = apply { this.audioChannel = channel }

        fun setScanRequest(scanRequest: ScanRequest) = apply { this.scanRequest = scanRequest }

        fun build() = VideoResizeOption(resolutionType, videoBitrate, audioBitrate, audioChannel, scanRequest)
    }
}
