/*
 * Feed content model read by Moshi. Every field except the required items list may be absent and
 * then defaults to null.
 */
package com.solrotix.model.onefeed

import com.solrotix.model.pinwheel.Cardable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
    val footer: Footer? = null,
    val header: Header? = null,
    val id: String? = null,
    val items: List<Item>,
    val publishedDate: String? = null,
    val type: String? = null
) : Cardable
