/*
 * Presents a Video as an inline card, in the same way as the article variant. Headline, id,
 * content type and thumbnail are read from the video on each access. The video supplies its own
 * thumbnail field, and the card always carries a centered video badge.
 */
package com.solrotix.application.pinwheel.model

import com.evtetec.model.core.Progress
import com.evtetec.widget.styleabletext.StylingInfo
import com.solrotix.application.pinwheel.model.data.InlineCardData
import com.solrotix.application.pinwheel.model.data.MediaBadge
import com.solrotix.application.pinwheel.model.data.MediaBadgeLocation
import com.solrotix.application.pinwheel.model.data.MediaBadgeType
import com.solrotix.application.pinwheel.model.data.toContentType
import com.solrotix.model.common.failSafeId
import com.solrotix.model.onefeed.Video
import unnamed.ContentType

data class EspnInlineVideoCardData(
    private val videoData: Video
) : InlineCardData {
    /**
     * This property is writable and starts as null. Only constructor parameters take part in the
     * data class's equals and hashCode, so it is left out of both.
     */
    override var progress: Progress? = null

    /**
     * This is created once per instance with null as its third argument, unlike the getters, which
     * re-read the video every time.
     */
    override val mediaBadge: MediaBadge? = MediaBadge(
        MediaBadgeLocation.CENTER,
        MediaBadgeType.VIDEO,
        null
    )

    override val contentType: ContentType
        get() = videoData.toContentType()

    override val headline: String?
        get() = videoData.headline

    override val id: String
        get() = failSafeId(videoData)

    override val thumbnail: String?
        get() = videoData.thumbnail

    override val contentAction: String?
        get() = null

    override val description: String?
        get() = null

    override val exclusive: Boolean
        get() = false

    override val secondaryTextStyles: List<StylingInfo>?
        get() = null

}
