/*
 * Forwards playback, user-interaction, lifecycle and error events from the player to a
 * ConvivaSessionManager, turning each into Conviva calls such as seek start and end, player state,
 * metadata updates, error reports and ad-break start and end. The awaitingInteraction state
 * decides how some of these calls are handled. While it is WAITING, the stream-format insert is
 * held in preliminaryStreamInsert instead of being sent. The first user interaction then recreates
 * the session, sends the held insert and reports the current player state. startNewSession builds
 * engine and network metadata and opens a session, and prepareForNextSession resets the retry
 * counter between sessions.
 */
package com.fentatia.player.exo.conviva

import android.app.Application
import android.net.Uri
import androidx.lifecycle.f_2
import androidx.lifecycle.q
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import com.fentatia.player.bindings.Bindings
import com.fentatia.player.delegates.buffer.BufferEvent
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.error.BTMPException
import com.fentatia.player.exo.EngineProperties
import com.fentatia.player.exo.ExoPlaybackEngine
import com.fentatia.player.player.tracks.MediaSourceEvents
import com.fentatia.player.services.bandwidth.BandwidthTracker
import com.fentatia.player.subtitle.TextRendererType
import com.fentatia.player.subtitle.textRenderer
import com.fentatia.player.tracks.AudioCodecType
import com.fentatia.player.tracks.TrackList
import com.fentatia.player.tracks.VideoTrack
import com.fentatia.player.tracks.VideoCodecType
import com.fentatia.player.tracks.VideoRangeType
import com.fentatia.player.util.RxOptional
import com.fentatia.player.util.TimePair
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaSdkConstants.PlayerState.BUFFERING
import com.conviva.sdk.ConvivaSdkConstants.PlayerState.PAUSED
import com.conviva.sdk.ConvivaSdkConstants.PlayerState.PLAYING
import com.jalvivik.androidmediaplugin.g_2
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

@SuppressWarnings("TooManyFunctions")
class ConvivaBindings(
    application: Application,
    logLevel: ConvivaSdkConstants.LogLevel,
    internal val sessionManager: ConvivaSessionManager,
    internal val player: VideoPlayer,
    internal val engineProperties: EngineProperties
) : Bindings, f_2 {

    /**
     * Counts playback retries in the current session; prepareForNextSession resets it to zero, so
     * the first retry after a reset reports 1.
     */
    internal val retryCount = AtomicInteger(0)
    private val errorMapper = BTMPErrorMapper()
    /**
     * Last video bitrate sent to Conviva, kept so that repeated format events with the same
     * bitrate are not reported again; UNSET_BITRATE means nothing has been reported yet.
     */
    internal var previousBitrate: Float = UNSET_BITRATE
    internal var isInterstitialVisible = false
    internal var isTrickPlayActive = false
    /**
     * Set when a jump is clicked during trick play; the next onPlaybackChanged clears it, and if
     * that call is a pause, no PAUSED state is reported.
     */
    internal var shouldCancelTrickPlayPlay = false
    /**
     * Stream-format insert computed while waiting for user interaction; it is applied and cleared
     * once the session is recreated.
     */
    internal var preliminaryStreamInsert: String? = null
    /**
     * Starts as PRE_PLAYBACK, a state in which neither userInteracted nor onResume recreates the
     * session, and onSelectedTracksChanged sends the insert straight away.
     */
    internal var awaitingInteraction = AwaitingInteraction.PRE_PLAYBACK

    @SuppressWarnings("UnsafeCast", "TooGenericExceptionCaught")
    override fun onCDNAttempt(data: Map<String, Any?>) {
        // Metadata failures are logged and swallowed so that a bad map never interrupts the
        // player's callback.
        try {
            sessionManager.updateMetadata(data)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onInterstitialVisible(isVisible: Boolean) {
        isInterstitialVisible = isVisible
    }

    override fun onPlayPausedClicked(isPlaying: Boolean) {
        userInteracted()
    }

    override fun onTrickPlayActive(isActive: Boolean) {
        // Seek start is sent only when trick play begins; ending trick play just clears the flag,
        // and the seek end comes from onJumpClicked or onSeek.
        if (isActive) {
            startSeeking()
        }
        isTrickPlayActive = isActive
    }

    override fun onJump(direction: Int) {
        userInteracted()
    }

    private fun startSeeking() {
        sessionManager.seekStart(player.contentPosition)
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    override fun onPlaybackFailureRetryAttempt() {
        try {
            // incrementAndGet returns the new count, so the value sent matches the number of
            // retries made so far.
            sessionManager.updateMetadata(
                mapOf(
                    Pair("exp_retryCount", retryCount.incrementAndGet())
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    override fun onPlaybackEnded() {
        try {
            sessionManager.onPlaybackEnded()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onSeekToLiveClicked(atLiveEdge: Boolean) {
        userInteracted()
    }

    override fun onJumpClicked(positionInSeconds: Int) {
        // A jump click closes the seek opened by trick play or a seek-bar touch.
        sessionManager.seekEnd()
        if (isTrickPlayActive) {
            shouldCancelTrickPlayPlay = true
        }
    }

    override fun onSeekToStartClicked() {
        userInteracted()
    }

    override fun onSubtitleLanguageSelected(languageCode: String) {
        fakeSeekForLanguageSelection()
    }

    override fun onAudioLanguageSelected(languageCode: String) {
        fakeSeekForLanguageSelection()
    }

    override fun onSeekBarTouched(isTouched: Boolean) {
        if (isTouched) {
            startSeeking()
        }
        userInteracted()
    }

    /** Reports a seek start to Conviva when the user changes the audio or subtitle language. */
    private fun fakeSeekForLanguageSelection() {
        Timber.d("fakeSeekForLanguageSelection")
        startSeeking()
    }

    override fun onNewMedia(mediaUri: Uri) {
        sessionManager.onNewUrl(mediaUri.toString())
    }

    override fun onSeek(newPosition: TimePair) {
        // Seeks tagged with PreSeekSource do not end the Conviva seek; every other source does.
        if (SeekSource.PreSeekSource != newPosition.seekSource) {
            sessionManager.seekEnd()
        }
    }

    override fun onReportUserWaiting(isWaiting: Boolean) {
        if (isWaiting) {
            sessionManager.waitStart()
        } else {
            sessionManager.waitEnd()
        }
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    override fun onTextRendererChanged(textRendererType: TextRendererType) {
        try {
            sessionManager.updateMetadata(
                mapOf(
                    Pair(EXP_TEXT_RENDERER, textRendererType.toString())
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onFlushPlayState() {
        // Reports PLAYING and then PAUSED, so the session passes through playing and ends in the
        // paused state.
        sessionManager.setPlayerState(PLAYING)
        sessionManager.setPlayerState(PAUSED)
    }

    override fun onResume(owner: q) {
        sessionManager.onStart()
        // The session is recreated on resume only once interaction is no longer awaited; in
        // PRE_PLAYBACK or WAITING the session is left as it is.
        if (awaitingInteraction == AwaitingInteraction.NOT_WAITING) {
            recreateSessionForPlayerState()
        }
    }

    override fun onStart(owner: q) {
        sessionManager.onStart()
    }

    override fun onStop(owner: q) {
        sessionManager.onStop()
        // Resetting the bitrate makes the first format event after a restart report its bitrate
        // even if it equals the last one sent.
        previousBitrate = UNSET_BITRATE
        sessionManager.cleanupActiveSession()
    }

    private fun onBitrateChanged(newBitrate: Int) {
        // Integer division truncates, so a bitrate of 2_500_999 is sent as 2500.
        sessionManager.onBitrateChanged(newBitrate / BITS_IN_KB)
    }

    /**
     * Uses only the first video track; the codec is appended if set, then the range, each through
     * its streamName.
     */
    private fun appendVideoFormats(insertBuilder: StringBuilder, tracks: TrackList) =
        tracks.videoTracks.firstOrNull()?.let { videoTrack ->
            val videoRange = videoTrack.range
            val videoCodec = videoTrack.codec
            videoTrack.codec.takeIf { videoCodec != VideoCodecType.UNSET }?.let {
                insertBuilder.append(videoCodec.streamName)
            }
            if (videoRange != VideoRangeType.UNSET) {
                // A hyphen goes before the range only when the builder already holds more than
                // three characters, so a codec name of four or more characters gives codec-range,
                // while a shorter one is joined with no separator.
                if (insertBuilder.length > INSERT_PREFIX_LENGTH) {
                    insertBuilder.append("-")
                }
                insertBuilder.append(videoRange.streamName)
            }
        }

    /**
     * Uses only the first audio track's codec and appends its streamName, a hyphen and its channel
     * count.
     */
    private fun appendAudioFormats(insertBuilder: StringBuilder, tracks: TrackList) =
        tracks.audioTracks.firstOrNull()?.codec?.let { audioCodecType ->
            if (audioCodecType != AudioCodecType.UNSET) {
                // A dot separates audio from video only when more than three characters were
                // already written, under the same threshold as the video separator.
                if (insertBuilder.length > INSERT_PREFIX_LENGTH) {
                    insertBuilder.append(".")
                }
                insertBuilder.append(audioCodecType.streamName)
                insertBuilder.append("-")
                insertBuilder.append(audioCodecType.channels)
            }
        }

    fun prepareForNextSession() {
        // The counter is reset before the manager is prepared, so retries from the previous
        // session are not carried into the next one.
        retryCount.set(0)
        sessionManager.prepareForNextSession()
    }

    fun onPlaybackException(exception: Throwable) {
        // Maps any throwable to a BTMPException and reports it through the fatal path below, which
        // also cleans up the session.
        onPlaybackException(errorMapper.toBTMPException(exception))
    }

    override fun onPlaybackException(exception: BTMPException) {
        // The error is reported before the session is cleaned up, so it is attached to the session
        // it belongs to.
        sessionManager.reportError(exception.formattedMessage, exception.isRecoverable)
        sessionManager.cleanupActiveSession()
    }

    override fun onRecoverablePlaybackException(exception: Throwable) {
        // Prefers the exception's own message and falls back to the mapped formatted message only
        // when that is null; it is always reported as recoverable and the session is kept.
        sessionManager.reportError(
            exception.message ?: errorMapper.toBTMPException(exception).formattedMessage,
            true
        )
    }

    override fun onWaitingForUserInteraction(waitForUserInteraction: Boolean) {
        awaitingInteraction = toAwaitingInteraction(waitForUserInteraction)
    }

    fun updateConfiguration(newConfig: ConvivaConfiguration) {
        sessionManager.updateConfiguration(newConfig)
    }

    override fun onExcessiveDiscontinuityBuffering() {
        sessionManager.setPlayerState(BUFFERING)
    }

    fun startNewSession(mandatorySessionInformation: ConvivaConfiguration) {
        val convivaMetadata = mutableMapOf<String, Any>(
            EXP_USES_ABR to engineProperties.useBAMTrackSelectionLogic,
            EXP_DOVI_OPTIMIZED to engineProperties.streamConfig.useDolbyOptimizedBuffer(),
            EXP_TEXT_RENDERER to textRenderer(engineProperties.streamConfig).toString(),
            EXP_CONNECTION_TIMEOUT to engineProperties.streamConfig.connectTimeoutMs,
            EXP_READ_TIMEOUT to engineProperties.streamConfig.readTimeoutMs,
            EXP_WRITE_TIMEOUT to engineProperties.streamConfig.writeTimeoutMs,
            EXP_COMPLETION_TIMEOUT to engineProperties.streamConfig.completionTimeoutMs,
            EXP_STARTUP_BITRATE_TYPE to BandwidthTracker.Companion.estimatorState,
            EXP_SUPPORTS_ATMOS to engineProperties.atmosSupportLevel.convivaCode
        )
        // ABR tuning values are added only when BAM track selection is on and its configuration is
        // non-null; otherwise only the base keys are sent.
        if (engineProperties.useBAMTrackSelectionLogic) {
            engineProperties.bamAdaptiveTrackSelectionConfiguration?.let {
                convivaMetadata.putAll(
                    mapOf(
                        EXP_ABR_INCREASES to it.minDurationForQualityIncreaseMs,
                        EXP_ABR_DURATION to it.bitrateHistoryDurationMs,
                        EXP_ABR_DISCARD to it.minDurationToRetainAfterDiscardMs,
                        EXP_ABR_FRACTION to it.bandwidthFraction,
                        EXP_ABR_BUFFEREVAL to it.minTimeBetweenBufferReevaluationMs
                    )
                )
            }
        }
        // With Map plus, entries from the right-hand map win, so a caller's custom value replaces
        // the engine value under the same key, e.g. a caller-set exp_read_timeout overrides
        // streamConfig.readTimeoutMs.
        mandatorySessionInformation.customValues = convivaMetadata + mandatorySessionInformation.customValues

        sessionManager.newSession(mandatorySessionInformation)
    }

    override fun onSelectedTracksChanged(tracks: TrackList) {
        // While WAITING, the insert is only stored and replaces any earlier one; in every other
        // state it updates the stream URL at once.
        if (awaitingInteraction == AwaitingInteraction.WAITING) {
            preliminaryStreamInsert = getStreamFormatInsert(tracks)
        } else {
            sessionManager.updateStreamUrlWithInsert(getStreamFormatInsert(tracks))
        }
    }

    override fun onPlaybackChanged(isPlaying: Boolean) {
        // A pause that follows a jump during trick play is not reported; any play event, and any
        // pause without the flag, reports its state unless an interstitial is visible.
        if (isPlaying || !shouldCancelTrickPlayPlay) {
            if (!isInterstitialVisible) {
                sessionManager.setPlayerState(if (isPlaying) PLAYING else PAUSED)
            }
        }
        shouldCancelTrickPlayPlay = false
    }

    override fun onFormatChanged(format: MediaSourceEvents.TrackPair) {
        (format.track as? VideoTrack)?.let { track ->
            if (track.bitrate.toFloat() != previousBitrate) {
                onBitrateChanged(track.bitrate)
                previousBitrate = track.bitrate.toFloat()
            }
        }
    }

    override fun onPlayerStoppedBuffering() {
        if (isInterstitialVisible) {
            sessionManager.waitStart()
        }
    }

    override fun onPlayerBuffering(playbackState: BufferEvent) {
        // Only connection-induced buffering is reported as BUFFERING; other buffer events are
        // ignored.
        if (playbackState.isConnectionInduced) {
            sessionManager.setPlayerState(BUFFERING)
        }
    }

    internal fun userInteracted() {
        // Interaction matters only while WAITING; in PRE_PLAYBACK or NOT_WAITING it has no effect.
        if (awaitingInteraction == AwaitingInteraction.WAITING) {
            recreateSessionForPlayerState()
        }
    }

    /**
     * Recreates the Conviva session, applies any pending stream insert and reports the player's current state.
     */
    private fun recreateSessionForPlayerState() {
        sessionManager.recreateSession()
        // Switching to NOT_WAITING before the insert is handled means later track changes go
        // straight to the session.
        awaitingInteraction = AwaitingInteraction.NOT_WAITING
        handlePreliminaryInsert()
        // Buffering takes precedence over playing, so a player that is both buffering and playing
        // is reported as BUFFERING.
        val state = if (player.isBuffering) BUFFERING else if (player.isPlaying) PLAYING else PAUSED
        sessionManager.setPlayerState(state)
    }

    private fun handlePreliminaryInsert() {
        // Clearing the stored insert after sending it keeps a later recreation from sending it
        // twice.
        preliminaryStreamInsert?.let { insert ->
            sessionManager.updateStreamUrlWithInsert(insert)
            preliminaryStreamInsert = null
        }
    }

    private fun toAwaitingInteraction(it: Boolean) =
        if (it) AwaitingInteraction.WAITING else AwaitingInteraction.NOT_WAITING

    override fun onActiveInterstitialSessionChanged(session: RxOptional<g_2>) {
        // A present session value starts an ad break and an empty one ends it.
        if (session.value != null) {
            sessionManager.adBreakStart()
        } else {
            sessionManager.adBreakEnd()
        }
    }

    /** Builds the video/audio format part of the stream URL; empty when no format was appended. */
    internal fun getStreamFormatInsert(tracks: TrackList): String {
        val insertBuilder = StringBuilder()
        appendVideoFormats(insertBuilder, tracks)
        appendAudioFormats(insertBuilder, tracks)
        // Returns the insert with a trailing dot only when more than three characters were
        // written; for example, video parts "abcd" and "R" and audio "A" with 2 channels give
        // "abcd-R.A-2.".
        return if (insertBuilder.length > INSERT_PREFIX_LENGTH) {
            insertBuilder.append(".").toString()
        } else {
            ""
        }
    }

    /**
     * Builds its own ConvivaSessionManager from the customer key, the gateway and the engine's
     * matchedRulesIndices string, then takes the engine properties from the playback engine.
     */
    constructor(
        application: Application,
        player: VideoPlayer,
        customerKey: String,
        gatewayUrl: String?,
        playbackEngine: ExoPlaybackEngine,
        logLevel: ConvivaSdkConstants.LogLevel
    ) : this(
        application,
        logLevel,
        ConvivaSessionManager(customerKey, gatewayUrl, playbackEngine.streamConfig.matchedRulesIndices.toString()),
        player,
        playbackEngine.engineProperties
    )

    /**
     * PRE_PLAYBACK is the initial value, and onWaitingForUserInteraction switches between WAITING
     * and NOT_WAITING.
     */
    enum class AwaitingInteraction {
        PRE_PLAYBACK, WAITING, NOT_WAITING
    }

    companion object {
        const val PRODUCT_TYPE = "productType"
        const val ACCOUNT_ID = "accountId"
        const val IS_OFFLINE_PLAYBACK = "isOfflinePlayback"
        const val DEVICE_ID = "deviceId"
        const val UNSET_BITRATE = -1.0f
        /**
         * Length threshold that the builder must exceed before separators are added and before the
         * insert is treated as non-empty.
         */
        const val INSERT_PREFIX_LENGTH = 3
        const val EXP_ABR_FRACTION = "exp_android_abr_fraction"
        const val EXP_ABR_BUFFEREVAL = "exp_android_abr_buffereval"
        const val EXP_SUPPORTS_ATMOS = "exp_supports_atmos"
        const val EXP_TEXT_RENDERER = "exp_text_renderer"
        const val EXP_CONNECTION_TIMEOUT = "exp_connection_timeout"
        const val EXP_READ_TIMEOUT = "exp_read_timeout"
        const val EXP_WRITE_TIMEOUT = "exp_write_timeout"
        const val EXP_COMPLETION_TIMEOUT = "exp_completion_timeout"
        const val EXP_STARTUP_BITRATE_TYPE = "exp_starting_bitrate_type"
        const val EXP_USES_ABR = "exp_android_abr"
        const val EXP_ABR_INCREASES = "exp_android_abr_increase"
        const val EXP_ABR_DURATION = "exp_android_abr_duration"
        const val EXP_ABR_DISCARD = "exp_android_abr_discard"
        const val EXP_DOVI_OPTIMIZED = "exp_dovi_optimized"
        /**
         * Divisor that turns the track bitrate into the value sent to onBitrateChanged.
         */
        const val BITS_IN_KB = 1000
    }

    init {
        // Runs for both constructors, because the secondary one delegates here, and after all
        // property initializers, so the client is initialized once all fields are set.
        sessionManager.initializeClient(application, player, logLevel)
    }
}
