/*
 * Presents an Article as an inline card. The headline, id, content type and square thumbnail are
 * read from the article each time they are accessed, not stored. Every other field is fixed at
 * null or false.
 */
package com.solrotix.application.pinwheel.model

import com.evtetec.model.core.Progress
import com.evtetec.widget.styleabletext.StylingInfo
import com.solrotix.application.pinwheel.model.data.InlineCardData
import com.solrotix.application.pinwheel.model.data.MediaBadge
import com.solrotix.application.pinwheel.model.data.toContentType
import com.solrotix.model.common.failSafeId
import com.solrotix.model.onefeed.Article
import unnamed.ContentType

data class EspnInlineArticleCardData(
    private val articleData: Article
) : InlineCardData {
    /**
     * This is the only writable member, and it starts as null. Because it is declared in the class
     * body, it takes no part in the data class's equals, hashCode or toString.
     */
    override var progress: Progress? = null

    override val mediaBadge: MediaBadge?
        get() = null

    override val contentType: ContentType
        get() = articleData.toContentType()

    override val headline: String?
        get() = articleData.headline

    override val id: String
        get() = failSafeId(articleData)

    override val thumbnail: String?
        get() = articleData.images?.x1_1

    override val contentAction: String?
        get() = null

    override val description: String?
        get() = null

    override val exclusive: Boolean
        get() = false

    override val secondaryTextStyles: List<StylingInfo>?
        get() = null

}
