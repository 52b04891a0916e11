/*
 * Holds retry settings from JSON: initialInterval and intervalModifier are required, the other
 * four nullable.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.eventedge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetryPolicy(
    val initialInterval: Int,
    val intervalModifier: Double,
    val jitterRange: Int?,
    val maxAttempts: Int?,
    val maxDuration: Int?,
    val maxInterval: Int?
)
