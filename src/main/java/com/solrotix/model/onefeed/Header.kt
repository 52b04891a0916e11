/*
 * Header fields parsed from JSON through Moshi; each one is nullable and defaults to null when its
 * key is missing.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Header(
    val action: String? = null,
    val color: String? = null,
    val image: String? = null,
    val isBreakingNews: Boolean? = null,
    val label: String? = null,
    val sublabel: String? = null,
    val actionText: String? = null,
    val title: String? = null,
)
