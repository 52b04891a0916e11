/*
 * Constrains an element to start at a given reference's end and to be centred vertically between
 * the parent's top and bottom.
 */
package com.solrotix.disney.media.player.ui.components.adbadge

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import kotlin.Unit

class AnchorConstraintBlock(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(anchor.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
