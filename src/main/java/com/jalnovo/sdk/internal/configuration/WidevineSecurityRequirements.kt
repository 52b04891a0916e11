/*
 * Widevine requirement settings; absent JSON keys fall back to disabled and level3.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidevineSecurityRequirements(
    val enabled: Boolean = false,
    val minimumSecurityLevel: WidevineSecurityLevel = WidevineSecurityLevel.level3
)
