/*
 * Body of a playback rights request, serialized through Moshi. Every field is required except
 * tveAuth, which may be null; @Keep keeps it from being stripped.
 */
package com.evtetec.dmp.internal.sdk

import androidx.annotation.Keep
import com.jalnovo.sdk.media.PlaybackRightsAiring
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class PlaybackRightsPayload(
    val playbackId: String,
    val playbackRights: Tracking,
    val airing: PlaybackRightsAiring,
    val tveAuth: TveAuth?,
)
