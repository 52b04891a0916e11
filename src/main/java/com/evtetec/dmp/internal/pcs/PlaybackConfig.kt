/*
 * Holds playback settings decoded from JSON through the generated adapter. scenario is required,
 * and both video size limits must be passed but may be null. Every other property has a default.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.jalnovo.sdk.configuration.media.Protocol
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackConfig(
    val scenario: String,
    val maxVideoHeight: Int?,
    val maxVideoWidth: Int?,
    val maxVideoFrameRate: Int? = null,
    val forceAtmosSupport: Boolean = false,
    val allowAtmos: Boolean = true,
    val widevine: WidevineConfig = WidevineConfig(),
    val adPartner: String? = null,
    val resolutionDefaults: List<String>? = null,
    val playlistUrlHttpProtocolDefault: Protocol? = null,
    val timelineProgressEventIntervalMs: Long? = null
)
