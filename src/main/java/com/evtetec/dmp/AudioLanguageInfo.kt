package com.evtetec.dmp

/**
 * Represents the audio information, grouped by language
 *
 * @property name The name of the audio track
 * @property language The language of the audio
 * @property hasDescribesVideo Whether there is an audio rendition that describes the video or not
 * @property hasDialogueEnhancement Whether there is an audio rendition that enhances the dialogue or not
 * @property selected Whether this is the currently selected audio language
 * @property formats The list of unique audio formats available from the audio renditions
 */
data class AudioLanguageInfo(
    val name: String,
    val language: String?,
    val hasDescribesVideo: Boolean,
    val hasDialogueEnhancement: Boolean,
    val selected: Boolean,
    val formats: List<AudioFormat>
)
