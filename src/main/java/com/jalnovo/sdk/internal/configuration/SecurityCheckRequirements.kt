package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * The security checks that media playback needs, by DRM system; when absent, Widevine checks are
 * off.
 */
@JsonClass(generateAdapter = true)
public data class SecurityCheckRequirements(
    val widevine: WidevineSecurityRequirements = WidevineSecurityRequirements()
)
