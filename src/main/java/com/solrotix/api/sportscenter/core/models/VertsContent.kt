/*
 * Every property has a default, so construction may omit any of them: items becomes empty and the
 * rest null.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VertsContent(
    val items: List<VertsItem> = emptyList(),
    val pagination: Pagination? = null,
    val requestedVideoUnavailable: Boolean? = null,
    val analytics: VertsContentAnalytics? = null
)
