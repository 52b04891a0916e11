/*
 * Pairs zip strings with an AudienceMatch; neither property has a default.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventBlackoutApiModel(
    val zip: List<String>,
    val match: AudienceMatch
)
