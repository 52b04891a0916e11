/*
 * Holds one optional eventsRefreshURL string, null when the JSON omits it.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionRefreshRules(
    val eventsRefreshURL: String? = null
)
