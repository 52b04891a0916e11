/*
 * Holds tracking values for a feed item, read from and written to JSON by TrackingJsonAdapter in
 * this package.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

/**
 * Every property is optional and defaults to null, so a key missing from the JSON leaves that
 * property null.
 */
@JsonClass(generateAdapter = true)
data class Tracking(
    val byline: String? = null,
    val contentScore: Int? = null,
    val index: Int? = null,
    val isCurated: Boolean? = null,
    val isPersonalized: Boolean? = null,
    val personalizedType: String? = null,
    val ruleName: String? = null,
    val ruleNumber: String? = null,
    val teamName: String? = null,
    val contentRuleName: String? = null,
    val coverageType: String? = null,
    val leagueName: String? = null,
    val sportName: String? = null,
    val trackingId: String? = null,
    val trackingName: String? = null,
    val categories: String? = null,
    val contentId: String? = null,
    val contentType: String? = null,
    val presentationType: String? = null,
)
