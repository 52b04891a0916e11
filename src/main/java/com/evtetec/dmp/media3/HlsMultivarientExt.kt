/*
 * Turns an HLS multivariant playlist into a MediaAvailabilityInfo. Audio renditions become
 * language entries keyed by rendition name plus a set of resolved audio formats. Subtitle
 * renditions become timed-text entries with duplicates removed. The Format flag helpers from the
 * same package decide the default, descriptive and forced attributes.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import com.evtetec.dmp.AudioAvailabilityInfo
import com.evtetec.dmp.AudioFormat
import com.evtetec.dmp.AudioLanguageInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.TimedTextAvailabilityInfo
import com.evtetec.dmp.TimedTextLanguageInfo
import com.evtetec.dmp.VideoAvailabilityInfo
import com.evtetec.dmp.VideoFormat

/**
 * The video format list is always returned empty. Forced audio renditions are skipped entirely, so
 * their format is not added either.
 */
@UnstableApi
fun HlsMultivariantPlaylist.toMediaAvailabilityInfo(): MediaAvailabilityInfo {
    // video formats are not collected from the playlist
    val videoInfoResolutions = mutableListOf<VideoFormat>()
    val audioInfoLanguages = mutableMapOf<String, AudioLanguageInfo>()
    // Duplicate formats collapse, and the list keeps first-insertion order.
    val audioInfoCodecs = mutableSetOf<AudioFormat>()
    val timedTextInfo = mutableListOf<TimedTextLanguageInfo>()

    audios.filterNot { it.format.isForced() }.forEach {
        with(it.format){
            // The rendition's name wins; the label is used only when the name is empty.
            val name = it.name.ifEmpty { (label ?: "") }
            audioInfoLanguages.putAudioLanguage(
                AudioLanguageInfo(
                    name = name,
                    language = language ?: "",
                    hasDescribesVideo = isDescriptive(),
                    hasDialogueEnhancement = isDialogEnhanced(),
                    selected = isDefault(),
                    formats = listOf()
                )
            )
        }
        audioInfoCodecs.add(it.format.resolveAudioFormat())
    }
    subtitles.forEach {
        timedTextInfo.add(
            element = it.addTimedTextFromRendition()
        )
    }

    return MediaAvailabilityInfo(
        video = VideoAvailabilityInfo(
            formats = videoInfoResolutions
        ),
        audio = AudioAvailabilityInfo(
            languages = audioInfoLanguages.values.toList(),
            formats = audioInfoCodecs.toList()
        ),
        timedText = TimedTextAvailabilityInfo(
            languages = timedTextInfo.distinctBy {
                // Entries that agree on these four fields collapse to the first one seen.
                listOf(it.name, it.language, it.selected, it.hasDescribesMusicAndSound)
            }
        )
    )
}

@UnstableApi
private fun HlsMultivariantPlaylist.Rendition.addTimedTextFromRendition(): TimedTextLanguageInfo = with(format) {
    TimedTextLanguageInfo(
        name = name.ifEmpty { label ?: "" },
        language = language ?: "",
        selected = isDefault(),
        hasDescribesMusicAndSound = isDescriptive()
    )
}

/**
 * The first entry for a name is kept, and a later one with the same name replaces it only when it
 * is selected. For example, "English" non-default followed by "English" default stores the
 * default; in the reverse order the default stays.
 */
@UnstableApi
private fun MutableMap<String, AudioLanguageInfo>.putAudioLanguage(languageInfo: AudioLanguageInfo) {
    val result = getOrPut(languageInfo.name) {
        languageInfo
    }
    if (result != languageInfo && languageInfo.selected) {
        put(languageInfo.name, languageInfo)
    }
}
