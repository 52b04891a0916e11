/*
 * Fills in the builders for the quality-of-experience events sent around playback: heartbeats,
 * interstitials, ad events, errors, playback activity changes and startup steps. Each public
 * create method starts a new builder, copies values from the MediaItem, its PlaybackContext, the
 * player's AnalyticsMetadata and metrics into it, and returns it without calling build. Heartbeat,
 * interstitial and playback builders get their shared fields through setCommonProperties, while
 * the error, ad and startup builders set theirs inline. Ad-related values come from
 * nullable-receiver extension properties on MediaItem, QoEConditions decides when ad pod data is
 * attached, and toQoELong turns missing or -1 numbers into 0.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalnovo.sdk.internal.media.QosDecisions
import com.jalnovo.sdk.internal.media.qoe.adInsertionType
import com.jalnovo.sdk.internal.media.qoe.adSessionId
import com.jalnovo.sdk.internal.media.qoe.adsQos
import com.jalnovo.sdk.internal.media.qoe.totalAdLength
import com.jalnovo.sdk.internal.media.qoe.totalPodCount
import com.jalnovo.sdk.internal.media.qoe.totalSlotCount
import com.jalnovo.sdk.internal.media.qoe.hasSlugsChecked
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackContext
import com.jalnovo.sdk.media.PlaybackError
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.adapters.AbstractPlayerAdapter.AnalyticsMetadata
import com.jalnovo.sdk.media.adapters.PlaybackMetrics
import com.jalnovo.sdk.service.NotFoundException

/**
 * Stateless singleton; every method works only on its arguments and the builder it creates, so
 * calls do not depend on each other or on order.
 */
internal object QOEEventFactory {
    /**
     * Chooses the audio channel count for a heartbeat: the player's value when known, else 0 for
     * user samples, else null. For example, audioChannels 6 gives 6 for any sample type, and a
     * missing value gives 0 for a user sample but null for other sample types.
     */
    private fun getPlaylistAudioChannels(
        meta: AnalyticsMetadata?,
        sampleType: HeartbeatSampleType
    ): Int? {
        // Returning from inside let exits the whole function, so any non-null channel count is
        // reported unchanged whatever the sample type.
        meta?.audioChannels?.let { return it }

        // Only user samples get a default; this keeps the audio fields present on that sample type
        // even when the player has not reported them.
        if (sampleType == HeartbeatSampleType.user) {
            return 0
        }
        // At this point audioChannels is known to be null or meta is null, so non-user samples
        // report null.
        return meta?.audioChannels
    }

    /**
     * Same three-step choice as getPlaylistAudioChannels, with the string "unknown" as the
     * user-sample default for the codec.
     */
    private fun getPlaylistAudioCodec(
        meta: AnalyticsMetadata?,
        sampleType: HeartbeatSampleType
    ): String? {
        meta?.audioCodec?.let { return it }

        if (sampleType == HeartbeatSampleType.user) {
            return "unknown"
        }
        return meta?.audioCodec
    }

    /**
     * Same three-step choice as getPlaylistAudioChannels, with "unknown" as the user-sample
     * default for the language.
     */
    private fun getPlaylistAudioLanguage(
        meta: AnalyticsMetadata?,
        sampleType: HeartbeatSampleType
    ): String? {
        meta?.audioLanguage?.let { return it }

        if (sampleType == HeartbeatSampleType.user) {
            return "unknown"
        }
        return meta?.audioLanguage
    }

    /**
     * Delegates to the PlaybackContext overload, so a null media item or a media item with no
     * context counts as not local.
     */
    private fun isLocalMedia(media: MediaItem?): Boolean {
        return isLocalMedia(media?.playbackContext)
    }

    /**
     * Writes the fields that heartbeat, interstitial and playback events share onto any
     * QoEEventDataBuilder and returns the same builder. Callers that later read fields such as
     * productType back from the builder rely on this running first.
     */
    @Suppress("LongParameterList")
    private fun setCommonProperties(
        targetBuilder: QoEEventDataBuilder,
        playbackSessionId: String,
        playbackIntent: PlaybackIntent?,
        productType: ProductType?,
        platformId: String?,
        playheadPosition: Long,
        videoBitrate: Long,
        networkType: NetworkType?,
        data: Map<String, Any>,
        qosDecisionsResponse: QosDecisions?,
        qoe: Map<String, Any>?,
        programBoundaryInfoBlock: String?
    ): QoEEventDataBuilder {
        // Client and server group ids come from the optional QoS decisions; if the decisions or
        // either side is absent, that id list is passed as null.
        return targetBuilder
            .playbackIntent(playbackIntent)
            .playbackSessionId(playbackSessionId)
            .productType(productType)
            .platformId(platformId)
            .playheadPosition(playheadPosition)
            .videoBitrate(videoBitrate)
            .networkType(networkType)
            .programBoundaryInfoBlock(programBoundaryInfoBlock)
            .clientGroupIds(qosDecisionsResponse?.clientDecisions?.clientGroupIds)
            .serverGroupIds(qosDecisionsResponse?.serverDecisions?.serverGroupIds)
            .data(data)
            .qoe(qoe)
    }

    /**
     * Copies ad pod data, pod placement, slot data and ad playhead from adMetadata only when
     * condition is true; otherwise the builder is returned untouched. With condition true and
     * adMetadata null, each of the four setters receives null.
     */
    fun QoEEventAdDataBuilder.appendAdDataWhenRequired(
        adMetadata: AdMetadata?,
        condition: Boolean
    ): QoEEventDataBuilder {
        return if (condition) {
            // The ad playhead is clamped at zero, so -3 is reported as 0, 12 stays 12, and a
            // missing value stays null.
            this
                .adPodData(adMetadata?.adPodData)
                .adPodPlacement(adMetadata?.adPodPlacement)
                .adSlotData(adMetadata?.adSlotData)
                .adPlayheadPosition(adMetadata?.adPlayheadPosition?.coerceAtLeast(0))
        } else {
            this
        }
    }

    /**
     * Builds a heartbeat sample, either periodic or user-triggered as given by sampleType. It
     * merges the primary content position and download counters from playbackMetrics, bitrates and
     * track details from meta, session-level values from qoeStateHolder, and ad and local-media
     * details from media.
     */
    @Suppress("LongParameterList", "LongMethod")
    fun createHeartbeatEventBuilder(
        playbackSessionId: String,
        media: MediaItem?,
        playbackMetrics: PlaybackMetrics,
        meta: AnalyticsMetadata?,
        networkType: NetworkType?,
        qoeStateHolder: QOEStateHolder,
        sampleType: HeartbeatSampleType
    ): QoEEventDataBuilder {
        val builder = PlaybackHeartbeatEventData.Builder()
        // The program boundary block comes from qoeStateHolder here, whereas the interstitial,
        // error and playback builders take it from meta.
        setCommonProperties(
            targetBuilder = builder,
            playbackSessionId = playbackSessionId,
            playbackIntent = media?.playbackContext?.playbackIntent,
            productType = media?.playbackContext?.productType,
            platformId = media?.playbackContext?.platformId,
            playheadPosition = playbackMetrics.primaryContentPosition,
            videoBitrate = toQoELong(meta?.videoBitrate),
            networkType = networkType,
            data = media?.playbackContext?.data ?: mapOf(),
            qosDecisionsResponse = media?.defaultPlaylist?.qosDecisions,
            qoe = media?.getTrackingData(MediaAnalyticsKey.qoe),
            programBoundaryInfoBlock = qoeStateHolder.programBoundaryInfoBlock
        )
        // Reads productType back from the builder after setCommonProperties set it, so segment
        // position and live latency are added only to live heartbeats; other product types never
        // get these two fields.
        if (builder.getProductType() == ProductType.live) {
            builder
                .segmentPosition(toQoELong(playbackMetrics.segmentPosition))
                .liveLatencyAmount(toQoELong(playbackMetrics.liveLatencyAmount))
        }
        // Missing bitrates become 0 through toQoELong. cdnName is read from the active source's
        // QoS tracking data and falls back to the literal text "null" when the key is absent or is
        // not a String. The timed-text track type is sent only while subtitles are visible, and
        // playbackMode only on user samples. For local media the ad session id is a fixed all-zero
        // id and the subscription type is a single space.
        return builder
            .playbackState(playbackMetrics.playbackState)
            .bufferSegmentDuration(playbackMetrics.bufferSegmentDuration)
            .mediaBytesDownloaded(playbackMetrics.mediaBytesDownloaded)
            .mediaDownloadTotalTime(playbackMetrics.mediaDownloadTotalTime)
            .mediaDownloadTotalCount(playbackMetrics.mediaDownloadTotalCount)
            .videoAverageBitrate(toQoELong(meta?.videoAverageBitrate))
            .audioBitrate(toQoELong(meta?.audioBitrate))
            .maxAllowedVideoBitrate(toQoELong(meta?.maxAllowedVideoBitrate))
            .cdnName(media?.defaultPlaylist?.getTrackingDataForActiveSource(MediaAnalyticsKey.qos, true)?.get("cdnName") as? String ?: "null")
            .presentationType(meta?.currentlyPlayingPresentationType ?: PresentationType.unknown)
            .currentThroughput(playbackMetrics.currentThroughput)
            .seekableRangeEndProgramDateTime(playbackMetrics.seekableRangeEndProgramDateTime)
            .isLiveEdge(playbackMetrics.isLiveEdge)
            .sampleType(sampleType)
            .contentKeys(media?.playbackContext?.contentKeys ?: mapOf())
            .playlistAudioChannels(getPlaylistAudioChannels(meta, sampleType))
            .playlistAudioCodec(getPlaylistAudioCodec(meta, sampleType))
            .playlistAudioLanguage(getPlaylistAudioLanguage(meta, sampleType))
            .playlistAudioName(meta?.audioName)
            .subtitleVisibility(meta?.subtitleVisibility)
            .playlistAudioTrackType(meta?.playlistAudioTrackType)
            .playlistTimedTextTrackType(meta?.playlistTimedTextTrackType.takeIf { meta?.subtitleVisibility == true })
            .adInsertionType(media.adInsertionType)
            .mediaFetchSucceeded(media != null)
            .hasSlugs(media.hasSlugsChecked())
            .adSessionId(
                if (isLocalMedia(media)) "00000000-0000-0000-0000-000000000000" else media.adsQos?.adSessionId
            )
            .videoPlayerName(media?.playbackContext?.videoPlayerName ?: "unknown")
            .videoPlayerVersion(media?.playbackContext?.videoPlayerVersion ?: "unknown")
            .subscriptionType(if (isLocalMedia(media)) " " else media.adsQos?.subscriptionType?.name)
            .localMedia(isLocalMedia(media))
            .interactionId(media?.playbackContext?.interactionId)
            .playbackMode(qoeStateHolder.playbackMode?.takeIf { sampleType == HeartbeatSampleType.user })
            .screenOrientation(qoeStateHolder.screenOrientation)
            .loopCount(qoeStateHolder.loopCount)
            .maxAttainedBitrate(qoeStateHolder.maxAttainedBitrate)
            .preloaded(false)
            .apply {
                // Inside apply the returned builder is discarded. Ad pod data is added only when
                // QoEConditions accepts the current presentation type and ad insertion type.
                appendAdDataWhenRequired(
                    adMetadata = playbackMetrics.adMetadata,
                    condition = QoEConditions.heartbeatAdDataCondition(
                        presentationType = meta?.currentlyPlayingPresentationType,
                        adInsertionType = media?.adInsertionType
                    )
                )
                // The subtitle language and name go together with the timed-text track type above.
                // All three are set only when subtitleVisibility is exactly true; false and null
                // both leave them unset.
                if (meta?.subtitleVisibility == true) {
                    playlistSubtitleLanguage(meta.subtitleLanguage)
                    playlistSubtitleName(meta.subtitleName)
                }
            }
    }

    /**
     * Returns a builder holding only the common properties. Any interstitial-specific fields must
     * be set by the caller on the returned builder.
     */
    @Suppress("LongParameterList", "LongMethod")
    fun createInterstitialEventBuilder(
        playbackSessionId: String,
        media: MediaItem?,
        playbackMetrics: PlaybackMetrics,
        meta: AnalyticsMetadata?,
        networkType: NetworkType?,
    ): InterstitialEventData.Builder {
        // Create an InterstitialEventData.Builder and set up common properties
        val builder = InterstitialEventData.Builder()
        // Unlike the heartbeat builder, this takes the program boundary block from meta and uses
        // an empty map when the media has no playback context data.
        setCommonProperties(
            targetBuilder = builder,
            playbackSessionId = playbackSessionId,
            playbackIntent = media?.playbackContext?.playbackIntent,
            productType = media?.playbackContext?.productType,
            platformId = media?.playbackContext?.platformId,
            playheadPosition = playbackMetrics.primaryContentPosition,
            videoBitrate = toQoELong(meta?.videoBitrate),
            networkType = networkType,
            data = media?.playbackContext?.data ?: emptyMap(),
            qosDecisionsResponse = media?.defaultPlaylist?.qosDecisions,
            qoe = media?.getTrackingData(MediaAnalyticsKey.qoe),
            programBoundaryInfoBlock = meta?.programBoundaryInfoBlock
        )
        return builder
    }

    /**
     * Builds an ad event for a known media item. Because media is non-null, mediaFetchSucceeded is
     * always true. The session id, intent and other context fields come from the separate
     * playbackContext argument, not from media.playbackContext.
     */
    @Suppress("LongParameterList")
    fun createPlaybackAdEventBuilder(
        media: MediaItem,
        playbackContext: PlaybackContext,
        networkType: NetworkType?,
        adPodPlacement: AdPodPlacement,
        monotonicTimestamp: Int?,
        programBoundaryInfoBlock: String?,
        qoeStateHolder: QOEStateHolder
    ): PlaybackAdEventData.Builder {
        return PlaybackAdEventData.Builder().apply {
            // An ad insertion type override held in qoeStateHolder takes priority over the media's
            // own value. A missing network type is reported as NetworkType.unknown.
            adInsertionType(qoeStateHolder.adInsertionTypeOverride ?: media.adInsertionType)
                .hasSlugs(media.hasSlugsChecked())
                .adSessionId(media.adsQos?.adSessionId)
                .platformId(playbackContext.platformId)
                .subscriptionType(media.adsQos?.subscriptionType?.name)
                .monotonicTimestamp(monotonicTimestamp)
                .adPodPlacement(adPodPlacement)
                .playbackIntent(playbackContext.playbackIntent)
                .contentKeys(playbackContext.contentKeys)
                .videoPlayerName(playbackContext.videoPlayerName)
                .videoPlayerVersion(playbackContext.videoPlayerVersion)
                .data(playbackContext.data)
                .playbackSessionId(playbackContext.playbackSessionId)
                .productType(playbackContext.productType)
                .networkType(networkType ?: NetworkType.unknown)
                .interactionId(playbackContext.interactionId)
                .programBoundaryInfoBlock(programBoundaryInfoBlock)
                .mediaFetchSucceeded(true)
                .qoe(media.getTrackingData(MediaAnalyticsKey.qoe))
        }
    }

    /**
     * Builds an error event. Fields that apply to every error are set first. Player and ad
     * contexts then add network, ad and player details, and only the player context adds playhead,
     * bitrates and CDN.
     */
    @Suppress("LongParameterList", "LongMethod", "ThrowsCount", "ReturnCount")
    @Throws(NotFoundException::class)
    fun createPlaybackErrorEventBuilder(
        playbackSessionId: String,
        media: MediaItem?,
        meta: AnalyticsMetadata?,
        playhead: Long,
        networkType: NetworkType?,
        applicationContext: ApplicationContext,
        productType: ProductType?,
        cdnName: String?,
        errorSource: ErrorSource,
        isFatal: Boolean,
        errorId: String,
        errorLevel: ErrorLevel,
        errorName: QoePlaybackError,
        maxAttainedBitrate: Int? = null
    ): ErrorEventData.Builder {
        val builder = ErrorEventData.Builder()
        // Session, error identity, group ids, data and qoe tracking are set for every application
        // context, including ones unrelated to playback. A null media item leaves the
        // media-derived fields null or empty and sets mediaFetchSucceeded to false.
        builder
            .playbackSessionId(playbackSessionId)
            .applicationContext(applicationContext)
            .playbackIntent(media?.playbackContext?.playbackIntent)
            .productType(productType)
            .isFatal(isFatal)
            .source(errorSource)
            .errorId(errorId)
            .errorLevel(errorLevel)
            .errorName(errorName)
            .programBoundaryInfoBlock(meta?.programBoundaryInfoBlock)
            .mediaFetchSucceeded(media != null)
            .interactionId(media?.playbackContext?.interactionId)
            .platformId(media?.playbackContext?.platformId)
            .clientGroupIds(media?.defaultPlaylist?.qosDecisions?.clientDecisions?.clientGroupIds)
            .serverGroupIds(media?.defaultPlaylist?.qosDecisions?.serverDecisions?.serverGroupIds)
            .data(media?.playbackContext?.data ?: emptyMap())
            .qoe(media?.getTrackingData(MediaAnalyticsKey.qoe))
        builder.preloaded(false)
        // The when lists every ApplicationContext value; onboarding, login and account errors get
        // no fields beyond the shared ones above.
        when (applicationContext) {
            ApplicationContext.player,
            ApplicationContext.ad -> {
                // For local media the ad session id is the fixed all-zero id. hasSlugs is filtered
                // through QoEConditions using the application context, and a missing
                // maxAttainedBitrate is sent as 0.
                builder
                    .networkType(networkType)
                    .adInsertionType(media.adInsertionType)
                    .hasSlugs(
                        QoEConditions.hasSlugApplicationContextCondition(
                            hasSlugsChecked = media.hasSlugsChecked(),
                            applicationContext = applicationContext
                        )
                    )
                    .adSessionId(
                        if (isLocalMedia(media)) "00000000-0000-0000-0000-000000000000" else media.adsQos?.adSessionId
                    )
                    .videoPlayerName(media?.playbackContext?.videoPlayerName ?: "unknown")
                    .videoPlayerVersion(media?.playbackContext?.videoPlayerVersion ?: "unknown")
                    .presentationType(meta?.currentlyPlayingPresentationType ?: PresentationType.unknown)
                    .localMedia(isLocalMedia(media))
                    .contentKeys(media?.playbackContext?.contentKeys ?: emptyMap())
                    .maxAttainedBitrate(maxAttainedBitrate ?: 0)
                // Only player errors get a playhead and bitrates. A missing cdnName argument
                // becomes the text "null", the same fallback the heartbeat builder uses.
                if (applicationContext == ApplicationContext.player) {
                    builder
                        .playheadPosition(playhead)
                        .videoBitrate(toQoELong(meta?.videoBitrate))
                        .audioBitrate(toQoELong(meta?.audioBitrate))
                        .maxAllowedVideoBitrate(toQoELong(meta?.maxAllowedVideoBitrate))
                        .cdnName(cdnName ?: "null")
                }
                // When QoEConditions accepts this context and insertion type, adSessionId is set
                // again straight from adsQos. This call does not apply the local-media check used
                // a few lines above.
                if (QoEConditions.errorAdDataCondition(applicationContext, media.adInsertionType)) {
                    builder.adSessionId(media.adsQos?.adSessionId)
                }
                // Subscription type is added only when QoEConditions allows it, with a single
                // space for local media.
                if (QoEConditions.errorSubscriptionTypeCondition(applicationContext, media.adInsertionType)) {
                    builder.subscriptionType(if (isLocalMedia(media)) " " else media.adsQos?.subscriptionType?.name)
                }
            }
            // These contexts fall through with Unit, so their events carry only the fields set
            // before the when.
            ApplicationContext.onboarding,
            ApplicationContext.login,
            ApplicationContext.account -> Unit
        }
        return builder
    }

    /**
     * Builds a playback activity event. Intent, product, platform, context data and player name
     * come from the playbackContext argument, while QoS decisions, tracking data and ad details
     * come from media. The playhead and ad metadata come from qoePlaybackMetrics.
     */
    fun createPlaybackEventBuilder(
        playbackSessionId: String,
        playbackActivity: PlaybackActivity,
        media: MediaItem?,
        qoePlaybackMetrics: QoEPlaybackMetrics,
        playbackContext: PlaybackContext?,
        meta: AnalyticsMetadata?,
        networkType: NetworkType?
    ): PlaybackEventData.Builder {
        val builder = PlaybackEventData.Builder()
        setCommonProperties(
            targetBuilder = builder,
            playbackSessionId = playbackSessionId,
            playbackIntent = playbackContext?.playbackIntent,
            productType = playbackContext?.productType,
            platformId = playbackContext?.platformId,
            playheadPosition = qoePlaybackMetrics.playhead,
            videoBitrate = toQoELong(meta?.videoBitrate),
            networkType = networkType,
            data = playbackContext?.data ?: mapOf(),
            qosDecisionsResponse = media?.defaultPlaylist?.qosDecisions,
            qoe = media?.getTrackingData(MediaAnalyticsKey.qoe),
            programBoundaryInfoBlock = meta?.programBoundaryInfoBlock
        )
        // Like the heartbeat, segment position and live latency are added only for live product,
        // but here both values come from meta rather than from playback metrics.
        if (builder.productType == ProductType.live) {
            builder
                .segmentPosition(toQoELong(meta?.segmentPosition))
                .liveLatencyAmount(toQoELong(meta?.liveLatencyAmount))
        }
        // The stream URL is the complete URL of the active source's primary content, or "unknown".
        // The localMedia flag uses the playbackContext argument, while the ad session id and
        // subscription type checks use media's own context through isLocalMedia(media).
        // cdnWithOrigin falls back to the text "null".
        return builder
            .playbackActivity(playbackActivity)
            .streamUrl(media?.defaultPlaylist?.activeSource?.primaryContent?.toCompleteUrl() ?: "unknown")
            .videoAverageBitrate(toQoELong(meta?.videoAverageBitrate))
            .audioBitrate(toQoELong(meta?.audioBitrate))
            .maxAllowedVideoBitrate(toQoELong(meta?.maxAllowedVideoBitrate))
            .adInsertionType(media.adInsertionType)
            .hasSlugs(media.hasSlugsChecked())
            .adSessionId(
                if (isLocalMedia(media)) "00000000-0000-0000-0000-000000000000" else media.adsQos?.adSessionId
            )
            .subscriptionType(if (isLocalMedia(media)) " " else media.adsQos?.subscriptionType?.name)
            .videoPlayerName(playbackContext?.videoPlayerName ?: "unknown")
            .videoPlayerVersion(playbackContext?.videoPlayerVersion ?: "unknown")
            .localMedia(isLocalMedia(playbackContext))
            .mediaFetchSucceeded(media != null)
            .cdnWithOrigin(media?.defaultPlaylist?.getTrackingDataForActiveSource(MediaAnalyticsKey.qos, true)?.get("cdnWithOrigin") as? String ?: "null")
            .interactionId(playbackContext?.interactionId)
            .apply {
                // The return value is not used inside apply. Ad pod data is attached only when
                // QoEConditions.playbackAdDataCondition accepts the presentation type and
                // insertion type.
                appendAdDataWhenRequired(
                    adMetadata = qoePlaybackMetrics.adMetadata,
                    condition = QoEConditions.playbackAdDataCondition(
                        presentationType = meta?.currentlyPlayingPresentationType,
                        adInsertionType = media.adInsertionType
                    )
                )
                // Same lookup as the heartbeat's cdnName: the "cdnName" entry of the active
                // source's QoS tracking data, or the text "null" when it is absent or not a
                // String.
                cdnName(
                    media
                        ?.defaultPlaylist
                        ?.getTrackingDataForActiveSource(MediaAnalyticsKey.qos, true)
                        ?.get("cdnName") as? String ?: "null"
                )
                // An absent meta or presentation type is reported as PresentationType.unknown,
                // matching the heartbeat and error builders.
                presentationType(meta?.currentlyPlayingPresentationType ?: PresentationType.unknown)
                contentKeys(playbackContext?.contentKeys ?: emptyMap())
                preloaded(false)
            }
    }

    /**
     * Builds the [PlaybackStartupEventData] for the given [StartupActivity] from the passed in information.
     *
     * Many properties are common, while others depend on the event activity.
     */
    @Suppress("LongMethod", "LongParameterList", "ComplexMethod")
    fun createPlaybackStartupEventBuilder(
        playbackSessionId: String,
        startupActivity: StartupActivity,
        networkType: NetworkType?,
        playbackContext: PlaybackContext?,
        mediaItem: MediaItem?,
        programBoundaryInfoBlock: String?
    ): PlaybackStartupEventData.Builder {
        // Fields set before the when apply to every startup activity. A null playbackContext gives
        // NetworkType.unknown, empty maps and "unknown" player name and version.
        val builder = PlaybackStartupEventData.Builder()
        builder
            .playbackSessionId(playbackSessionId)
            .startupActivity(startupActivity)
            .interactionId(playbackContext?.interactionId)
            .productType(playbackContext?.productType)
            .networkType(networkType ?: NetworkType.unknown)
            .startupContext(playbackContext?.startupContext)
            .contentKeys(playbackContext?.contentKeys ?: emptyMap())
            .videoPlayerName(playbackContext?.videoPlayerName ?: "unknown")
            .videoPlayerVersion(playbackContext?.videoPlayerVersion ?: "unknown")
            .platformId(playbackContext?.platformId)
            .programBoundaryInfoBlock(programBoundaryInfoBlock)
            .clientGroupIds(mediaItem?.defaultPlaylist?.qosDecisions?.clientDecisions?.clientGroupIds)
            .serverGroupIds(mediaItem?.defaultPlaylist?.qosDecisions?.serverDecisions?.serverGroupIds)
            .data(playbackContext?.data ?: emptyMap())
            .playbackIntent(playbackContext?.playbackIntent)
            .qoe(mediaItem?.getTrackingData(MediaAnalyticsKey.qoe))
        builder.preloaded(false)
        // The when covers every StartupActivity value. Each branch adds the fields known by that
        // step, so ad totals and QoS data appear only on the steps that set them.
        when (startupActivity) {
            // The requested step carries only the common fields, because no media item is needed
            // yet.
            StartupActivity.requested -> Unit

            // The stream URL here comes from the first entry of mediaSources, not from the active
            // source that the playback builder uses. Local media gets the fixed all-zero ad
            // session id and a single-space subscription type.
            StartupActivity.initialized -> {
                builder
                    .streamUrl(mediaItem?.defaultPlaylist?.mediaSources?.get(0)?.primaryContent?.toCompleteUrl())
                    .adInsertionType(mediaItem.adInsertionType)
                    .hasSlugs(mediaItem.hasSlugsChecked())
                    .subscriptionType(if (isLocalMedia(mediaItem)) " " else mediaItem.adsQos?.subscriptionType?.name)
                    .totalPodCount(mediaItem.totalPodCount)
                    .totalSlotCount(mediaItem.totalSlotCount)
                    .totalAdLength(mediaItem.totalAdLength)
                    .adSessionId(if (isLocalMedia(mediaItem)) "00000000-0000-0000-0000-000000000000" else mediaItem.adsQos?.adSessionId)
                    .createAdSessionResponseCode(mediaItem.adsQos?.adSession?.responseCode)
                    .localMedia(isLocalMedia(playbackContext))
                    .qos(mediaItem?.defaultPlaylist?.getTrackingData(MediaAnalyticsKey.qos, true))
                    .mediaFetchSucceeded(mediaItem != null)
            }

            // Preparing reports only slug presence, local-media state and whether the media fetch
            // succeeded.
            StartupActivity.preparing -> {
                builder
                    .hasSlugs(mediaItem.hasSlugsChecked())
                    .localMedia(isLocalMedia(playbackContext))
                    .mediaFetchSucceeded(mediaItem != null)
            }

            // DRM certificate fetch adds nothing to the common fields.
            StartupActivity.drmCertificateFetched -> Unit

            // The ready step carries the same ad totals, ad session response code and QoS tracking
            // data as initialized, without the stream URL.
            StartupActivity.ready -> {
                builder
                    .qos(mediaItem?.defaultPlaylist?.getTrackingData(MediaAnalyticsKey.qos, true))
                    .adInsertionType(mediaItem.adInsertionType)
                    .hasSlugs(mediaItem.hasSlugsChecked())
                    .subscriptionType(if (isLocalMedia(mediaItem)) " " else mediaItem.adsQos?.subscriptionType?.name)
                    .totalPodCount(mediaItem.totalPodCount)
                    .totalSlotCount(mediaItem.totalSlotCount)
                    .totalAdLength(mediaItem.totalAdLength)
                    .adSessionId(if (isLocalMedia(mediaItem)) "00000000-0000-0000-0000-000000000000" else mediaItem.adsQos?.adSessionId)
                    .createAdSessionResponseCode(mediaItem.adsQos?.adSession?.responseCode)
                    .localMedia(isLocalMedia(playbackContext))
                    .mediaFetchSucceeded(mediaItem != null)
            }

            // Reattempt repeats the ad fields of initialized, including the local-media handling
            // of the session id and subscription type, but sends no QoS data or stream URL.
            StartupActivity.reattempt -> {
                builder
                    .adInsertionType(mediaItem.adInsertionType)
                    .subscriptionType(if (isLocalMedia(mediaItem)) " " else mediaItem.adsQos?.subscriptionType?.name)
                    .totalPodCount(mediaItem.totalPodCount)
                    .totalSlotCount(mediaItem.totalSlotCount)
                    .totalAdLength(mediaItem.totalAdLength)
                    .adSessionId(if (isLocalMedia(mediaItem)) "00000000-0000-0000-0000-000000000000" else mediaItem.adsQos?.adSessionId)
                    .createAdSessionResponseCode(mediaItem.adsQos?.adSession?.responseCode)
                    .hasSlugs(mediaItem.hasSlugsChecked())
                    .localMedia(isLocalMedia(playbackContext))
                    .mediaFetchSucceeded(mediaItem != null)
            }

            // After the multivariant playlist fetch, adSessionId is taken straight from adsQos
            // with no local-media check, and no subscription type is set.
            StartupActivity.multiVariantPlaylistFetched -> {
                builder
                    .adInsertionType(mediaItem.adInsertionType)
                    .hasSlugs(mediaItem.hasSlugsChecked())
                    .totalPodCount(mediaItem.totalPodCount)
                    .totalSlotCount(mediaItem.totalSlotCount)
                    .totalAdLength(mediaItem.totalAdLength)
                    .adSessionId(mediaItem.adsQos?.adSessionId)
                    .createAdSessionResponseCode(mediaItem.adsQos?.adSession?.responseCode)
                    .localMedia(isLocalMedia(playbackContext))
                    .qos(mediaItem?.defaultPlaylist?.getTrackingData(MediaAnalyticsKey.qos, true))
                    .mediaFetchSucceeded(mediaItem != null)
            }

            // The fetched step always reports localMedia as false, whatever the playback context
            // says.
            StartupActivity.fetched -> {
                builder
                    .localMedia(false)
                    .mediaFetchSucceeded(mediaItem != null)
            }

            // A DRM key fetch reports a playhead of -1 and an empty map when QoS tracking data is
            // missing. localMedia is set to false and then again from the playback context.
            StartupActivity.drmKeyFetched -> {
                builder
                    .playheadPosition(-1)
                    .localMedia(false)
                    .qos(mediaItem?.defaultPlaylist?.getTrackingData(MediaAnalyticsKey.qos, true) ?: emptyMap())
                    .hasSlugs(mediaItem.hasSlugsChecked())
                    .localMedia(isLocalMedia(playbackContext))
                    .mediaFetchSucceeded(mediaItem != null)
            }

            // Same fields as multiVariantPlaylistFetched, except that missing QoS tracking data is
            // sent as an empty map instead of null.
            StartupActivity.variantFetched -> {
                builder
                    .adInsertionType(mediaItem.adInsertionType)
                    .hasSlugs(mediaItem.hasSlugsChecked())
                    .totalPodCount(mediaItem.totalPodCount)
                    .totalSlotCount(mediaItem.totalSlotCount)
                    .totalAdLength(mediaItem.totalAdLength)
                    .adSessionId(mediaItem.adsQos?.adSessionId)
                    .createAdSessionResponseCode(mediaItem.adsQos?.adSession?.responseCode)
                    .localMedia(isLocalMedia(playbackContext))
                    .qos(mediaItem?.defaultPlaylist?.getTrackingData(MediaAnalyticsKey.qos, true) ?: emptyMap())
                    .mediaFetchSucceeded(mediaItem != null)
            }
        }
        // Returned unbuilt, so the caller may still add fields before building.
        return builder
    }

    /**
     * A context counts as local only when its offline flag is true; a null context gives false.
     */
    internal fun isLocalMedia(playbackContext: PlaybackContext?) : Boolean {
        return playbackContext?.offline ?: false
    }

    /**
     * Converts an optional metric into the value sent in events. null and the -1 marker both
     * become 0; any other value passes through, so 2500 stays 2500 and -2 stays -2.
     */
    fun toQoELong(value: Long?): Long {
        if (value == null) {
            return 0L
        }
        return value.takeIf { it != -1L } ?: 0L
    }

    /**
     * Maps each PlaybackError to the QoePlaybackError of the same name. The when is used as an
     * expression over the enum, so adding a PlaybackError value without a matching branch stops
     * compilation.
     */
    fun PlaybackError.toQoEPlaybackError(): QoePlaybackError {
        return when (this) {
            PlaybackError.drmHdcp -> QoePlaybackError.drmHdcp
            PlaybackError.drmDecryption -> QoePlaybackError.drmDecryption
            PlaybackError.drmExpiredLicense -> QoePlaybackError.drmExpiredLicense
            PlaybackError.drmSecurityLevel -> QoePlaybackError.drmSecurityLevel
            PlaybackError.drmOther -> QoePlaybackError.drmOther
            PlaybackError.networkFailure -> QoePlaybackError.networkFailure
            PlaybackError.serviceError -> QoePlaybackError.serviceError
            PlaybackError.authorizationExpired -> QoePlaybackError.authorizationExpired
            PlaybackError.concurrency -> QoePlaybackError.concurrency
            PlaybackError.pcon -> QoePlaybackError.pcon
            PlaybackError.blackout -> QoePlaybackError.blackout
            PlaybackError.notEntitled -> QoePlaybackError.notEntitled
            PlaybackError.contentNotAvailable -> QoePlaybackError.contentNotAvailable
            PlaybackError.dxcSimIdCreative -> QoePlaybackError.dxcSimIdCreative
            PlaybackError.unknown -> QoePlaybackError.unknown
        }
    }
}
