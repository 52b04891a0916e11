/*
 * Turns Media3 media-source load callbacks into playback session events, PQoE telemetry and
 * download metrics. onLoadStarted records a start time per URI in the shared
 * PlayerEventListenerState, and completion or error callbacks later read it back to work out
 * latency and fetch start times. A manifest load whose path matches the URL stored by onStreamUri
 * is sorted into a main playlist load or a variant playlist load. Main playlist loads drive CDN
 * selection, variant loads drive playlist info events, and failures record the CDN as failed.
 * Segment loads add to the download counters and to the byte and time totals.
 */
package com.evtetec.dmp.media3.listeners

import android.net.Uri
import android.os.SystemClock
import androidx.media3.common.C.DATA_TYPE_DRM
import androidx.media3.common.C.DATA_TYPE_MANIFEST
import androidx.media3.common.C.DATA_TYPE_MEDIA
import androidx.media3.common.C.DATA_TYPE_MEDIA_INITIALIZATION
import androidx.media3.common.C.TRACK_TYPE_AUDIO
import androidx.media3.common.C.TRACK_TYPE_DEFAULT
import androidx.media3.common.C.TRACK_TYPE_VIDEO
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.evtetec.dmp.DownloadInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.UrlInfo
import com.evtetec.dmp.internal.pqoe.MetadataProvider
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.toEventPlayhead
import com.evtetec.dmp.internal.pqoe.toPqoeFrameRate
import com.evtetec.dmp.media3.ads.debugLog
import com.evtetec.dmp.media3.findVariant
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import kotlinx.coroutines.flow.MutableSharedFlow
import logcat.LogPriority
import logcat.logcat
import java.io.IOException

/**
 * State is shared with other listeners and changed here from load callbacks; timelineProvider is
 * read lazily each time an HLS manifest is needed, so a null timeline simply yields no manifest
 * data.
 */
class MediaSourceListener(
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val pqoeEventHelper: PqoeEventHelper,
    private val sessionPositionType: PositionType,
    private val metadataProvider: MetadataProvider,
    internal val state: PlayerEventListenerState,
    // Provide access to the player's timeline for on-demand manifest retrieval
    private val timelineProvider: () -> Timeline?,
) : MediaSourceEventListener {

    /**
     * These three callbacks do nothing; only load start, completion and error change state or emit
     * events.
     */
    override fun onUpstreamDiscarded(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData?,
    ) {
    }

    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData?,
    ) {
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?,
    ) {}

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) {
        // Keyed by URI, so a repeated load of the same URI overwrites the earlier start; the value
        // is on the elapsed-realtime clock that createDownloadInfo compares against.
        state.requestStartTimes[loadEventInfo.uri] = loadEventInfo.elapsedRealtimeMs

        // Find the loading time of the start of the first video/audio segment
        // in the media stream
        if (state.readyPlayerStartTime == null && isAudioOrVideoSegment(mediaLoadData, loadEventInfo)) {
            // Wall-clock time, unlike the elapsed-realtime request starts; the null check lets it
            // be set and emitted just once per state.
            state.readyPlayerStartTime = System.currentTimeMillis()
            state.readyPlayerStartTime?.let { time ->
                pqoeEventHelper.emitOnScope(
                    PqoeEventData.Internal.ReadyPlayerStartTime(time),
                )
            }
        }
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) {
        val dataType = mediaLoadData.dataType
        val trackFormat: Format? = mediaLoadData.trackFormat
        val isManifest = mediaLoadData.dataType == DATA_TYPE_MANIFEST
        val requestUri = loadEventInfo.uri

        logcat(LogPriority.INFO) {
            "onLoadCompleted: mediaPeriodId:" +
                "${mediaPeriodId.debugLog()} isManifest:" +
                "$isManifest- ${createDownloadInfo(loadEventInfo)} "
        }

        // The request belongs to the stream only when areEqualPathSegments accepts the first path
        // segments of both URIs; the host takes no part in this test, so other CDNs serving the
        // same path still match.
        val detectCdn = areEqualPathSegments(
            state.streamUrl.pathSegments.first(),
            requestUri.pathSegments.first(),
        )
        // Segment loads skip this block and reach only the counters below.
        if (detectCdn && isManifest) {
            if (areEqualPathSegments(state.streamUrl.pathSegments.last(), requestUri.pathSegments.last())) {
                // Emit main playlist event
                handleMainPlaylistLoad(loadEventInfo)

                // Emit CDN selection event
                handleCdnSelection(requestUri)
            } else {
                // Emit variant playlist event
                handleVariantPlaylistLoad(loadEventInfo, trackFormat, windowIndex)

                // Emit variant playlist event for pqoe metrics
                processVariantPlaylistLoadPqoeEvent(
                    loadEventInfo = loadEventInfo,
                    trackFormat = trackFormat,
                    windowIndex = windowIndex,
                )
            }

            // Emit first video size for manifest events
            maybeSendFirstVideoSize(windowIndex)
        }

        // Track one download event for every audio or video segment
        maybeIncrementDownloadCounter(mediaLoadData, loadEventInfo)

        // Bytes and time are summed for data types in datatypes, and also for default-track loads
        // whose file ends in ".mp4".
        if (isManifest || dataType in datatypes || (mediaLoadData.trackType == TRACK_TYPE_DEFAULT && isMp4FileType(loadEventInfo))) {
            state.downloadMetrics.addBytesDownloaded(loadEventInfo.bytesLoaded)
            state.downloadMetrics.addDownloadTimeSpent(loadEventInfo.loadDurationMs)
        }
    }

    /**
     * A failed segment load still counts toward the download total, the same as a completed one.
     */
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        // Track one download event for every audio or video segment
        maybeIncrementDownloadCounter(mediaLoadData, loadEventInfo)

        val requestUri = loadEventInfo.uri
        val mediaType = mediaLoadData.dataType
        val isManifest = mediaType == DATA_TYPE_MANIFEST

        logcat(LogPriority.ERROR) {
            "onLoadError: mediaPeriodId:" +
                mediaPeriodId.debugLog() +
                " isManifest:$isManifest - $requestUri error:${error.message}"
        }

        val detectCdn = areEqualPathSegments(
            state.streamUrl.pathSegments.first(),
            requestUri.pathSegments.first(),
        )
        // Any failed stream manifest, main or variant, marks its CDN as failed before the branch
        // below.
        if (detectCdn && isManifest) {
            // If CDN fails, add to failedCdns
            handleCdnFailure(requestUri)

            // Plain equality here, e.g. stream path /live/master.m3u8 against request
            // /live/v1/index.m3u8: first segments "live" match, last segments differ, so the
            // variant branch runs.
            if (state.streamUrl.pathSegments.last() == requestUri.pathSegments.last()) {
                // HLS main playlist loading failure
                handleMainPlaylistLoad(loadEventInfo, false)
            } else {
                // HLS variance playlist loading failure
                processVariantPlaylistLoadPqoeEvent(
                    loadEventInfo = loadEventInfo,
                    trackFormat = mediaLoadData.trackFormat,
                    windowIndex = windowIndex,
                )
            }
        }
    }

    /**
     * Latency is the current elapsed realtime minus the recorded start, e.g. start 10000 and now
     * 10350 give 350. It falls back to loadDurationMs when no start was recorded. The status is
     * always 200, and sizes above Int.MAX_VALUE wrap when converted with toInt.
     */
    private fun createDownloadInfo(loadEventInfo: LoadEventInfo): DownloadInfo {
        // Latency is measured from the recorded request start when available
        val requestStartTime = state.requestStartTimes[loadEventInfo.uri]
        val latencyMs = if (requestStartTime != null) {
            SystemClock.elapsedRealtime() - requestStartTime
        } else {
            loadEventInfo.loadDurationMs
        }
        return DownloadInfo(
            duration = loadEventInfo.loadDurationMs,
            httpStatus = 200,
            latency = latencyMs,
            url = loadEventInfo.uri.toString(),
            sizeInBytes = loadEventInfo.bytesLoaded.toInt(),
        )
    }

    /**
     * Keeps only scheme and host, dropping path and query. A missing scheme becomes "https", and a
     * URI without a host is returned whole.
     */
    private fun extractBaseUrl(uri: Uri): String {
        val scheme = uri.scheme ?: "https"
        val host = uri.host ?: return uri.toString()
        return "$scheme://$host"
    }

    /**
     * Searches the audio, subtitle and closed-caption renditions for an exact URL match. The type
     * is audio when the matched mime type contains "audio" and subtitle when it contains "text",
     * both case-sensitive. Anything else is video, including no match or no manifest.
     */
    private fun getTrackInfo(uri: Uri, windowIndex: Int): Pair<HlsMultivariantPlaylist.Rendition?, MediaSegmentType> {
        val renditionUrls = getManifest(windowIndex)?.multivariantPlaylist?.let { playlist ->
            buildList<HlsMultivariantPlaylist.Rendition> {
                addAll(playlist.audios)
                addAll(playlist.subtitles)
                addAll(playlist.closedCaptions)
            }
        }

        val hlsKeyRendition = renditionUrls?.find { it.url == uri }

        val mimeType = hlsKeyRendition?.format?.sampleMimeType

        val mediaSegmentType: MediaSegmentType = when {
            hlsKeyRendition != null && mimeType?.contains("audio", ignoreCase = false) == true ->
                MediaSegmentType.audio
            hlsKeyRendition != null && mimeType?.contains("text", ignoreCase = false) == true ->
                MediaSegmentType.subtitle
            else -> MediaSegmentType.video
        }

        return Pair(hlsKeyRendition, mediaSegmentType)
    }

    /**
     * Returns null when there is no timeline or the window's manifest is not HLS. Any exception
     * thrown by the lookup, such as one from a bad window index, is logged and also becomes null.
     */
    private fun getManifest(windowIndex: Int): HlsManifest? = try {
        when (val manifest = timelineProvider()?.getWindow(windowIndex, Timeline.Window())?.manifest) {
            is HlsManifest -> manifest
            else -> null
        }
    } catch (e: Exception) {
        logcat(LogPriority.DEBUG) { "Failed to get HLS manifest from timeline ${e.stackTraceToString()}" }
        null
    }

    /**
     * The failed entry is tagged with whatever tracking value is current, not with the tracking
     * value used when the CDN was selected.
     */
    private fun handleCdnFailure(failedUri: Uri) {
        val failedCdnUrl = extractBaseUrl(failedUri)
        val failedCdn = UrlInfo(
            url = failedCdnUrl,
            tracking = state.currentCdnTracking,
        )
        logcat(LogPriority.ERROR) { "CDN failure: $failedCdnUrl" }
        state.failedCdns.add(failedCdn)
    }

    private fun handleCdnSelection(requestUri: Uri) {
        val mainCdnUrl = extractBaseUrl(requestUri)

        // An event goes out only when the base URL changes. The first selection always emits
        // because currentCdn starts null, while reloads from the same CDN emit nothing.
        if (state.currentCdn?.url != mainCdnUrl) {
            logcat(LogPriority.DEBUG) { "loaded main playlist using CDN: $mainCdnUrl" }

            val currentCdn = UrlInfo(
                url = mainCdnUrl,
                tracking = state.currentCdnTracking,
            )

            // Update current CDN state
            state.currentCdn = currentCdn
            state.allCdns.add(currentCdn)

            // toList hands the event snapshots, so later additions to the state lists do not
            // change what was emitted.
            events.tryEmit(
                PlaybackSessionEvent.CdnSelectionEvent(
                    cdn = currentCdn,
                    fallbackFailList = state.failedCdns.toList(),
                    cdns = state.allCdns.toList(),
                ),
            )
        }
    }

    private fun handleMainPlaylistLoad(
        loadEventInfo: LoadEventInfo,
        isSuccessful: Boolean = true,
    ) {
        // Failed loads skip the session event but still emit the PQoE event below.
        if (isSuccessful) {
            events.tryEmit(
                PlaybackSessionEvent.MainPlaylistInfoEvent(
                    downloadInfo = createDownloadInfo(loadEventInfo),
                    playheadPosition = sessionPositionType.positionMs(),
                    type = 0,
                ),
            )
        }
        // The lambda form lets the suspend playhead lookup run inside the helper's scope. When no
        // start was recorded, the fetch start falls back to the load's own elapsedRealtimeMs.
        pqoeEventHelper.emitOnScope {
            PqoeEventData.OnMainPlaylistFetched(
                uri = loadEventInfo.uri,
                multivariantFetchedDuration = loadEventInfo.loadDurationMs.toInt(),
                multivariantFetchedStartTime = state.requestStartTimes[loadEventInfo.uri] ?: loadEventInfo.elapsedRealtimeMs,
                playheadPosition = resolvePlayheadForEvents(),
            )
        }
    }

    private fun handleVariantPlaylistLoad(
        loadEventInfo: LoadEventInfo,
        format: Format?,
        windowIndex: Int,
    ) {
        val downloadInfo = createDownloadInfo(loadEventInfo)
        // The load's track format wins. Otherwise the variant is looked up by exact URL in the
        // manifest, and when neither yields a format no event is sent.
        val variantFormat = format ?: run {
            getManifest(windowIndex)?.let { manifest ->
                manifest.findVariant { it.url == loadEventInfo.uri }
            }?.format
        }

        if (variantFormat == null) return

        // Type 1 marks a variant playlist, against 0 for the main playlist.
        events.tryEmit(
            PlaybackSessionEvent.VariantPlaylistInfoEvent(
                downloadInfo = downloadInfo,
                playheadPosition = sessionPositionType.positionMs(),
                profilePeakBitrate = variantFormat.peakBitrate,
                averageBandwidth = variantFormat.averageBitrate,
                bandwidth = variantFormat.bitrate,
                height = variantFormat.height,
                width = variantFormat.width,
                frameRate = variantFormat.frameRate,
                channels = variantFormat.channelCount.toString(),
                type = 1,
            ),
        )
    }

    /**
     * The flag is set only when an event is actually sent, so a zero aspect ratio leaves later
     * manifest loads free to try again.
     */
    private fun handleVideoSizeChanged(videoSizeEvent: PlaybackSessionEvent.VideoSizeEvent) {
        // Sizes without an aspect ratio are not reported
        if (videoSizeEvent.aspectRatio() == 0f) return
        state.firstVideoSizeSent = true
        events.tryEmit(videoSizeEvent)
    }

    private fun maybeIncrementDownloadCounter(
        mediaLoadData: MediaLoadData,
        loadEventInfo: LoadEventInfo,
    ) {
        // Only media data counts, from audio or video tracks or default-track .mp4/.ts files;
        // initialization, manifest and DRM loads are excluded.
        if (mediaLoadData.dataType == DATA_TYPE_MEDIA && isAudioOrVideoSegment(mediaLoadData, loadEventInfo)) {
            state.downloadMetrics.incrementDownloadTotalCount()
        }
    }

    private fun isMp4FileType(
        loadEventInfo: LoadEventInfo,
    ): Boolean {
        val lastPathSegment = loadEventInfo.uri.lastPathSegment
        // substringAfterLast returns the whole segment when there is no dot. For example
        // "chunk_12.mp4" gives "mp4" but "chunk" gives "chunk". The match is case-sensitive, so
        // "MP4" fails.
        val extension = lastPathSegment?.substringAfterLast(".", lastPathSegment)
        return extension == "mp4"
    }

    private fun isAudioOrVideoSegment(
        mediaLoadData: MediaLoadData,
        loadEventInfo: LoadEventInfo,
    ): Boolean {
        val lastPathSegment = loadEventInfo.uri.lastPathSegment
        val extension = lastPathSegment?.substringAfterLast(".", lastPathSegment)
        // Explicit audio or video tracks always qualify. Default-track loads qualify by extension
        // alone, e.g. "seg5.ts" does but "seg5.m4s" does not.
        return mediaLoadData.trackType == TRACK_TYPE_AUDIO ||
            mediaLoadData.trackType == TRACK_TYPE_VIDEO ||
            (
                mediaLoadData.trackType == TRACK_TYPE_DEFAULT &&
                    (extension == "mp4" || extension == "ts")
                )
    }

    /**
     * Runs on every stream manifest completion until a size is sent, using the variant that
     * findVariant returns for a positive width.
     */
    private fun maybeSendFirstVideoSize(windowIndex: Int) {
        if (!state.firstVideoSizeSent) {
            val variant = getManifest(windowIndex).findVariant { it.format.width > 0 }

            if (variant != null) {
                handleVideoSizeChanged(
                    PlaybackSessionEvent.VideoSizeEvent(variant.format.width, variant.format.height),
                )
            }
        }
    }

    private fun processVariantPlaylistLoadPqoeEvent(
        loadEventInfo: LoadEventInfo,
        trackFormat: Format?,
        windowIndex: Int,
    ) {
        // The rendition supplies only the language and group name, while the segment type is what
        // the reporting check below receives.
        val (rendition, playbackVariantType) = getTrackInfo(loadEventInfo.uri, windowIndex)

        if (state.shouldReportPlaybackVariantFetchedEvent(loadEventInfo.uri, playbackVariantType)) {
            val variant = getManifest(windowIndex).findVariant { it.url == loadEventInfo.uri }

            // The load's own format wins over the manifest variant. With neither, channels becomes
            // the string "null" because toString is called on a nullable value, and the other
            // fields stay null.
            val variantFormat = trackFormat ?: variant?.format

            pqoeEventHelper.emitOnScope(
                PqoeEventData.OnVariantPlaylistFetched(
                    uri = loadEventInfo.uri,
                    mediaSegmentType = playbackVariantType,
                    playlistAverageBandwidth = variantFormat?.averageBitrate,
                    playlistBandwidth = variantFormat?.peakBitrate,
                    playlistChannels = variantFormat?.channelCount.toString(),
                    playlistLanguage = rendition?.format?.language,
                    playlistName = rendition?.groupId,
                    playlistResolution = variantFormat?.let { "${it.width}x${it.height}" },
                    variantFetchedDuration = loadEventInfo.loadDurationMs.toInt(),
                    playlistFrameRate = variantFormat?.frameRate?.toPqoeFrameRate(),
                ),
            )
        }
    }

    /**
     * LiveEdge sessions take the position from the metadata provider as a number, converted with
     * toLong. Other position types use their own positionMs.
     */
    private suspend fun resolvePlayheadForEvents(): Long {
        // Live edge sessions take the playhead from the metadata provider
        val playheadPositionEpochMillis = if (sessionPositionType != PositionType.LiveEdge) {
            sessionPositionType.positionMs()
        } else {
            metadataProvider.getPlayheadPosition().toLong()
        }

        return playheadPositionEpochMillis.toEventPlayhead()
    }

    companion object {
        /**
         * Data types whose completed loads add to the byte and time totals in onLoadCompleted.
         */
        val datatypes = setOf(
            DATA_TYPE_MEDIA,
            DATA_TYPE_MANIFEST,
            DATA_TYPE_MEDIA_INITIALIZATION,
            DATA_TYPE_DRM,
        )
    }

    /**
     * Completed and failed loads are matched against the URL stored here, so it needs to be set
     * before manifest loads arrive.
     */
    fun onStreamUri(url: Uri) {
        state.streamUrl = url
    }
}
