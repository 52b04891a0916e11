/*
 * Holds the bootstrap JSON payload, mapping each wire key through @Json onto a property. When a
 * key is absent, the boolean flags default to true and the other fields to null.
 * BootstrapResponseJsonAdapter depends on these defaults through its constructor mask.
 */
package com.solrotix.fantasy.bootstrap.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BootstrapResponse(
    @Json(name = "braze") val brazeEnabled: Boolean = true,
    @Json(name = "crashlytics") val crashlyticsEnabled: Boolean = true,
    @Json(name = "networkTracking") val networkTrackingEnabled: Boolean = true,
    @Json(name = "kochava") val kochavaEnabled: Boolean = true,
    @Json(name = "rating") val rating: Rating? = null,
    @Json(name = "CSS-URL") val cssUrl: String? = null,
    @Json(name = "CLIENT-ID") val clientId: String? = null,
    @Json(name = "newrelic") val newRelicEnabled: Boolean = true,
    @Json(name = "videoAPIURL") val videoApiUrl: String? = null,
    @Json(name = "gadUnitId") val googleAdUnitId: String? = null
)
