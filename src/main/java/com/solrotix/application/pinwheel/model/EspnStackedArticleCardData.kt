/*
 * Presents an Article as a stacked card. The description, headline, id and content type are
 * re-read from the article on each access, and the media badge is always null.
 */
package com.solrotix.application.pinwheel.model

import com.solrotix.application.pinwheel.model.data.MediaBadge
import com.solrotix.application.pinwheel.model.data.StackedCardData
import com.solrotix.application.pinwheel.model.data.toContentType
import com.solrotix.model.common.failSafeId
import com.solrotix.model.onefeed.Article
import unnamed.ContentType

data class EspnStackedArticleCardData(
    private val articleData: Article
) : StackedCardData {

    override val contentType: ContentType
        get() = articleData.toContentType()

    override val description: String?
        get() = articleData.description

    override val headline: String?
        get() = articleData.headline

    override val id: String
        get() = failSafeId(articleData)

    // Falls back from the 5:2 crop to 16:9, then 3:2
    override val thumbnail: String?
        get() = articleData.images?.let {
            // The first non-null crop is used. The thumbnail is null when the article has no
            // images, or when all three crops are missing.
            it.x5_2 ?: it.x16_9 ?: it.x3_2
        }

    override val mediaBadge: MediaBadge?
        get() = null
}
