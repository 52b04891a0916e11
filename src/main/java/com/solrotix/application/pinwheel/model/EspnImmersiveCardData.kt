/*
 * Turns a feed Article into an immersive card for the ImmersiveCardData interface. Callers can
 * pass every value to the primary constructor, or hand over an Article and let the secondary
 * constructor copy its fields once at construction.
 */
package com.solrotix.application.pinwheel.model

import com.solrotix.application.pinwheel.model.data.CardDetailTag
import com.solrotix.application.pinwheel.model.data.ImmersiveCardData
import com.solrotix.application.pinwheel.model.data.MediaBadge
import com.solrotix.application.pinwheel.model.data.SourceLabel
import com.solrotix.application.pinwheel.model.data.toContentType
import com.solrotix.model.common.failSafeId
import com.solrotix.model.onefeed.Article
import unnamed.ContentType

data class EspnImmersiveCardData(
    override val id: String,
    override val headline: String?,
    override val description: String?,
    override val backgroundImage: String?,
    override val cardDetailTags: List<CardDetailTag>?,
    override val mediaBadge: MediaBadge?,
    override val sourceLabel: SourceLabel?,
    override val contentType: ContentType,
    override val carouselCard: Boolean = false
) : ImmersiveCardData {

    /**
     * Uses the square image as the background. A non-null byline becomes a one-element tag list;
     * with no byline the tags are null. The SourceLabel is always created, holding nulls when the
     * article has no source label. mediaBadge is always null, and carouselCard keeps its false
     * default.
     */
    constructor(articleData: Article) : this(
        id = failSafeId(articleData),
        headline = articleData.headline,
        description = articleData.description,
        backgroundImage = articleData.images?.x1_1,
        cardDetailTags = articleData.byline?.let { listOf(CardDetailTag(it)) },
        mediaBadge = null,
        sourceLabel = SourceLabel(
            articleData.sourceLabel?.label,
            articleData.sourceLabel?.textColor,
            articleData.sourceLabel?.background
        ),
        contentType = articleData.toContentType()
    )
}
