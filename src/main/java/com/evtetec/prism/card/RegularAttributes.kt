/*
 * Adds actions, badges, menus, thumbnail and inline playback flags on top of the condensed card
 * attributes. Every nullable member below may be absent for a given card, while the Boolean flags
 * always carry a value.
 */
package com.evtetec.prism.card

import com.evtetec.model.core.Actions
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.DurationBadge
import com.evtetec.model.core.Image
import com.evtetec.model.core.MetadataTag

interface RegularAttributes : CondensedAttributes {
    val action: Actions?
    val continueReading: Boolean
    val purchaseBadge: Boolean
    val premium: Boolean
    val metadataTags: List<MetadataTag>?
    val overflowMenu: Boolean
    val followButton: Boolean
    val deviceAspectRatio: DeviceAspectRatio?
    val durationBadge: DurationBadge?
    val displayProgress: Boolean
    val thumbnail: Image?
    val titleLogoUrl: String?

    // Position of state badge in enhanced card
    val stateBadge: StateBadge

    val availabilityBadge: AvailabilityBadge?
    val exclusive: Boolean

    /**
     * This flag and the two below it together describe inline playback: whether a card can play
     * inline, starts on its own, or starts on tap.
     */
    val inlinePlayable: Boolean
    val autoplay: Boolean
    val tapToPlayInline: Boolean

    // if true no state change when tapped.
    val inlineInteractive: Boolean
}
