package com.solrotix.disney.media.player.ui.utils

import androidx.annotation.DrawableRes
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * The drawable id of the icon that a player control shows, kept in the control's semantics.
 */
val IconResourceKey = SemanticsPropertyKey<Int>("IconResource")

/**
 * Records [resourceId] as the icon resource of this semantics node.
 */
fun SemanticsPropertyReceiver.iconResource(@DrawableRes resourceId: Int) {
    this[IconResourceKey] = resourceId
}

object SemanticsUtils {

    /**
     * Records [iconRes] as the icon resource of [receiver]'s node, as [iconResource] does.
     */
    fun applyTagIndex(receiver: SemanticsPropertyReceiver, @DrawableRes iconRes: Int) {
        receiver.iconResource(iconRes)
    }
}
