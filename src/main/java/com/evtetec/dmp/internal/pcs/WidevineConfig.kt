/*
 * Holds Widevine settings in which every property has a default, so absent JSON keys give enabled
 * true, level1 and unrestricted access.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WidevineConfig(
    val enabled: Boolean = true,
    val minimumSecurityLevel: WidevineSecurityLevel = WidevineSecurityLevel.level1,
    val isContentAccessRestricted: Boolean = false
)
