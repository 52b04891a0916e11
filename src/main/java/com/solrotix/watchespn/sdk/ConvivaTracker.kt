/*
 * Forwards player lifecycle, seek, bitrate, resolution, error and ad events to one Conviva video
 * analytics session built in the constructor. Most calls pass through private helpers that first
 * ask SessionAnalyticsCallback for GDPR consent and only log when it is absent. initialize must
 * come first: it sends the playback-requested metadata and registers this object as the SDK
 * callback. The update methods then push content info, and stopSession ends and releases the
 * session. The SDK's update callback triggers a main-thread report of head time and frame rate,
 * and player state is cached so that only state changes are sent.
 */
package com.solrotix.watchespn.sdk

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaExperienceAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics

open class ConvivaTracker(
    private val playerName: String,
    private val appBrand: String,
    private val appGenre: String,
    private val platform: String,
    private val sessionAnalyticsCallback: SessionAnalyticsCallback,
    application: Application
) : ConvivaExperienceAnalytics.ICallback {
    /**
     * Assigned once in init and shared by every report helper, the ad methods and stopSession.
     */
    private val videoAnalytics: ConvivaVideoAnalytics

    /**
     * Bound to the main looper so that update() always runs its metric reads on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Consent is asked again on each call rather than cached, so a change in consent takes effect
     * on the next report.
     */
    private fun reportPlaybackErrorIfConsentGiven(
        error: String,
        errorSeverity: ConvivaSdkConstants.ErrorSeverity
    ) {
        if (sessionAnalyticsCallback.isConvivaGdprConsentGiven()) {
            videoAnalytics.reportPlaybackError(error, errorSeverity)
        } else {
            Log.d(TAG, "Conviva.ERROR_MESSAGE ($errorSeverity) not reported due to analytics gdpr consent")
        }
    }

    private fun reportPlaybackEventIfConsentGiven(event: String) {
        if (sessionAnalyticsCallback.isConvivaGdprConsentGiven()) {
            videoAnalytics.reportPlaybackEvent(event)
        } else {
            Log.d(TAG, "Conviva.EVENT not reported due to analytics gdpr consent")
        }
    }

    /**
     * The varargs are spread straight into the SDK call; passing none sends the metric name alone,
     * which seekEnded does for negative positions.
     */
    private fun reportPlaybackMetricIfConsentGiven(metricName: String, vararg metricValue: Any?) {
        if (sessionAnalyticsCallback.isConvivaGdprConsentGiven()) {
            videoAnalytics.reportPlaybackMetric(metricName, *metricValue)
        } else {
            Log.d(TAG, "Conviva.METRIC not reported due to analytics gdpr consent")
        }
    }

    private fun setContentInfoIfConsentGiven(contentInfo: Map<String, Any?>) {
        if (sessionAnalyticsCallback.isConvivaGdprConsentGiven()) {
            videoAnalytics.setContentInfo(contentInfo)
        } else {
            Log.d(TAG, "ContentInfo not reported due to analytics gdpr consent")
        }
    }

    init {
        videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(application)
    }

    /**
     * Set by updateCustomMetadata, even without consent; initialize reads it to decide whether to
     * blank the conid entry.
     */
    var customMetadata: Map<String, Any>? = null

    open fun initialize(
        trackingAsset: ConvivaTrackingAsset,
        authType: String,
        connectionType: String
    ) {
        // Without consent nothing is requested and setCallback is never called, so the SDK has no
        // reference to call update() on for this session.
        if (sessionAnalyticsCallback.isConvivaGdprConsentGiven()) {
            Log.d(TAG, "Initializing Conviva")
            val contentMetadata = mutableMapOf<String, Any?>(
                "Conviva.assetName" to trackingAsset.assetName,
                "Conviva.playerName" to playerName,
                "Conviva.viewerId" to sessionAnalyticsCallback.convivaViewerId(),
                "Conviva.isLive" to trackingAsset.isLive,
                "league" to trackingAsset.leagueName,
                "sport" to trackingAsset.sportName,
                "playerVersion" to (sessionAnalyticsCallback.playerVersion() ?: ""),
                "startType" to sessionAnalyticsCallback.convivaStartType(),
                "playerName" to sessionAnalyticsCallback.playerName(),
                "authType" to authType,
                "appBrand" to appBrand,
                "genre" to appGenre,
                "streamType" to trackingAsset.streamType,
                "prt" to trackingAsset.prt,
                "plt" to platform,
                "accessType" to trackingAsset.accessType,
                "playerLocation" to "Unknown",
                "trackSelection" to "NA",
                "accountId" to "na",
                "conid" to trackingAsset.programId,
                "contentDuration" to trackingAsset.contentDuration,
                "language" to trackingAsset.language,
                "applicationName" to sessionAnalyticsCallback.sourceApplication()
            )
            // Both cdnName and locationName come from the same getCDNFromStreamUrl result; with no
            // stream URL, none of the three keys are added.
            trackingAsset.streamUrl?.let { streamUrl ->
                contentMetadata["Conviva.streamUrl"] = streamUrl
                contentMetadata["cdnName"] = getCDNFromStreamUrl(streamUrl)
                contentMetadata["locationName"] = getCDNFromStreamUrl(streamUrl)
            }
            // Setting conid to an empty string makes the filter below drop the key entirely, so no
            // programId is reported; for example, stored metadata with "CONID" removes it.
            if (customMetadata.containsIgnoreCase("conid")) {
                contentMetadata["conid"] = ""
            }
            // Empty strings are dropped, missing values are reported as NA
            val updatedMetadata = contentMetadata
                .filterValues { !(it is String && it.isEmpty()) }
                .mapValues { (_, value) -> value ?: "NA" }
            // The playback request is sent before the player info and the callback registration.
            videoAnalytics.apply {
                reportPlaybackRequested(updatedMetadata)
                setPlayerInfo(mapOf("Conviva.framework" to (sessionAnalyticsCallback.playerName() ?: ""),
                    "Conviva.frameworkVersion" to (sessionAnalyticsCallback.playerVersion() ?: "")))
                setCallback(this@ConvivaTracker)
            }
        } else {
            Log.d(TAG, "Initializing trackers not done due to analytics gdpr consent")
        }
    }

    /**
     * Starts as UNKNOWN and is updated even when consent is missing, so a repeated state is still
     * suppressed later.
     */
    var currentPlayerState: ConvivaSdkConstants.PlayerState =
        ConvivaSdkConstants.PlayerState.UNKNOWN

    /**
     * Only changes are reported: play() followed by play() sends PLAYING once, and pause() then
     * play() sends both.
     */
    fun reportPlayerState(newState: ConvivaSdkConstants.PlayerState) {
        if (newState != currentPlayerState) {
            reportPlaybackMetricIfConsentGiven(
                "Conviva.playback_state",
                newState
            )
            currentPlayerState = newState
        }
    }

    open fun play() {
        Log.d(TAG, "Play")
        reportPlayerState(ConvivaSdkConstants.PlayerState.PLAYING)
    }

    open fun pause() {
        Log.d(TAG, "Pause")
        reportPlayerState(ConvivaSdkConstants.PlayerState.PAUSED)
    }

    open fun buffering() {
        Log.d(TAG, "Buffering")
        reportPlayerState(ConvivaSdkConstants.PlayerState.BUFFERING)
    }

    open fun seekStarted(currentPosition: Int) {
        Log.d(TAG, "Seek started")
        reportPlaybackMetricIfConsentGiven(
            "Conviva.playback_seek_started",
            currentPosition
        )
    }

    open fun seekEnded(newPosition: Int) {
        Log.d(TAG, "Seek ended")
        // A negative position sends playback_seek_ended with no value; zero or more sends the
        // position.
        if (newPosition < 0) {
            reportPlaybackMetricIfConsentGiven(
                "Conviva.playback_seek_ended"
            )
        } else {
            reportPlaybackMetricIfConsentGiven(
                "Conviva.playback_seek_ended",
                newPosition
            )
        }
    }

    open fun stopSession() {
        Log.d(TAG, "Stopping session")
        // STOPPED goes through the consent-checked metric path, then, with consent, the session is
        // ended before release.
        reportPlayerState(ConvivaSdkConstants.PlayerState.STOPPED)
        if (sessionAnalyticsCallback.isConvivaGdprConsentGiven()) {
            videoAnalytics.reportPlaybackEnded()
            videoAnalytics.release()
        }
    }

    open fun updatePlaybackUrl(playbackUrl: String?) {
        Log.d(TAG, "Updating Conviva playbackUrl: $playbackUrl")
        // An empty URL is treated like null, so no content info is sent; the URL sent is
        // getValidStreamUrl's result, while cdnName and locationName use the raw URL.
        val streamUrl = playbackUrl?.takeIf { it.isNotEmpty() }
        streamUrl?.let { url ->
            val contentInfo = mapOf(
                "Conviva.streamUrl" to url.getValidStreamUrl(),
                "cdnName" to getCDNFromStreamUrl(url),
                "locationName" to getCDNFromStreamUrl(url)
            )

            setContentInfoIfConsentGiven(contentInfo)
        }
    }

    open fun updateCustomMetadata(customMetadata: MutableMap<String, Any>) {
        Log.d(TAG, "Updating Conviva customMetadata: $customMetadata")
        // takeIf returns the same map, so removing fguid changes the caller's map, and every later
        // read here sees it without fguid.
        val filteredCustomMetadata = customMetadata.takeIf { it.containsKey("fguid") }
        filteredCustomMetadata?.remove("fguid")
        val contentInfo = mapOf(
            "Conviva.defaultResource" to customMetadata.getCdnValue(),
            "locationName" to customMetadata.getCdnValue(),
            "med" to customMetadata.getMed(),
            "cdnName" to customMetadata.getCdnValue(),
            "encryptionType" to customMetadata.getEncryptionType(),
            "drmProtectionType" to customMetadata.getDrmProtectionType(),
            "deviceId" to customMetadata.getDeviceId(),
            "playlistSessionId" to customMetadata.getPlaylistSessionId(),
            "sport" to customMetadata.getSport()
        )
            .mapValues { (_, v) ->
            if (v == null || v == "") "NA" else v
        }
        // The derived keys are sent first, then the whole caller map, which is also stored for
        // initialize to read.
        setContentInfoIfConsentGiven(contentInfo)
        this.customMetadata = customMetadata
        setContentInfoIfConsentGiven(customMetadata)
    }
    open fun updateDuration() {
        val duration = sessionAnalyticsCallback.durationInSeconds()
        Log.d(TAG, "Updating duration: $duration")
        // Zero or negative durations are not sent.
        if (duration > 0) {
            setContentInfoIfConsentGiven(mapOf("Conviva.duration" to duration))
        }
    }

    open fun updateAssetName(name: String) {
        Log.d(TAG, "Updating assetName: $name")
        // An empty name is reported as "NA".
        setContentInfoIfConsentGiven(mapOf("Conviva.assetName" to name.ifEmpty { "NA" }))
    }

    open fun updateAffiliateMetadata(affiliate: String) {
        Log.d(TAG, "Updating Conviva affiliate: $affiliate")
        // The affiliate is sent as given, with no empty-value replacement.
        setContentInfoIfConsentGiven(mapOf( "mvpd" to affiliate))
    }

    open fun bitrateChanged(bitrate: Int, averageBitrate: Int) {
        Log.d(TAG, "BitrateChanged to $bitrate and averageBitrate to $averageBitrate")
        // Integer division truncates: 2,499,999 becomes 2499 and values below 1000 become 0.
        reportPlaybackMetricIfConsentGiven(
            "Conviva.playback_bitrate",
            bitrate.div(1000)
        )
        reportPlaybackMetricIfConsentGiven(
            "Conviva.playback_avg_bitrate",
            averageBitrate.div(1000)
        )
    }

    open fun videoSizeChanged(width: Int, height: Int) {
        Log.d(TAG, "videoSizeChanged to width $width and height $height")
        // Width and height are sent as two values of a single metric.
        reportPlaybackMetricIfConsentGiven(
            "Conviva.playback_resolution",
            width,
            height
        )
    }

    open fun errorOccurred(
        error: String,
        isFatal: Boolean
    ) {
        Log.d(TAG, "Error message: $error, fatal: $isFatal")
        // isFatal chooses the severity: true gives FATAL, false gives WARNING.
        reportPlaybackErrorIfConsentGiven(
            error,
            if (isFatal) ConvivaSdkConstants.ErrorSeverity.FATAL else ConvivaSdkConstants.ErrorSeverity.WARNING
        )
    }

    /**
     * Unlike most reports, the ad methods call the SDK directly with no consent check; the ad
     * player is always SEPARATE, and decoupled picks CLIENT_SIDE over SERVER_SIDE.
     */
    fun adBreakStarted(decoupled: Boolean) {
        Log.d(TAG, "AdBreakStarted decoupled: $decoupled")
        videoAnalytics.reportAdBreakStarted(
            ConvivaSdkConstants.AdPlayer.SEPARATE,
            if (decoupled) ConvivaSdkConstants.AdType.CLIENT_SIDE
            else ConvivaSdkConstants.AdType.SERVER_SIDE
        )
    }

    fun adBreakEnded() {
        Log.d(TAG, "AdBreakEnded")
        videoAnalytics.reportAdBreakEnded()
    }

    fun userWaitStarted() {
        Log.d(TAG, "ReportUserWaitStarted")
        reportPlaybackEventIfConsentGiven(ConvivaSdkConstants.Events.USER_WAIT_STARTED.toString())
    }

    fun userWaitEnded() {
        Log.d(TAG, "ReportUserWaitEnded")
        reportPlaybackEventIfConsentGiven(ConvivaSdkConstants.Events.USER_WAIT_ENDED.toString())
    }

    fun <T> myPlay(param: T) {
    }

    companion object {

        /**
         * Takes the tracker as a parameter and, being in the companion, can reach its private
         * helper and callback. Head time is sent as returned; the frame rate is converted with
         * toInt and skipped when the result is negative, so 29.97 is sent as 29.
         */
        private fun updateMetrics(convivaTracker: ConvivaTracker) {
            convivaTracker.reportPlaybackMetricIfConsentGiven(
                "Conviva.playback_head_time",
                convivaTracker.sessionAnalyticsCallback.currentPosition()
            )
            val videoFrameRate = convivaTracker.sessionAnalyticsCallback.videoFramerate().takeIf { (it.toInt() >= 0) }
            if (videoFrameRate != null) {
                convivaTracker.reportPlaybackMetricIfConsentGiven(
                    "Conviva.playback_frame_rate",
                    videoFrameRate.toInt()
                )
            }
        }
    }

    override fun update() {
        Log.d(TAG, "update")
        // The metric read is posted, not run inline, so it happens later on the main looper
        // whichever thread called update.
        handler.post { updateMetrics(this) }
    }

    override fun update(str: String?) {
        Log.d(TAG, "conviva update interface")
        // The string argument is ignored; this overload just delegates to update().
        update()
    }
}
