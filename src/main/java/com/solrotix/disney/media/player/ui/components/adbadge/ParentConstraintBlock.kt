/*
 * A stateless constraint block that pins an element's start to the parent's start and leaves its
 * vertical placement unset.
 */
package com.solrotix.disney.media.player.ui.components.adbadge

import androidx.constraintlayout.compose.ConstrainScope

import kotlin.Unit

object ParentConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(parent.start)
        }
    }
}
