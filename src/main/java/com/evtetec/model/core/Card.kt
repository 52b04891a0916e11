/*
 * Holds one card as an immutable value; id is its only non-nullable field.
 */
package com.evtetec.model.core

/**
 * The cards field holds Card values of this same type, so cards can form a tree.
 */
data class Card(
    val actions: Actions?,
    val attributes: Attributes?,
    val availabilityBadge: AvailabilityBadge?,
    val cards: List<Card>?,
    val content: Content<*>?,
    val contentTypeBadge: ContentTypeBadge?,
    val detailTags: List<DetailTag>?,
    val footer: GroupCardSection?,
    val header: GroupCardSection?,
    val id: String,
    val metadataTags: List<Any>?,
    val primaryText: String?,
    val secondaryText: String?,
    val thumbnail: Thumbnail?,
    val type: String?,
)
