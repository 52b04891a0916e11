/*
 * Builds a magazine entity lead card from one feed Card. Each display field is read from the card
 * once, when the object is constructed. The three actions, the canonical URL and the disclaimer
 * come from the caller and default to null.
 */
package com.solrotix.application.pinwheel.model

import com.solrotix.application.pinwheel.model.data.CardContentType
import com.solrotix.application.pinwheel.model.data.LeadCardAction
import com.solrotix.application.pinwheel.model.data.MagazineEntityLeadCardData
import com.solrotix.model.onefeed.Card
import com.solrotix.model.onefeed.DetailTag
import unnamed.ArticleContentType
import unnamed.ContentType
import unnamed.IssueContentType
import unnamed.UnknownContentType

data class NatGeoMagazineEntityLeadCardData(
    private val card: Card,
    override val action1: LeadCardAction? = null,
    override val action2: LeadCardAction? = null,
    override val action3: LeadCardAction? = null,
    override val canonicalUrl: String? = null,
    override val subscriptionDisclaimer: String? = null,
) : MagazineEntityLeadCardData {

    /**
     * The content id is preferred. The card's own id is used only when the content or its id is
     * null.
     */
    override val id: String? = card.content?.id ?: card.id
    override val type: String? = card.content?.type

    override val secondaryText: String? = card.secondaryText

    override val primaryText: String? = card.primaryText

    override val coverUrl: String? = card.content?.cover?.url

    /**
     * The thumbnail's direct url is used first. If that is null, the url of the first crop named
     * "2x3" is used, and the result is null when no such crop exists.
     */
    override val backgroundUrl: String? = card.thumbnail?.url ?: card.thumbnail?.crops?.firstOrNull { it.name == "2x3" }?.url

    /**
     * The raw type is matched against the enum strings. "article" yields ArticleContentType and
     * "issue" yields IssueContentType, and both carry id, which may be null. Any other type, or a
     * null type, yields UnknownContentType.
     */
    override val contentType: ContentType = when (type) {
        CardContentType.ARTICLE.type -> ArticleContentType(id)
        CardContentType.ISSUE.type -> IssueContentType(id)
        else -> UnknownContentType()
    }

    override val detailTags: List<DetailTag>? = card.detailTags
}
