/*
 * Mirrors an interaction flow into a snapshot list, so Compose readers can see which presses and
 * drags are active. Each release, stop or cancel event removes its matching start event by
 * reference.
 */
package com.solrotix.disney.media.player.ui.components.seekbar

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.flow.FlowCollector

// Keeps only the press and drag interactions that are still in progress.
internal class InteractionFlowCollector(
    private val interactions: SnapshotStateList<Interaction>,
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        // Hover, focus and other interaction types match no branch and leave the list unchanged. A
        // release whose press was never added removes nothing.
        when (value) {
            is PressInteraction.Press -> interactions.add(value)
            is PressInteraction.Release -> interactions.remove(value.press)
            is PressInteraction.Cancel -> interactions.remove(value.press)
            is DragInteraction.Start -> interactions.add(value)
            is DragInteraction.Stop -> interactions.remove(value.start)
            is DragInteraction.Cancel -> interactions.remove(value.start)
        }
    }
}
