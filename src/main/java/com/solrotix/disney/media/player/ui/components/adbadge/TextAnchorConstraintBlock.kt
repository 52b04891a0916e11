/*
 * Starts an element after the countdown when there is countdown text, and after the label
 * reference otherwise.
 */
package com.solrotix.disney.media.player.ui.components.adbadge

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import kotlin.Unit

class TextAnchorConstraintBlock(
    private val countdownText: String?,
    private val textAnchor: ConstrainedLayoutReference,
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            // For example, a countdown of "0:15" links to textAnchor's end, while a null countdown
            // links to anchor's end.
            val linkTarget = if (countdownText != null) textAnchor else anchor
            start.linkTo(linkTarget.end)
        }
    }
}
