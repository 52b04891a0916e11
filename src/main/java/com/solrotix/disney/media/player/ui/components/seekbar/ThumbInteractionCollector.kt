/*
 * Suspends while collecting the thumb's interaction source and feeds each event to
 * InteractionFlowCollector. This keeps the shared list of active presses and drags current for as
 * long as collection runs.
 */
package com.solrotix.disney.media.player.ui.components.seekbar

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.solrotix.disney.media.player.ui.components.seekbar.models.ThumbParams

internal class ThumbInteractionCollector(
    private val thumbState: ThumbParams,
    private val interactions: SnapshotStateList<Interaction>,
) {

    suspend fun collectInteractions() {
        thumbState.interactionSource.interactions.collect(
            InteractionFlowCollector(interactions),
        )
    }
}
