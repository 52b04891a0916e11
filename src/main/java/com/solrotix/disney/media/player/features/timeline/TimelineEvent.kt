/*
 * Timeline events: new timeline info with an optional break event, a seek to a percentage with an
 * optional marker and title, and a scrub between two percentages.
 */
package com.solrotix.disney.media.player.features.timeline

import com.evtetec.dmp.PlaybackSessionEvent

sealed interface TimelineEvent {
    data class TimelineInfoEvent(
        val timelineInfoWrapper: TimelineInfoWrapper?,
        val breakEvent: PlaybackSessionEvent?
    ) : TimelineEvent

    data class SeekEvent(
        val percentage: Float,
        val percentageMarker: Float?,
        val title: String? = null
    ) : TimelineEvent

    data class ScrubEvent(
        val newPercentage: Float,
        val oldPercentage: Float
    ) : TimelineEvent
}
