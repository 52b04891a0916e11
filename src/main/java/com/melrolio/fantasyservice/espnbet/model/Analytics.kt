/*
 * Five optional text fields, each null unless supplied, read from JSON by AnalyticsJsonAdapter.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Analytics(
    val pageName: String? = null,
    val section: String? = null,
    val league: String? = null,
    val sport: String? = null,
    val contentType: String? = null
)
