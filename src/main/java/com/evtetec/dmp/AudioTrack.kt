package com.evtetec.dmp

/**
 * Represents an audio rendition under a specific language
 *
 * @property id The unique id to identify the audio rendition
 * @property name The name of the audio
 * @property language The language of the audio (if provided)
 * @property isDefault Whether this rendition is the default selected or not
 * @property autoSelect Whether this rendition is auto selected or not
 * @property channels Number of audio channels
 * @property isDescriptiveAudio Whether this rendition is descriptive audio or not
 * @property characteristics Descriptive characteristics of the media
 * @property codec The codec of the audio
 */
data class AudioTrack(
    val id: Int,
    val name: String,
    val language: String?,
    val isDefault: Boolean,
    val autoSelect: Boolean,
    val channels: String,
    val isDescriptiveAudio: Boolean,
    val characteristics: String,
    val codec: String
)
