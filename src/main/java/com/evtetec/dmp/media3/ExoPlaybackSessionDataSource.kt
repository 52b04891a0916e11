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
    private val sessionState: () -> PlaybackSessionState,
    private val timeline: () -> TimelineInfo,
    private val mediaPreferencesInfo: () -> MediaPreferencesInfo,
    private val mediaAvailabilityInfo: () -> MediaAvailabilityInfo,
    private val mediaCurrentInfo: () -> MediaCurrentInfo,
    private val authorizationType: () -> AuthorizationType,
    private val getPrograms: (TimelineInfo) -> List<ProgramInfo>,
    private val getBreaks: () -> List<BreakInfo>,
    private val editorialMarkers: () -> List<MarkerInfo>
) : PlaybackSessionDataSource {
    override fun getAuthorizationType() = authorizationType()

    override fun getBreaks() = getBreaks.invoke()

    override fun getMarkers() = editorialMarkers()

    override fun getMediaAvailability() = mediaAvailabilityInfo()

    override fun getMediaCurrent() = mediaCurrentInfo()

    override fun getMediaPreferences() = mediaPreferencesInfo()

    override fun getPrograms() = getPrograms.invoke(timeline())

    override fun getSessionState() = sessionState()

    override fun getThumbnail(position: Long) = thumbnailInfoProvider[position]

    override fun getTimeline() = timeline()
}
