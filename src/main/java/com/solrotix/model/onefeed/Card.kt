/*
 * Holds one card's data as an immutable value that Moshi can read and write. Only id is required,
 * every other field defaults to null, and cards can hold further nested Card lists.
 */
package com.solrotix.model.onefeed

import com.evtetec.model.onefeed.Content
import com.solrotix.model.pinwheel.Cardable
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi pairs this class with CardJsonAdapter for both reading and
 * writing.
 */
@JsonClass(generateAdapter = true)
data class Card(
    val actions: Actions? = null,
    val attributes: Attributes? = null,
    val availabilityBadge: AvailabilityBadge? = null,
    val content: Content? = null,
    val contentTypeBadge: ContentTypeBadge? = null,
    val detailTags: List<DetailTag>? = null,
    val id: String,
    val metadataTags: List<MetadataTag>? = null,
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val thumbnail: Thumbnail? = null,
    val logo : Thumbnail? = null,
    val type: String? = null,
    val cards: List<Card>? = null,
    val header: Header? = null,
): Cardable
