/*
 * Describes the audio in use: its name, optional language, accessibility flags and format.
 */
package com.evtetec.dmp.rust

data class MediaXAudioCurrentInfo(
    val name: String,
    val language: String?,
    val describesVideo: Boolean,
    val dialogueEnhancement: Boolean,
    val format: MediaXAudioFormat,
)
