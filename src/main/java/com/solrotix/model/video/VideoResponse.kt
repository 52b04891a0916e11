/*
 * Video response holding content items, product URL strings, result counts, refresh rules, status
 * and timestamp; the lists default to empty and the counts to 0.
 */
package com.solrotix.model.video

import com.solrotix.model.componentfeed.Item
import com.solrotix.model.componentfeed.SectionRefreshRules
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoResponse(
    val content: List<Item> = listOf(),
    val productAPIURL: List<String> = listOf(),
    val resultsCount: Int? = 0,
    val resultsLimit: Int? = 0,
    val resultsOffset: Int? = 0,
    val sectionRefreshRules: SectionRefreshRules? = null,
    val status: String? = null,
    val timestamp: String? = null
)
