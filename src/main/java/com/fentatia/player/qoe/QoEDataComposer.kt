/*
 * Turns media3 Format descriptions of the current ad tracks into QoE data for audio, video and
 * subtitles, and turns subtitle formats into SubtitleData. Audio data is built from the format
 * first and falls back to a matching audio rendition for any name or language the format lacks.
 * Numeric values that are null or -1 become 0 through longValueOrDefault. The class keeps no
 * state, so its methods can be called in any order.
 */
package com.fentatia.player.qoe

import androidx.media3.common.C
import androidx.media3.common.Format
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.AudioRole

class QoEDataComposer {

    companion object {
        const val EMPTY_STRING = ""
        const val UNKNOWN_NUM_INT = -1
        const val DEFAULT_NUM = 0L
        const val DEFAULT_NUM_INT = 0
    }

    // The name is the part of the format id after its last ':'
    private fun Format.getName(): String? {
        val id = id
        // Ids that are null or contain no ':' give null, so callers fall back to other sources or
        // drop the data.
        return if (id != null && id.contains(':')) id.substringAfterLast(':', id) else null
    }

    /**
     * A track counts as descriptive if either of the two description role flags is set.
     */
    private fun Format.isDescriptive() = roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO != 0 ||
        roleFlags and C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND != 0

    private fun Format.toAudioRole(): AudioRole = if (isDescriptive()) AudioRole.NARRATION else AudioRole.PRIMARY

    private fun valueOrDefault(value: Int?) = longValueOrDefault(value)

    fun getAdAudioBitrate(audioFormat: Format?): Long = valueOrDefault(audioFormat?.bitrate)

    fun getAdAudioData(audioFormat: Format?, audioRenditions: List<AudioRendition>?): AdAudioData? {
        val role = audioFormat?.toAudioRole() ?: AudioRole.PRIMARY
        // Takes the first rendition whose role matches, else the first rendition at all; the
        // result is null for a null or empty list.
        val rendition = audioRenditions?.firstOrNull { it.role == role } ?: audioRenditions?.firstOrNull()

        val codec = audioFormat?.codecs ?: EMPTY_STRING
        // The default of 2 applies only when there is no format at all.
        val channels = audioFormat?.channelCount ?: 2
        val renditionName = audioFormat?.getName() ?: rendition?.name
        val renditionLanguage = audioFormat?.language ?: rendition?.language

        // Both name and language are required; without either of them no audio data is reported.
        return if (renditionName != null && renditionLanguage != null) {
            AdAudioData(channels, codec, renditionLanguage, renditionName)
        } else {
            null
        }
    }

    fun getAdVideoData(videoFormat: Format?, videoRange: String) =
        videoFormat?.let {
            // Null when there is no format or the format has no codecs string.
            it.codecs?.let { codecs ->
                AdVideoData(
                    codecs,
                    videoRange,
                    valueOrDefault(it.bitrate),
                    valueOrDefault(it.averageBitrate),
                    "${it.width}x${it.height}",
                    it.frameRate.toString().toDouble()
                )
            }
        }

    fun getSubtitleData(subtitleFormat: Format?) =
        if (subtitleFormat != null) {
            SubtitleData(
                visible = true,
                forced = subtitleFormat.selectionFlags and C.SELECTION_FLAG_FORCED != 0,
                name = subtitleFormat.getName(),
                language = subtitleFormat.language
            )
        } else {
            SubtitleData(visible = false)
        }

    fun longValueOrDefault(value: Number?): Long {
        return when (value?.toLong()) {
            // Both -1 and null give 0, while other values pass through: 128000 stays 128000.
            UNKNOWN_NUM_INT.toLong() -> DEFAULT_NUM
            else -> value?.toLong() ?: DEFAULT_NUM
        }
    }
}
