/*
 * One entry in the content list: a type string, its MediaContent and a terminal flag, all three
 * required.
 */
package com.solrotix.api.sportscenter.core.models

import com.solrotix.api.sportscenter.core.models.media.MediaContent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VertsItem(
    val type: String,
    val item: MediaContent,
    val isTerminal: Boolean
)
