/*
 * Carries a single optional dssHost string that defaults to null.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DssHostNameResponse(
    val dssHost: String? = null
)
