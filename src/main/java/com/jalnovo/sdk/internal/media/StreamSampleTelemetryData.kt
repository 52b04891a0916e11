package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The client's part of a stream sample: the playback and interaction it belongs to, the playhead
 * and bitrate at the time of the sample, when it was taken and what the stream was doing. Fields
 * the server sends beyond these are kept in [extraData] (see [StreamSampleAdapterFactory]).
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class StreamSampleTelemetryData(
    @Json(name = "playback_session_id") val playbackSessionId: String,
    @Json(name = "interaction_id") val interactionId: String,
    @Json(name = "play_head") val playHead: Long,
    val bitrate: Long?,
    val timestamp: Long,
    val event: String,
    @Transient val extraData: Map<String, Any>? = null
)
