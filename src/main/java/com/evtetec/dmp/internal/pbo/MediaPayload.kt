/*
 * Holds a media payload's stream, tracking map, playhead and optional thumbnails. Every property
 * has a default, so a JSON object may leave out any key, and MediaPayloadJsonAdapter reads and
 * writes it.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.internal.media.MediaPayloadStream
import androidx.annotation.Keep
import com.jalnovo.sdk.MediaThumbnailLinks
import com.jalnovo.sdk.media.MediaPlayhead
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class MediaPayload(
    val stream: MediaPayloadStream = MediaPayloadStream(),
    val tracking: Map<String, Map<String, Any>> = emptyMap(),
    val playhead: MediaPlayhead = MediaPlayhead(),
    val thumbnails: MediaThumbnailLinks? = null,
)
