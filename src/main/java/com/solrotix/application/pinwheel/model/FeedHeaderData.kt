/*
 * Carries a feed section header built from a title and an id, with action text and deep link that
 * default to null. Subheader and header image are always null, and content type is always unknown.
 */
package com.solrotix.application.pinwheel.model

import com.solrotix.application.pinwheel.model.data.ContentType
import com.solrotix.application.pinwheel.model.data.HeaderData
import com.solrotix.application.pinwheel.model.data.UnknownContentType

data class FeedHeaderData(
    private val headerTitle: String?,
    private val headerId: String,
    private val actionText: String? = null,
    private val deepLinkUrl: String? = null
) : HeaderData {
    override val id = headerId
    override val header = headerTitle
    /**
     * A new UnknownContentType is created on each read.
     */
    override val contentType: ContentType
        get() = UnknownContentType()
    override val subHeader = null
    override val headerImage = null
    override val action = actionText
    override val deepLink = deepLinkUrl
}
