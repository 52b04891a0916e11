package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

/**
 * Stores ad audio data.
 */
@JsonClass(generateAdapter = true)
data class AdAudioData(
        val playlistAudioChannels: Int,
        val playlistAudioCodec: String,
        val playlistAudioLanguage: String,
        val playlistAudioName: String
)
