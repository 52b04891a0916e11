package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.squareup.moshi.JsonClass

/**
 * The QoS data of a fetched multivariant playlist: the playlist type it was fetched as (liveType)
 * and the server request that fetched it. Only playbackSessionId may be null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MultiVariantPlaylistFetchedEventData(
    override val playbackSessionId: String?,
    val offline: Boolean,
    val liveType: PlaylistType,
    val serverRequest: ServerRequest
) : BaseQosClientData
