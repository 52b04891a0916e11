/*
 * Holds one optional href string, null when the JSON omits it.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressiveDownload(
    val href: String? = null
)
