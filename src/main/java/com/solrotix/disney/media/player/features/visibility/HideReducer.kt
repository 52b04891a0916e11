/*
 * Reducer that ignores the old state and always returns shared HIDDEN.
 */
package com.solrotix.disney.media.player.features.visibility

internal class HideReducer : (VisibilityViewState) -> VisibilityViewState {

    override fun invoke(old: VisibilityViewState) = VisibilityViewStates.HIDDEN
}
