/*
 * Top-level feed response. cards defaults to an empty list; the other fields are nullable.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NatGeoContentFeedResponse(
    val cards: List<Card> = listOf(),
    val metadata: Metadata?,
    val pageInfo: PageInfo?,
    val reflection: String?,
    val title: String?
)
