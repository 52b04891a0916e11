/*
 * Airing record with a Moshi adapter, pairing an airing id with a versioned alid and avails.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackRightsAiring(val airingId: String, val alid: VersionedId, val avails: List<VersionedId>)
