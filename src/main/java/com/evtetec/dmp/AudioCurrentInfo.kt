package com.evtetec.dmp

/**
 * Represents the audio information for the current playing program
 *
 * @property name The name of the audio track
 * @property language The language of the audio
 * @property describesVideo Whether the audio describes the video or not
 * @property dialogueEnhancement Whether the audio is enhancing the dialogue or not
 * @property format Audio format
 */
data class AudioCurrentInfo(
    val name: String,
    val language: String?,
    val describesVideo: Boolean,
    val dialogueEnhancement: Boolean,
    val format: AudioFormat
)
