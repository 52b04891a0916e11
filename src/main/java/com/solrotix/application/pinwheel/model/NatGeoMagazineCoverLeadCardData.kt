/*
 * Maps a feed Card onto a magazine-cover lead card, copying text, cover, tags and images at
 * construction. The two actions default to null and come only from the caller. The id prefers the
 * content id over the card id. The content type is always gf0, whatever the card holds.
 */
package com.solrotix.application.pinwheel.model

import com.evtetec.model.core.Thumbnail
import com.solrotix.application.pinwheel.model.data.LeadCardAction
import com.solrotix.application.pinwheel.model.data.MagazineCoverLeadCardData
import com.solrotix.application.pinwheel.model.data.mapping.toThumbnail
import com.solrotix.model.onefeed.Card
import com.solrotix.model.onefeed.DetailTag

import unnamed.bf0
import unnamed.gf0

data class NatGeoMagazineCoverLeadCardData(
    private val card: Card,
    override val viewAction: LeadCardAction? = null,
    override val action: LeadCardAction? = null
) : MagazineCoverLeadCardData {
    override val id: String = card.content?.id ?: card.id
    override val type: String? = card.content?.type
    override val secondaryText: String? = card.secondaryText
    override val primaryText: String? = card.primaryText
    override val coverUrl: String? = card.content?.cover?.url
    /**
     * Reads the same cover url as coverUrl, so both properties always hold the same value.
     */
    override val backgroundUrl: String? = card.content?.cover?.url
    override val contentType: bf0 = gf0()
    override val detailTags: List<DetailTag>? = card.detailTags
    override val thumbnail: Thumbnail? = card.thumbnail?.toThumbnail()
    override val logo: Thumbnail? = card.logo?.toThumbnail()
}
