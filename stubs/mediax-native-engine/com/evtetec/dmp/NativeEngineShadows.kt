// Stand-in for the DMP player's native engine (the library jni_mediax_player, neither in the tree nor served): Robolectric
// shadows of the classes that bind it on the playback path, registered in robolectric.properties. A shadowed class is
// instrumented, so its System.loadLibrary does nothing; the external functions written here answer as the engine would,
// those not written return nothing. It plays nothing: a session accepts its load, reports the states that the calls ask
// for (ready on prepare, playing on start, resume and a resuming seek, paused on pause, cleaned up on release), keeps
// the playhead where a seek or scrub puts it and reports the surface size it was given as the video size.
package com.evtetec.dmp

import com.evtetec.dmp.rust.MediaXAudioAvailabilityInfo
import com.evtetec.dmp.rust.MediaXBreakInfo
import com.evtetec.dmp.rust.MediaXMediaAvailabilityInfo
import com.evtetec.dmp.rust.MediaXMediaCurrentInfo
import com.evtetec.dmp.rust.MediaXMediaPreferencesInfo
import com.evtetec.dmp.rust.MediaXPlaybackServiceEvent
import com.evtetec.dmp.rust.MediaXPlaybackServiceJniBridge
import com.evtetec.dmp.rust.MediaXPlaybackServiceParameters
import com.evtetec.dmp.rust.MediaXPlaybackServiceState
import com.evtetec.dmp.rust.MediaXPlaybackSessionEvent
import com.evtetec.dmp.rust.MediaXPlaybackSessionJniBridge
import com.evtetec.dmp.rust.MediaXPlaybackSessionState
import com.evtetec.dmp.rust.MediaXPositionType
import com.evtetec.dmp.rust.MediaXReleaseCause
import com.evtetec.dmp.rust.MediaXScrubResultInfo
import com.evtetec.dmp.rust.MediaXSeekCause
import com.evtetec.dmp.rust.MediaXSeekResult
import com.evtetec.dmp.rust.MediaXTimedTextAvailabilityInfo
import com.evtetec.dmp.rust.MediaXTimelineInfo
import com.evtetec.dmp.rust.MediaXTimelineType
import com.evtetec.dmp.rust.MediaXVideoAvailabilityInfo
import com.evtetec.dmp.service.NativePlaybackService
import com.evtetec.dmp.session.ExtraPrepareParams
import com.evtetec.dmp.session.NativeAudioControl
import com.evtetec.dmp.session.NativePlaybackSession
import com.evtetec.dmp.session.NativePlaybackSessionDataSource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** One loaded session of the engine: what it was given and where its playhead is. */
class NativeEngineSession(val playbackParameters: Map<String, String>, var preferences: MediaXMediaPreferencesInfo) {
    var listener: MediaXPlaybackSessionJniBridge? = null
    var state = MediaXPlaybackSessionState.Created
    var position = 0L

    fun report(newState: MediaXPlaybackSessionState) {
        state = newState
        listener?.onEvent(MediaXPlaybackSessionEvent.MediaXPlaybackSessionStateChangedEvent(newState))
    }

    fun timeline() = MediaXTimelineInfo(MediaXTimelineType.Vod, position, 0L, position, null, true, false)
}

/** The engine's sessions by handle, as the service hands them out. */
object NativeEngine {
    private val handles = AtomicLong()
    val sessions = ConcurrentHashMap<Long, NativeEngineSession>()

    fun load(playbackParameters: Map<String, String>, preferences: MediaXMediaPreferencesInfo): Long =
        handles.incrementAndGet().also { sessions[it] = NativeEngineSession(playbackParameters, preferences) }
}

@Implements(NativePlaybackService::class)
class ShadowNativePlaybackService {
    @Implementation
    fun initialize(params: MediaXPlaybackServiceParameters, listener: MediaXPlaybackServiceJniBridge) =
        listener.onEvent(
            MediaXPlaybackServiceEvent.MediaXPlaybackServiceStateEvent(
                MediaXPlaybackServiceState.Uninitialized, MediaXPlaybackServiceState.Initialized, null
            )
        )

    @Implementation
    fun createPlaybackSession(
        playbackParameters: Map<String, String>,
        adParameters: Map<String, String>,
        telemetryParameters: Map<String, String>,
        mediaPreferences: MediaXMediaPreferencesInfo,
        availableOffline: Boolean,
        hasPrivacyOptOut: Boolean
    ): Long = NativeEngine.load(playbackParameters, mediaPreferences)
}

@Implements(NativePlaybackSession::class)
class ShadowNativePlaybackSession {
    /** The surface calls take no handle: they act on the session this object subscribed to. */
    private var handle = 0L

    private fun session(nativeHandle: Long) = NativeEngine.sessions.getValue(nativeHandle)

    @Implementation
    fun subscribe(nativeHandle: Long, listener: MediaXPlaybackSessionJniBridge) {
        handle = nativeHandle
        session(nativeHandle).listener = listener
    }

    @Implementation
    fun prepare(nativeHandle: Long, positionType: MediaXPositionType, extraPrepareParams: ExtraPrepareParams?) {
        val session = session(nativeHandle)
        session.position = (positionType as? MediaXPositionType.MediaXPosition)?.milliseconds ?: 0L
        session.report(MediaXPlaybackSessionState.Preparing)
        session.report(MediaXPlaybackSessionState.Prepared)
    }

    @Implementation
    fun start(nativeHandle: Long, positionType: MediaXPositionType) {
        val session = session(nativeHandle)
        (positionType as? MediaXPositionType.MediaXPosition)?.let { session.position = it.milliseconds }
        session.report(MediaXPlaybackSessionState.Starting)
        session.report(MediaXPlaybackSessionState.Playing)
        session.listener?.onEvent(MediaXPlaybackSessionEvent.MediaXTimelineProgressEvent(session.timeline()))
    }

    @Implementation
    fun pause(nativeHandle: Long) = session(nativeHandle).report(MediaXPlaybackSessionState.Paused)

    @Implementation
    fun resume(nativeHandle: Long) = session(nativeHandle).report(MediaXPlaybackSessionState.Playing)

    @Implementation
    fun seek(nativeHandle: Long, position: Long, cause: MediaXSeekCause, resume: Boolean): MediaXSeekResult {
        val session = session(nativeHandle)
        val after = if (resume) MediaXPlaybackSessionState.Playing else session.state
        session.position = position
        session.report(MediaXPlaybackSessionState.Seeking)
        session.report(after)
        session.listener?.onEvent(MediaXPlaybackSessionEvent.MediaXTimelineProgressEvent(session.timeline()))
        return MediaXSeekResult.Applied
    }

    @Implementation
    fun scrub(nativeHandle: Long, position: Long, pause: Boolean): MediaXScrubResultInfo {
        val session = session(nativeHandle)
        session.position = position
        if (pause) session.report(MediaXPlaybackSessionState.Paused)
        return MediaXScrubResultInfo(MediaXSeekResult.Applied, null)
    }

    @Implementation
    fun setMediaPreferences(nativeHandle: Long, preferences: MediaXMediaPreferencesInfo) {
        val session = session(nativeHandle)
        session.preferences = preferences
        session.listener?.onEvent(MediaXPlaybackSessionEvent.MediaXMediaPreferencesAppliedEvent)
    }

    @Implementation
    fun onSurfaceChanged(format: Int, width: Int, height: Int) {
        NativeEngine.sessions[handle]?.listener?.onEvent(MediaXPlaybackSessionEvent.MediaXVideoSizeEvent(width, height))
    }

    /** The session waits for the engine's clean-up before it lets go of the handle. */
    @Implementation
    fun release(nativeHandle: Long, cause: MediaXReleaseCause) {
        session(nativeHandle).listener?.onEvent(MediaXPlaybackSessionEvent.MediaXCleanupFinishedEvent)
    }
}

@Implements(NativePlaybackSessionDataSource::class)
class ShadowNativePlaybackSessionDataSource {
    private fun session(nativeHandle: Long) = NativeEngine.sessions.getValue(nativeHandle)

    @Implementation
    fun getBreaks(nativeHandle: Long): List<MediaXBreakInfo> = emptyList()

    @Implementation
    fun getTimeline(nativeHandle: Long): MediaXTimelineInfo = session(nativeHandle).timeline()

    @Implementation
    fun getMediaPreferences(nativeHandle: Long): MediaXMediaPreferencesInfo = session(nativeHandle).preferences

    /** Nothing is loaded, so no track is offered or current. */
    @Implementation
    fun getMediaAvailability(nativeHandle: Long) = MediaXMediaAvailabilityInfo(
        MediaXVideoAvailabilityInfo(emptyList()),
        MediaXAudioAvailabilityInfo(emptyList(), emptyList()),
        MediaXTimedTextAvailabilityInfo(emptyList())
    )

    @Implementation
    fun getMediaCurrent(nativeHandle: Long) = MediaXMediaCurrentInfo(null, null, null)
}

@Implements(NativeAudioControl::class)
class ShadowNativeAudioControl {
    private var volume = 1f

    @Implementation
    fun getVolume(): Float = volume

    @Implementation
    fun setVolume(volume: Float): Boolean {
        this.volume = volume
        return true
    }
}
