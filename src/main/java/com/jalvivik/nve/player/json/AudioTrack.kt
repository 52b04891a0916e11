package com.jalvivik.nve.player.json

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A representation of an audio track.
 */
@JsonClass(generateAdapter = true)
data class AudioTrack(
    /** ExoPlayer track identifier */
    val id: Int = 0,

    /** Internal codec, not directly mappable to an ExoPlayer codec, but related to the kind of codec [AudioCodecs]. */
    val codec: String = "",

    @Json(name = "name")
    val label: String = "",

    /** Channel descriptor; its digits give the channel count. */
    val channels: String = "",

    val language: String = "",
    @Json(name = "auto_select") val autoSelect: Boolean = false,
    @Json(name = "is_default") val default: Boolean = false,

    val characteristics: String = "",

    /**
     * Marks the track as describing video, as does [characteristics] containing 'accessibility'.
     */
    @Json(name = "is_descriptive_audio")
    val descriptiveAudio: Boolean = false,
) {


    /**
     * Converts the [AudioTrack] instance into a [Format] object,
     * to be used for media playback configuration.
     *
     *  codecString to ExoPlayer sample Mime Type
     * | input                      | output                        |
     * |----------------------------|-------------------------------|
     * | contains "DTS-X" or "dtsx" | audio/vnd.dts.uhd;profile=p2  |
     * | contains "atmos"           | audio/eac3-joc                |
     * | contains "eac-3"           | audio/eac3                    |
     * | contains "eac3"            | audio/eac3                    |
     * | else                       | audio/mp4a-latm               |
     *
     * @return [Format] object representing the audio track configuration.
     */
    fun intoFormat(): Format {
        // Checks run in order and matching is case-sensitive; a codec containing both "atmos" and
        // "eac3" maps to E-AC-3 JOC, not plain E-AC-3.
        val sampleMimeType =
            when {
                // DTS-X
                (codec.contains("DTS-X") || codec.contains("dtsx")) -> "audio/vnd.dts.uhd;profile=p2"

                // Atmos
                codec.contains("atmos") -> MimeTypes.AUDIO_E_AC3_JOC

                // EAC-3
                (codec.contains("eac-3") || codec.contains("eac3")) -> MimeTypes.AUDIO_E_AC3

                // AAC
                else -> MimeTypes.AUDIO_AAC
            }

        // Every non-digit is dropped before parsing, so "5.1" yields 51 rather than 6, and
        // "stereo" or "" yields 0.
        val channels =
            channels.replace("\\D".toRegex(), "").toIntOrNull() ?: 0

        return Format.Builder()
            .setSampleMimeType(sampleMimeType)
            .setCodecs(codec)
            .setChannelCount(channels)
            .setLanguage(language)
            .setRoleFlags(
                when {
                    // Either signal marks the track as describing video, and the main role flag is
                    // kept in both cases.
                    characteristics.contains("accessibility") || descriptiveAudio -> {
                        C.ROLE_FLAG_MAIN or C.ROLE_FLAG_DESCRIBES_VIDEO
                    }

                    else -> C.ROLE_FLAG_MAIN
                }
            )
            .setSelectionFlags(
                when {
                    // Combined case is tested first because the single-flag branches below would
                    // otherwise catch it.
                    autoSelect && default -> {
                        C.SELECTION_FLAG_AUTOSELECT or C.SELECTION_FLAG_DEFAULT
                    }

                    autoSelect -> C.SELECTION_FLAG_AUTOSELECT
                    default -> C.SELECTION_FLAG_DEFAULT
                    else -> 0
                }
            )
            .setLabel(label)
            .setId(id)
            .build()
    }
}
