package com.fentatia.player.tracks

import androidx.media3.common.Format
import com.fentatia.player.VideoPlayer

/**
 * A video track (one rendition). Its size and bitrate are fields, as Java callers read them. A
 * track whose format gives neither a size nor a bitrate stands for the automatic quality
 * selection; selecting a rendition caps the player at its size and bitrate.
 */
class VideoTrack(format: Format, trackSelector: AdAwareTrackSelector) : Track(format, trackSelector) {

    @JvmField
    val bitrate: Int = format.bitrate

    @JvmField
    val width: Int = format.width

    @JvmField
    val height: Int = format.height

    @JvmField
    val frameRate: Float = format.frameRate

    override val trackType: TrackType
        get() = TrackType.Video

    val codec: VideoCodecType
        get() = VideoCodecType.fromMimeType(format.sampleMimeType)

    val range: VideoRangeType
        get() = VideoRangeType.fromFormat(format)

    fun isAutoQualitySelector(): Boolean =
        bitrate == Format.NO_VALUE && width == Format.NO_VALUE && height == Format.NO_VALUE

    override fun performSelect(player: VideoPlayer) {
        if (isAutoQualitySelector()) {
            player.setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
        } else {
            player.setMaxVideoSize(width, height, bitrate)
        }
    }
}
