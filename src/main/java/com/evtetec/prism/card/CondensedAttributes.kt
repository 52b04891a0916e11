/*
 * Minimal set of card attributes, extended by RegularAttributes.
 */
package com.evtetec.prism.card

import android.net.Uri

interface CondensedAttributes {
    val id: String
    val primaryText: String
    val tapAction: Uri
    /**
     * Nullable, so a card may have no detail tags at all.
     */
    val detailTags: List<String>?
    val cardStyle: CardStyle
    val mediaBadge: MediaBadge
    val type: CardContentType
    val availabilityIndicator: String?
}
