package com.fentatia.player.tracks

import com.google.android.exoplayer2.util.MimeTypes

/**
 * The audio codec of an audio track, as reported to analytics: [codec] and [label] name the codec
 * and its kind of audio, [streamName] and [channels] make its part of the stream format string.
 */
enum class AudioCodecType(
    private val mimeType: String?,
    val codec: String,
    val label: String,
    val streamName: String,
    val channels: Int,
) {
    AAC(MimeTypes.AUDIO_AAC, "aac", "STEREO", "aac", 2),
    AC3(MimeTypes.AUDIO_AC3, "ac-3", "SURROUND", "ac3", 6),
    EAC3(MimeTypes.AUDIO_E_AC3, "ec-3", "SURROUND", "eac3", 6),
    ATMOS(MimeTypes.AUDIO_E_AC3_JOC, "ec3-joc", "ATMOS", "atmos", 6),

    /**
     * No codec known for the track.
     */
    UNSET(null, "", "", "", 0);

    companion object {
        /**
         * The codec type of a MIME type; a missing or other MIME type gives [UNSET].
         */
        @JvmStatic
        fun fromMimeType(mimeType: String?): AudioCodecType =
            values().firstOrNull { it.mimeType != null && it.mimeType.equals(mimeType, ignoreCase = true) } ?: UNSET
    }
}
