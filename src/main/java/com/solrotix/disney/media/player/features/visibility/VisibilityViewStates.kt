/*
 * Shared hidden and visible states that reducers return as fixed values.
 */
package com.solrotix.disney.media.player.features.visibility

object VisibilityViewStates {
    val HIDDEN = VisibilityViewState(
        visible = false
    )
    val VISIBLE = VisibilityViewState(
        visible = true
    )
}
