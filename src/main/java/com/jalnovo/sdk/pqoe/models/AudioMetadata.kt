/*
 * Describes one audio track; channel count and codec may be null, other fields are required.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioMetadata(
    val audioChannels: Int?,
    val audioCodec: String?,
    val language: String,
    val name: String,
    val playlistAudioTrackType: AudioTrackType
)
