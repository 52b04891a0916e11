/*
 * Forwards each drag value to whichever callback the State holds when the call happens.
 */
package com.solrotix.disney.media.player.ui.components.seekbar

import androidx.compose.runtime.State

internal class DragValueHandler(
    private val onDragState: State<(Float) -> Unit>,
) {
    suspend fun invoke(dragValue: Float) {
        onDragState.value.invoke(dragValue)
    }
}
