/*
 * Relays player, track, error and ad-break events to Conviva's video and ad analytics objects.
 * initializeSession builds both objects and opens the session with ConvivaSessionData's fields.
 * Until then, every SDK call goes through a null reference and does nothing. isAdSessionActive is
 * set by breakContentStarted and cleared by breakEnded and cleanupActiveSession. It routes player
 * state, frame rate and recoverable errors to ad analytics instead of video. Track details and
 * error data are merged into ConvivaSessionData and resent whole through setContentInfo. The
 * top-level functions turn ad enums into the strings used in ad metadata.
 */
package com.evtetec.dmp.internal.conviva

import android.content.Context

import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaSdkConstants.ErrorSeverity
import com.conviva.sdk.ConvivaSdkConstants.PlayerState
import com.conviva.sdk.ConvivaVideoAnalytics
import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PodPosition
import com.evtetec.dmp.TextTrack

import logcat.LogPriority
import logcat.asLog
import logcat.logcat

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Every PodPosition constant has its own label, and breakContentStarted sends it as
 * "c3.ad.position".
 */
internal fun PodPosition.toAdPosition(): String =
    when (this) {
        PodPosition.PRE_ROLL -> "Pre-roll"
        PodPosition.MID_ROLL -> "Mid-roll"
        PodPosition.POST_ROLL -> "Post-roll"
    }

/**
 * AdServiceContent maps to "DAS"; main and auxiliary content both map to "NON_DAS".
 */
internal fun BreakContentType.toAdSystem(): String =
    when (this) {
        BreakContentType.AdServiceContent -> "DAS"
        BreakContentType.MainContent, BreakContentType.AuxiliaryContent -> "NON_DAS"
    }

/**
 * Returns the string "true" only for Slate, and "false" for every other subtype.
 */
internal fun BreakContentSubtype.toAdTypeIsSlate(): String = (this == BreakContentSubtype.Slate).toString()

/**
 * Subtypes not listed here fall to "unknown". The three creative kinds all report as "ad", and
 * both bumper kinds as "bumper".
 */
internal fun BreakContentSubtype.toInterstitialType(): String =
    when (this) {
        BreakContentSubtype.PassthroughAds, BreakContentSubtype.VideoCreative, BreakContentSubtype.InstreamDxcCreative -> "ad"
        BreakContentSubtype.Bumper, BreakContentSubtype.BrandBumper -> "bumper"
        BreakContentSubtype.ContentPromo -> "promo"
        BreakContentSubtype.Slug -> "slug"
        BreakContentSubtype.Slate -> "slate"
        else -> "unknown"
    }

/**
 * <h1>Conviva Session Manager</h1>
 *
 * Functions designed to be used to control Conviva when it comes to player state changes.
 */
internal class ConvivaSessionManager(
    private val playbackSessionId: String,
    private val convivaSessionData: ConvivaSessionData,
    private val events: Flow<PlaybackSessionEvent>,
    private val scope: CoroutineScope,
) {

    /**
     * Null until initializeSession finishes building the objects. The null check is also the guard
     * against building a second session.
     */
    private var convivaVideoAnalytics: ConvivaVideoAnalytics? = null
    /**
     * Built from the video analytics instance, so ad reports belong to that video session.
     */
    private var convivaAdAnalytics: ConvivaAdAnalytics? = null
    /**
     * The last audio track reported. An equal track is not sent again.
     */
    internal var activeAudioTrack: AudioTrack? = null
    internal var activeSubtitleTrack: TextTrack? = null
    /**
     * Chooses between the ad and video analytics for state, frame rate and error reports.
     */
    internal var isAdSessionActive: Boolean = false
    /**
     * Set by breakStarted and read when each ad content starts. Cleared by breakEnded and
     * cleanupActiveSession.
     */
    internal var adPosition: PodPosition? = null

    /**
     * Lets setPlayerState drop repeated states. It is replayed to ad analytics when ad content
     * starts.
     */
    private var lastPlayerState: PlayerState = PlayerState.UNKNOWN
    private var isInitialResolutionSet: Boolean = false
    /**
     * Ad bitrates are cached even while no ad is active, so breakContentStarted can report the
     * latest values at once.
     */
    private var adBitrate: Int? = null
    private var adAverageBitrate: Int? = null

    // Whether the first play event of the session is still to be reported.
    private var isFirstPlay = true

    private var isFirstBuffer = true

    /**
     * When true, error messages get ERROR_PREFIX in front.
     */
    internal var isAfterOnStop: Boolean = false

    private fun debugLog(message: String) = logcat(LogPriority.DEBUG) { "[$playbackSessionId] $message" }

    /**
     * Each custom event fires once per session: the first PLAYING and the first BUFFERING.
     * cleanupActiveSession re-arms them. It only sees states that passed setPlayerState's
     * duplicate check.
     */
    private fun logFirstPlayState(playerState: PlayerState) {
        if (isFirstPlay && playerState == PlayerState.PLAYING) {
            isFirstPlay = false
            onCustomPlaybackEvent("isFirstPlayEvent")
        }

        if (isFirstBuffer && playerState == PlayerState.BUFFERING) {
            isFirstBuffer = false
            onCustomPlaybackEvent("isFirstBufferEvent")
        }
    }

    /**
     * Sends the whole frames-per-second value to whichever analytics owns playback right now.
     * Exceptions are logged and not thrown.
     */
    private fun reportRenderedFramerate(fps: Int) {
        debugLog("reportRenderedFramerate() $fps $isAdSessionActive")

        try {
            if (isAdSessionActive) {
                convivaAdAnalytics?.reportAdMetric("Conviva.playback_frame_rate", fps)
            } else {
                convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_frame_rate", fps)
            }
        } catch (e: Exception) {
            logcat(LogPriority.ERROR) { e.asLog() }
        }
    }

    /**
     * Steps run in order: SDK setup, video analytics, callback, ad analytics, then the playback
     * request with the current allFields. convivaVideoAnalytics is assigned only after both builds
     * succeed. If an earlier step throws, it stays null and a later call tries again. Errors are
     * logged, not rethrown.
     */
    fun initializeSession(context: Context) {
        if (convivaVideoAnalytics != null) return

        debugLog("initializeSession(), convivaData: $convivaSessionData")
        try {
            initializeConviva(
                applicationContext = context,
                customerKey = convivaSessionData.convivaServiceParameters.convivaCustomerKey,
                gatewayUrl = convivaSessionData.convivaServiceParameters.convivaGatewayUrl,
            )

            val videoAnalytics: ConvivaVideoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
            initCallback(videoAnalytics)
            convivaAdAnalytics = ConvivaAnalytics.buildAdAnalytics(context, videoAnalytics)

            convivaVideoAnalytics = videoAnalytics
            videoAnalytics.reportPlaybackRequested(convivaSessionData.allFields)
        } catch (e: Exception) {
            logcat(LogPriority.ERROR) { "Failed to initialize Conviva ${e.asLog()}" }
        }
    }

    /**
     * The callback gets the event flow and the coroutine scope along with the analytics instance
     * it is attached to.
     */
    fun initCallback(analytics: ConvivaVideoAnalytics) {
        analytics.setCallback(
            ConvivaVideoAnalyticsCallback(
                events,
                scope,
                analytics,
            ),
        )
    }

    /**
     * A null track or the same track as before is ignored. Otherwise the language and an optional
     * suffix are sent, for example "en" with descriptive audio gives "en_descriptive". The track
     * is remembered only after the report call returns without throwing.
     */
    fun reportAudioTrackMetrics(audioTrack: AudioTrack?) {
        debugLog("reportAudioTrackMetrics() $audioTrack")
        runCatching {
            if (activeAudioTrack != audioTrack && audioTrack != null) {
                val audioTrackType = if (audioTrack.isDescriptiveAudio) DESCRIPTIVE else ""
                debugLog("reportPlaybackMetric Conviva.playback_audio_language ${audioTrack.language}$audioTrackType")
                val audioValue = audioTrack.language + audioTrackType
                convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_audio_language", audioValue)
                activeAudioTrack = audioTrack
            }
        }.onFailure {
            logcat(LogPriority.ERROR) { "Exception while setPlayerState ${it.asLog()}" }
        }
    }

    /**
     * The active track is updated before reporting, so a failed report is not retried for the same
     * track. A visible SDH track goes to the closed-captions metric and any other visible track to
     * the subtitles metric. For example, forced Spanish gives "es_forced". A null or hidden track
     * sets both metrics to "off".
     */
    fun reportSubtitleMetrics(subtitleTrack: TextTrack?) {
        debugLog("reportSubtitleMetrics() $subtitleTrack")

        if (activeSubtitleTrack != subtitleTrack) {
            activeSubtitleTrack = subtitleTrack

            runCatching {
                if (subtitleTrack?.isVisible == true) {
                    val subLanguage = subtitleTrack.language
                    val subMetric = if (subtitleTrack.isSdh) {
                        "Conviva.playback_closed_captions_language"
                    } else {
                        "Conviva.playback_subtitles_language"
                    }
                    val subtitleTrackType = if (subtitleTrack.isForced) FORCED else ""
                    debugLog("reportPlaybackMetric $subMetric $subLanguage$subtitleTrackType")
                    convivaVideoAnalytics?.reportPlaybackMetric(subMetric, subLanguage + subtitleTrackType)
                } else {
                    debugLog("reportPlaybackMetric Subtitle / CC off")
                    convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_closed_captions_language", OFF)
                    convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_subtitles_language", OFF)
                }
            }.onFailure {
                logcat(LogPriority.ERROR) { "Exception while reporting subtitle metrics ${it.asLog()}" }
            }
        }
    }

    /**
     * Codecs the helper mappers do not recognise are reported as the raw strings. An unrecognised
     * audio codec reports the AAC audio type.
     */
    fun reportTrackDetails(
        audioCodec: String,
        videoCodec: String,
        videoRange: String,
        frameRate: Float,
        resolution: String,
        resolutionType: String,
    ) {
        debugLog("reportTrackDetails() $audioCodec $videoCodec $frameRate")

        val partialCodecInfo: VideoCodecType? = toVideoCodecType(videoCodec)
        val currentAudioCodec: AudioCodecType? = toAudioCodecType(audioCodec)

        val metadata = mutableMapOf<String, Any>()

        val currentAudioCodecValue = currentAudioCodec?.codec ?: audioCodec
        metadata["audioCodec"] = currentAudioCodecValue

        val currentAudioType = currentAudioCodec?.type ?: AudioCodecType.AudioAac.type
        metadata["audioType"] = currentAudioType
        val currentCodecValue = partialCodecInfo?.codec ?: videoCodec
        metadata["videoCodec"] = currentCodecValue
        metadata["videoRange"] = videoRange

        // Skips zero, negative and NaN rates. 30.0 is stored as "30" and 29.97 as "29.97". The
        // rendered rate is truncated, so 29.97 is reported as 29.
        if (frameRate > 0F) {
            metadata["encodedFrameRate"] = frameRate.toString().removeSuffix(".0")
            reportRenderedFramerate(frameRate.toInt())
        }

        // Only the first call in this manager's lifetime records the initial resolution;
        // cleanupActiveSession does not reset this flag. The resolution type is added only for the
        // DMED partner.
        if (!isInitialResolutionSet) {
            metadata["initialResolution"] = resolution

            if (convivaSessionData.isDmedPartner) {
                metadata["initialResolutionType"] = resolutionType
            }

            isInitialResolutionSet = true
        }

        // Merged with "prt" and "plt" filtered out, then the whole snapshot is resent.
        convivaSessionData.addValues(metadata)
        updateMetadata()
    }

    fun seekEnd() {
        debugLog("seekEnd()")
        try {
            convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_seek_ended")
        } catch (e: Exception) {
            logcat(LogPriority.ERROR) { e.asLog() }
        }
    }

    /**
     * The position is only logged. Conviva receives the event without it.
     */
    fun seekStart(pos: Long) {
        debugLog("seekStart() pos:$pos")
        try {
            convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_seek_started")
        } catch (e: Exception) {
            logcat(LogPriority.ERROR) { e.asLog() }
        }
    }

    fun onStop() {
        this.isAfterOnStop = true
    }

    fun onStart() {
        this.isAfterOnStop = false
    }

    /**
     * The references are not cleared, so a later initializeSession returns early and no new
     * session is built.
     */
    fun release() {
        debugLog("ConvivaSessionManager.release()")
        convivaVideoAnalytics?.release()
        convivaAdAnalytics?.release()
    }

    /**
     * STOPPED and "PlaybackEnded" are sent before cleanupActiveSession ends the playback session,
     * so both belong to it.
     */
    fun onPlaybackEnded() {
        debugLog("onPlaybackEnded()")

        setPlayerState(PlayerState.STOPPED)
        onCustomPlaybackEvent("PlaybackEnded")

        cleanupActiveSession()
    }

    /**
     * While an ad is active, breakEnded runs first and clears the ad flag, and then the ad is
     * ended. The finally block resets the per-session flags even when reporting fails, so the next
     * session reports first play and first buffer again. lastPlayerState, activeAudioTrack and
     * isInitialResolutionSet are kept.
     */
    fun cleanupActiveSession() {
        debugLog("cleanupActiveSession()")
        try {
            debugLog("cleanup session")
            if (isAdSessionActive) {
                breakEnded()
                convivaAdAnalytics?.reportAdEnded()
            }
            convivaVideoAnalytics?.reportPlaybackEnded()
        } catch (e: Exception) {
            logcat(LogPriority.ERROR) { "Failed to cleanup${e.asLog()}" }
        } finally {
            activeSubtitleTrack = null
            isAdSessionActive = false
            adPosition = null
            isFirstPlay = true
            isFirstBuffer = true
        }
    }

    /**
     * A non-null extras string is wrapped as the single attribute "extra". Null sends no
     * attributes.
     */
    fun onCustomPlaybackEvent(event: String, extras: String? = null) {
        debugLog("customEvent( $event )")
        try {
            convivaVideoAnalytics?.reportPlaybackEvent(event, extras?.let { mapOf("extra" to it) })
        } catch (e: Exception) {
            logcat(LogPriority.ERROR) { "Failed to report custom event ${e.asLog()}" }
        }
    }

    /**
     * lastPlayerState is updated before reporting, so a failed report is not retried when the same
     * state comes again.
     */
    fun setPlayerState(state: PlayerState) {
        if (state == lastPlayerState) return

        debugLog("setPlayerState() state:${state.name}")
        lastPlayerState = state
        try {
            logFirstPlayState(state)
            if (isAdSessionActive) {
                convivaAdAnalytics?.reportAdMetric("Conviva.playback_state", state)
            } else {
                convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_state", state)
            }
        } catch (e: Exception) {
            logcat(LogPriority.ERROR) { "Exception while setPlayerState ${e.asLog()}" }
        }
    }

    /**
     * Error details are merged into the metadata first, so the failure report carries them. A
     * recoverable error resends the metadata and goes as a warning to the ad or video analytics. A
     * fatal error also fails the ad when one is active, then fails playback with the full field
     * snapshot. Unlike most methods here, exceptions are not caught. allFields is rebuilt on each
     * read.
     */
    fun reportError(errorInfoMap: Map<String, Any>, errorMessage: String, isRecoverable: Boolean) {
        debugLog("reportError() isRecoverable:$isRecoverable Error: $errorMessage")
        convivaSessionData.addValues(errorInfoMap)
        updateMetadata()

        val errorPrefix = if (isAfterOnStop) ERROR_PREFIX else ""

        if (isRecoverable) {
            if (convivaSessionData.allFields.isNotEmpty()) {
                convivaVideoAnalytics?.setContentInfo(convivaSessionData.allFields)
            }

            if (isAdSessionActive) {
                convivaAdAnalytics?.reportAdError("$errorPrefix$errorMessage", ErrorSeverity.WARNING)
            } else {
                convivaVideoAnalytics?.reportPlaybackError("$errorPrefix$errorMessage", ErrorSeverity.WARNING)
            }
        } else {
            if (isAdSessionActive) {
                convivaAdAnalytics?.reportAdFailed("$errorPrefix$errorMessage")
            }

            convivaVideoAnalytics?.reportPlaybackFailed("$errorPrefix$errorMessage", convivaSessionData.allFields)
        }
    }

    /**
     * Always goes to the ad analytics, whether or not an ad session is flagged as active.
     */
    fun reportAdSessionError(errorMessage: String, isRecoverableAdError: Boolean) {
        debugLog("reportAdSessionError() isRecoverableAdError:$isRecoverableAdError Error: $errorMessage")

        val errorPrefix = if (isAfterOnStop) ERROR_PREFIX else ""

        if (isRecoverableAdError) {
            convivaAdAnalytics?.reportAdError("$errorPrefix$errorMessage", ErrorSeverity.WARNING)
        } else {
            convivaAdAnalytics?.reportAdFailed("$errorPrefix$errorMessage")
        }
    }

    /**
     * Only stores the position and opens a server-side break on the content player. Ad routing
     * starts later, in breakContentStarted.
     */
    fun breakStarted(adPosition: PodPosition) {
        debugLog("breakStarted()")
        try {
            adPosition.also {
                this@ConvivaSessionManager.adPosition = it
            }
            convivaVideoAnalytics?.reportAdBreakStarted(
                ConvivaSdkConstants.AdPlayer.CONTENT,
                ConvivaSdkConstants.AdType.SERVER_SIDE,
            )
        } catch (e: Exception) {
            logcat(LogPriority.ERROR) { "Failed to report start Ad Break ${e.asLog()}" }
        }
    }

    /**
     * The ad flag and the position are cleared only if the SDK call returns without throwing.
     */
    fun breakEnded() {
        debugLog("breakEnded()")
        try {
            convivaVideoAnalytics?.reportAdBreakEnded()
            isAdSessionActive = false
            adPosition = null
        } catch (e: Exception) {
            logcat(LogPriority.ERROR) { "Failed to report end Ad Break ${e.asLog()}" }
        }
    }

    /**
     * The flag is set first, so the state and bitrate reports below and later calls go to ad
     * analytics. The duration is truncated to whole seconds, for example 15,500 ms gives 15.
     * adDuration is sent only for the DMED partner. The stream URL metadata is added after the
     * fixed entries, so it wins on duplicate keys.
     */
    fun breakContentStarted(breakContentInfo: BreakContentInfo, dasAdSessionId: String?) {
        debugLog("breakContentStarted()")
        isAdSessionActive = true

        val allMetadata = convivaSessionData.allFields
        val durationSeconds = breakContentInfo.durationMs
            .toDuration(DurationUnit.MILLISECONDS)
            .toLong(DurationUnit.SECONDS)

        convivaAdAnalytics?.reportAdStarted(
            mapOf(
                "Conviva.assetName" to breakContentInfo.id,
                "Conviva.isLive" to allMetadata["Conviva.isLive"],
                "Conviva.duration" to durationSeconds,
                "adDuration" to if (convivaSessionData.isDmedPartner) durationSeconds else null,
                "dasAdSessionId" to dasAdSessionId,
                "interstitialType" to breakContentInfo.subtype.toInterstitialType(),
                "Conviva.framework" to convivaSessionData.playerFrameworkName,
                "Conviva.frameworkVersion" to "3.0.27.3",
                "c3.app.version" to allMetadata["c3.app.version"],
                "Conviva.viewerId" to allMetadata["Conviva.viewerId"],
                "adType" to breakContentInfo.subtype,
                "c3.ad.creativeId" to breakContentInfo.id,
                "c3.ad.firstCreativeId" to breakContentInfo.id,
                "c3.ad.id" to breakContentInfo.id,
                "c3.ad.system" to breakContentInfo.type.toAdSystem(),
                "c3.ad.isSlate" to breakContentInfo.subtype.toAdTypeIsSlate(),
                "c3.ad.position" to adPosition?.toAdPosition(),
                "c3.ad.technology" to "SGAI",
            )
                .plus(streamUrlMetadata(breakContentInfo.assetUrl))
                .filterNotNullValues(),
        )

        // Replays the current player state and the cached ad bitrates, so the ad starts with the
        // values already known.
        convivaAdAnalytics?.reportAdMetric("Conviva.playback_state", lastPlayerState)
        adBitrate?.let {
            convivaAdAnalytics?.reportAdMetric("Conviva.playback_bitrate", it)
        }

        adAverageBitrate?.let {
            convivaAdAnalytics?.reportAdMetric("Conviva.playback_avg_bitrate", it)
        }
    }

    /**
     * The ad flag is left set. Between ad contents, reports keep going to ad analytics until
     * breakEnded runs.
     */
    fun breakContentEnded() {
        debugLog("breakContentEnded()")
        if (isAdSessionActive) {
            convivaAdAnalytics?.reportAdEnded()
        }
    }

    /**
     * Sends updated metadata to Conviva
     */
    fun updateMetadata() {
        debugLog("updateMetadata()")
        try {
            convivaVideoAnalytics?.setContentInfo(convivaSessionData.allFields)
        } catch (e: Exception) {
            logcat(LogPriority.ERROR) { "Failed to update session ${e.asLog()}" }
        }
    }

    /**
     * Main-content bitrates go straight to video analytics. Ad bitrates are always cached, but
     * they are sent only while an ad session is active.
     */
    fun onBitrateChanged(bitrate: Int, averageBitrate: Int, isMainContent: Boolean) {
        debugLog("""onBitrateChanged() isMainContent:$isMainContent bitrate:$bitrate averageBitrate:$averageBitrate""")
        try {
            if (isMainContent) {
                convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_bitrate", bitrate)
                convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_avg_bitrate", averageBitrate)
            } else {
                adBitrate = bitrate
                adAverageBitrate = averageBitrate

                if (isAdSessionActive) {
                    convivaAdAnalytics?.reportAdMetric("Conviva.playback_bitrate", adBitrate)
                    convivaAdAnalytics?.reportAdMetric("Conviva.playback_avg_bitrate", adAverageBitrate)
                }
            }
        } catch (e: Exception) {
            logcat(LogPriority.ERROR) { e.asLog() }
        }
    }

    private companion object {
        /**
         * Sent to both the subtitle and closed-caption metrics when no visible text track is
         * selected.
         */
        const val OFF = "off"

        /**
         * Appended to the audio language for descriptive tracks, for example "en_descriptive".
         */
        const val DESCRIPTIVE = "_descriptive"

        const val FORCED = "_forced"

        // Prefix for errors reported after onStop.
        const val ERROR_PREFIX = "%"
    }
}
