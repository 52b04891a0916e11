/*
 * Badge data with an optional icon and title.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentTypeBadge(
    val icon: String?,
    val title: String?
)
