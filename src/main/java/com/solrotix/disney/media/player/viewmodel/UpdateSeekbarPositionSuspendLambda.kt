/*
 * Updates the view model's state by applying a RecoveryStateFunction built from the given timeline
 * wrapper, passing 1 as its second argument.
 */
package com.solrotix.disney.media.player.viewmodel

import com.fentatia.player.exo.delegates.recovery.RecoveryStateFunction
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.mvi.MviViewModel2

private suspend fun MviViewModel2<*, *>.updateSeekbarCurrentPosition(timelineFeature: TimelineInfoWrapper) {
    this.updateState(
        RecoveryStateFunction(timelineFeature, 1),
    )
}
