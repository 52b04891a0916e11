/*
 * All three counters are nullable and have no defaults, so each must be passed.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageInfo(
    val offset: Int?,
    val resultCount: Int?,
    val totalCount: Int?
)
