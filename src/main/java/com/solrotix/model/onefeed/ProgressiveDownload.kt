/*
 * Wraps one optional href string that defaults to null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressiveDownload(
    val href: String? = null
)
