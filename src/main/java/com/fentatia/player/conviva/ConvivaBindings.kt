/*
 * Translates player, click, ad-insertion and lifecycle events into calls on a
 * ConvivaSessionManager, so the analytics session follows playback state, seeks, errors, bitrate,
 * tracks and ad breaks. bind subscribes the handlers to the player's event streams and returns one
 * disposable for all of them, while the lifecycle callbacks start, stop, tear down and release
 * sessions. Mutable fields carry state between handlers. While awaitingInteraction is WAITING,
 * stream-format updates are held back, and the next user interaction recreates the session,
 * applies the held insert and reports the current player state. startNewSession merges
 * engine-derived metadata into the configuration before opening a session.
 */
package com.fentatia.player.conviva

import android.app.Application
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Format
import com.fentatia.player.BamAdaptiveTrackSelectionConfiguration
import com.fentatia.player.EngineProperties
import com.fentatia.player.PlaybackEngine
import com.fentatia.player.PlayerClickEvents
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.InsertionEvents
import com.fentatia.player.delegates.buffer.BufferEvent
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.error.BTMPException
import com.fentatia.player.player.tracks.MediaSourceEvents
import com.fentatia.player.tracks.AudioCodecType
import com.fentatia.player.tracks.TrackList
import com.fentatia.player.tracks.VideoCodecType
import com.fentatia.player.tracks.VideoRangeType
import com.fentatia.player.tracks.VideoTrack
import com.fentatia.player.util.RxOptional
import com.fentatia.player.util.TimePair
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaSdkConstants.LogLevel
import com.conviva.sdk.ConvivaSdkConstants.PlayerState
import com.jalvivik.androidmediaplugin.InterstitialSession2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * Constructing an instance initializes the SDK client in init. A null
 * awaitUserInteractionAfterOnStop makes defaultOnStop null, so onStop then leaves
 * awaitingInteraction unchanged.
 */
class ConvivaBindings(
    application: Application,
    logLevel: LogLevel,
    internal val sessionManager: ConvivaSessionManager,
    internal val player: VideoPlayer,
    internal val engineProperties: EngineProperties,
    val errorMapper: BTMPErrorMapper,
    awaitUserInteractionAfterOnStop: Boolean?
) : DefaultLifecycleObserver {

    /**
     * Builds the session manager from the customer key and gateway, and takes engine properties,
     * the error mapper and the on-stop waiting default from the playback engine.
     */
    constructor(
        application: Application,
        player: VideoPlayer,
        customerKey: String,
        gatewayUrl: String?,
        playbackEngine: PlaybackEngine,
        logLevel: LogLevel
    ) : this(
        application = application,
        logLevel = logLevel,
        sessionManager = ConvivaSessionManager(player, customerKey, gatewayUrl),
        player = player,
        engineProperties = playbackEngine.engineProperties,
        errorMapper = playbackEngine.errorMapper,
        awaitUserInteractionAfterOnStop = playbackEngine.streamConfig.awaitUserInteractionAfterOnStop)

    private val events = player.playerEvents

    /**
     * Set by onWaitingForUserInteraction and cleared by onStart; while it is true, onStop keeps
     * the explicitly requested waiting state instead of applying defaultOnStop.
     */
    internal var receivedOverwriteOnStopAwaitingBehaviour = false
    /**
     * Incremented by onPlaybackFailureRetryAttempt and reported as exp_retryCount;
     * prepareForNextSession resets it to 0.
     */
    internal val retryCount = AtomicInteger(0)

    /**
     * PRE_PLAYBACK lasts until the first frame or an explicit instruction. WAITING defers session
     * recreation to the next user interaction. onResume recreates the session only in NOT_WAITING.
     */
    enum class AwaitingInteraction {
        PRE_PLAYBACK,
        WAITING,
        NOT_WAITING
    }

    /**
     * Holds a format insert computed while WAITING; recreateSessionForPlayerState applies it
     * through handlePreliminaryInsert and then clears it.
     */
    internal var preliminaryStreamInsert: String? = null
    internal var awaitingInteraction = AwaitingInteraction.PRE_PLAYBACK
    /**
     * While true, onPlaybackChanged reports no PLAYING or PAUSED state, and
     * onPlayerStoppedBuffering reports a wait start instead.
     */
    internal var isContentAdvisoryVisible = false
    /**
     * Set when a jump is clicked during trick play; it suppresses the next pause report in
     * onPlaybackChanged, and every playback change clears it.
     */
    internal var shouldCancelTrickPlayPlay = false
    internal var isTrickPlayActive = false
    /**
     * If the last scrub result says the seek does not trigger immediately, onSeek skips seekEnd;
     * releasing the seek bar clears it.
     */
    internal var scrubResult: InsertionEvents.ScrubResult? = null
    /**
     * true maps to WAITING and false to NOT_WAITING through the Boolean extension further down.
     */
    internal val defaultOnStop: AwaitingInteraction? = awaitUserInteractionAfterOnStop?.`toAwaitingInteraction`()

    init {
        sessionManager.initializeClient(application, player, logLevel)
    }

    fun getConfiguration() = sessionManager.currentConfig

    /**
     * Events from the [PlayerClickEvents] are registered first.
     */
    fun bind(): Disposable {
        val subscription = CompositeDisposable()

        subscription.addAll(
            events.clicks().onJumpClicked().subscribe { onJumpClicked(it) },
            events.clicks().onPlayPausedClicked().subscribe { onPlayPausedClicked(it) },
            events.clicks().onSeekToLiveClicked().subscribe { onSeekToLiveClicked(it) },
            events.clicks().onSeekToStartClicked().subscribe { onSeekToStartClicked() },
            events.analyticsEvents().onUserWaitingEvent().subscribe { onReportUserWaiting(it) },
            events.analyticsEvents().onFlushPlayState().subscribe { onFlushPlayState() },
            events.analyticsEvents().onCustomEvent().subscribe { sessionManager.onCustomPlaybackEvent(it) },
            events.analyticsEvents().onPlaybackFailureRetryAttempt().subscribe { onPlaybackFailureRetryAttempt() },
            events.mediaSourceEvents.onFormatChanged().subscribe { onFormatChanged(it) },
            events.onNewMedia().subscribe { onNewMedia(it) },
            events.onSeek().subscribe { onSeek(it) },
            events.onPlaybackChanged().subscribe { onPlaybackChanged(it) },
            events.onTrickPlayActive().subscribe { onTrickPlayActive(it) },
            events.onPlayerBuffering().subscribe { onPlayerBuffering(it) },
            events.onExcessiveDiscontinuityBuffering().subscribe { onExcessiveDiscontinuityBuffering() },
            events.onPlayerStoppedBuffering().subscribe { onPlayerStoppedBuffering() },
            events.onPlaybackEnded().subscribe { onPlaybackEnded() },
            events.onCDNAttempt().subscribe { onCDNAttempt(it) },
            events.onRecoverablePlaybackException().subscribe { onRecoverablePlaybackException(it) },
            events.onPlaybackException().subscribe { onPlaybackException(it) },
            events.onSeekBarTouched().subscribe { onSeekBarTouched(it) },
            events.onJump().subscribe { onJump(it) },
            events.onSelectedTracksChanged().subscribe { onSelectedTracksChanged(it) },
            events.onNewMediaFirstFrame().subscribe { onNewMediaFirstFrame() },
            events.onAudioLanguageSelected().subscribe { onAudioLanguageSelected(it) },
            events.onSubtitleLanguageSelected().subscribe { onSubtitleLanguageSelected(it) },
            events.onContentAdvisoryVisible().subscribe { onContentAdvisoryVisible(it) },
            events.onWaitingForUserInteraction().subscribe { onWaitingForUserInteraction(it) },

            events.insertionEvents().onScrubResult().subscribe { scrubResult = it },
            events.insertionEvents().onActiveInterstitialSessionChanged().subscribe { onActiveInterstitialSessionChanged(it) },
            events.insertionEvents().onAdPodRequested().subscribe { sessionManager.onCustomPlaybackEvent(EVENT_POD_REQUESTED) },
            events.insertionEvents().onAssetStarted().subscribe { onAssetStarted(it) },
            events.insertionEvents().onSkipInsertion().subscribe { sessionManager.insertionSkipped() },
            events.insertionEvents().onEndInsertion().subscribe { sessionManager.insertionEnded() },
            events.insertionEvents().onAllInsertionsComplete().subscribe { sessionManager.onAllInsertionsComplete() },
            events.insertionEvents().onAdFailed().subscribe { onAdFailed(errorMapper.toBTMPException(it.exception)) }
        )

        return subscription
    }

    // Playback events
    fun onFormatChanged(pair: MediaSourceEvents.TrackPair) {
        (pair.track as? VideoTrack)?.let { vTrack ->
            onBitrateChanged(vTrack.format)
            // Only video-track format changes are reported; the bitrate is sent before the track
            // details.
            sessionManager.reportTrackDetails(videoTrack = vTrack)
        }
    }

    /**
     * A failing metadata update is logged at debug level and swallowed rather than thrown out of
     * the event subscription.
     */
    fun onCDNAttempt(data: Map<String, *>) {
        try {
            sessionManager.updateMetadata(data)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Besides setting the waiting state, this marks it as explicit, so the next onStop does not
     * replace it with defaultOnStop until onStart clears the mark.
     */
    fun onWaitingForUserInteraction(waitForUserInteraction: Boolean) {
        awaitingInteraction = waitForUserInteraction.`toAwaitingInteraction`()
        receivedOverwriteOnStopAwaitingBehaviour = true
    }

    /**
     * While WAITING, the insert is stored until the user interacts; otherwise the stream URL is
     * updated at once. Only the first video, audio and subtitle track of each list is reported.
     */
    fun onSelectedTracksChanged(tracks: TrackList) {
        if (awaitingInteraction == AwaitingInteraction.WAITING) {
            preliminaryStreamInsert = getStreamFormatInsert(tracks)
        } else {
            sessionManager.updateStreamUrlWithInsert(getStreamFormatInsert(tracks))
        }

        val videoTrack = tracks.videoTracks.firstOrNull()
        val audioTrack = tracks.audioTracks.firstOrNull()
        val subTrack = tracks.subtitleTracks.firstOrNull()

        sessionManager.reportTrackDetails(audioTrack, videoTrack)
        videoTrack?.format?.let { onBitrateChanged(it) }
        sessionManager.reportLanguage(audioTrack, subTrack)
    }

    /**
     * A pause is dropped when shouldCancelTrickPlayPlay is set, while a play always passes the
     * first check. For example, a jump during trick play sets the flag, the following pause goes
     * unreported, and the flag resets here either way.
     */
    fun onPlaybackChanged(playing: Boolean) {
        if (playing || !shouldCancelTrickPlayPlay) {
            if (!isContentAdvisoryVisible) {
                sessionManager.setPlayerState(if (playing) PlayerState.PLAYING else PlayerState.PAUSED)
            }
        }
        shouldCancelTrickPlayPlay = false
    }

    /**
     * Only connection-induced buffering is reported; other buffer events change nothing.
     */
    fun onPlayerBuffering(playing: BufferEvent) {
        if (playing.isConnectionInduced) {
            sessionManager.setPlayerState(PlayerState.BUFFERING)
        }
    }

    /**
     * Sends PLAYING and then PAUSED back to back, so PAUSED is the last state reported.
     */
    fun onFlushPlayState() {
        sessionManager.setPlayerState(PlayerState.PLAYING)
        sessionManager.setPlayerState(PlayerState.PAUSED)
    }

    fun onNewMedia(uri: Uri) {
        sessionManager.onNewUrl(uri.toString())
    }

    /**
     * Only PRE_PLAYBACK ends at the first frame; WAITING or NOT_WAITING set explicitly is kept.
     */
    fun onNewMediaFirstFrame() {
        if (awaitingInteraction == AwaitingInteraction.PRE_PLAYBACK) {
            awaitingInteraction = AwaitingInteraction.NOT_WAITING
        }

        sessionManager.onNewMediaFirstFrame()
    }

    /**
     * While a content advisory is shown, the end of buffering is reported as a wait start, not as
     * a player state.
     */
    fun onPlayerStoppedBuffering() {
        if (isContentAdvisoryVisible) {
            sessionManager.waitStart()
        }
    }

    /**
     * Reports BUFFERING whatever the cause, unlike onPlayerBuffering, which filters on
     * connection-induced events.
     */
    fun onExcessiveDiscontinuityBuffering() {
        sessionManager.setPlayerState(ConvivaSdkConstants.PlayerState.BUFFERING)
    }

    /**
     * A failure while ending the session is logged at debug level and swallowed.
     */
    fun onPlaybackEnded() {
        try {
            sessionManager.onPlaybackEnded()
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Uses the raw message and falls back to the mapped formatted message when it is null. The
     * error is reported as recoverable, and the session is kept.
     */
    internal fun onRecoverablePlaybackException(exp: Throwable) {
        val message = exp.message ?: errorMapper.toBTMPException(exp).formattedMessage
        sessionManager.onCustomPlaybackEvent(ERROR_SOURCE_INTERNAL, message)
        sessionManager.reportError(message, true)
    }

    /**
     * A generic throwable is mapped, reported as non-recoverable, and the active session is
     * cleaned up. A call whose argument is statically a BTMPException resolves to the overload
     * below instead.
     */
    fun onPlaybackException(exception: Throwable) {
        val btmpException = errorMapper.toBTMPException(exception)
        sessionManager.onCustomPlaybackEvent(ERROR_SOURCE_CLIENT, btmpException.formattedMessage)
        sessionManager.reportError(btmpException.formattedMessage, false)
        sessionManager.cleanupActiveSession()
    }

    /**
     * Recoverable audio errors are reported as recoverable and keep the session; any other error
     * also ends the active session.
     */
    internal fun onPlaybackException(exception: BTMPException) {
        sessionManager.onCustomPlaybackEvent(ERROR_SOURCE_INTERNAL, exception.formattedMessage)
        sessionManager.reportError(exception.formattedMessage, exception.isRecoverableAudioError)
        if (!exception.isRecoverableAudioError) {
            sessionManager.cleanupActiveSession()
        }
    }

    /**
     * seekEnd is sent unless the seek comes from PreSeekSource or the pending scrub result says
     * the seek does not trigger immediately; with no scrub result, the default is to send it.
     */
    fun onSeek(pair: TimePair) {
        val shouldSendSeekToAnalytics = scrubResult?.triggersSeekImmediately ?: true
        if (pair.seekSource != SeekSource.PreSeekSource && shouldSendSeekToAnalytics) {
            sessionManager.seekEnd()
        }
    }

    // Player overlay events
    fun onPlayPausedClicked(playing: Boolean) {
        // The click handlers ignore their argument and only count as user interaction, which
        // recreates the session when WAITING.
        userInteracted()
    }

    fun onSeekToStartClicked() {
        userInteracted()
    }

    fun onSeekToLiveClicked(atLiveEdge: Boolean) {
        userInteracted()
    }

    /**
     * A jump click ends the seek at once; during trick play, it also marks the next pause report
     * for suppression.
     */
    fun onJumpClicked(secondsSeeked: Int) {
        sessionManager.seekEnd()
        if (isTrickPlayActive) {
            shouldCancelTrickPlayPlay = true
        }
    }

    fun onJump(timeInSeconds: Int) {
        userInteracted()
    }

    /**
     * Touching starts a seek at the current content position, and releasing clears the scrub
     * result; both count as user interaction.
     */
    fun onSeekBarTouched(touched: Boolean) {
        if (touched) {
            startSeeking()
        } else {
            scrubResult = null
        }
        userInteracted()
    }

    /**
     * Activation starts a seek. Deactivation only clears the flag, and the seek end comes later
     * through onSeek or onJumpClicked.
     */
    fun onTrickPlayActive(active: Boolean) {
        if (active) {
            startSeeking()
        }
        isTrickPlayActive = active
    }

    /**
     * The counter is incremented before reporting, so the first retry reports 1; failures are
     * logged at debug level and swallowed.
     */
    fun onPlaybackFailureRetryAttempt() {
        try {
            sessionManager.updateMetadata(mapOf("exp_retryCount" to retryCount.incrementAndGet()))
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    // Ad Events
    fun onAdFailed(exception: BTMPException) {
        // The failure was already mapped to a BTMPException in bind; only its formatted message is
        // reported.
        sessionManager.reportAdFailure(exception.formattedMessage)
    }
    /**
     * After the insertion starts, the player's current video format, if it has one, is reported
     * again as the bitrate.
     */
    fun onAssetStarted(assetMetadata: AdAssetMetadata) {
        sessionManager.insertionStarted(assetMetadata)
        player.videoFormat?.let { onBitrateChanged(it) }
    }

    /**
     * A non-null session value starts an ad break, and an empty optional ends it.
     */
    fun onActiveInterstitialSessionChanged(interstitialSession: RxOptional<InterstitialSession2?>) {
        if (interstitialSession.value != null) {
            sessionManager.adBreakStart()
        } else {
            sessionManager.adBreakEnd()
        }
    }

    /**
     * Both language handlers report a seek start at the current position; this method sends no
     * matching seek end.
     */
    fun onAudioLanguageSelected(languageCode: String) {
        fakeSeekForLanguageSelection()
    }

    fun onSubtitleLanguageSelected(languageCode: String) {
        fakeSeekForLanguageSelection()
    }

    fun onContentAdvisoryVisible(isVisible: Boolean) {
        isContentAdvisoryVisible = isVisible
    }

    /**
     * Maps the waiting flag directly onto waitStart or waitEnd.
     */
    fun onReportUserWaiting(isWaiting: Boolean) {
        if (isWaiting) {
            sessionManager.waitStart()
        } else {
            sessionManager.waitEnd()
        }
    }

    // Lifecycle
    override fun onResume(owner: LifecycleOwner) {
        // onStart and onResume both call sessionManager.onStart. The session is recreated here
        // only in NOT_WAITING; when WAITING it is recreated in userInteracted, and in PRE_PLAYBACK
        // nothing more happens.
        sessionManager.onStart()

        if (awaitingInteraction == AwaitingInteraction.NOT_WAITING) {
            recreateSessionForPlayerState()
        }
    }

    /**
     * Stop, then apply the default waiting state unless it was overridden since onStart, then tear
     * down the session. For example, with a default of WAITING, the next onResume does not
     * recreate the session, but the first click does.
     */
    override fun onStop(owner: LifecycleOwner) {
        sessionManager.onStop()
        if (!receivedOverwriteOnStopAwaitingBehaviour) {
            defaultOnStop?.let {
                awaitingInteraction = it
            }
        }
        sessionManager.cleanupActiveSession()
    }

    /**
     * Clearing the mark lets the next onStop apply defaultOnStop again.
     */
    override fun onStart(owner: LifecycleOwner) {
        sessionManager.onStart()
        receivedOverwriteOnStopAwaitingBehaviour = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        sessionManager.release()
    }

    /**
     * Resets the retry count before the session manager prepares, so the next session's retries
     * start again at 1.
     */
    fun prepareForNextSession() {
        retryCount.set(0)
        sessionManager.prepareForNextSession()
    }

    /**
     * Collects engine-derived metadata under the exp_ keys and merges it into the caller's
     * configuration before opening the session.
     */
    fun startNewSession(mandatorySessionInformation: ConvivaConfiguration) {
        val bamOmagConfiguration: BamAdaptiveTrackSelectionConfiguration? = engineProperties.bamAdaptiveTrackSelectionConfiguration
        val isBamOmagLogicEnabled = engineProperties.useBAMTrackSelectionLogic
        val bandwidthEstimatorState = engineProperties.bandwidthEstimatorState
        val atmosSupportLevel = engineProperties.atmosSupportLevel().convivaCode

        val additionalMetadata = mutableMapOf<String, Any>(
            EXP_USES_ABR to isBamOmagLogicEnabled,
            EXP_STARTUP_BITRATE_TYPE to bandwidthEstimatorState,
            EXP_SUPPORTS_ATMOS to atmosSupportLevel
        )

        // ABR tuning values are added only when BAM track selection is enabled and its
        // configuration is present.
        if (engineProperties.useBAMTrackSelectionLogic && bamOmagConfiguration != null) {
            additionalMetadata.apply {
                this[EXP_ABR_INCREASES] = bamOmagConfiguration.minDurationForQualityIncreaseMs
                this[EXP_ABR_DURATION] = bamOmagConfiguration.bitrateHistoryDurationMs
                this[EXP_ABR_DISCARD] = bamOmagConfiguration.minDurationToRetainAfterDiscardMs
                this[EXP_ABR_FRACTION] = bamOmagConfiguration.bandwidthFraction
                this[EXP_ABR_BUFFEREVAL] = bamOmagConfiguration.minTimeBetweenBufferReevaluationMs
            }
        }

        // The group id is added only when the stream config has one.
        engineProperties.streamConfig.pqmGroupId?.let {
            additionalMetadata[PQM_GROUP_ID] = it
        }



        // In Map.plus, the right-hand entries win on duplicate keys, so the caller's customValues
        // override engine-derived values with the same key.
        mandatorySessionInformation.customValues = additionalMetadata + mandatorySessionInformation.customValues

        sessionManager.newSession(mandatorySessionInformation)
    }

    /**
     * The custom event is sent before the new configuration is applied.
     */
    fun updateConfiguration(config: ConvivaConfiguration) {
        sessionManager.onCustomPlaybackEvent(EVENT_UPDATE_CONFIG)
        sessionManager.updateConfiguration(config)
    }

    // Helper functions
    internal fun userInteracted() {
        if (awaitingInteraction == AwaitingInteraction.WAITING) {
            recreateSessionForPlayerState()
        }
    }

    /**
     * Language changes are reported as the start of a seek.
     */
    private fun fakeSeekForLanguageSelection() {
        Timber.d("fakeSeekForLanguageSelection")
        startSeeking()
    }

    private fun startSeeking() {
        sessionManager.seekStart(player.contentPosition)
    }

    private fun handlePreliminaryInsert() {
        preliminaryStreamInsert?.let {
            sessionManager.updateStreamUrlWithInsert(it)
            preliminaryStreamInsert = null
        }
    }

    /**
     * Integer division by 1000 truncates, so 5,500,750 becomes 5500. Media3's NO_VALUE of -1
     * becomes 0.
     */
    private fun onBitrateChanged(videoFormat: Format) {
        Timber.d("onBitrateChanged bitrate:" + videoFormat.bitrate + " peak:" + videoFormat.peakBitrate + " average:" + videoFormat.averageBitrate)
        sessionManager.onBitrateChanged(
            videoFormat.bitrate / BITS_IN_KB,
            videoFormat.averageBitrate / BITS_IN_KB
        )
    }

    /**
     * Order: recreate the session, mark NOT_WAITING, apply any held insert, then report the state.
     * Buffering wins over playing, and anything else counts as paused.
     */
    private fun recreateSessionForPlayerState() {
        sessionManager.recreateSession()
        awaitingInteraction = AwaitingInteraction.NOT_WAITING

        handlePreliminaryInsert()

        val playbackState = when {
            player.isBuffering -> PlayerState.BUFFERING
            player.isPlaying -> PlayerState.PLAYING
            else -> PlayerState.PAUSED
        }
        sessionManager.setPlayerState(playbackState)
    }

    private fun Boolean.`toAwaitingInteraction`(): AwaitingInteraction =
        if (this) AwaitingInteraction.WAITING else AwaitingInteraction.NOT_WAITING


    // Helper functions to build stream string format from player object
    internal fun getStreamFormatInsert(tracks: TrackList): String {
        // Video parts come first, then audio, and a trailing dot is added. Results of three
        // characters or fewer become "". For example, a video codec named "hevc" with range "hdr"
        // plus audio "eac3" with 6 channels gives "hevc-hdr.eac3-6.".
        val insertBuilder = StringBuilder()

        appendVideoFormats(insertBuilder,tracks)
        appendAudioFormats(insertBuilder,tracks)
        if (insertBuilder.length > INSERT_PREFIX_LENGTH) {
            insertBuilder.append(".")
            return insertBuilder.toString()
        }
        return ""
    }


    /**
     * Uses only the first audio track with a non-null, non-UNSET codec. A "." separator is added
     * only when the builder is already longer than INSERT_PREFIX_LENGTH; then streamName, a dash
     * and channels are appended.
     */
    private fun appendAudioFormats(insertBuilder: java.lang.StringBuilder,tracks: TrackList): Unit? =
        tracks.audioTracks.firstOrNull()?.run {
            this.codec?.run {
                if (this != AudioCodecType.UNSET) {
                    if (insertBuilder.length > INSERT_PREFIX_LENGTH) {
                        insertBuilder.append(".")
                    }
                    insertBuilder.append(streamName)
                    insertBuilder.append("-")
                    insertBuilder.append(channels)
                }
            }
        }

    /**
     * Uses only the first video track. The codec name is appended unless UNSET, then the range
     * name, joined by "-" only when the builder is already longer than INSERT_PREFIX_LENGTH.
     */
    private fun appendVideoFormats(insertBuilder: java.lang.StringBuilder,tracks: TrackList): Unit? =
        tracks.videoTracks.firstOrNull()?.run {
            val rangeInsert = range
            val codecInsert: VideoCodecType = codec
            if (codecInsert != VideoCodecType.UNSET) {
                insertBuilder.append(codecInsert.streamName)
            }
            if (rangeInsert != VideoRangeType.UNSET) {
                if (insertBuilder.length > INSERT_PREFIX_LENGTH) {
                    insertBuilder.append("-")
                }
                insertBuilder.append(rangeInsert.streamName)
            }
        }

    companion object {
        /**
         * Divisor for converting Format bitrates in bits per second to the values sent to
         * onBitrateChanged.
         */
        const val BITS_IN_KB = 1000
        /**
         * Length threshold that decides whether separators are added and whether a built insert is
         * kept at all.
         */
        const val INSERT_PREFIX_LENGTH = 3
        const val EVENT_POD_REQUESTED = "InsertionPodRequested"
        const val EVENT_UPDATE_CONFIG = "UpdateConfiguration"

        const val EXP_USES_ABR = "exp_android_abr"
        const val EXP_STARTUP_BITRATE_TYPE = "exp_starting_bitrate_type"
        const val EXP_SUPPORTS_ATMOS = "exp_supports_atmos"
        const val EXP_ABR_INCREASES = "exp_android_abr_increase"
        const val EXP_ABR_DURATION = "exp_android_abr_duration"
        const val EXP_ABR_DISCARD = "exp_android_abr_discard"
        const val EXP_ABR_FRACTION = "exp_android_abr_fraction"
        const val EXP_ABR_BUFFEREVAL = "exp_android_abr_buffereval"
        const val ERROR_SOURCE_INTERNAL = "ExceptionFromPlayer"
        const val ERROR_SOURCE_CLIENT = "ExceptionFromClient"
        const val PQM_GROUP_ID = "pqmGroupID"
    }
}
