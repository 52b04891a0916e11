/*
 * Holds mutable per-playback bookkeeping for a player event listener: CDN sets, recently seen
 * variant URIs with timestamps, request start times, download totals and a group of playback-phase
 * flags. clear() returns every field except streamUrl to its starting value, so one instance can
 * be reused across sessions. Variant-fetched reporting applies two rules: audio and subtitle URIs
 * are reported only when they differ from the last reported one, while video URIs are also
 * suppressed if they were seen within the recent window.
 */
package com.evtetec.dmp.media3.listeners

import android.net.Uri
import com.evtetec.dmp.UrlInfo
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import java.util.concurrent.ConcurrentHashMap

class PlayerEventListenerState {
    val allCdns: MutableSet<UrlInfo> = mutableSetOf()

    /**
     * Video values are System.currentTimeMillis readings, refreshed on every check in
     * isVariantFetchedReportable.
     */
    val recentVideoUris = ConcurrentHashMap<Uri, Long>()
    val recentAudioUris = ConcurrentHashMap<Uri, Long>()
    val recentTextUris = ConcurrentHashMap<Uri, Long>()

    var currentCdn: UrlInfo? = null
    var currentCdnTracking: Map<String, Map<String, String>>? = null

    /**
     * Request start times, keyed by request URI.
     */
    val requestStartTimes = ConcurrentHashMap<Uri, Long>()

    val failedCdns: MutableSet<UrlInfo> = mutableSetOf()

    /**
     * Starts as Uri.EMPTY and is the only field that clear() leaves unchanged.
     */
    internal var streamUrl: Uri = Uri.EMPTY

    /**
     * Starts at 1, and clear() restores it to 1.
     */
    internal var loopCount = 1

    /**
     * clear() replaces this with a fresh instance instead of zeroing the totals.
     */
    var downloadMetrics = DownloadMetrics()

    var isSeeking = false

    var isTransitioningToInsertion = false

    var liveBreakSeekWithSkipOngoing = false

    var timelineRefreshingForInsertions = false

    var firstFrameRendered = false

    var firstVideoSizeSent = false

    var lastReportedVideoUri: Uri? = null
    var lastReportedAudioUri: Uri? = null
    var lastReportedTextUri: Uri? = null

    var readyPlayerStartTime: Long? = null

    fun setStreamUrl(uri: Uri) {
        streamUrl = uri
    }

    fun getStreamUrl(): Uri {
        return streamUrl
    }

    fun getLoopCount(): Int {
        return loopCount
    }

    fun setLoopCount(count: Int) {
        loopCount = count
    }

    /**
     * Aggregator of download times, bytes downloaded and number of downloads.
     */
    class DownloadMetrics {
        /**
         * These running sums only grow, and they return to zero only when the whole instance is
         * replaced.
         */
        internal var mediaDownloadTime: Long = 0
        internal var mediaBytesDownloaded: Long = 0
        internal var mediaDownloadTotalCount = 0

        fun addDownloadTimeSpent(downloadTimeMs: Long) {
            mediaDownloadTime += downloadTimeMs
        }

        fun addBytesDownloaded(bytesDownloaded: Long) {
            mediaBytesDownloaded += bytesDownloaded
        }

        fun incrementDownloadTotalCount() {
            mediaDownloadTotalCount++
        }

        fun getMediaDownloadTime(): Long {
            return mediaDownloadTime
        }

        fun getMediaBytesDownloaded(): Long {
            return mediaBytesDownloaded
        }

        fun getMediaDownloadTotalCount(): Int {
            return mediaDownloadTotalCount
        }
    }

    /**
     * Resets the flags and URIs first, then resets the counters and metrics, then empties the
     * collections.
     */
    fun clear() {
        firstFrameRendered = false
        firstVideoSizeSent = false
        isSeeking = false
        isTransitioningToInsertion = false
        liveBreakSeekWithSkipOngoing = false
        timelineRefreshingForInsertions = false
        currentCdn = null
        lastReportedVideoUri = null
        lastReportedAudioUri = null
        lastReportedTextUri = null
        currentCdnTracking = null
        readyPlayerStartTime = null
        loopCount = 1
        downloadMetrics = DownloadMetrics()
        allCdns.clear()
        failedCdns.clear()
        requestStartTimes.clear()
        recentTextUris.clear()
        recentAudioUris.clear()
        recentVideoUris.clear()
    }

    private companion object {
        /**
         * Still read as the pruning window in isVariantFetchedReportable.
         */
        @Deprecated("Deprecated constant.")
        const val RECENT_LIMIT_MS =
            10_000L // 10 seconds
    }

    /**
     * A true result also records the URI, so two calls with the same audio URI return true and
     * then false. Track types other than audio, subtitle and video return false and leave the
     * state unchanged.
     */
    fun shouldReportPlaybackVariantFetchedEvent(
        loadEventUri: Uri,
        trackType: MediaSegmentType,
    ): Boolean =
        when (trackType) {
            MediaSegmentType.audio ->
                if (lastReportedAudioUri != loadEventUri) {
                    lastReportedAudioUri = loadEventUri
                    true
                } else {
                    false
                }
            MediaSegmentType.subtitle ->
                if (lastReportedTextUri != loadEventUri) {
                    lastReportedTextUri = loadEventUri
                    true
                } else {
                    false
                }
            // Unlike audio and subtitles, a video URI that was reported earlier and seen again
            // within 10 s stays suppressed, even if another URI was reported in between.
            MediaSegmentType.video ->
                if (isVariantFetchedReportable(loadEventUri, recentVideoUris, lastReportedVideoUri)) {
                    lastReportedVideoUri = loadEventUri
                    true
                } else {
                    false
                }
            else -> false
        }

    private fun isVariantFetchedReportable(
        variantUri: Uri,
        recents: MutableMap<Uri, Long>,
        lastReported: Uri?,
    ): Boolean {
        val now = System.currentTimeMillis()
        // This drops entries older than 10 s, except for the last reported URI, which is kept
        // however old it is. For example, if A is reported at 0 ms and B at 1 000 ms, then at 20
        // 000 ms A is pruned and counts as new again.
        recents.entries.removeIf { it.value < now - RECENT_LIMIT_MS && it.key != lastReported }
        val trulyNew = !recents.containsKey(variantUri)
        // The timestamp is refreshed on every check, so a URI that is fetched more often than
        // every 10 s never expires and is never reported again.
        recents[variantUri] = System.currentTimeMillis()
        return trulyNew
    }
}
