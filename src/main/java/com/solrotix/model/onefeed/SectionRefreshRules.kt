/*
 * Carries one optional eventsRefreshURL that defaults to null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionRefreshRules(
    val eventsRefreshURL: String? = null
)
