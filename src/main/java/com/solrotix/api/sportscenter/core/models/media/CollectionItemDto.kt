package com.solrotix.api.sportscenter.core.models.media

/**
 * A collection item: its entries, the entry shown first, and its display and analytics data.
 * VertsItemAdapter reads and writes it; only displayData may be missing.
 */
data class CollectionItemDto(
    val id: String,
    val items: List<CollectionItemEntry>,
    val selectedItemIndex: Int,
    val displayData: DisplayDataDto?,
    val analytics: AnalyticsDto
) : MediaContent
