/*
 * Turns a scrub-end intent into a SeekEvent with its percentage and marker, emitted on scrubFlow.
 */
package com.solrotix.disney.media.player.features.timeline

import com.solrotix.disney.media.player.viewmodel.PlayerIntent

internal suspend fun TimelineViewModel.ProcessSecondaryEmitter(
    event: PlayerIntent.ScrubEnd,
) {
    this.scrubFlow.emit(TimelineEvent.SeekEvent(event.percentage, event.percentageMarker))
}
