/*
 * Lists what an immersive card exposes, including tags, source label, media badge and a carousel
 * flag. Its content equality for diffing is delegated to ContentComparisons.areSameContent.
 */
package com.solrotix.application.pinwheel.model.data

import unnamed.ContentComparisons
import unnamed.ContentType
import unnamed.DiffItem

interface ImmersiveCardData: DiffItem {
    override val id: String?
    val headline: String?
    val description: String?
    val backgroundImage: String?
    val cardDetailTags: List<CardDetailTag>?
    val sourceLabel: SourceLabel?
    val mediaBadge: MediaBadge?
    val contentType: ContentType
    val carouselCard: Boolean

    override fun isSameContent(other: DiffItem): Boolean {
        return ContentComparisons.areSameContent(this, other)
    }
}
