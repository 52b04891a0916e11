/*
 * Supplies a playback session data source that reports nothing. Every query returns null, an empty
 * list, or a value filled with zeros and empty lists. The only answer a caller can choose is the
 * session state passed to the constructor. Each getter builds a new object on every read instead
 * of caching one.
 */
package com.evtetec.dmp.internal

import com.evtetec.dmp.AudioAvailabilityInfo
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
import com.evtetec.dmp.TimedTextAvailabilityInfo
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.VideoAvailabilityInfo

class StubPlaybackSessionDataSource(
    private val state: PlaybackSessionState = PlaybackSessionState.Created,
) : PlaybackSessionDataSource {

    /**
     * The position is ignored, and the result is always an empty byte array paired with 0.
     */
    override fun getThumbnail(position: Long) =
        ThumbnailInfo(ByteArray(0), 0)

    override val authorizationType: AuthorizationType?
        get() = null
    override val breaks: List<BreakInfo>
        get() = emptyList()
    override val markers: List<MarkerInfo>
        get() = emptyList()
    /**
     * Video, audio and timed-text availability all carry empty lists, and this object is built
     * again on each access.
     */
    override val mediaAvailability
        get() = MediaAvailabilityInfo(
            VideoAvailabilityInfo(listOf()),
            AudioAvailabilityInfo(listOf(), listOf()),
            TimedTextAvailabilityInfo(listOf())
        )
    /**
     * All three current-media values are null.
     */
    override val mediaCurrent
        get() = MediaCurrentInfo(null, null, null)
    override val mediaPreferences
        get() = MediaPreferencesInfo()
    override val programs: List<ProgramInfo>
        get() = emptyList()

    /**
     * Defaults to Created, and nothing in this class changes it after construction.
     */
    override val sessionState: PlaybackSessionState
        get() = state

    /**
     * A zero-length, fixed VOD timeline: every position and duration is 0, it has an end, and
     * the playhead is never live.
     */
    override val timeline
        get() = TimelineInfo(
            type = TimelineType.Vod,
            playheadPosition = 0L,
            zeroPositionProgramDateTime = 0L,
            windowPosition = 0L,
            duration = 0L,
            hasEnd = true,
            playheadIsLive = false,
            recordingOffsetPositionMs = 0L,
            sessionStartMs = 0L
        )
}
