/*
 * Forwards a scrub intent's new and old percentages to scrubFlow as a ScrubEvent.
 */
package com.solrotix.disney.media.player.features.timeline

import com.solrotix.disney.media.player.viewmodel.PlayerIntent

internal suspend fun TimelineViewModel.ProcessPrimaryEmitter(
    event: PlayerIntent.Scrub,
) {
    this.scrubFlow.emit(TimelineEvent.ScrubEvent(event.newPercentage, event.oldPercentage))
}
