package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The playback rights of the stream: how it was authorized, the rights context, the airing's ids,
 * the content type, the airing and the seek range allowed.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class MediaPlaybackRights(
    val authorizationType: AuthorizationType,
    val playbackRightsContext: String,
    val externalIds: LinearIds,
    val contentType: String,
    val airing: Airing?,
    val seekRange: SeekRange? = null
)
