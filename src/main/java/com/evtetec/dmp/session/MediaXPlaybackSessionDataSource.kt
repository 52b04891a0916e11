/*
 * Serves a playback session's data through PlaybackSessionDataSource by reading it fresh on every
 * property access. Timeline, breaks, media preferences, availability and current media come from
 * NativePlaybackSessionDataSource calls keyed by nativeHandle, each converted with toDmp. Session
 * state, authorization type and programs come from the injected lambdas, and thumbnails come from
 * the BIF bitmap manager. Nothing is cached, so repeated reads repeat the native calls.
 */
package com.evtetec.dmp.session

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
import com.evtetec.dmp.rust.MediaXBreakInfo
import com.evtetec.dmp.rust.toDmp
import com.evtetec.dmp.trickplay.bif.BifBitmapManager

@OptIn(ExperimentalStdlibApi::class)
class MediaXPlaybackSessionDataSource internal constructor(
    private val nativeHandle: Long,
    private val bifBitmapManager: BifBitmapManager,
    private val getPrograms: (TimelineInfo) -> List<ProgramInfo>,
    private val getAuthorizationType: () -> AuthorizationType?,
    private val getSessionState: () -> PlaybackSessionState,
    private val nativeDataSource: NativePlaybackSessionDataSource = NativePlaybackSessionDataSource(),
) : PlaybackSessionDataSource {

    override val sessionState: PlaybackSessionState
        get() = getSessionState()

    /**
     * Always an empty list, with no native lookup.
     */
    override val markers: List<MarkerInfo>
        get() = listOf()

    /**
     * Reads timeline first, so each access makes one native timeline call before getPrograms runs.
     */
    override val programs: List<ProgramInfo>
        get() = getPrograms(timeline)

    override val breaks: List<BreakInfo>
        get() = nativeDataSource.getBreaks(nativeHandle).map(MediaXBreakInfo::toDmp)

    override val timeline: TimelineInfo
        get() = nativeDataSource.getTimeline(nativeHandle).toDmp()

    override val mediaPreferences: MediaPreferencesInfo
        get() = nativeDataSource.getMediaPreferences(nativeHandle).toDmp()

    override val mediaAvailability: MediaAvailabilityInfo
        get() = nativeDataSource.getMediaAvailability(nativeHandle).toDmp()

    override val authorizationType: AuthorizationType?
        get() = getAuthorizationType()

    override val mediaCurrent: MediaCurrentInfo
        get() = nativeDataSource.getMediaCurrent(nativeHandle).toDmp()

    /**
     * Wraps the loaded bytes with their length, so a 2048-byte result gives ThumbnailInfo(bytes,
     * 2048).
     */
    override fun getThumbnail(position: Long): ThumbnailInfo {
        return bifBitmapManager.loadBytes(position).let {
            ThumbnailInfo(it, it.size)
        }
    }

    /**
     * Reads every property, so building this string makes several native calls and runs each
     * injected lambda.
     */
    override fun toString(): String {
        return """
            MediaXPlaybackSessionDataSource(
                nativeHandle=$nativeHandle, 
                getSessionState()=$sessionState,
                getMarkers()=${markers}},
                getPrograms()=$programs,
                getBreaks()=$breaks,
                getTimeline()=$timeline,
                getMediaPreferences()=$mediaPreferences,
                getMediaAvailability()=$mediaAvailability,
                getAuthorizationType()=$authorizationType,
                getMediaCurrent()=$mediaCurrent,
            )
        """.trimIndent()
    }

}
