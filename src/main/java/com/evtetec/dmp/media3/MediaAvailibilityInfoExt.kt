/*
 * Marks which audio and timed-text languages in a MediaAvailabilityInfo are selected, based on the
 * user's MediaPreferencesInfo. The public extension copies the info and replaces each language
 * list with the output of a private helper. Each helper returns its list unchanged when no
 * rendition name or language list is given. Otherwise it returns copies in which at most one entry
 * has selected set to true.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.AudioLanguageInfo
import com.evtetec.dmp.AudioPreferencesInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.TimedTextLanguageInfo
import com.evtetec.dmp.TimedTextPreferencesInfo

/**
 * A rendition name takes precedence over the language list, and if it names no entry nothing is
 * selected, with no fallback to languages. Example: priorities [fr, EN] over entries [de, en, fr]
 * select index 2, because fr is tried first.
 */
private fun List<AudioLanguageInfo>.withAudioSelection(audio: AudioPreferencesInfo): List<AudioLanguageInfo> {
    if (!audio.hasExplicitTrackSelection()) return this

    var match: Int? = null
    when {
        audio.renditionName != null -> {
            match = indexOfFirst { it.name == audio.renditionName }.takeIf { it >= 0 }
        }

        audio.languagePriorityList.isNotEmpty() -> {
            for (priority in audio.languagePriorityList) {
                val index = indexOfFirst { it.language.equals(priority, ignoreCase = true) }
                if (index >= 0) {
                    match = index
                    break
                }
            }
        }
    }

    // Only the first matching entry is marked, so duplicates stay unselected. With no match every
    // entry is cleared, including one that was selected before.
    return mapIndexed { i, it ->
        it.copy(selected = match != null && i == match)
    }
}

private fun List<TimedTextLanguageInfo>.withTimedTextSelection(
    timedText: TimedTextPreferencesInfo,
): List<TimedTextLanguageInfo> {
    if (!timedText.enabled) {
        // Explicitly off: don't keep a selected track.
        return map { it.copy(selected = false) }
    }
    // Enabled with no explicit choice, the list keeps its existing selections.
    if (!timedText.hasExplicitTrackSelection()) return this

    var match: Int? = null
    when {
        timedText.renditionName != null -> {
            match = indexOfFirst { it.name == timedText.renditionName }.takeIf { it >= 0 }
        }

        timedText.languagePriorityList.isNotEmpty() -> {
            for (priority in timedText.languagePriorityList) {
                val index =
                    indexOfFirst { it.language.equals(priority, ignoreCase = true) }
                if (index >= 0) {
                    match = index
                    break
                }
            }
        }
    }

    return mapIndexed { i, it ->
        it.copy(selected = match != null && i == match)
    }
}

fun MediaAvailabilityInfo.withUserSelectionFromPreferences(preferences: MediaPreferencesInfo): MediaAvailabilityInfo = copy(
    audio = audio.copy(languages = audio.languages.withAudioSelection(preferences.audio)),
    timedText = timedText.copy(languages = timedText.languages.withTimedTextSelection(preferences.timedText)),
)

private fun AudioPreferencesInfo.hasExplicitTrackSelection(): Boolean =
    renditionName != null || languagePriorityList.isNotEmpty()

private fun TimedTextPreferencesInfo.hasExplicitTrackSelection(): Boolean =
    renditionName != null || languagePriorityList.isNotEmpty()
