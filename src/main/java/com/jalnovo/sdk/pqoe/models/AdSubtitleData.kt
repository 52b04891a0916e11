package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

/**
 * Whether subtitles showed during an ad, and which playlist subtitle track, when one did.
 */
@JsonClass(generateAdapter = true)
data class AdSubtitleData(
    val subtitleVisibility: Boolean,
    val playlistSubtitleLanguage: String?,
    val playlistSubtitleName: String?
)
