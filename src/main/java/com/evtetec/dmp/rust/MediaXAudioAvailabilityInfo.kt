/*
 * Holds the audio languages and formats on offer as one immutable value.
 */
package com.evtetec.dmp.rust

data class MediaXAudioAvailabilityInfo(
    val languages: List<MediaXAudioLanguageInfo>,
    val formats: List<MediaXAudioFormat>,
)
