/*
 * Wraps search-result values in an inline card model and derives two extra properties from raw
 * strings. The badge comes from the icon name alone. The content type comes from a type name, a
 * content id and an action string. Both are computed once, at construction, from private
 * constructor parameters that are not exposed otherwise, so changing those inputs requires a new
 * instance.
 */
package com.solrotix.application.pinwheel.model

import com.evtetec.model.core.Progress
import com.evtetec.widget.styleabletext.StylingInfo
import com.solrotix.application.pinwheel.model.data.CardContentType
import com.solrotix.application.pinwheel.model.data.InlineCardData
import com.solrotix.application.pinwheel.model.data.MediaBadge
import com.solrotix.application.pinwheel.model.data.MediaBadgeLocation
import com.solrotix.application.pinwheel.model.data.MediaBadgeType
import com.solrotix.application.pinwheel.model.data.PremiumCard
import com.solrotix.application.pinwheel.model.data.contentTypeFromString

import unnamed.bf0
import unnamed.cf0
import unnamed.df0
import unnamed.ef0
import unnamed.ff0
import unnamed.gf0
import unnamed.hf0
import unnamed.ze0

data class NatGeoInlineSearchResultCardData(
    override val id: String,
    override val headline: String?,
    override val description: String? = null,
    override val thumbnail: String?,
    override val contentAction: String?,
    override val exclusive: Boolean = false,
    override val secondaryTextStyles: List<StylingInfo>?,
    private val contentTypeName: String?,
    private val contentId: String?,
    override val premium: Boolean = false,
    private val mediaIcon: String? = null,
    override val progress: Progress? = null
) : InlineCardData, PremiumCard {
    /**
     * Evaluated during construction from the constructor parameter, so the badge is fixed for the
     * lifetime of the instance.
     */
    override val mediaBadge: MediaBadge? = toMediaBadge(mediaIcon)
    /**
     * Passes contentAction as the contentUrl argument of toContentType, where only the INTERACTIVE
     * branch uses it.
     */
    override val contentType: bf0 = toContentType(contentTypeName, contentId, contentAction)
}

/**
 * Maps a "badge:*" icon name to a bottom-placed [MediaBadge], or null for unknown icons.
 */
fun toMediaBadge(icon: String?): MediaBadge? =
    when (icon) {
        "badge:photo" -> MediaBadge(type = MediaBadgeType.PHOTO, location = MediaBadgeLocation.BOTTOM)
        "badge:image" -> MediaBadge(type = MediaBadgeType.IMAGE, location = MediaBadgeLocation.BOTTOM)
        "badge:photoGallery" -> MediaBadge(type = MediaBadgeType.PHOTO_GALLERY, location = MediaBadgeLocation.BOTTOM)
        "badge:video" -> MediaBadge(type = MediaBadgeType.VIDEO, location = MediaBadgeLocation.BOTTOM)
        else -> null
    }

/**
 * Picks a bf0 subtype from the parsed type name, carrying contentId into every branch except the
 * two gf0 fallbacks.
 */
fun toContentType(contentType: String?, contentId: String?, contentUrl: String?): bf0 {
    // A null contentId always yields gf0 whatever the type name, since every other branch needs an
    // id.
    return if (contentId == null) {
        gf0()
    } else when (contentTypeFromString(contentType)) {
        // ACTION and ARTICLE both map to ze0, so they cannot be told apart after conversion.
        CardContentType.ACTION, CardContentType.ARTICLE -> ze0(contentId)
        CardContentType.GALLERY -> ff0(contentId)
        CardContentType.PHOTO -> ef0(contentId)
        // A null contentUrl becomes an empty string, so cf0 always receives a non-null url.
        CardContentType.INTERACTIVE -> cf0(contentId, contentUrl ?: "")
        CardContentType.ISSUE, CardContentType.MAGAZINE -> df0(contentId)
        CardContentType.VIDEO -> hf0(contentId)
        else -> gf0()
    }
}
