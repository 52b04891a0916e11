/*
 * Reports playback analytics for one player to the Conviva SDK by holding a single
 * ConvivaVideoAnalytics and the metadata map of the current session. initializeClient must run
 * first, since almost every other method uses the lateinit analytics object or the display
 * resolution it sets. newSession builds metadata from a ConvivaConfiguration and starts a session;
 * later URL, metadata and configuration changes merge into currentSessionMetaData and are pushed
 * with setContentInfo. isBeforeFirstFrame becomes false on the first PLAYING state and true again
 * on cleanup, and it decides whether configuration or URL changes are sent.
 */
package com.fentatia.player.exo.conviva

import android.app.Application
import android.net.Uri
import com.fentatia.player.VideoPlayer
import com.fentatia.player.exo.conviva.util.getDeviceDisplayResolution
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import timber.log.Timber

class ConvivaSessionManager constructor(
    private val customerKey: String,
    private val gatewayUrl: String?,
    private val appConfigVersion: String?) {

    /**
     * Set by onStop and cleared by onStart; while true, reportError puts ERROR_PREFIX in front of
     * the message.
     */
    internal var isAfterOnStop = false
    internal lateinit var deviceDisplayResolution: String
    internal var currentSessionMetaData: Map<String, Any?> = mapOf()
    internal var isBeforeFirstFrame = true
    internal var streamUrl: String? = null
    lateinit var convivaVideoAnalytics: ConvivaVideoAnalytics

    /**
     * Drops entries whose value is null, so that only the options actually given reach
     * ConvivaAnalytics.init.
     */
    private fun <K, V> Map<K, V?>.filterNotNullValues(): Map<K, V> {
        return this.filterValues { it != null }  as Map<K, V>
    }

    /**
     * SESSION_COUNTER lives in the companion, so every instance shares it. The 101st session logs
     * an error and resets the count to 0.
     */
    private fun incrementSessionCounter() {
        SESSION_COUNTER++
        if (SESSION_COUNTER > 100) {
            Timber.e(IllegalStateException("GHOSTEVBS Too many new sessions"))
            SESSION_COUNTER = 0
        }
    }

    /**
     * The metadata is saved only after the SDK calls succeed, so a failed start leaves the
     * previous map in place.
     */
    private fun initSession(contentMetadata: Map<String, Any?>) {
        debugLog("initSession()")
        try {
            convivaVideoAnalytics.setPlayerInfo(mapOf(
                "Conviva.framework" to "ExoPlayerLib",
                "Conviva.frameworkVersion" to "2.18.4",
                "Conviva.playerName" to contentMetadata["Conviva.playerName"]
            ))
            convivaVideoAnalytics.reportPlaybackRequested(contentMetadata)
            incrementSessionCounter()
            currentSessionMetaData = contentMetadata
        } catch (e: Exception) {
            Timber.e(e, "Failed to create session")
        }
    }

    /**
     * Map plus gives the right-hand side priority, so keys in data replace the same keys in the
     * current session.
     */
    private fun mapToContentMetaData(data: Map<String, Any?>): Map<String, Any?> {
        debugLog("mapToContentMetadata()")
        return currentSessionMetaData + data
    }

    private fun reportPlaybackEvent(analytics: ConvivaVideoAnalytics, event: ConvivaSdkConstants.Events) {
        analytics.reportPlaybackEvent(event.toString(), null)
    }

    /**
     * Puts insert in front of the host of streamUrl. For example, host "h" with insert "x." gives
     * the authority "x.h", and the path and query stay as they are.
     */
    private fun spliceFormatInsertToStreamUrl(insert: String): String {
        val uri = Uri.parse(streamUrl)
        return uri.buildUpon()
                .authority(insert + uri.host)
                .toString()
    }

    fun adBreakEnd() {
        debugLog("adBreakEnd()")
        try {
            convivaVideoAnalytics.reportAdBreakEnded()
        } catch (e: Exception) {
            Timber.e(e, "Failed to end Ad Break")
        }
    }

    fun adBreakStart() {
        debugLog("adBreakStart()")
        try {
            convivaVideoAnalytics.reportAdBreakStarted(ConvivaSdkConstants.AdPlayer.CONTENT, ConvivaSdkConstants.AdType.SERVER_SIDE)
        } catch (e: Exception) {
            Timber.e(e, "Failed to start Ad Break")
        }
    }

    fun cleanupActiveSession() {
        debugLog("cleanupActiveSession()")
        try {
            debugLog("cleanup session")
            convivaVideoAnalytics.reportPlaybackEnded()
        } catch (e: Exception) {
            Timber.e(e, "Failed to cleanup")
        } finally {
            // Runs even when the SDK call fails, so the next session starts out before its first
            // frame again.
            isBeforeFirstFrame = true
        }
    }

    fun initClientMeasureInterface(player: VideoPlayer, analytics: ConvivaVideoAnalytics) {
        convivaVideoAnalytics.setCallback(BamPlayerClientMeasureInterface(player, analytics))
    }

    /**
     * Does nothing once convivaVideoAnalytics is set. If an exception is thrown before
     * buildVideoAnalytics, the property stays unset and a later call tries again.
     */
    fun initializeClient(application: Application, videoPlayer: VideoPlayer, logLevel: ConvivaSdkConstants.LogLevel?= null) {
        if (this::convivaVideoAnalytics.isInitialized.not()) {
            debugLog("initClient()")
            try {
                mapOf(
                        "logLevel" to logLevel,
                        "gatewayUrl" to gatewayUrl
                        )
                        .filterNotNullValues().let { config ->
                            ConvivaAnalytics.init(application, customerKey, config)
                        }
                deviceDisplayResolution = application.getDeviceDisplayResolution()
                convivaVideoAnalytics = ConvivaAnalytics.buildVideoAnalytics(application)
                initClientMeasureInterface(videoPlayer, convivaVideoAnalytics)
            } catch (e: Exception) {
                Timber.e(e, "Failed to initialize Conviva")
            }
        }
    }

    /**
     * Reads the lateinit deviceDisplayResolution, so this throws outside any catch if
     * initializeClient has not completed.
     */
    internal fun mapToContentMetadata(configuration: ConvivaConfiguration): Map<String, Any?> {
        debugLog("mapToContentMetadata()")
        return configuration.toMap(mapOf(
                APP_CONFIG_VERSION to appConfigVersion,
                "Conviva.streamUrl" to streamUrl,
                SCREEN_RESOLUTION to deviceDisplayResolution))
    }

    fun newSession(config: ConvivaConfiguration) {
        debugLog("newSession() Config: $config")
        initSession(mapToContentMetadata(config))
    }

    fun onBitrateChanged(newbitrate: Int) {
        debugLog("onBitrateChanged() newbitrate:$newbitrate")

        try {
            convivaVideoAnalytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.BITRATE, newbitrate)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Keeps the URL for later metadata builds and the host splice, then pushes it to the SDK right
     * away.
     */
    fun onNewUrl(mediaUrl: String) {
        debugLog("onNewUrl() Url: $mediaUrl")
        streamUrl = mediaUrl
        updateSession(currentSessionMetaData + mapOf(
                "Conviva.streamUrl" to mediaUrl
        ))
    }

    /**
     * The STOPPED state is reported before the session is ended.
     */
    fun onPlaybackEnded() {
        debugLog("onPlaybackEnded()")
        setPlayerState(ConvivaSdkConstants.PlayerState.STOPPED)
        cleanupActiveSession()
    }

    fun onStart() {
        isAfterOnStop = false
    }

    fun onStop() {
        isAfterOnStop = true
    }

    /**
     * Clears the URL and metadata after ending the session, so the next newSession does not carry
     * values from the last one.
     */
    fun prepareForNextSession() {
        debugLog("prepareForNextSession()")
        cleanupActiveSession()
        currentSessionMetaData = mapOf()
        streamUrl = null
    }

    /**
     * Starts the session again with the saved metadata and reports BUFFERING as the starting
     * state. Unlike most methods here, it has no try/catch.
     */
    fun recreateSession() {
        initSession(currentSessionMetaData)
        convivaVideoAnalytics.reportPlaybackMetric(
                ConvivaSdkConstants.PLAYBACK.PLAYER_STATE,
                ConvivaSdkConstants.PlayerState.BUFFERING)
    }

    /**
     * Recoverable errors are sent as warnings after the saved content info is applied again, and
     * other errors end with reportPlaybackFailed. For example, "timeout" after onStop is sent as
     * "%timeout".
     */
    fun reportError(errorMessage: String, isRecoverable: Boolean) {
        debugLog("reportError() isRecoverable:$isRecoverable Error: $errorMessage")
         val finalError = if (isAfterOnStop) ERROR_PREFIX else EMPTY
        if (isRecoverable) {
            if (currentSessionMetaData.isNullOrEmpty().not()) {
                convivaVideoAnalytics.setContentInfo(currentSessionMetaData)
            }
            convivaVideoAnalytics.reportPlaybackError(finalError + errorMessage, ConvivaSdkConstants.ErrorSeverity.WARNING)
        } else {
            convivaVideoAnalytics.reportPlaybackFailed(finalError + errorMessage, currentSessionMetaData)
        }

    }

    fun seekEnd() {
        debugLog("seekEnd()")
        try {
            convivaVideoAnalytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.SEEK_ENDED)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun seekStart(pos: Long) {
        debugLog("seekStart() pos:$pos")
        try {
            convivaVideoAnalytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.SEEK_STARTED)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Only the PLAYING state clears isBeforeFirstFrame, and the flag changes even if the SDK call
     * then fails.
     */
    fun setPlayerState(playing: ConvivaSdkConstants.PlayerState) {
        debugLog("setPlayerState() playing:${playing.name}")
        if (playing == ConvivaSdkConstants.PlayerState.PLAYING) {
            isBeforeFirstFrame = false
        }
        try {
            convivaVideoAnalytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.PLAYER_STATE, playing)
        } catch (e: Exception) {
            Timber.e(e, "Exception while setPlayerState")
        }
    }

    /**
     * The configuration is applied only before the first frame, and after that the change is only
     * logged.
     */
    fun updateConfiguration(config: ConvivaConfiguration) {
        debugLog("updateConfiguration() $config")
        when {
            isBeforeFirstFrame -> updateSession(mapToContentMetadata(config))
            isBeforeFirstFrame.not() -> Timber.w("Attempt update values after first frame")
            else -> Timber.w("Must create a new session before updating the config")
        }
    }

    /**
     * Keys in ConvivaConfiguration.protectedTagKeys are passed through preventOverwriteOf before
     * the merge, so caller data is not meant to replace them.
     */
    fun updateMetadata(data: Map<String, Any?>) {
        debugLog("updateMetadata() $data")
        updateSession(mapToContentMetaData(data.preventOverwriteOf(ConvivaConfiguration.protectedTagKeys)))
    }

    /**
     * The local map is set before the SDK call, so it keeps the new values even if setContentInfo
     * throws.
     */
    internal fun updateSession(contentMetadata: Map<String, Any?>) {
        debugLog("updateSession()")
        try {
            currentSessionMetaData = contentMetadata
            convivaVideoAnalytics.setContentInfo(currentSessionMetaData)
        } catch (e: Exception) {
            Timber.e(e, "Failed to update session")
        }
    }

    /**
     * Blank inserts are ignored. Before the first frame, the new URL is only stored locally and
     * goes out with the next updateSession call.
     */
    fun updateStreamUrlWithInsert(insert: String) {
        if (insert.isNotBlank()) {
            try {
                currentSessionMetaData = currentSessionMetaData + mapOf(
                        "Conviva.streamUrl" to spliceFormatInsertToStreamUrl(insert)
                )
            } catch (e: Exception) {
                Timber.e(e, "Failed to update stream url")
                // Returns early so that no session update is sent when the URL could not be built.
                return
            }
            if (isBeforeFirstFrame.not()) {
                updateSession(currentSessionMetaData)
            }
        }
    }

    /**
     * The wait events go through reportPlaybackEvent, which sends the enum's string form with no
     * attributes.
     */
    fun waitEnd() {
        debugLog("waitEnd()")
        try {
            reportPlaybackEvent(convivaVideoAnalytics, ConvivaSdkConstants.Events.USER_WAIT_ENDED)
        } catch (e: Exception) {
            Timber.e(e, "Failed to report wait end")
        }
    }

    fun waitStart() {
        debugLog("waitStart()")
        try {
            reportPlaybackEvent(convivaVideoAnalytics, ConvivaSdkConstants.Events.USER_WAIT_STARTED)
        } catch (e: Exception) {
            Timber.e(e, "Failed to report wait start")
        }
    }

    private fun debugLog(message: String) {
        Timber.d(message)
    }

    companion object {
        /**
         * Put before reported error messages while isAfterOnStop is set.
         */
        const val ERROR_PREFIX = "%"
        const val APP_CONFIG_VERSION = "appConfigVersion"
        const val SCREEN_RESOLUTION = "screenResolution"
        const val EMPTY = ""
        internal var SESSION_COUNTER: Int = 0
    }

}
