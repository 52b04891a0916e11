/*
 * Presents a core Card as browse lead card data. Every property is read from the card once, when
 * the object is constructed, and the content type is always unknown.
 */
package com.solrotix.application.pinwheel.model

import com.evtetec.model.core.Card
import com.evtetec.model.core.DetailTag
import com.evtetec.model.core.Thumbnail
import com.solrotix.application.pinwheel.model.data.BrowseLeadCardData
import com.solrotix.application.pinwheel.model.data.UnknownContentType

data class NatGeoBrowseEntityLeadCardData(private val card: Card) : BrowseLeadCardData {
    override val primaryText = card.primaryText

    override val type: String? = card.type
    override val detailTags: List<DetailTag>? = card.detailTags
    override val id = card.id
    override val contentType = UnknownContentType()
    override val background: Thumbnail? = card.thumbnail
}
