/*
 * One audio track; channels, characteristics and codec stay raw strings, and language may be null.
 */
package com.evtetec.dmp.rust

data class MediaXAudioTrack(
    val id: Int,
    val name: String,
    val language: String?,
    val isDefault: Boolean,
    val autoSelect: Boolean,
    val channels: String,
    val isDescriptiveAudio: Boolean,
    val characteristics: String,
    val codec: String,
)
