/*
 * Wraps a set of supplier lambdas as a PlaybackSessionDataSource. Each property getter calls its
 * supplier again on every read, so callers get the current value rather than a cached one. Only
 * the suppliers and the thumbnail provider are stored. Programs are derived by passing a fresh
 * timeline read into getPrograms, and thumbnails are looked up by position through the thumbnail
 * provider.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.MarkerInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.MediaCurrentInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.ThumbnailInfo
import com.evtetec.dmp.TimelineInfo

internal class ExoPlaybackSessionDataSource(
    private val thumbnailInfoProvider: ThumbnailInfoProvider,
    sessionState: () -> PlaybackSessionState,
    timeline: () -> TimelineInfo,
    private val mediaPreferencesInfo: () -> MediaPreferencesInfo,
    private val mediaAvailabilityInfo: () -> MediaAvailabilityInfo,
    private val mediaCurrentInfo: () -> MediaCurrentInfo,
    authorizationType: () -> AuthorizationType,
    private val getPrograms: (TimelineInfo) -> List<ProgramInfo>,
    private val getBreaks: () -> List<BreakInfo>,
    private val editorialMarkers: () -> List<MarkerInfo>
) : PlaybackSessionDataSource {
    /**
     * The sessionState, timeline and authorizationType parameters share names with the overridden
     * properties, so they are held under different field names to avoid clashing with the getters
     * below.
     */
    private val sessionStateProvider = sessionState
    private val timelineProvider = timeline
    private val authorizationTypeProvider = authorizationType

    override val authorizationType get() = authorizationTypeProvider()

    override val breaks get() = getBreaks.invoke()

    override val markers get() = editorialMarkers()

    override val mediaAvailability get() = mediaAvailabilityInfo()

    override val mediaCurrent get() = mediaCurrentInfo()

    override val mediaPreferences get() = mediaPreferencesInfo()

    /**
     * Programs read the timeline supplier separately from the timeline property, so the two can
     * reflect different moments if the timeline changes between reads.
     */
    override val programs get() = getPrograms.invoke(timelineProvider())

    override val sessionState get() = sessionStateProvider()

    override fun getThumbnail(position: Long) = thumbnailInfoProvider.get(position)

    override val timeline get() = timelineProvider()
}
