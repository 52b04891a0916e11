/*
 * Tracks whether the current playlist has reached its first frame. For errors before that frame
 * which the injected predicate treats as CDN failures, it asks the current session to re-prepare
 * on a fallback CDN and reports the attempt. On construction it registers itself with the session
 * store and subscribes to first-frame and playback-ended events, which set and clear the started
 * flag. cdnFallback reports the CDN last recorded by isPreparedForCDNFallback, so calling that
 * check first gives the exception a CDN name.
 */
package com.fentatia.player.cdn

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.error.BTMPException
import com.fentatia.player.session.SessionStore
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItemPlaylist
import timber.log.Timber

class SDKCDNFallbackHandlerDelegate(
        private val sessionStore: SessionStore,
        private val playerEvents: PlayerEvents,
        private val isCdnFailure: (BTMPException) -> Boolean
) : ControllerDelegate, CDNFallbackHandler {

    var playbackStarted: Boolean = false
    var lastFailedCdn: String? = null

    /**
     * Passed to prepareWithCdnFallback on retry. It is cleared after every playback exception, at
     * end of playback and on lifecycle stop.
     */
    var preSeekPosition: Long? = null

    /**
     * Each new playlist starts as not started, with no recorded failed CDN, then reports a CDN
     * attempt built from its own tracking data.
     */
    var playlist: MediaItemPlaylist? = null
        set(value) {
            field = value
            playbackStarted = false
            lastFailedCdn = null
            playerEvents.cdnAttempt(trackingMap)
        }


    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        // The first frame of a new item marks playback as started, which stops all later errors
        // from qualifying for fallback.
        playerEvents.onNewMediaFirstFrame().subscribe { playbackStarted = true }

        playerEvents.onPlaybackEnded().subscribe { handleEndState() }

        sessionStore.setCDNFallbackHandler(this)
    }

    override fun hasPlaybackStarted(): Boolean = playbackStarted

    override fun cdnFallback(error: BTMPException) {
        Timber.d("cdnFallback")

        playerEvents.recoverablePlaybackException(RecoverableCDNException(error, lastFailedCdn))

        playerEvents.cdnAttempt(trackingMap)
    }

    /**
     * Only errors before the first frame that the injected predicate classifies as CDN failures
     * qualify.
     */
    private fun canTrackFailure(exception: BTMPException): Boolean {
        return !playbackStarted && isCdnFailure(exception)
    }

    override fun isPreparedForCDNFallback(error: BTMPException): Boolean {
        val isCDNFailure = canTrackFailure(error)

        if (isCDNFailure) {
            // Recorded before preparing, so a later cdnFallback can name the CDN that failed.
            lastFailedCdn = cdn(convivaTracking())
        }

        // Short-circuits, so the session is re-prepared only for qualifying errors; a missing
        // session yields false.
        val isCDNFallbackPossible = isCDNFailure && sessionStore.currentPlaybackSession?.prepareWithCdnFallback(preSeekPosition) == true

        Timber.d("isCDNFallbackPossible $isCDNFallbackPossible, preSeekPosition: $preSeekPosition")

        if (isCDNFallbackPossible) playerEvents.analyticsEvents().playbackFailureRetryAttempt()

        return isCDNFallbackPossible
    }

    /**
     * Unlike isPreparedForCDNFallback, this re-prepares without checking the result and sends the
     * error to several event streams; whether or not the error qualifies, it resets the started
     * flag and the seek position.
     */
    override fun playbackException(error: BTMPException) {

        if (canTrackFailure(error)) {
            Timber.d("playbackException")

            sessionStore.currentPlaybackSession?.prepareWithCdnFallback(preSeekPosition)

            val map = convivaTracking()
            playerEvents.recoverablePlaybackException(RecoverableCDNException(error, cdn(map)))
            playerEvents.cdnAttempt(map)
            playerEvents.networkException(error)
            playerEvents.playbackException(error)
        }
        playbackStarted = false
        preSeekPosition = null
    }

    /**
     * Adds the CDN vendor and the active source URL to the tracking data; for example
     * {cdnVendor=X} gains the default-resource and stream-url keys. Empty data stays empty.
     */
    private val trackingMap: Map<String, Any?>
        get() {
            var map: Map<String, Any?> = convivaTracking()
            if (map.isNotEmpty()) {
                val cdn = Pair("Conviva.defaultResource", cdn(map))
                val streamUrl = Pair("Conviva.streamUrl", playlist?.activeSource?.primaryContent?.url)
                map = map + cdn + streamUrl
            }

            return map
        }

    /**
     * Empty when there is no playlist or no tracking data for this key.
     */
    private fun convivaTracking() = playlist?.getTrackingData(MediaAnalyticsKey.conviva, true) ?: mapOf()

    private fun handleEndState() {
        playbackStarted = false
        preSeekPosition = null
    }

    /**
     * Null when the vendor entry is absent or null.
     */
    private fun cdn(it: Map<String, Any?>) = it[TRACKING_KEY_CDN_VENDOR]?.toString()

    override fun onLifecycleStop() {
        super.onLifecycleStop()
        handleEndState()
    }

    companion object {
        const val TRACKING_KEY_CDN_VENDOR = "cdnVendor"
    }
}
