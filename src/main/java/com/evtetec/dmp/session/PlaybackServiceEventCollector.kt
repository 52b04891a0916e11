/*
 * Translates events from the native playback service into the session's own event types and side
 * effects. Most branches copy fields one-to-one into a matching PlaybackSessionEvent and push it
 * onto session.events. The HDMI branch also feeds the Conviva flow, the audio-becoming-noisy
 * branch may pause the session, and a DRM challenge starts a background license fetch. All of this
 * works through the shared MediaXPlaybackSession, so this code reads and writes its events flow,
 * state and DRM counters. Service events that no branch matches are dropped.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.StringConcatUtils
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

/**
 * Collects the service event flow. The suppression covers the long when over event types in emit,
 * which grows with every new event kind.
 */
@Suppress("CyclomaticComplexMethod")
internal class PlaybackServiceEventCollector(
    private val session: MediaXPlaybackSession,
    private val scope: CoroutineScope
) : FlowCollector<PlaybackServiceEvent> {
    /**
     * Handles one event per call and returns without waiting on the session's collectors. Session
     * events are pushed with tryEmit, and the DRM fetch runs in a separately launched coroutine.
     */
    override suspend fun emit(value: PlaybackServiceEvent) {
        when (value) {
            is PlaybackServiceEvent.VideoSizeEvent -> {
                // Plain field-for-field copy. The same pattern repeats for the track, playlist,
                // fragment, rendition, profile, PQM, position, cleanup and CDN branches below, so
                // a field added to a service event must also be copied into the matching session
                // event here.
                session.events.tryEmit(
                    PlaybackSessionEvent.VideoSizeEvent(
                        width = value.width,
                        height = value.height
                    )
                )
            }
            is PlaybackServiceEvent.TextTrackUpdatedEvent -> {
                session.events.tryEmit(
                    PlaybackSessionEvent.TextTrackUpdatedEvent(
                        lastTrack = value.lastTrack,
                        currentTrack = value.currentTrack
                    )
                )
            }
            is PlaybackServiceEvent.AudioTrackUpdatedEvent -> {
                session.events.tryEmit(
                    PlaybackSessionEvent.AudioTrackUpdatedEvent(
                        lastTrack = value.lastTrack,
                        currentTrack = value.currentTrack
                    )
                )
            }
            is PlaybackServiceEvent.VariantPlaylistInfoEvent -> {
                session.events.tryEmit(
                    PlaybackSessionEvent.VariantPlaylistInfoEvent(
                        downloadInfo = value.downloadInfo,
                        playheadPosition = value.playheadPosition,
                        profilePeakBitrate = value.profilePeakBitrate,
                        averageBandwidth = value.averageBandwidth,
                        bandwidth = value.bandwidth,
                        height = value.height,
                        width = value.width,
                        frameRate = value.frameRate,
                        channels = value.channels,
                        type = value.type,
                    )
                )
            }
            is PlaybackServiceEvent.FragmentInfoEvent -> {
                session.events.tryEmit(
                    PlaybackSessionEvent.FragmentInfoEvent(
                        downloadInfo = value.downloadInfo,
                        type = value.type
                    )
                )
            }
            is PlaybackServiceEvent.RenditionInfoEvent -> {
                session.events.tryEmit(
                    PlaybackSessionEvent.RenditionInfoEvent(
                        downloadInfo = value.downloadInfo,
                        playheadPosition = value.playheadPosition,
                        trackName = value.trackName,
                        trackType = value.trackType,
                        language = value.language,
                        type = value.type
                    )
                )
            }
            is PlaybackServiceEvent.MainPlaylistInfoEvent -> {
                session.events.tryEmit(
                    PlaybackSessionEvent.MainPlaylistInfoEvent(
                        downloadInfo = value.downloadInfo,
                        playheadPosition = value.playheadPosition,
                        type = value.type
                    )
                )
            }
            is PlaybackServiceEvent.ProfileEvent -> {
                session.events.tryEmit(
                    PlaybackSessionEvent.ProfileEvent(
                        height = value.height,
                        width = value.width,
                        averageBitrate = value.averageBitrate,
                        peakBitrate = value.peakBitrate,
                        frameRate = value.frameRate,
                        isMain = value.isMain,
                        audioCodec = value.audioCodec,
                        videoCodec = value.videoCodec,
                        videoRange = value.videoRange,
                        channels = value.channels
                    )
                )
            }
            is PlaybackServiceEvent.PqmConfigurationEvent -> {
                session.events.tryEmit(
                    PlaybackSessionEvent.PqmConfigurationEvent(
                        pqmGroupID = value.pqmGroupID,
                        pqmVersion = value.pqmVersion,
                        enableRavel = value.enableRavel
                    )
                )
            }
            is PlaybackServiceEvent.PositionChangedEvent -> {
                session.events.tryEmit(
                    PlaybackSessionEvent.PositionChangedEvent(
                        position = value.position
                    )
                )
            }
            is PlaybackServiceEvent.CleanupFinishedEvent -> {
                // The cleanup event carries no data, so the session-side object is emitted as is.
                session.events.tryEmit(PlaybackSessionEvent.CleanupFinishedEvent)
            }
            is PlaybackServiceEvent.CdnSelectionEvent -> {
                session.events.tryEmit(
                    PlaybackSessionEvent.CdnSelectionEvent(
                        cdn = value.cdn,
                        fallbackFailList = value.fallbackFailList,
                        cdns = value.cdns
                    )
                )
            }
            is PlaybackServiceEvent.HdmiConnectionEvent -> {
                // The logcat extension is called on the collector's scope, so the tag comes from
                // that receiver. The message lambda is only evaluated when DEBUG logging is
                // enabled.
                scope.logcat(LogPriority.DEBUG) {
                    StringConcatUtils.concat(
                        "${session.playbackSessionId} HDMI connection event: isPlugged=${value.isPlugged}",
                        ""
                    )
                }
                // Conviva receives the HDMI state before session listeners do, because the two
                // emits run in this order on the same call.
                session.convivaEventFlow.tryEmit(ConvivaEvent.OnHdmiConnectionEvent(isPlugged = value.isPlugged))
                session.events.tryEmit(
                    PlaybackSessionEvent.HdmiConnectionEvent(
                        isPlugged = value.isPlugged
                    )
                )
            }
            is PlaybackServiceEvent.CueEvent -> {
                // replaceNewlineWithHtmlBreak is an extension declared inside the session, so
                // with(session) brings it into scope. The cue group is converted before it is
                // wrapped in the session event.
                session.events.tryEmit(PlaybackSessionEvent.CueEvent(with(session) { value.cueGroup.replaceNewlineWithHtmlBreak() }))
            }
            is PlaybackServiceEvent.AudioBecomingNoisyEvent -> {
                // Pausing needs both the per-playback setting and unmuted audio. If either check
                // fails, the event is ignored and a muted session keeps playing when audio becomes
                // noisy.
                if (session.mediaParameters.playbackParameters.pauseWhenAudioBecomingNoisy &&
                    !session.audioControl.muted) {
                    scope.logcat(LogPriority.DEBUG) {
                        StringConcatUtils.concat(
                            "${session.playbackSessionId} Audio becoming noisy, pausing playback session",
                            ""
                        )
                    }
                    // The pause is recorded with PlaybackPausedCause.player as its cause.
                    session.pause(PlaybackPausedCause.player)
                }
            }
            is PlaybackServiceEvent.DrmChallengeGenerated -> {
                // The license request runs on Dispatchers.IO in the session's own scope, not the
                // collector's. As a result emit returns at once, and the fetch follows
                // sessionScope's lifetime.
                session.sessionScope.launch(Dispatchers.IO) {
                    // With no transformation, media parameters or playback parameters, the whole
                    // block is skipped: no request is made, and neither success nor failure
                    // handling runs.
                    session.transformation?.mediaParameters?.playbackParameters?.let {
                            playbackParameters ->
                        with(session) { playbackParameters.fetchLicense() }.let { drmLicenseProvider ->
                            drmLicenseProvider.execute(value.challenge).onSuccess { drmLicense ->
                                logcat(LogPriority.DEBUG) {
                                    StringConcatUtils.concat(
                                        "${session.playbackSessionId} DRM challenge successfully fetched",
                                        ""
                                    )
                                }
                                // On success the challenge is marked as passed and the retry
                                // counter goes back to 0.
                                session.passedDrmChallenge = true
                                session.drmRetryCount = 0

                                // The license is handed to the native service before any Prepared
                                // state event is emitted, so listeners reacting to Prepared see a
                                // session that already holds it.
                                session.nativePlaybackService.storeLicense(drmLicense)
                                // A session still created or preparing becomes prepared once the license is stored
                                if (session.state == PlaybackSessionState.Created ||
                                    session.state == PlaybackSessionState.Preparing) {
                                    // In any other state the license is still stored, but no state
                                    // event follows.
                                    session.events.tryEmit(
                                        PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Prepared)
                                    )
                                }
                            }
                            .onFailure { throwable ->
                                session.onDrmLicenseFailure(throwable)
                            }
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
