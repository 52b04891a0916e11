package com.evtetec.dmp.internal.conviva

/**
 * The video codec families that Conviva reports, each with the codec-string prefixes (RFC 6381)
 * that name it; [codec] is the reported value.
 */
internal enum class VideoCodecType(val codec: String, private val prefixes: List<String>) {
    Avc("avc", listOf("avc1", "avc3")),
    Hevc("hevc", listOf("hvc1", "hev1")),
    DolbyVision("dvh", listOf("dvh1", "dvhe", "dav1", "dvav")),
    Av1("av1", listOf("av01")),
    Vp9("vp9", listOf("vp09", "vp9"));

    fun matches(videoCodec: String): Boolean =
        prefixes.any { videoCodec.startsWith(it, ignoreCase = true) }
}

/** The family of a codec string such as "hvc1.2.4.L153", or null for an unknown codec. */
internal fun toVideoCodecType(videoCodec: String): VideoCodecType? =
    VideoCodecType.entries.firstOrNull { it.matches(videoCodec) }

/** The audio type of a codec string such as "ec-3", or null for one that is not listed. */
internal fun toAudioCodecType(audioCodec: String): AudioCodecType? =
    AudioCodecType.entries.firstOrNull { it.codec.equals(audioCodec, ignoreCase = true) }
