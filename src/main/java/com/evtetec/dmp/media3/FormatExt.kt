/*
 * Extensions over media3 Format, TrackGroup and TrackGroupArray that read selection and role bit
 * flags, build the player's AudioTrack and TextTrack models, and map codec strings and encodings
 * onto the VideoFormat and AudioFormat enums. The flag helpers feed the track builders and the HLS
 * availability mapping. The iteration helpers walk every format with its group and track indices
 * so disableFormats can mark entries in a per-group int table.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.source.TrackGroupArray
import com.evtetec.dmp.AudioFormat
import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.TextTrack
import com.evtetec.dmp.VideoFormat

/**
 * Value that disableFormats writes into the group/track table for each format it disables.
 */
@UnstableApi
const val FORMAT_DISABLED = 5

/**
 * Each of these flag tests masks one bit of selectionFlags and is true when that bit is set.
 */
@UnstableApi
internal fun Format.isAutoSelect(): Boolean =
    (selectionFlags and C.SELECTION_FLAG_AUTOSELECT) != 0

@UnstableApi
internal fun Format.isForced(): Boolean =
    selectionFlags and C.SELECTION_FLAG_FORCED != 0

@UnstableApi
internal fun Format.isDefault(): Boolean =
    selectionFlags and C.SELECTION_FLAG_DEFAULT != 0

/**
 * A null format gives false. Otherwise it is true when either the describes-music-and-sound or the
 * describes-video role bit is set.
 */
@UnstableApi
internal fun Format?.isDescriptive(): Boolean =
    this?.roleFlags?.let {
        it and C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND != 0
                || it and C.ROLE_FLAG_DESCRIBES_VIDEO != 0
    } ?: false

/**
 * The codec profile and level the codecs string names, as "profile/level"; null when it names
 * none.
 */
internal val Format.codecProfileAndLevelString: String?
    @UnstableApi get() = MediaCodecUtil.getCodecProfileAndLevel(this)?.let { "${it.first}/${it.second}" }

@UnstableApi
internal fun Format.isDialogEnhanced(): Boolean =
    roleFlags and C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY != 0

/**
 * The name falls back from label to language to a generated text, e.g. "Audio Track 3" for id 3.
 * isDescriptiveAudio checks only the describes-video role, unlike isDescriptive.
 */
@UnstableApi
internal fun Format.createAudioTrack(id: Int): AudioTrack {
    // isDefault comes from the default flag and autoSelect from the autoselect flag; the role
    // flags are reported as the characteristics and the codecs string as the codec.
    return AudioTrack(
        id = id,
        name = label ?: language ?: "Audio Track $id",
        language = language,
        isDefault = isDefault(),
        autoSelect = isAutoSelect(),
        channels = channelCount.toString(),
        isDescriptiveAudio = roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO != 0,
        characteristics = roleFlags.toString(),
        codec = codecs ?: ""
    )
}

@UnstableApi
internal fun Format.createTextTrack(id: Int): TextTrack {
    // isVisible always starts true. isCc needs both a set accessibility channel and a sample MIME
    // type containing "cea" in any case. isSdh reuses the descriptive role bits.
    return TextTrack(
        id = id,
        uri = "",
        name = label ?: language ?: "Text Track $id",
        language = language,
        isDefault = isDefault(),
        autoSelect = isAutoSelect(),
        isForced = isForced(),
        characteristics = roleFlags.toString(),
        isVisible = true,
        isCc = accessibilityChannel != C.INDEX_UNSET && sampleMimeType?.contains("cea", true) == true,
        isSdh = isDescriptive()
    )
}

/**
 * Visits every format group by group, then track by track, passing the group index and the track
 * index. Because it is inline, the lambda is expanded at the call site.
 */
@UnstableApi
internal inline fun TrackGroupArray.forEach(lambda: (Format, Int, Int) -> Unit) {
    val n = length
    repeat(n) { trackGroupIdx ->
        val trackGroup = get(trackGroupIdx)
        val n2 = trackGroup.length
        repeat(n2) { trackIdx ->
            val format = trackGroup.getFormat(trackIdx)
            lambda.invoke(format, trackGroupIdx, trackIdx)
        }
    }
}

/**
 * A lone group does not know its position in an array, so the caller supplies arrayIndex and it is
 * passed through as the first index.
 */
@UnstableApi
internal fun TrackGroup.forEach(lambda: (Format, Int, Int) -> Unit, arrayIndex: Int) {
    val n = length
    repeat(n) { trackIdx ->
        val format = getFormat(trackIdx)
        lambda(format, arrayIndex, trackIdx)
    }
}

/**
 * The receiver is indexed [group][track]. Indices outside the table are skipped rather than
 * thrown, and a null groups leaves it unchanged.
 */
@UnstableApi
internal fun Array<IntArray>.disableFormats(
    groups: TrackGroupArray?,
    disableFormat: (Format) -> Boolean,
) {
    groups?.forEach { format, i, j ->
        if (disableFormat(format) && i < size && j < this[i].size) {
            this[i][j] = FORMAT_DISABLED
        }
    }
}

/**
 * When sampleMimeType is null, the type is derived from the video codecs found in the codecs
 * string.
 */
@UnstableApi
internal fun Format.trackType(): Int =
    MimeTypes.getTrackType(sampleMimeType ?: resolveSampleMimeType())

/**
 * Keeps only the codecs of the given track type from the comma-separated codecs string and maps
 * them to a MIME type.
 */
@UnstableApi
internal fun Format.resolveSampleMimeType(tracType: Int = C.TRACK_TYPE_VIDEO): String? =
    MimeTypes.getMediaMimeType(Util.getCodecsOfType(codecs, tracType))

/**
 * A null format gives "". PQ (ST 2084) maps to HDR10 and HLG to HLG; any other transfer, including
 * a missing colorInfo, maps to SDR.
 */
internal fun Format?.getVideoRangeString(): String {
    if (this == null) return ""
    return when (colorInfo?.colorTransfer) {
        C.COLOR_TRANSFER_ST2084 -> "HDR10"
        C.COLOR_TRANSFER_HLG -> "HLG"
        else -> "SDR"
    }
}

@UnstableApi
internal fun Format.resolveVideoFormat(): VideoFormat {
    val codecs = this.codecs
    if (codecs == null) {
        return VideoFormat.Unknown
    }

    // trim characters up to ' ' from both ends
    var start = 0
    var end = codecs.length - 1
    var phase = 0

    // Phase 0 moves start past leading characters at or below space, then phase 1 moves end back
    // past trailing ones. For example " avc1.64001f\n" becomes "avc1.64001f". An all-blank string
    // ends with start past end, which gives an empty string and Unknown.
    while (start <= end) {
        val ch = codecs[if (phase == 0) start else end]

        // isWhitespace
        val isWhitespace = ch.code <= ' '.code

        if (phase == 0) {
            if (isWhitespace) start++
            else phase = 1
        } else {
            if (isWhitespace) end--
            else break
        }
    }

    var trimmedChars = codecs.subSequence(start, end + 1).toString()

    trimmedChars = trimmedChars.lowercase()
    return if (trimmedChars.startsWith("avc")) {
        VideoFormat.AvcSdr
    } else if (trimmedChars.startsWith("av01")) {
        if (trimmedChars.contains("hdr10")) VideoFormat.Av1Hdr10 else VideoFormat.Av1Sdr
    } else if (trimmedChars.startsWith("hev1") || trimmedChars.startsWith("hvc1")) {
        // "hdr10+" must be tested before "hdr10", because the latter also matches the former.
        if (trimmedChars.contains("hdr10+")) {
            VideoFormat.HevcHdr10Plus
        } else if (trimmedChars.contains("hdr10")) {
            VideoFormat.HevcHdr10
        } else if (trimmedChars.contains("dvhe")) {
            // The digit tests run in the order "20", "8", "5" against the whole string. For
            // example "hev1,dvhe.05.06" contains neither "20" nor "8", so it resolves to
            // HevcDolbyVision5.
            if (trimmedChars.contains("20")) {
                VideoFormat.HevcDolbyVision20
            } else if (trimmedChars.contains("8")) {
                VideoFormat.HevcDolbyVision8
            } else if (trimmedChars.contains("5")) {
                VideoFormat.HevcDolbyVision5
            } else {
                VideoFormat.HevcSdr
            }
        } else {
            VideoFormat.HevcSdr
        }
    } else if (trimmedChars.startsWith("dvav") || trimmedChars.startsWith("dva1") || trimmedChars.startsWith("dvh1")) {
        VideoFormat.HevcDolbyVision20
    } else {
        VideoFormat.Unknown
    }
}

@UnstableApi
internal fun Format.resolveAudioFormat(): AudioFormat {
    // Narrows the codecs string to the codecs of this format's own track type before the encoding
    // lookup.
    val codecs = Util.getCodecsOfType(codecs, MimeTypes.getTrackType(sampleMimeType))
    return when (MimeTypes.getEncoding(sampleMimeType ?: "", codecs)) {
        C.ENCODING_PCM_16BIT,
        C.ENCODING_PCM_8BIT,
        C.ENCODING_MP3,
        C.ENCODING_AAC_LC,
        C.ENCODING_AAC_HE_V1,
        C.ENCODING_AAC_HE_V2,
        C.ENCODING_AAC_XHE,
        C.ENCODING_OPUS,
        C.ENCODING_PCM_16BIT_BIG_ENDIAN -> AudioFormat.AacStereo

        C.ENCODING_AAC_ELD,
        C.ENCODING_AAC_ER_BSAC -> AudioFormat.Eac3Stereo

        C.ENCODING_AC3,
        C.ENCODING_DTS,
        C.ENCODING_PCM_24BIT,
        C.ENCODING_PCM_24BIT_BIG_ENDIAN -> AudioFormat.Eac3FiveDotOne

        // E-AC-3 is split by channel count: 2 gives stereo, 6 gives 5.1 and 8 gives 7.1. Any other
        // count is Unknown.
        C.ENCODING_E_AC3 -> when (channelCount) {
            2 -> AudioFormat.Eac3Stereo
            6 -> AudioFormat.Eac3FiveDotOne
            8 -> AudioFormat.Eac3SevenDotOne
            else -> AudioFormat.Unknown
        }

        C.ENCODING_E_AC3_JOC -> AudioFormat.Eac3Atmos

        C.ENCODING_PCM_FLOAT,
        C.ENCODING_DTS_HD,
        C.ENCODING_DOLBY_TRUEHD,
        C.ENCODING_AC4,
        C.ENCODING_PCM_32BIT,
        C.ENCODING_PCM_32BIT_BIG_ENDIAN -> AudioFormat.Eac3SevenDotOne

        C.ENCODING_DTS_UHD_P2 -> AudioFormat.DtsX
        else -> AudioFormat.Unknown
    }
}
