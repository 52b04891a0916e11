/*
 * Device capabilities read from JSON: six SupportLevel flags that fall back to None when absent,
 * plus decoder and HDMI ability objects that have no default and must be present.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Capabilities(
    @Json(name = "dolby_atmos")
    val dolbyAtmos: SupportLevel = SupportLevel.None,
    @Json(name = "dolby_vision")
    val dolbyVision: SupportLevel = SupportLevel.None,
    @Json(name = "dolby_digital")
    val dolbyDigital: SupportLevel = SupportLevel.None,
    val hdr10: SupportLevel = SupportLevel.None,
    val h265: SupportLevel = SupportLevel.None,
    val hdcp: SupportLevel = SupportLevel.None,
    @Json(name = "decoder_abilities")
    val decoderAbilities: MediaDecoderCapabilities,
    @Json(name = "hdmi_abilities")
    val hdmiAbilities: MediaHdmiCapabilities,
)
