/*
 * Seven optional fields, all defaulting to null, so a Tracking can be built from any subset of
 * them.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tracking (
    val byline: String? = null,
    val isPersonalized: Boolean? = null,
    val teamName: String? = null,
    val coverageType: String? = null,
    val leagueName: String? = null,
    val sportName: String? = null,
    val trackingName: String? = null
)
