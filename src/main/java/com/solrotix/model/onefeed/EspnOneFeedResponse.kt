/*
 * JSON model of a feed page: content items, paging counts, refresh rules, status and timestamp;
 * content defaults to an empty list, everything else to null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EspnOneFeedResponse(
    val content: List<Content> = emptyList(),
    val productAPIURL: String? = null,
    val resultsCount: Int? = null,
    val resultsLimit: Int? = null,
    val resultsOffset: Int? = null,
    val sectionRefreshRules: SectionRefreshRules? = null,
    val status: String? = null,
    val timestamp: String? = null
)
