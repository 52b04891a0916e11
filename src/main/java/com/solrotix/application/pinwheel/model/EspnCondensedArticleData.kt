/*
 * Adapts an Article to condensed card data. The id, content type and headline are read from the
 * article on each access, while the icon, span text and styling info are always null.
 */
package com.solrotix.application.pinwheel.model

import com.evtetec.widget.styleabletext.StylingInfo
import com.solrotix.application.pinwheel.model.data.CondensedCardData
import com.solrotix.application.pinwheel.model.data.toContentType
import com.solrotix.model.common.failSafeId
import com.solrotix.model.onefeed.Article
import unnamed.ContentType

data class EspnCondensedArticleData(
    private val articleData: Article
) : CondensedCardData {
    override val id: String get() = articleData.failSafeId()
    override val contentType: ContentType get() = articleData.toContentType()
    override val headline: String get() = articleData.headline
    override val contentIcon: String? get() = null
    override val spanText: String? get() = null
    override val stylingInfo: List<StylingInfo>? get() = null
}
