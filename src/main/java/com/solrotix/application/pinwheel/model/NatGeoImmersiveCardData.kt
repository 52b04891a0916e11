/*
 * Presents a onefeed Card as immersive card data that also reports premium status. Id, content
 * type, detail tags and both flags are computed once at construction. Background image,
 * description and headline are getters that read the card on each access. Media badge and source
 * label are always null.
 */
package com.solrotix.application.pinwheel.model

import com.solrotix.application.pinwheel.model.data.CardDetailTag
import com.solrotix.application.pinwheel.model.data.ContentType
import com.solrotix.application.pinwheel.model.data.ImmersiveCardData
import com.solrotix.application.pinwheel.model.data.MediaBadge
import com.solrotix.application.pinwheel.model.data.PremiumCard
import com.solrotix.application.pinwheel.model.data.SourceLabel
import com.solrotix.model.onefeed.Card

data class NatGeoImmersiveCardData (private val card: Card, override val carouselCard: Boolean = false) : ImmersiveCardData, PremiumCard {

    override val mediaBadge: MediaBadge? = null
    override val sourceLabel: SourceLabel? = null

    override val id: String? = card.id
    override val contentType: ContentType = card.toContentType()
    override val cardDetailTags: List<CardDetailTag>? = card.detailTags.toDetailsTagList()
    /**
     * False when the badge or its icon is null, or when the icon is any other string.
     */
    val availabilityBadge: Boolean = card.availabilityBadge?.icon == "badge:subscriptionRequiring"
    /**
     * A missing attributes object or a null premium value counts as not premium.
     */
    override val premium: Boolean = card.attributes?.premium == true

    override val backgroundImage: String?
        get() = card.thumbnail?.url
    override val description: String?
        get() = card.secondaryText
    override val headline: String?
        get() = card.primaryText

}
