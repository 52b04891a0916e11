/*
 * Drives a Conviva analytics session from player callbacks. initializeClient must run first,
 * because it builds the lateinit video and ad analytics that every other method uses. newSession
 * turns a ConvivaConfiguration into content metadata and reports playback requested. Later changes
 * are merged into currentSessionMetaData and resent through setContentInfo. While
 * isAdSessionActive is true, player state and bitrate go to the ad analytics instead of the
 * content analytics. cleanupActiveSession and prepareForNextSession reset the per-session flags
 * and metadata.
 */
package com.fentatia.player.conviva

import android.app.Application
import android.net.Uri
import com.fentatia.player.VideoPlayer
import com.fentatia.player.tracks.AudioTrack
import com.fentatia.player.tracks.SubtitleTrack
import com.fentatia.player.tracks.VideoTrack
import com.fentatia.player.tracks.isDescriptive
import com.fentatia.player.tracks.isForced
import com.fentatia.player.util.getDeviceDisplayResolution
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaSdkConstants.AdPlayer
import com.conviva.sdk.ConvivaSdkConstants.AdType
import com.conviva.sdk.ConvivaSdkConstants.ErrorSeverity
import com.conviva.sdk.ConvivaSdkConstants.Events
import com.conviva.sdk.ConvivaSdkConstants.LogLevel
import com.conviva.sdk.ConvivaSdkConstants.PlayerState
import com.conviva.sdk.ConvivaVideoAnalytics
import com.jalvivik.androidmediaplugin.qoe.ads.data.PodPosition
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Interfaces with the Conviva SDK to monitor the playback of video streams.
 */
@Suppress("MaxLineLength", "LargeClass")
class ConvivaSessionManager internal constructor(
    private val videoPlayer: VideoPlayer,
    private val customerKey: String,
    private val gatewayUrl: String?,
    private val appConfigVersion: String? = null,
) {
    /**
     * Set by newSession and updateConfiguration and cleared by prepareForNextSession. Its
     * anonymizedOverrides and remapKeys shape every metadata update while it is set.
     */
    var currentConfig: ConvivaConfiguration? = null
        private set

    /**
     * Filled asynchronously by initializeClient, so it may still be null when the first session
     * metadata is built.
     */
    internal var deviceDisplayResolution: String? = null
    /**
     * Both analytics objects are assigned only in initializeClient. Calls made before that throw
     * UninitializedPropertyAccessException. Methods with a try block log it; release, reportError,
     * insertionStarted, insertionEnded, insertionSkipped and reportAdFailure let it propagate.
     */
    lateinit var convivaAdAnalytics: ConvivaAdAnalytics
    lateinit var convivaVideoAnalytics: ConvivaVideoAnalytics

    /**
     * The last metadata sent to Conviva and the base that later updates are merged onto. It is
     * empty before the first session and after prepareForNextSession.
     */
    internal var currentSessionMetaData: Map<String, Any?> = mapOf()
    internal var streamUrl: String? = null
    /**
     * Set true by insertionStarted. Cleared by adBreakEnd, onAllInsertionsComplete and
     * cleanupActiveSession.
     */
    internal var isAdSessionActive: Boolean = false
    /**
     * One-shot flags for the first PLAYING and first BUFFERING events of a session.
     * cleanupActiveSession re-arms them.
     */
    private var isFirstBuffer = true
    private var isFirstPlay = true
    /**
     * The tracks last reported by reportLanguage, kept so that only changes are sent.
     */
    internal var activeAudioTrack: AudioTrack? = null
    internal var activeSubtitleTrack: SubtitleTrack? = null
    /**
     * Toggled by onStop and onStart. While true, every reported error message gets ERROR_PREFIX in
     * front of it.
     */
    internal var isAfterOnStop: Boolean = false
    internal val frameworkName = videoPlayer.playerName
    internal val frameworkVersion = videoPlayer.playerVersion

    /**
     * Initializes the Conviva Client. This must be done before a session is started.
     */
    @Suppress("LongParameterList")
    fun initializeClient(
        application: Application,
        videoPlayer: VideoPlayer,
        logLevel: LogLevel? = null,
    ) {
        // Once the video analytics exists, repeat calls do nothing. If init throws before that
        // assignment, a later call tries again.
        if (!this::convivaVideoAnalytics.isInitialized) {
            debugLog("initClient()")
            try {
                // Null logLevel or gatewayUrl entries are passed through filterNotNullValues
                // before reaching ConvivaAnalytics.init.
                val config = mapOf<String, Any?>(
                    "logLevel" to logLevel,
                    "gatewayUrl" to gatewayUrl,
                ).filterNotNullValues()

                ConvivaAnalytics.init(
                    application,
                    customerKey,
                    config,
                )
                // Runs on the main coroutine scope and is not awaited, so initializeClient returns
                // before the resolution is known.
                MainScope().launch {
                    deviceDisplayResolution = getDeviceDisplayResolution(application)
                }
                // The video analytics must exist before the callback, player info and ad analytics
                // are set up, since all three use it.
                convivaVideoAnalytics = ConvivaAnalytics.buildVideoAnalytics(application)
                initClientMeasureInterface(videoPlayer, convivaVideoAnalytics)
                setPlayerInfo()

                convivaAdAnalytics = ConvivaAnalytics.buildAdAnalytics(application, convivaVideoAnalytics)
            } catch (e: Exception) {
                Timber.e(e, "Failed to initialize Conviva")
            }
        }
    }

    /**
     * setCallback is called on the convivaVideoAnalytics property, so that property must already
     * be assigned. The analytics parameter only goes to the measure interface.
     */
    fun initClientMeasureInterface(
        player: VideoPlayer,
        analytics: ConvivaVideoAnalytics,
    ) {
        convivaVideoAnalytics.setCallback(BamPlayerClientMeasureInterface(player, analytics))
    }

    private fun debugLog(message: String) = Timber.d(message)

    /**
     * Destroys the Conviva Client instance.
     *
     * Call this when playback is permanently ended and Conviva is no longer needed.
     */
    fun release() {
        debugLog("ConvivaAnalytics.release()")
        convivaVideoAnalytics.release()
        convivaAdAnalytics.release()
        ConvivaAnalytics.release()
    }

    /**
     * Re-use the current metadata to start a new Conviva session.
     */
    fun recreateSession() {
        onCustomPlaybackEvent("recreateSession")
        initSession(currentSessionMetaData)
        convivaVideoAnalytics.reportPlaybackMetric(
            "Conviva.playback_state",
            ConvivaSdkConstants.PlayerState.BUFFERING,
        )
    }

    /**
     * Starts a new Conviva session for the given configuration.
     */
    fun newSession(config: ConvivaConfiguration) {
        debugLog("newSession() Config: $config")
        currentConfig = config
        initSession(mapToContentMetadata(config))
    }

    /**
     * Player info is sent before playback is requested. If any step throws, the failure is only
     * logged and the session counter is not incremented.
     */
    private fun initSession(contentMetadata: Map<String, Any?>) {
        debugLog("initSession()")
        try {
            setPlayerInfo()
            currentSessionMetaData = contentMetadata
                .applyOverride(currentConfig.anonymizedOverrides)
            convivaVideoAnalytics.reportPlaybackRequested(currentSessionMetaData)
            incrementSessionCounter()
        } catch (e: Exception) {
            Timber.e(e, "Failed to create session")
        }
    }

    /**
     * Stream URL, resolution, app config version and framework info are read at call time. They
     * enter toMap as additionalMetadata, so the configuration's fixed keys win on any clash.
     */
    internal fun mapToContentMetadata(configuration: ConvivaConfiguration): Map<String, Any?> {
        debugLog("mapToContentMetadata()")
        return configuration.toMap(
            mapOf<String, String?>(
                APP_CONFIG_VERSION to appConfigVersion,
                "Conviva.streamUrl" to streamUrl,
                SCREEN_RESOLUTION to deviceDisplayResolution,
                "Conviva.framework" to frameworkName,
                "Conviva.frameworkVersion" to frameworkVersion,
            ).filterNotNullValues(),
        )
    }

    /**
     * Updates the Conviva session metadata from the given changes.
     */
    internal fun updateSession(contentMetadata: Map<String, Any?>) {
        debugLog("updateSession()")
        try {
            val appliedOverrides = contentMetadata.applyOverride(currentConfig.anonymizedOverrides)
            currentSessionMetaData = appliedOverrides.mapKeys { (key, _) ->
                currentConfig?.remapKeys?.get(key) ?: key
            }
            convivaVideoAnalytics.setContentInfo(
                currentSessionMetaData,
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to update session")
        }
    }

    /**
     * Sends player state changes to Conviva SDK.
     */
    fun setPlayerState(state: PlayerState) {
        debugLog("setPlayerState() state:${state.name}")
        try {
            logFirstPlayState(state)
            if (isAdSessionActive) {
                convivaAdAnalytics.reportAdMetric("Conviva.playback_state", state)
            } else {
                convivaVideoAnalytics.reportPlaybackMetric("Conviva.playback_state", state)
            }
        } catch (e: Exception) {
            Timber.e(e, "Exception while setPlayerState")
        }
    }

    /**
     * Each flag fires its custom event at most once until cleanupActiveSession resets it.
     */
    private fun logFirstPlayState(state: PlayerState) {
        if (isFirstPlay && state == PlayerState.PLAYING) {
            isFirstPlay = false
            onCustomPlaybackEvent(IS_FIRST_PLAY_EVENT)
        }
        if (isFirstBuffer && state == PlayerState.BUFFERING) {
            isFirstBuffer = false
            onCustomPlaybackEvent(IS_FIRST_BUFFER_EVENT)
        }
    }

    /**
     * Reports the codec details of the given audio and video tracks as session metadata.
     */
    fun reportTrackDetails(
        audioTrack: AudioTrack? = null,
        videoTrack: VideoTrack? = null,
    ) {
        debugLog("reportTrackDetails() $audioTrack $videoTrack")
        audioTrack?.let {
            updateMetadata(
                mapOf(
                    AUDIO_CODEC to audioTrack.codec.codec,
                    AUDIO_TYPE to audioTrack.codec.label,
                ),
            )
        }

        videoTrack?.let {
            updateMetadata(
                mapOf(
                    VIDEO_CODEC to videoTrack.codec.streamName,
                    VIDEO_RANGE to videoTrack.range,
                ),
            )
        }
    }

    /**
     * Unlike newSession, this updates the running session's content info instead of requesting a
     * new playback. The config is replaced first so the new overrides apply.
     */
    fun updateConfiguration(config: ConvivaConfiguration) {
        debugLog("updateConfiguration() $config")
        currentConfig = config
        updateSession(mapToContentMetadata(config))
    }

    /**
     * Sends player name and version information to Conviva SDK.
     */
    private fun setPlayerInfo() {
        debugLog("setPlayerInfo()")
        try {
            convivaVideoAnalytics.setPlayerInfo(
                mapOf(
                    "Conviva.framework" to frameworkName,
                    "Conviva.frameworkVersion" to frameworkVersion,
                ),
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to create session")
        }
    }

    /**
     * Sends bitrate change events to Conviva SDK.
     */
    fun onBitrateChanged(
        bitrate: Int,
        averageBitrate: Int,
    ) {
        debugLog("onBitrateChanged() bitrate:$bitrate averageBitrate:$averageBitrate")
        try {
            if (isAdSessionActive) {
                convivaAdAnalytics.reportAdMetric("Conviva.playback_bitrate", bitrate)
                convivaAdAnalytics
                    .reportAdMetric("Conviva.playback_avg_bitrate", averageBitrate)
            } else {
                convivaVideoAnalytics.reportPlaybackMetric("Conviva.playback_bitrate", bitrate)
                convivaVideoAnalytics
                    .reportPlaybackMetric(
                        "Conviva.playback_avg_bitrate",
                        averageBitrate,
                    )
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Informs the Conviva SDK that the playback has ended and the playback reporter should be cleaned up.
     */
    fun cleanupActiveSession() {
        debugLog("cleanupActiveSession()")
        try {
            debugLog("cleanup session")
            if (isAdSessionActive) {
                adBreakEnd()
                convivaAdAnalytics.reportAdEnded()
            }
            convivaVideoAnalytics.reportPlaybackEnded()
        } catch (e: Exception) {
            Timber.e(e, "Failed to cleanup")
        } finally {
            activeSubtitleTrack = null
            activeAudioTrack = null
            isAdSessionActive = false
            isFirstPlay = true
            isFirstBuffer = true
        }
    }

    /**
     * Sends a playback seek start event to Conviva SDK.
     * @param pos - Long - the new playback position.
     */
    fun seekStart(pos: Long) {
        debugLog("seekStart() pos:$pos")
        try {
            convivaVideoAnalytics.reportPlaybackMetric("Conviva.playback_seek_started")
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Sends a playback seek end event to Conviva SDK.
     */
    fun seekEnd() {
        debugLog("seekEnd()")
        try {
            convivaVideoAnalytics.reportPlaybackMetric("Conviva.playback_seek_ended")
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * SESSION_COUNTER lives in the companion object, so all instances share it. It is
     * pre-incremented inside the log argument. Example: the 101st session raises it to 101, which
     * is more than 100, so it logs and resets to 0.
     */
    private fun incrementSessionCounter() {
        debugLog("incrementSessionCounter() SESSION_COUNTER:${++SESSION_COUNTER}")
        // Logs once more than 100 sessions have been created, then restarts the count.
        if (SESSION_COUNTER > 100) {
            Timber.d(IllegalStateException("GHOSTEVBS Too many new sessions"))
            SESSION_COUNTER = 0
        }
    }

    /**
     * Sends user wait start event to Conviva SDK.
     */
    fun waitStart() {
        debugLog("waitStart()")
        try {
            convivaVideoAnalytics.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_STARTED)
        } catch (e: Exception) {
            Timber.e(e, "Failed to report wait start")
        }
    }

    /**
     * Sends user wait end event to Conviva SDK.
     */
    fun waitEnd() {
        debugLog("waitEnd()")
        try {
            convivaVideoAnalytics.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_ENDED)
        } catch (e: Exception) {
            Timber.e(e, "Failed to report wait end")
        }
    }

    /**
     * Reports playback error events to Conviva SDK.
     *
     * @param errorMessage - String - error message for an error that is reported.
     * @param isRecoverable - Boolean - playback resumable or not. If playback is not resumable,
     * a playback failure is reported, otherwise a playback warning.
     */
    fun reportError(
        errorMessage: String,
        isRecoverable: Boolean,
    ) {
        debugLog("reportError() isRecoverable:$isRecoverable Error: $errorMessage")
        val errorPrefix = if (isAfterOnStop) ERROR_PREFIX else EMPTY

        setPlayerInfo()
        if (isRecoverable) {
            if (currentSessionMetaData.isNotEmpty()) {
                convivaVideoAnalytics.setContentInfo(currentSessionMetaData)
            }
            if (isAdSessionActive) {
                convivaAdAnalytics.reportAdError(
                    "$errorPrefix$errorMessage",
                    ErrorSeverity.WARNING,
                )
            } else {
                convivaVideoAnalytics.reportPlaybackError(
                    "$errorPrefix$errorMessage",
                    ErrorSeverity.WARNING,
                )
            }
        } else {
            if (isAdSessionActive) {
                convivaAdAnalytics.reportAdFailed("$errorPrefix$errorMessage")
            }
            convivaVideoAnalytics.reportPlaybackFailed(
                "$errorPrefix$errorMessage",
                currentSessionMetaData,
            )
        }
    }

    /**
     * Reports the details of the language tracks if it changed from the previous state reported.
     */
    fun reportLanguage(
        audioTrack: AudioTrack?,
        subtitleTrack: SubtitleTrack?,
    ) {
        debugLog("reportLanguage() $audioTrack $subtitleTrack")

        try {
            if (activeAudioTrack != audioTrack && audioTrack != null) {
                // Example: language "en" on a descriptive track is sent as "en_descriptive".
                val isDescriptive = if (audioTrack.format.isDescriptive()) DESCRIPTIVE else EMPTY

                debugLog(
                    "reportPlaybackMetric Conviva.playback_audio_language " +
                        "${audioTrack.format.language}$isDescriptive",
                )
                convivaVideoAnalytics
                    .reportPlaybackMetric(
                        "Conviva.playback_audio_language",
                        audioTrack.format.language + isDescriptive,
                    )
                activeAudioTrack = audioTrack
            }
        } catch (t: Throwable) {
            Timber.e(t, "Exception while reporting audio track change")
        }

        try {
            if (activeSubtitleTrack != subtitleTrack) {
                var metricName = "Conviva.playback_subtitles_language"
                if (subtitleTrack == null) {
                    debugLog("reportPlaybackMetric Subtitle / CC off")
                    activeSubtitleTrack = null

                    convivaVideoAnalytics
                        .reportPlaybackMetric("Conviva.playback_closed_captions_language", OFF)
                    convivaVideoAnalytics
                        .reportPlaybackMetric("Conviva.playback_subtitles_language", OFF)
                } else {
                    val language = subtitleTrack.format.language
                    // Descriptive subtitles go to the closed-captions metric. Forced ones get a
                    // suffix, so "fr" becomes "fr_forced".
                    if (subtitleTrack.format.isDescriptive()) {
                        metricName = "Conviva.playback_closed_captions_language"
                    }
                    val isForced = if (subtitleTrack.format.isForced()) FORCED else EMPTY
                    debugLog(
                        "reportPlaybackMetric $metricName $language$isForced",
                    )
                    convivaVideoAnalytics.reportPlaybackMetric(metricName, "$language$isForced")
                    activeSubtitleTrack = subtitleTrack
                }
            }
        } catch (t: Throwable) {
            Timber.e(t, "Exception while reporting subtitle change")
        }
    }

    /**
     * It takes Events, not String, so it does not clash with the member. Inside, the String call
     * resolves to the SDK member method.
     */
    private fun ConvivaVideoAnalytics.reportPlaybackEvent(event: Events) {
        reportPlaybackEvent(event.toString())
    }

    /**
     * Sends an event to the Conviva SDK to signify when an ad break starts.
     */
    fun adBreakStart() {
        debugLog("adBreakStart()")
        try {
            convivaVideoAnalytics.reportAdBreakStarted(AdPlayer.CONTENT, AdType.SERVER_SIDE)
        } catch (e: Exception) {
            Timber.e(e, "Failed to start Ad Break")
        }
    }

    /**
     * Sends an event to the Conviva SDK to signify when an ad break ends. Content resumes after this event.
     */
    fun adBreakEnd() {
        debugLog("adBreakEnd()")
        try {
            convivaVideoAnalytics.reportAdBreakEnded()
            isAdSessionActive = false
        } catch (e: Exception) {
            Timber.e(e, "Failed to end Ad Break")
        }
    }

    /**
     * Start the insertion session for a new playing insertion.
     */
    fun insertionStarted(assetMetadata: AdAssetMetadata) {
        val dasPlaybackId = currentSessionMetaData[PLAYBACK_SESSION_ID] as? String
            ?: FALLBACK_ID

        debugLog("insertionStarted() playbackSessionId: $dasPlaybackId creativeId: ${assetMetadata.creativeId}")
        isAdSessionActive = true
        convivaAdAnalytics.reportAdStarted(
            mapOf(
                "Conviva.streamUrl" to assetMetadata.streamUrl,
                "Conviva.assetName" to assetMetadata.creativeId,
                "Conviva.isLive" to videoPlayer.isLive,
                "Conviva.duration" to assetMetadata.durationInSeconds,
                "Conviva.framework" to frameworkName,
                "Conviva.frameworkVersion" to frameworkVersion,
                APP_VERSION to appConfigVersion,
                AD_TECHNOLOGY to assetMetadata.adInsertionType,
                AD_SYSTEM to DISNEY_AD_SERVER,
                AD_POSITION to assetMetadata.podPosition.formatted(),
                AD_CREATIVE_ID to assetMetadata.creativeId,
                AD_INSERTION_TYPE to assetMetadata.creativeSubClass,
                DAS_AD_SESSION_ID to dasPlaybackId,
                INTERSTITIAL_TYPE to assetMetadata.interstitialType.toString().lowercase(),
            ),
        )
        convivaAdAnalytics
            .reportAdMetric("Conviva.playback_buffer_length", videoPlayer.totalBufferedDuration)
        convivaAdAnalytics
            .reportAdMetric(
                "Conviva.playback_state",
                when {
                    videoPlayer.isBuffering -> PlayerState.BUFFERING
                    videoPlayer.isPlaying -> PlayerState.PLAYING
                    else -> PlayerState.PAUSED
                },
            )
    }

    /**
     * The when covers all three pod positions and maps each to the label sent under
     * c3.ad.position.
     */
    private fun PodPosition.formatted() =
        when (this) {
            PodPosition.preroll -> "Pre-roll"
            PodPosition.midroll -> "Mid-roll"
            PodPosition.postroll -> "Post-roll"
        }

    /**
     * Stops a previously started insertion session.
     */
    fun insertionEnded() {
        debugLog("insertionEnded()")
        if (isAdSessionActive) {
            convivaAdAnalytics.reportAdEnded()
        }
    }

    /**
     * Informs the Conviva SDK that all remaining insertions have been or will be skipped.
     */
    fun insertionSkipped() {
        Timber.w("reportAdSkipped()")
        if (isAdSessionActive) {
            convivaAdAnalytics.reportAdSkipped()
            onAllInsertionsComplete()
        }
    }

    /**
     * Call this method when all insertions have been shown or will be skipped.
     * Resets internal state to ensure the playback session is continued.
     */
    fun onAllInsertionsComplete() {
        debugLog("onAllInsertionsComplete()")
        isAdSessionActive = false
    }

    /**
     * Manually ends the playback session and send a PLAYBACK_ENDED event
     * to the Conviva SDK.
     */
    fun onPlaybackEnded() {
        debugLog("onPlaybackEnded()")
        setPlayerState(PlayerState.STOPPED)
        onCustomPlaybackEvent("PlaybackEnded")
        cleanupActiveSession()
    }

    /**
     * Sends custom metric events and metadata to the Conviva SDK.
     *
     * @param event - String - the event sent to the Conviva SDK.
     * @param extras - String? - extras sent with the [event].
     */
    fun onCustomPlaybackEvent(
        event: String,
        extras: String? = null,
    ) {
        debugLog("customEvent( $event )")
        try {
            convivaVideoAnalytics
                .reportPlaybackEvent(event, extras?.run { mapOf("extra" to extras) })
        } catch (e: Exception) {
            Timber.e(e, "Failed to report custom event")
        }
    }

    /**
     * The URL is stored for later mapToContentMetadata and splice calls, and also pushed to the
     * current session immediately.
     */
    fun onNewUrl(mediaUrl: String) {
        debugLog("onNewUrl() Url: $mediaUrl")
        streamUrl = mediaUrl
        updateSession(
            currentSessionMetaData + mapOf("Conviva.streamUrl" to mediaUrl),
        )
    }

    /**
     * Resends content info only when a session has metadata, so calls before any session send just
     * the event.
     */
    fun onNewMediaFirstFrame() {
        debugLog("onNewMediaFirstFrame()")
        onCustomPlaybackEvent(FIRST_FRAME)
        if (currentSessionMetaData.isNotEmpty()) {
            convivaVideoAnalytics.setContentInfo(currentSessionMetaData)
        }
    }

    @Suppress("ReturnCount")
    fun updateStreamUrlWithInsert(insert: String) {
        if (insert.isBlank()) return
        val updatedStreamUrl = currentSessionMetaData +
            mapOf("Conviva.streamUrl" to spliceFormatInsertToStreamUrl(insert))
        currentSessionMetaData = updatedStreamUrl
        updateSession(currentSessionMetaData)
    }

    private fun spliceFormatInsertToStreamUrl(insert: String): String? {
        val url = streamUrl?.let { Uri.parse(it) }
        return url
            ?.buildUpon()
            ?.authority(insert + url.host)
            ?.toString()
    }

    /**
     * Does not check isAdSessionActive. The prefix follows the same onStop rule as reportError.
     */
    fun reportAdFailure(errorMessage: String) {
        debugLog("reportAdFailure Error: $errorMessage")
        convivaAdAnalytics.reportAdFailed((if (isAfterOnStop) ERROR_PREFIX else EMPTY) + errorMessage)
    }

    /**
     * Caller data cannot replace the platform or partner tags. The rest is laid over the current
     * metadata and sent through updateSession.
     */
    fun updateMetadata(data: Map<String, Any?>) {
        debugLog("updateMetadata() $data")
        updateSession(mapToContentMetaData(data.preventOverwriteOf(ConvivaConfiguration.protectedTagKeys)))
    }

    /**
     * Maps the Map of updated content metadata to existing session content metadata
     *
     * @param data - Map containing updated changes to content metadata.
     */
    private fun mapToContentMetaData(data: Map<String, Any?>): Map<String, Any?> {
        // Entries in data override existing keys of the same name.
        debugLog("mapToContentMetadata()")
        return currentSessionMetaData + data
    }

    fun onStart() {
        isAfterOnStop = false
    }

    fun onStop() {
        isAfterOnStop = true
    }

    /**
     * Reset Internal session state
     */
    fun prepareForNextSession() {
        debugLog("prepareForNextSession()")
        cleanupActiveSession()
        currentSessionMetaData = mapOf()
        currentConfig = null
        streamUrl = null
    }

    companion object {
        internal var SESSION_COUNTER = 0
        const val DESCRIPTIVE = "_descriptive"
        const val EMPTY = ""
        const val ERROR_PREFIX = "%"
        /**
         * Sent as the ad session id when the content metadata has no playback session id.
         */
        const val FALLBACK_ID = "00000000-0000-0000-0000-000000000000"
        const val SCREEN_RESOLUTION = "screenResolution"
        const val OFF = "off"
        const val FORCED = "_forced"
        const val IS_FIRST_PLAY_EVENT = "isFirstPlayEvent"
        const val IS_FIRST_BUFFER_EVENT = "isFirstBufferEvent"
        const val VIDEO_CODEC = "videoCodec"
        const val VIDEO_RANGE = "videoRange"
        const val AUDIO_CODEC = "audioCodec"
        const val AUDIO_TYPE = "audioType"
        const val PLAYBACK_SESSION_ID = "playbackSessionId"
        const val DISNEY_AD_SERVER = "DAS"
        const val FIRST_FRAME = "newMediaFirstFrame"
        const val APP_VERSION = "c3.app.version"
        const val AD_TECHNOLOGY = "c3.ad.technology"
        const val AD_SYSTEM = "c3.ad.system"
        const val AD_POSITION = "c3.ad.position"
        const val AD_CREATIVE_ID = "c3.ad.creativeId"
        const val AD_INSERTION_TYPE = "adType"
        const val DAS_AD_SESSION_ID = "dasAdSessionId"
        const val APP_CONFIG_VERSION = "appConfigVersion"
        const val INTERSTITIAL_TYPE = "interstitialType"
    }
}

/**
 * Lets callers pass the nullable currentConfig directly; a null config yields an empty override
 * map. Inside the getter, this?.anonymizedOverrides resolves to the class property, not this
 * extension.
 */
private val ConvivaConfiguration?.anonymizedOverrides
    get() = this?.anonymizedOverrides ?: emptyMap()
