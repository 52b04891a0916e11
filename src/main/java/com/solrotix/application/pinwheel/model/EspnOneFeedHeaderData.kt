/*
 * Holds a feed section header. It is either given all its values directly or mapped from a Header
 * together with an id supplied by the caller.
 */
package com.solrotix.application.pinwheel.model

import com.solrotix.application.pinwheel.model.data.HeaderData
import com.solrotix.model.onefeed.Header
import unnamed.ContentType
import unnamed.UnknownContentType

data class EspnOneFeedHeaderData(
    override val id: String,
    override val header: String?,
    override val subHeader: String?,
    override val headerImage: String?,
    override val deepLink: String?,
    override val action: String?,
    override val contentType: ContentType
) : HeaderData {
    /**
     * The field names do not match one to one. The header's action goes to deepLink and its
     * actionText goes to action. The content type is always an UnknownContentType.
     */
    constructor(
        headerData: Header,
        id: String
    ) : this(
        id,
        header = headerData.label,
        subHeader = headerData.sublabel,
        headerImage = headerData.image,
        deepLink = headerData.action,
        action = headerData.actionText,
        contentType = UnknownContentType()
    )
}
