/*
 * Holds an optional tag string, which is null when the JSON omits it.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaywallTagResponse(
    val tag: String? = null
)
