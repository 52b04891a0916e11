/*
 * Reducer that sets the ad countdown to the time left in the current break, only while the ad
 * badge shows.
 */
package com.solrotix.disney.media.player.features.ads

import com.solrotix.disney.media.player.extension.formatTimestamp
import kotlin.time.Duration.Companion.milliseconds

internal class AdBreakCountdownReducer(
    private val viewModel: AdBreakViewModel,
    private val contextPlayheadPosition: Long,
) : (AdBreakViewState) -> AdBreakViewState {
    override fun invoke(s: AdBreakViewState): AdBreakViewState {
        val countdownStr = if (s.adBadge) {
            // A 30000 ms break at playhead 12000 gives "0:18"; overshoot clamps to "0:00".
            viewModel.breakInfo?.duration
                ?.let { dur -> (dur - contextPlayheadPosition).coerceAtLeast(0L) }
                ?.milliseconds?.formatTimestamp()
        } else {
            null
        }
        return s.copy(countdown = countdownStr)
    }
}
