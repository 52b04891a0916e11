/*
 * Presents a Video as a StackedCardData card. The id, thumbnail, description, headline and content
 * type are getters, so each read goes back to the wrapped video instead of a stored copy; only the
 * media badge is built once per instance.
 */
package com.solrotix.application.pinwheel.model

import com.solrotix.application.pinwheel.model.data.ContentType
import com.solrotix.application.pinwheel.model.data.MediaBadge
import com.solrotix.application.pinwheel.model.data.MediaBadgeLocation
import com.solrotix.application.pinwheel.model.data.MediaBadgeType
import com.solrotix.application.pinwheel.model.data.StackedCardData
import com.solrotix.application.pinwheel.model.data.toContentType
import com.solrotix.model.common.failSafeId
import com.solrotix.model.onefeed.Video

data class EspnStackedVideoCardData(private val videoData: Video) : StackedCardData {
    override val id: String
        get() = videoData.failSafeId()
    override val thumbnail: String?
        get() = videoData.thumbnail
    override val description: String?
        get() = videoData.description
    override val headline: String?
        get() = videoData.headline
    override val contentType: ContentType
        get() = videoData.toContentType()
    /**
     * Every instance gets the same badge: a centered video badge with a null third value.
     */
    override val mediaBadge: MediaBadge = MediaBadge(MediaBadgeLocation.CENTER, MediaBadgeType.VIDEO, null)
}
