package com.fentatia.player.services.mediaroute

import android.media.AudioDeviceInfo
import android.media.MediaCodecInfo

/**
 * Snapshot of the current audio output: the selected route, the routed device's type, the
 * encoded-surround setting, the onboard Dolby/DTS decoders and what the output device reports.
 * Built with the route alone, it describes a device nothing else is known about yet.
 */
data class ActiveOutputDevice(
    val routeInfo: MediaRouteInfo,
    val deviceType: Int = AudioDeviceInfo.TYPE_UNKNOWN,
    val spatialAudioSetting: Int = MediaRouteObserver.UNKNOWN,
    val onboardDecoders: List<MediaCodecInfo> = emptyList(),
    val advancedEncodingsSupported: List<Int> = emptyList(),
    val encodings: List<Int> = emptyList(),
    val channelCounts: List<Int> = emptyList(),
    val hdmiEncoding: String? = null
) {

    /**
     * Substring match on the raw HDMI encodings text; with none recorded this is false.
     */
    fun doesHDMIEncodingsContain(encoding: String): Boolean = hdmiEncoding?.contains(encoding) ?: false

    /**
     * True if a MIME type of any onboard decoder maps to the given encoding.
     */
    fun onboardDecoder(encoding: Int): Boolean =
        onboardDecoders.any { codec -> codec.supportedTypes.any { mapMimeTypeToEncoding(it) == encoding } }

    /**
     * HDMI, ARC and eARC outputs take the encoded stream as it is (passthrough).
     */
    fun outputTypeIsPassthrough(): Boolean = MediaRouteObserver.hdmiDevice.contains(deviceType)

    /**
     * Only the Dolby and DTS encodings the output device reports are consulted.
     */
    fun supportsEncoding(encoding: Int): Boolean = advancedEncodingsSupported.contains(encoding)
}

/**
 * The AudioFormat encoding of an audio MIME type; a type that is none of these gives UNKNOWN.
 */
fun mapMimeTypeToEncoding(mimeType: String): Int = when (mimeType) {
    android.media.MediaFormat.MIMETYPE_AUDIO_AC3 -> MediaRouteObserver.AC3
    android.media.MediaFormat.MIMETYPE_AUDIO_EAC3 -> MediaRouteObserver.E_AC3
    android.media.MediaFormat.MIMETYPE_AUDIO_EAC3_JOC -> MediaRouteObserver.E_AC3_JOC
    android.media.MediaFormat.MIMETYPE_AUDIO_DTS -> MediaRouteObserver.DTS
    android.media.MediaFormat.MIMETYPE_AUDIO_DTS_HD -> MediaRouteObserver.DTS_HD
    MediaRouteObserver.MIMETYPE_DOLBY_TRUHD -> MediaRouteObserver.DOLBY_TRUEHD
    MediaRouteObserver.MIMETYPE_DOLBY_MAT -> MediaRouteObserver.DOLBY_MAT
    MediaRouteObserver.MIMETYPE_DTS_UHD -> MediaRouteObserver.DTS_UHD_P1
    MIMETYPE_DTS_UHD_P2 -> MediaRouteObserver.DTS_UHD_P2
    MIMETYPE_DTS_EXPRESS -> MediaRouteObserver.DTS_HD
    else -> MediaRouteObserver.UNKNOWN
}

private const val MIMETYPE_DTS_UHD_P2 = "audio/vnd.dts.uhd;profile=p2"
private const val MIMETYPE_DTS_EXPRESS = "audio/vnd.dts.hd;profile=lbr"
