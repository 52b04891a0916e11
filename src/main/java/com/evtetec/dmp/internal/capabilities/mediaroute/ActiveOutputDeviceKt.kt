/*
 * Turns audio encoding constants, codec MIME types and surround setting codes into the labels used
 * in the output report. formatDecoder chains mapMimeTypeToEncoding into toDisplayName for each
 * type a decoder lists. As a result, an unmapped MIME type becomes -1 and prints as "NA(-1)".
 */
@file:JvmName("ActiveOutputDeviceKt")

package com.evtetec.dmp.internal.capabilities.mediaroute

import android.media.AudioFormat
import android.media.MediaCodecInfo
import android.media.MediaFormat

internal fun Int.toDisplayName(): String = when (this) {
    AudioFormat.ENCODING_AC3 -> "Dolby Digital"
    AudioFormat.ENCODING_E_AC3 -> "Dolby Digital Plus"
    AudioFormat.ENCODING_E_AC3_JOC -> "Dolby Atmos"
    AudioFormat.ENCODING_DTS -> "DTS"
    AudioFormat.ENCODING_DTS_HD -> "DTS-HD"
    AudioFormat.ENCODING_DOLBY_TRUEHD -> "Dolby TrueHD"
    AudioFormat.ENCODING_DOLBY_MAT -> "Dolby MAT"
    27 -> "DTS-UHD" // DTS-UHD profile 1 encoding
    29 -> "DTS-HD Master Audio"
    30 -> "DTS:X" // DTS-UHD profile 2 encoding
    else -> "NA($this)"
}

/**
 * The plain DTS-HD type and its lbr profile both map to ENCODING_DTS_HD, so both print the same
 * label. Any other string gives -1.
 */
internal fun String.mapMimeTypeToEncoding() = when (this) {
    MediaFormat.MIMETYPE_AUDIO_AC3 -> AudioFormat.ENCODING_AC3
    MediaFormat.MIMETYPE_AUDIO_EAC3 -> AudioFormat.ENCODING_E_AC3
    MediaFormat.MIMETYPE_AUDIO_EAC3_JOC -> AudioFormat.ENCODING_E_AC3_JOC
    MediaFormat.MIMETYPE_AUDIO_DTS -> AudioFormat.ENCODING_DTS
    MediaFormat.MIMETYPE_AUDIO_DTS_HD -> AudioFormat.ENCODING_DTS_HD
    "audio/vnd.dolby.mlp" -> AudioFormat.ENCODING_DOLBY_TRUEHD
    "audio/vnd.dolby.mat" -> AudioFormat.ENCODING_DOLBY_MAT
    "audio/vnd.dts.uhd;profile=p1" -> 27
    "audio/vnd.dts.uhd;profile=p2" -> 30
    "audio/vnd.dts.hd;profile=lbr" -> AudioFormat.ENCODING_DTS_HD
    else -> -1
}

// Encoded surround output setting values
internal fun Int.asString(): String {
    // -1 is the default surroundMode of ActiveOutputDevice. Codes outside -1..3 print as "error
    // (n) " with a trailing space.
    return when(this) {
        -1 -> "unknown"
        0 -> "auto"
        1 -> "never"
        2 -> "always"
        3 -> "manual"
        else -> "error ($this) "
    }
}

/**
 * The result is the list's bracketed text. For example, a decoder listing the AC3 and EAC3 MIME
 * types gives "[Dolby Digital, Dolby Digital Plus]".
 */
internal fun MediaCodecInfo.formatDecoder(): String {
    return this.supportedTypes.map { encoding ->
        encoding.mapMimeTypeToEncoding().toDisplayName()
    }.toString()
}
