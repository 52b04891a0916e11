package com.solrotix.api.sportscenter.core.models.media

/**
 * One entry of a collection: its type as the JSON gives it ("video" or "image") and the content
 * read for that type.
 */
data class CollectionItemEntry(
    val type: String,
    val item: CollectionItemContent
)
