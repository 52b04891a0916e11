/*
 * Turns ExoPlayer load callbacks for one server-guided ad's HLS source into ad QoE events. Factory
 * holds the dependencies shared by the listeners it builds, and build binds them to one ad's
 * SgaiAdData, MediaItem and MediaSource, so each listener has its own multivariantLoaded flag.
 * When a manifest load completes or fails, the listener builds a ServerRequest from the per-URI
 * AnalyticsEventListener reached through the ExoPlayerAdapter and derives AdStartupData from time
 * to first byte. If the primary listener allows ad events for the ad's presentation type, it then
 * sends a multivariant or variant fetch event to listenerQOS. Variant events carry a segment type
 * that deriveTrackType finds in the loaded multivariant playlist, and loads that are not manifests
 * are never reported.
 */
package com.jalnovo.sdk.media.adapters.exoplayer

import android.net.Uri

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdStartupData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSubtitleData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalvivik.androidmediaplugin.qoe.ads.data.MediaSegmentType
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackErrorReason
import com.jalnovo.sdk.internal.media.adapters.exoplayer.ExoPlayerListener
import com.jalnovo.sdk.internal.media.analytics.AnalyticsEventListener
import com.jalnovo.sdk.internal.media.qoe.adsQos
import com.jalnovo.sdk.internal.media.qoe.adSessionId
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.ktx.getHostWithScheme
import com.jalnovo.sdk.ktx.getPathWithQueryParams
import com.jalnovo.sdk.logging.MonotonicTimestampProvider
import com.jalnovo.sdk.media.AnalyticsNetworkHelper
import com.jalnovo.sdk.media.FetchStatus
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.ServerRequest
import com.jalnovo.sdk.media.adapters.AnalyticsPlaybackEventListener
import com.jalnovo.sdk.media.adapters.PlaybackMetricsProvider
import com.jalnovo.sdk.media.qoe.AdActivity
import com.jalnovo.sdk.media.qoe.QOEEventFactory
import com.jalnovo.sdk.media.qoe.dispatchQoXEventWhenAllowed

import java.io.IOException

/**
 * Every reporting path runs inside runCatching, so an exception thrown while building or sending
 * an event does not reach the media source that calls these methods. That includes the !! on
 * primaryListener.media and its playbackContext.
 */
class AdSourceEventListener(
    private val adData: SgaiAdData,
    private val exoMediaItem: MediaItem,
    private val playbackMetricsProvider: PlaybackMetricsProvider,
    private val listenerQOS: AnalyticsPlaybackEventListener,
    private val primaryListener: ExoPlayerListener,
    private val analyticsNetworkHelper: AnalyticsNetworkHelper?,
    private val playlist: MediaItemPlaylist,
    private val transaction: ServiceTransaction,
    private val monotonicTimestampProvider: MonotonicTimestampProvider?,
    private val mediaSource: MediaSource
) : MediaSourceEventListener {

    /**
     * Holds the dependencies shared by every listener it builds, so only the per-ad values have to
     * be supplied when an ad source is created.
     */
    class Factory(
        private val playbackMetricsProvider: PlaybackMetricsProvider,
        private val listenerQOS: AnalyticsPlaybackEventListener,
        private val primaryListener: ExoPlayerListener,
        private val analyticsNetworkHelper: AnalyticsNetworkHelper?,
        private val playlist: MediaItemPlaylist,
        private val transaction: ServiceTransaction,
        private val monotonicTimestampProvider: MonotonicTimestampProvider?
    ) {
        /**
         * Each call returns a new listener, so multivariantLoaded starts out false for every ad
         * source the result is attached to.
         */
        fun build(adData: SgaiAdData, mediaItem: MediaItem, mediaSource: MediaSource): AdSourceEventListener =
            AdSourceEventListener(
                adData = adData,
                exoMediaItem = mediaItem,
                playbackMetricsProvider = playbackMetricsProvider,
                listenerQOS = listenerQOS,
                primaryListener = primaryListener,
                analyticsNetworkHelper = analyticsNetworkHelper,
                playlist = playlist,
                transaction = transaction,
                monotonicTimestampProvider = monotonicTimestampProvider,
                mediaSource = mediaSource
            )
    }

    /**
     * Set by the first completed manifest load, after which further completed manifest loads on
     * this listener are reported as variant fetches. It is never reset, so this listener sends the
     * multivariant success event at most once.
     */
    private var multivariantLoaded = false

    /**
     * Reports successful manifest loads only: the first one as adMultivariantFetched, and later
     * ones as adVariantFetched with the matching track details attached.
     */
    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        runCatching {
            val dataSpec = loadEventInfo.dataSpec
            val uri = loadEventInfo.uri
            val adapter = playbackMetricsProvider as? ExoPlayerAdapter

            // IP address, time to first byte, status code and request id come from the listener
            // that the adapter's factory holds for this data spec URI. If the provider is not an
            // ExoPlayerAdapter or no listener matches, all of them stay null.
            val eventListener = adapter?.dssEventFactory?.getListener(dataSpec.uri.toString()) as? AnalyticsEventListener

            val ipAddress = eventListener?.ipAddress
            val timeToFirstByte = eventListener?.timeToFirstByte
            // A completed callback always reports the completed status, without asking the network
            // helper as onLoadError does.
            val fetchStatus = FetchStatus.completed
            val networkType = analyticsNetworkHelper?.currentNetworkType()

            val serverRequest = ServerRequest(
                status = fetchStatus,
                ipAddress = ipAddress,
                retryCount = null,
                networkConnectionType = networkType,
                timeToFirstByte = timeToFirstByte,
                error = null,
                requestUrlHost = uri.getHostWithScheme() ?: "unknown",
                requestUrlPath = uri.getPathWithQueryParams() ?: "unknown",
                httpVerb = dataSpec.httpMethodString.lowercase(),
                statusCode = eventListener?.responseCode,
                requestId = eventListener?.requestId,
                manifestType = loadEventInfo.e
            )

            // The observation time is moved back by the time to first byte so that it marks
            // roughly when the request went out. With a timestamp of 10000 and a time to first
            // byte of 250, observationTimestamp is 9750 and requestDuration is 250. Without a
            // timestamp provider the timestamp is 0, and without a time to first byte nothing is
            // subtracted and requestDuration is 0.
            val timeToFirstByteInt = timeToFirstByte?.toInt() ?: 0
            val observationTimestamp = monotonicTimestampProvider?.getTimestamp()?.minus(timeToFirstByteInt) ?: 0
            val requestDuration = timeToFirstByte?.toInt() ?: 0

            val adStartupData = AdStartupData(
                observationTimestamp = observationTimestamp,
                requestDuration = requestDuration
            )

            // The check is true for any manifest load, multivariant or not. Media segment loads
            // skip both branches below and send nothing.
            val isMultivariant = mediaLoadData.dataType == C.DATA_TYPE_MANIFEST
            // The first manifest load that completes is taken to be the multivariant playlist.
            if (isMultivariant && !multivariantLoaded) {
                multivariantLoaded = true
                // The presentation-type gate is checked first, and the event itself is only built
                // inside the lambda handed to dispatchQoXEventWhenAllowed.
                if (primaryListener.isAdEventAllowed(adData.presentationType)) {
                    primaryListener.media.dispatchQoXEventWhenAllowed {
                        val adCompletedEvent = QOEEventFactory.createPlaybackAdEventBuilder(
                            media = primaryListener.media!!,
                            playbackContext = primaryListener.media?.playbackContext!!,
                            networkConnectionType = analyticsNetworkHelper?.currentNetworkType(),
                            adPlacementMetadata = adData.qoeMetaData.adBreak,
                            observationTimestamp = monotonicTimestampProvider?.getTimestamp(),
                            programBoundaryInfo = primaryListener.qoeStateHolder.programBoundaryInfoBlock,
                            qoeStateHolder = primaryListener.qoeStateHolder
                        )
                            .adActivity(AdActivity.adMultivariantFetched)
                            .adPodData(adData.qoeMetaData.adPod)
                            .adSessionId(primaryListener.media.adsQos?.adSessionId)
                            .adSlotData(adData.qoeMetaData.adSlot)
                            .adStartupData(adStartupData)
                            .serverRequest(serverRequest)
                        listenerQOS.onQoEEvent(adCompletedEvent)
                    }
                }
            } else if (isMultivariant) {
                // Later manifest loads are matched by URI against the multivariant playlist to
                // learn whether they belong to a video, audio or subtitle track.
                val (segmentType, segmentData) = deriveTrackType(uri)

                if (primaryListener.isAdEventAllowed(adData.presentationType)) {
                    primaryListener.media.dispatchQoXEventWhenAllowed {
                        val segmentFetchedEvent = QOEEventFactory.createPlaybackAdEventBuilder(
                            media = primaryListener.media!!,
                            playbackContext = primaryListener.media?.playbackContext!!,
                            networkConnectionType = analyticsNetworkHelper?.currentNetworkType(),
                            adPlacementMetadata = adData.qoeMetaData.adBreak,
                            observationTimestamp = monotonicTimestampProvider?.getTimestamp(),
                            programBoundaryInfo = primaryListener.qoeStateHolder.programBoundaryInfoBlock,
                            qoeStateHolder = primaryListener.qoeStateHolder
                        )
                            .adActivity(AdActivity.adVariantFetched)
                            .adSessionId(primaryListener.media.adsQos?.adSessionId)
                            .adPodData(adData.qoeMetaData.adPod)
                            .adSlotData(adData.qoeMetaData.adSlot)
                            .adStartupData(adStartupData)
                            .serverRequest(serverRequest)
                            .mediaSegmentType(segmentType)
                            .apply {
                                // Only the data object that matches the segment type is attached.
                                // The safe casts leave it null when deriveTrackType found no entry
                                // for the URI.
                                when (segmentType) {
                                    MediaSegmentType.video -> adVideoData(segmentData as? AdVideoData)
                                    MediaSegmentType.audio -> adAudioData(segmentData as? AdAudioData)
                                    MediaSegmentType.subtitle -> adSubtitleData(segmentData as? AdSubtitleData)
                                    else -> Unit
                                }
                            }
                        listenerQOS.onQoEEvent(segmentFetchedEvent)
                    }
                }
            }
        }.onFailure {
            // Failures while reporting are ignored
        }
    }

    /**
     * Failed loads carry an AdErrorData of networkFailure whose message is the exception's simple
     * class name and message, so an IOException with the message timeout gives "IOException:
     * timeout". Unlike onLoadCompleted, this method picks the multivariant or variant event by
     * comparing the URI with the media item's own URI. It neither reads nor changes
     * multivariantLoaded.
     */
    @Suppress("TooGenericExceptionCaught", "SwallowOhNo")
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        runCatching {
            val dataSpec = loadEventInfo.dataSpec
            val uri = loadEventInfo.uri
            val adapter = playbackMetricsProvider as? ExoPlayerAdapter

            val dataSpecUri = dataSpec.uri
            val eventListener = adapter?.dssEventFactory?.getListener(dataSpecUri.toString()) as? AnalyticsEventListener

            val ipAddress = eventListener?.ipAddress
            val timeToFirstByte = eventListener?.timeToFirstByte
            // The fetch status is left to the network helper, which is given the listener's
            // cancellation flag. With no helper the status defaults to completed.
            val fetchStatus = analyticsNetworkHelper?.determineFetchStatus(eventListener?.isCancelled) ?: FetchStatus.completed
            val networkType = analyticsNetworkHelper?.currentNetworkType()
            // The network helper translates the IOException into the request error, and with no
            // helper the error stays null.
            val requestError = analyticsNetworkHelper?.translateNonServiceError(error)
            val serverRequest = ServerRequest(
                status = fetchStatus,
                ipAddress = ipAddress,
                retryCount = null,
                networkConnectionType = networkType,
                timeToFirstByte = timeToFirstByte,
                error = requestError,
                requestUrlHost = uri.getHostWithScheme() ?: "unknown",
                requestUrlPath = uri.getPathWithQueryParams() ?: "unknown",
                httpVerb = dataSpec.httpMethodString.lowercase(),
                statusCode = eventListener?.responseCode,
                requestId = eventListener?.requestId,
                manifestType = loadEventInfo.e
            )

            val timeToFirstByteInt = timeToFirstByte?.toInt() ?: 0
            val observationTimestamp = monotonicTimestampProvider?.getTimestamp()?.minus(timeToFirstByteInt) ?: 0
            val requestDuration = timeToFirstByte?.toInt() ?: 0

            val adStartupData = AdStartupData(
                observationTimestamp = observationTimestamp,
                requestDuration = requestDuration
            )

            val isMultivariant = mediaLoadData.dataType == C.DATA_TYPE_MANIFEST
            // A failing manifest whose URI equals the ad MediaItem's configured URI is treated as
            // the multivariant playlist itself. Any other failing manifest is reported as a
            // variant fetch.
            val isPrimaryUrl = exoMediaItem.localConfiguration?.uri == uri
            val adErrorData = AdErrorData(
                PlaybackErrorReason.networkFailure,
                "${error::class.simpleName}: ${error.message}"
            )

            if (isMultivariant && isPrimaryUrl) {
                if (primaryListener.isAdEventAllowed(adData.presentationType)) {
                    primaryListener.media.dispatchQoXEventWhenAllowed {
                        val playErrorEvent = QOEEventFactory.createPlaybackAdEventBuilder(
                            media = primaryListener.media!!,
                            playbackContext = primaryListener.media?.playbackContext!!,
                            networkConnectionType = analyticsNetworkHelper?.currentNetworkType(),
                            adPlacementMetadata = adData.qoeMetaData.adBreak,
                            observationTimestamp = monotonicTimestampProvider?.getTimestamp(),
                            programBoundaryInfo = primaryListener.qoeStateHolder.programBoundaryInfoBlock,
                            qoeStateHolder = primaryListener.qoeStateHolder
                        )
                            .adActivity(AdActivity.adMultivariantFetched)
                            .adPodData(adData.qoeMetaData.adPod)
                            .adSessionId(primaryListener.media.adsQos?.adSessionId)
                            .adSlotData(adData.qoeMetaData.adSlot)
                            .adErrorData(adErrorData)
                            .videoPlayerName(primaryListener.media?.playbackContext?.videoPlayerName ?: "unknown")
                            .videoPlayerVersion(primaryListener.media?.playbackContext?.videoPlayerVersion ?: "unknown")
                            .adStartupData(adStartupData)
                            .serverRequest(serverRequest)
                        listenerQOS.onQoEEvent(playErrorEvent)
                    }
                }
            } else if (isMultivariant) {
                // Only the segment type from deriveTrackType is attached to the error event, and
                // the track data in the second element is not used on this path.
                val (segmentType, segmentData) = deriveTrackType(uri)
                if (primaryListener.isAdEventAllowed(adData.presentationType)) {
                    primaryListener.media.dispatchQoXEventWhenAllowed {
                        val playErrorEvent = QOEEventFactory.createPlaybackAdEventBuilder(
                            media = primaryListener.media!!,
                            playbackContext = primaryListener.media?.playbackContext!!,
                            networkConnectionType = analyticsNetworkHelper?.currentNetworkType(),
                            adPlacementMetadata = adData.qoeMetaData.adBreak,
                            observationTimestamp = monotonicTimestampProvider?.getTimestamp(),
                            programBoundaryInfo = primaryListener.qoeStateHolder.programBoundaryInfoBlock,
                            qoeStateHolder = primaryListener.qoeStateHolder
                        )
                            .adActivity(AdActivity.adVariantFetched)
                            .adPodData(adData.qoeMetaData.adPod)
                            .adSessionId(primaryListener.media.adsQos?.adSessionId)
                            .adSlotData(adData.qoeMetaData.adSlot)
                            .adErrorData(adErrorData)
                            .videoPlayerName(primaryListener.media?.playbackContext?.videoPlayerName)
                            .videoPlayerVersion(primaryListener.media?.playbackContext?.videoPlayerVersion)
                            .adStartupData(adStartupData)
                            .serverRequest(serverRequest)
                            .mediaSegmentType(segmentType)
                        listenerQOS.onQoEEvent(playErrorEvent)
                    }
                }
            }
        }.onFailure {
            // Failures while reporting are ignored
        }
    }

    /**
     * Finds the rendition of the loaded multivariant playlist that the URI belongs to and returns
     * its segment type with its details. Audio renditions are checked first, then subtitles, then
     * video variants. No match, no loaded playlist, a media source that is not an HlsMediaSource,
     * or any exception during the lookup all yield video with null data, so callers always get a
     * type.
     */
    private fun deriveTrackType(uri: Uri): Pair<MediaSegmentType, Any?> {
        return runCatching {
            // The playlist tracker is read by reflection to reach the loaded multivariant playlist
            val field = HlsMediaSource::class.java.getDeclaredField("i")
            // A missing field, refused access or a value of another type ends either in the fold's
            // fallback or in a null tracker. It never ends in an exception for the caller.
            field.isAccessible = true
            // The cast throws for any source that is not an HlsMediaSource, and the fold turns
            // that into video with null data.
            val playlistTracker = field.get(mediaSource as HlsMediaSource) as? HlsPlaylistTracker
            // The tracker returns null until a multivariant playlist has been loaded, and in that
            // case every lookup below misses.
            val manifest = playlistTracker?.multivariantPlaylist

            // Renditions match only on exact URL equality with the loaded URI, so a URI that
            // differs in any part, such as its query, matches nothing.
            val audioList = manifest?.audios?.filter { it.url == uri }
            if (!audioList.isNullOrEmpty()) {
                val variant = manifest?.audios?.firstOrNull { it.url == uri }
                // Missing codecs or a missing language become empty strings, and the rendition's
                // group id is reported as the asset type.
                val adAudioData = variant?.let { hlsUrl ->
                    AdAudioData(
                        numChannels = hlsUrl.format.channelCount,
                        codec = hlsUrl.format.codecs ?: "",
                        language = hlsUrl.format.language ?: "",
                        assetType = hlsUrl.groupId
                    )
                }
                return MediaSegmentType.audio to adAudioData
            }

            val textList = manifest?.subtitles?.filter { it.url == uri }
            if (!textList.isNullOrEmpty()) {
                val variant = manifest?.subtitles?.firstOrNull { it.url == uri }
                val adSubtitleData = variant?.let { hlsUrl ->
                    val adapter = playbackMetricsProvider as? ExoPlayerAdapter
                    // The subtitle status is the adapter's current subtitle visibility. It is
                    // false when the provider is not an ExoPlayerAdapter or has no metadata.
                    AdSubtitleData(
                        status = adapter?.qosMetaData?.subtitleVisibility ?: false,
                        oLanguage = hlsUrl.format.language,
                        assetType = hlsUrl.groupId
                    )
                }
                return MediaSegmentType.subtitle to adSubtitleData
            }

            // A URI not found among the audio or subtitle renditions is reported as video even
            // when no variant matches, and adVideoData then stays null.
            val videoVariant = manifest?.variants?.firstOrNull { it.url == uri }
            var adVideoData: AdVideoData? = null
            if (videoVariant != null) {
                val formatDetails = videoVariant.format
                // The resolution is written as width x height, so a 1280 by 720 format gives
                // 1280x720. Unset Format fields keep Format.NO_VALUE, which is -1, so an unknown
                // size reads -1x-1 and an unknown bitrate becomes -1. The range comes from
                // getValueFromTagViaBitrate, using the peak bitrate and the VIDEO-RANGE tag.
                adVideoData = AdVideoData(
                    videoCodec = formatDetails.codecs ?: "",
                    range = getValueFromTagViaBitrate(manifest, formatDetails.bitrate, "VIDEO-RANGE"),
                    peakBitrate = formatDetails.bitrate.toLong(),
                    averageBitrate = formatDetails.averageBitrate.toLong(),
                    resolution = "${formatDetails.width}x${formatDetails.height}",
                    frameRate = formatDetails.frameRate.toDouble()
                )
            }
            return MediaSegmentType.video to adVideoData
        }.fold(
            onSuccess = { it },
            onFailure = { MediaSegmentType.video to null }
        )
    }

    /**
     * Discards, format changes, cancellations and load starts are not reported. Only
     * onLoadCompleted and onLoadError produce events.
     */
    @Suppress("EmptyFunctionBlock")
    override fun onUpstreamDiscarded(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId,
        mediaLoadData: MediaLoadData
    ) {
    }

    @Suppress("EmptyFunctionBlock")
    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData
    ) {
    }

    /**
     * A canceled load reaches neither reporting path, so this listener sends no event for
     * cancellations.
     */
    @Suppress("EmptyFunctionBlock")
    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
    }

    /**
     * Load starts are not tracked, and the reported timing comes from the per-request listener's
     * time to first byte instead.
     */
    @Suppress("EmptyFunctionBlock")
    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int
    ) {
    }
}
