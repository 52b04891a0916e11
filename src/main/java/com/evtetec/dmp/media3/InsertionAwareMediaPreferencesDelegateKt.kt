@file:JvmName("InsertionAwareMediaPreferencesDelegateKt")

package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer

/**
 * Whether any supported track of [trackType] has a language contained in [languages], ignoring case.
 */
internal fun hasLanguageInTracksByType(
    player: ExoPlayer,
    languages: List<String>,
    trackType: Int
): Boolean = player.currentTracks.groups
    .filter { it.type == trackType && it.isSupported }
    .flatMap { group -> (0 until group.length).mapNotNull { group.getTrackFormat(it).language } }
    .any { trackLanguage -> languages.any { language -> language.equals(trackLanguage, ignoreCase = true) } }
