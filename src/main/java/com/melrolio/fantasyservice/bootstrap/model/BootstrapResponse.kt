/*
 * Holds startup settings parsed from JSON: four on/off toggles that default to true, an optional
 * rating prompt, and four optional strings.
 */
package com.melrolio.fantasyservice.bootstrap.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BootstrapResponse (
    @Json(name = "braze")
    val brazeEnabled: Boolean = true,
    @Json(name = "networkTracking")
    val networkTrackingEnabled: Boolean = true,
    @Json(name = "kochava")
    val kochavaEnabled: Boolean = true,
    @Json(name = "rating")
    val rating: Rating? = null,
    @Json(name = "CSS-URL")
    val cssUrl: String? = null,
    @Json(name = "CLIENT-ID")
    val clientId: String? = null,
    @Json(name = "newrelic")
    val newRelicEnabled: Boolean = true,
    @Json(name = "videoAPIURL")
    val videoApiUrl: String? = null,
    @Json(name = "gadUnitId")
    val googleAdUnitId: String? = null
)
