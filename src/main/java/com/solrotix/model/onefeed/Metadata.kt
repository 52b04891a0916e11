/*
 * Holds descriptive fields for a feed item; every field is nullable, so any key may be absent.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metadata(
        val accessibilityCaption: String?,
        val canonicalUrl: String?,
        val created: String?,
        val excerpt: String?,
        val flags: List<String>?,
        val published: String?,
        val taxonomy: List<Taxonomy>?
)
