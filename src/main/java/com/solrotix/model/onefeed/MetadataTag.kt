/*
 * A tag's optional Action, category and title, each nullable.
 */
package com.solrotix.model.onefeed

import com.evtetec.model.onefeed.Action
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataTag(
    val action: Action?,
    val category: String?,
    val title: String?
)
