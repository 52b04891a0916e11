/*
 * Moshi-serialized pair of a required endpoint and an optional operation name.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceConfiguration(
    val endpoint: String,
    val operationName: String?
)
