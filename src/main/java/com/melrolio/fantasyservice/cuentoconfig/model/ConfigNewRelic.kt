/*
 * Parcelable, JSON-mapped settings with two flags defaulting to true; the JSON key networkTracking
 * binds to the networkTrackingEnabled property.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ConfigNewRelic(
    val enabled: Boolean = true,
    @Json(name = "networkTracking") val networkTrackingEnabled: Boolean = true
) : Parcelable
