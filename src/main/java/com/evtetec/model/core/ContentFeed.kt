package com.evtetec.model.core

/**
 * Describes a content feed as a data object.
 */
data class ContentFeed(
    val lead: Card?,
    val cards: List<Card>?,
    val metadata: Metadata?,
    val pageInfo: PageInfo?,
    val reflection: String?,
    val title: String?
)
