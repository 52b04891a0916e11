/*
 * Holds a media response's stream, nested tracking map, playhead and optional thumbnail links,
 * decoded by Moshi; the no-argument constructor gives an empty instance from defaults.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.MediaThumbnailLinks
import com.jalnovo.sdk.media.MediaPlayhead
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class MediaPayload(
    val stream: MediaPayloadStream,
    val tracking: Map<String, Map<String, Any>>,
    val playhead: MediaPlayhead = MediaPlayhead(),
    val thumbnails: MediaThumbnailLinks? = null
) {
    // Empty payload built from default values
    constructor() : this(MediaPayloadStream(), emptyMap(), MediaPlayhead())
}
