/*
 * Turns ExoPlayer analytics callbacks for inserted content into playback state machine transitions
 * and QoE ad, interstitial and presentation type events. onDownstreamFormatChanged records the
 * media period that is loading, and the next onRenderedFirstFrame consumes it to close earlier
 * insertions and emit start events. onPositionDiscontinuity ends the insertion being left and
 * picks the next state machine state (pod skipped, live break, insertion content, loading pod or
 * main content). onLoadError counts errors per ad period and ends the insertion once the retry
 * limit is passed. adPlaybackDataMap is the shared record of which insertions have started, so
 * each end event is emitted at most once and only after a start; most remaining overrides ignore
 * their event.
 */
package com.evtetec.dmp.media3.listeners

import androidx.annotation.VisibleForTesting
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Player.DISCONTINUITY_REASON_AUTO_TRANSITION
import androidx.media3.common.Player.DISCONTINUITY_REASON_SKIP
import androidx.media3.common.Player.PositionInfo
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import com.evtetec.dmp.internal.pqoe.MetadataProvider
import com.evtetec.dmp.internal.pqoe.PqoeEventData.AdEvent.OnAdPlaybackEnded
import com.evtetec.dmp.internal.pqoe.PqoeEventData.AdEvent.OnAdPlaybackStarted
import com.evtetec.dmp.internal.pqoe.PqoeEventData.OnInterstitialPlaybackEnded
import com.evtetec.dmp.internal.pqoe.PqoeEventData.OnInterstitialPlaybackStarted
import com.evtetec.dmp.internal.pqoe.PqoeEventData.OnNonFatalPlaybackError
import com.evtetec.dmp.internal.pqoe.PqoeEventData.OnPresentationTypeChanged
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.media3.selectedTextTrackFormat
import com.evtetec.dmp.media3.getWindow
import com.evtetec.dmp.media3.isPlayingInsertion
import com.evtetec.dmp.media3.ads.AssetIndexMap
import com.evtetec.dmp.media3.ads.InsertionAsset
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine
import com.evtetec.dmp.media3.ads.debugLog
import com.evtetec.dmp.media3.ads.debugLogMediaPeriod
import com.evtetec.dmp.media3.ads.derivePresentationType
import com.evtetec.dmp.media3.ads.isContent
import com.evtetec.dmp.media3.ads.isInAdGroup
import com.evtetec.dmp.media3.ads.isWithinBreak
import com.evtetec.dmp.media3.ads.positionString
import com.evtetec.dmp.media3.ads.toDiscontinuityReasonString
import com.evtetec.dmp.media3.ads.toStateString
import com.evtetec.dmp.media3.ads.toTimelineChangeReasonString
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.InterstitialPlacement
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialType
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import javax.inject.Provider
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Must be registered as an analytics listener on the same ExoPlayer passed in, because several
 * callbacks read that player's current position, window and formats alongside the event data.
 */
@OptIn(UnstableApi::class)
class InsertionAnalyticsListener(
    private val dmpPlaybackStateMachine: InsertionPlaybackStateMachine,
    private val assetIndexMap: AssetIndexMap,
    private val pqoeEventHelper: PqoeEventHelper,
    private val player: ExoPlayer,
    private val breakSessionsProvider: Provider<List<BreakSession>>,
    private val metadataProvider: MetadataProvider,
    configMaxRetryCount: Int? = null,
    ) : AnalyticsListenerJava() {

    /** Media period id of the last onDownstreamFormatChanged, consumed by onRenderedFirstFrame. */
    private var downstreamFormatChangedMediaPeriodId: MediaPeriodId? = null

    /**
     * Last audio input format seen for an ad period, paired with its period id so
     * emitAdPlaybackEnded uses it only when it belongs to the insertion being ended; it is
     * replaced on the next ad format change and not cleared when an insertion ends.
     */
    private var audioFormat: Pair<MediaPeriodId, Format>? = null

    /**
     * Video counterpart of audioFormat, with the same pairing rule: a format from another ad
     * period is ignored at end time.
     */
    private var videoFormat: Pair<MediaPeriodId, Format>? = null

    /**
     * Falls back to 3 when no value is configured; with 3, load errors one to three are only
     * counted and the fourth ends the insertion with an error.
     */
    @VisibleForTesting
    internal val maxRetryCount: Int = configMaxRetryCount ?: 3

    /**
     * Load error count per ad media period; entries are added by onLoadError, one is removed when
     * its limit is exceeded, and the whole map is cleared whenever any frame is rendered first.
     */
    @VisibleForTesting
    internal val adLoadErrorRetryCount = mutableMapOf<MediaPeriodId, Int>()

    /**
     * Starts as unknown, so the first rendered frame emits a presentation type change unless the
     * derived type is also unknown; later frames emit only when the type actually changes.
     */
    private var currentPresentationType = PresentationType.unknown

    /**
     * Keyed by (adGroupIndex, adIndexInAdGroup); an entry exists only while an ad or content promo
     * insertion has had its start event emitted and not yet its end event, and removing it in
     * onInsertionEnded is what keeps the end event from being sent twice.
     */
    private val adPlaybackDataMap = mutableMapOf<Pair<Int, Int>, AdPlaybackData>()

    override fun onDownstreamFormatChanged(eventTime: EventTime, mediaLoadData: MediaLoadData) {
        // Recorded before any early return, including for content periods and a null id, so
        // onRenderedFirstFrame always pairs with the most recent format change.
        downstreamFormatChangedMediaPeriodId = eventTime.mediaPeriodId
        AdsLogger.d { "onDownstreamFormatChanged() mediaPeriodId: ${eventTime.mediaPeriodId?.debugLog(assetIndexMap)}" }

        val evalMediaItem = eventTime.mediaPeriodId ?: return
        val adGroupIndex = evalMediaItem.adGroupIndex

        // The downstreamFormatChanged is called multiple times but only do the things below once to
        // prevent unnecessary operations
        if (!evalMediaItem.isAd) return
        // Only ad periods reached while the state machine reports a loading pod are reported as
        // insertion content; every other call stops after recording the period id.
        if (!dmpPlaybackStateMachine.isLoadingPod()) return

        val adIndexInAdGroup = evalMediaItem.adIndexInAdGroup
        // An ad with no known asset data leaves the state machine where it is.
        val insertionContent = assetIndexMap.getAssetDataFor(adGroupIndex, adIndexInAdGroup) ?: return

        AdsLogger.d { "insertionContent: $insertionContent" }
        dmpPlaybackStateMachine.insertionContent(insertionContent.type, adGroupIndex, adIndexInAdGroup, insertionContent.visuals)
    }

    override fun onRenderedFirstFrame(eventTime: EventTime, output: Any?, renderTimeMs: Long) {
        // Prefers the period id recorded by onDownstreamFormatChanged; returns early only when
        // both that id and the event's id are null.
        val mediaPeriodId = evaluateMediaPeriodId(eventTime.mediaPeriodId) ?: return
        val insertionAssetData = assetIndexMap.getAssetDataFor(mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup)

        AdsLogger.d { "onRenderedFirstFrame() mediaPeriodId: ${mediaPeriodId.debugLog(assetIndexMap)}" }
        // A rendered frame counts as progress, so retry counts for every period restart from zero
        // rather than piling up across separate failures.
        adLoadErrorRetryCount.clear()

        // Start handling runs once per insertion: later first-frame events for a key already in
        // adPlaybackDataMap skip it.
        if (mediaPeriodId.isAd && !adPlaybackDataMap.containsKey(mediaPeriodId.toKey())) {
            // Ends any insertion whose end was not handled in onPositionDiscontinuity.
            adPlaybackDataMap.keys.toList().forEach { key ->
                onInsertionEnded(
                    adGroupIndex = key.first,
                    adIndexInAdGroup = key.second,
                    assetData = assetIndexMap.getAssetDataFor(key.first, key.second),
                    cause = PlaybackEndedCause.playedToEnd,
                    playheadPosition = eventTime.currentPlaybackPositionMs
                )
            }

            // A null or other asset type emits no start event and adds no map entry, so no end
            // event follows for that insertion either.
            when (insertionAssetData?.type) {
                InsertionType.AD -> emitAdPlaybackStarted(mediaPeriodId)
                InsertionType.CONTENT_PROMO -> emitInterstitialPlaybackStarted(mediaPeriodId)
                else -> {
                    // ignore
                }
            }
        }

        // Content frames and ads without asset data pass a null type, with main given as the
        // fallback type.
        val newPresentationType = insertionAssetData?.type.derivePresentationType(PresentationType.main)
        if (currentPresentationType != newPresentationType) {
            currentPresentationType = newPresentationType
            pqoeEventHelper.emitOnScope(OnPresentationTypeChanged(newPresentationType))
        }
    }

    /**
     * Only formats of ad periods are cached; content format changes leave the last ad format in
     * place.
     */
    override fun onAudioInputFormatChanged(eventTime: EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        AdsLogger.d { "onAudioInputFormatChanged() ${eventTime.debugLogMediaPeriod(assetIndexMap)} $format" }
        eventTime.mediaPeriodId?.also {
            if (it.isAd) {
                audioFormat = Pair(it, format)
            }
        }
    }

    override fun onVideoInputFormatChanged(eventTime: EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        AdsLogger.d { "onVideoInputFormatChanged() ${eventTime.debugLogMediaPeriod(assetIndexMap)} $format" }
        eventTime.mediaPeriodId?.also {
            if (it.isAd) {
                videoFormat = Pair(it, format)
            }
        }
    }

    /**
     * Errors on content periods and on periods without an id are ignored.
     */
    override fun onLoadError(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        val mediaPeriodId = eventTime.mediaPeriodId ?: return
        val adGroupIndex = mediaPeriodId.adGroupIndex
        val adIndexInAdGroup = mediaPeriodId.adIndexInAdGroup
        if (!mediaPeriodId.isAd) return
        val assetData = assetIndexMap.getAssetDataFor(adGroupIndex, adIndexInAdGroup)
        // Counts are kept per full MediaPeriodId, so the same group and index under a different
        // period id starts over from one.
        val errorRetryCount = (adLoadErrorRetryCount[mediaPeriodId] ?: 0) + 1
        AdsLogger.w { "Interstitial loadError($errorRetryCount): ${eventTime.debugLogMediaPeriod()} $assetData" }
        // Example with maxRetryCount 3: the stored count goes 1, 2, 3, and on the fourth error 4 >
        // 3 so the insertion is ended with cause error.
        if (errorRetryCount > maxRetryCount) {
            // The count is removed so a later error on the same period starts from one again.
            adLoadErrorRetryCount.remove(mediaPeriodId)
            onInsertionEnded(
                adGroupIndex = adGroupIndex,
                adIndexInAdGroup = adIndexInAdGroup,
                assetData = assetData,
                cause = PlaybackEndedCause.error,
                playheadPosition = eventTime.currentPlaybackPositionMs,
                exception = error
            )
            // The state machine hears of the error only after the end event; onInsertionEnded
            // emits nothing if the insertion never started, but loadError is still called.
            dmpPlaybackStateMachine.loadError(adGroupIndex, adIndexInAdGroup, error)
        } else {
            adLoadErrorRetryCount[mediaPeriodId] = errorRetryCount
        }
    }

    /**
     * Runs in three steps: build a debug log, end the insertion being left if it had started, then
     * pick the state machine transition for the new position.
     */
    override fun onPositionDiscontinuity(
        eventTime: EventTime,
        oldPosition: PositionInfo,
        newPosition: PositionInfo,
        reason: Int,
    ) {
        // The type lookups sit inside the log lambda so they do no work when debug logging is off.
        AdsLogger.d {
            val oldPositionType = assetIndexMap.getType(oldPosition.adGroupIndex, oldPosition.adIndexInAdGroup)
            val newPositionType = assetIndexMap.getType(newPosition.adGroupIndex, newPosition.adIndexInAdGroup)
            """onPositionDiscontinuity()
           old -> ${oldPosition.positionString(oldPositionType)}
           new -> ${newPosition.positionString(newPositionType)}
           playerCurrentPosition:${player.currentPosition}
           playerContentPosition:${player.contentPosition}
           reason ${reason.toDiscontinuityReasonString()}
           """.trimIndent()
        }

        val adGroupIndex = newPosition.adGroupIndex
        val adIndexInAdGroup = newPosition.adIndexInAdGroup

        // The window offset lets isWithinBreak place the new position against the break sessions;
        // only an SgaiBreakSession result is kept, and any other result is treated as no break.
        val positionInFirstPeriodMs = player.getWindow(newPosition.mediaItemIndex).positionInFirstPeriodMs
        val breakSession = newPosition.isWithinBreak(breakSessionsProvider.get(), positionInFirstPeriodMs) as? SgaiBreakSession

        // The old insertion is ended only if its start was emitted, which also stops it being
        // ended twice when onRenderedFirstFrame already closed it.
        if (oldPosition.isInAdGroup() && adPlaybackDataMap.containsKey(oldPosition.toKey())) {
            // Only a skip is reported as a user end; auto transitions, seeks and every other
            // reason count as played to end.
            val cause = when (reason) {
                DISCONTINUITY_REASON_AUTO_TRANSITION -> PlaybackEndedCause.playedToEnd
                DISCONTINUITY_REASON_SKIP -> PlaybackEndedCause.user
                else -> PlaybackEndedCause.playedToEnd
            }
            val insertionAsset = assetIndexMap.getAssetDataFor(oldPosition.adGroupIndex, oldPosition.adIndexInAdGroup)

            onInsertionEnded(
                adGroupIndex = oldPosition.adGroupIndex,
                adIndexInAdGroup = oldPosition.adIndexInAdGroup,
                assetData = insertionAsset,
                cause = cause,
                playheadPosition = oldPosition.positionMs,
            )
        }

        // Branch order matters: a skip from an ad group straight to content always reports a
        // skipped pod, even inside a live break.
        if (reason == DISCONTINUITY_REASON_SKIP && oldPosition.isInAdGroup() && newPosition.isContent()) {
            dmpPlaybackStateMachine.skippedPod()
        } else if (breakSession != null) {
            // Inside a break, liveBreak is signalled only when one side of the jump is content, so
            // moving between ads within the same break does not signal it again.
            if (oldPosition.isContent() || newPosition.isContent()) {
                dmpPlaybackStateMachine.liveBreak(breakSession.groupIndex)
            }
            if (newPosition.isInAdGroup()) {
                // Inside a break the state machine is never moved to loading pod when asset data
                // is still missing.
                handleNewPositionInAdGroup(adGroupIndex, adIndexInAdGroup, false)
            }
        } else if (newPosition.isInAdGroup()) {
            // Outside a break, an ad position without asset data puts the state machine into
            // loading pod, and onDownstreamFormatChanged later supplies the content once it is
            // known.
            handleNewPositionInAdGroup(adGroupIndex, adIndexInAdGroup, true)
        } else {
            AdsLogger.d { "Main content" }
            dmpPlaybackStateMachine.mainContent()
        }
    }

    /**
     * Reports insertion content when the asset is known; otherwise it calls loadingPod only when
     * needsLoadingPod is true and does nothing else.
     */
    private fun handleNewPositionInAdGroup(adGroupIndex: Int, adIndexInAdGroup: Int, needsLoadingPod: Boolean) {
        val insertionContent = assetIndexMap.getAssetDataFor(adGroupIndex, adIndexInAdGroup)
        if (insertionContent != null) {
            AdsLogger.d { "insertionContent: $insertionContent" }
            dmpPlaybackStateMachine.insertionContent(insertionContent.type, adGroupIndex, adIndexInAdGroup, insertionContent.visuals)
        } else {
            if (needsLoadingPod) {
                AdsLogger.d { "loading ad pod" }
                dmpPlaybackStateMachine.loadingPod(adGroupIndex)
            }
        }
    }

    /**
     * Picks the period id for a rendered frame: the recorded downstream id wins when the two
     * differ and is not null, otherwise the event's id is used. For example, recorded X and event
     * Y gives X, while recorded null and event Y gives Y. A mismatch is logged as a warning.
     */
    private fun evaluateMediaPeriodId(mediaPeriodId: MediaPeriodId?): MediaPeriodId? {
        val localDownstreamFormatChangedMediaPeriodId: MediaPeriodId?

        if (downstreamFormatChangedMediaPeriodId != mediaPeriodId) {
            AdsLogger.w {
                """evaluateMediaPeriodId() mediaPeriodId mismatch
                mediaPeriodId: ${mediaPeriodId.debugLog(assetIndexMap)}
                downstreamFormatChangedMediaPeriodId: ${downstreamFormatChangedMediaPeriodId.debugLog(assetIndexMap)}
            """.trimIndent()
            }
            localDownstreamFormatChangedMediaPeriodId = downstreamFormatChangedMediaPeriodId ?: mediaPeriodId
        } else {
            localDownstreamFormatChangedMediaPeriodId = mediaPeriodId
        }

        // Reset on every call, so each recorded id is used by at most one rendered frame.
        downstreamFormatChangedMediaPeriodId = null

        return localDownstreamFormatChangedMediaPeriodId
    }

    /**
     * Single exit path for every insertion end (first frame of a new insertion, discontinuity,
     * load error); it emits nothing unless the insertion had a start entry.
     */
    private fun onInsertionEnded(
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        assetData: InsertionAsset?,
        cause: PlaybackEndedCause,
        playheadPosition: Long,
        exception: Exception? = null,
        ) {
        // Every exception is reported as a network failure, with the exception's class simple name
        // and message as the description.
        val adErrorData = exception?.let { AdErrorData("${exception::class.simpleName}: ${exception.message}", QoePlaybackError.networkFailure) }
        val key = Pair(adGroupIndex, adIndexInAdGroup)
        // Removed before the type check, so an entry whose asset type is no longer AD or
        // CONTENT_PROMO is still cleared, just without an event.
        val adData = adPlaybackDataMap.remove(key) // Only emitted if the ad started

        if (adData != null) {
            when (assetData?.type) {
                InsertionType.AD -> {
                    emitAdPlaybackEnded(
                        adGroupIndex = adGroupIndex,
                        adIndexInAdGroup = adIndexInAdGroup,
                        cause = cause,
                        adData = adData,
                        key = key,
                        adErrorData = adErrorData,
                    )
                }

                InsertionType.CONTENT_PROMO -> {
                    emitInterstitialPlaybackEnded(
                        adGroupIndex = adGroupIndex,
                        adIndexInAdGroup = adIndexInAdGroup,
                        cause = cause,
                        playheadPosition = playheadPosition,
                        adErrorData = adErrorData,
                    )
                }

                else -> {
                    // No-op, do nothing
                }
            }
        }
    }

    /**
     * Audio and video data are taken from the cached input formats when they belong to the same
     * (group, index) key, so a format change during the ad is reflected; otherwise the values
     * captured at start are reused.
     */
    private fun emitAdPlaybackEnded(
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        cause: PlaybackEndedCause,
        adData: AdPlaybackData,
        key: Pair<Int, Int>,
        adErrorData: AdErrorData? = null,
        ) {
        AdsLogger.d { "emitAdPlaybackEnded: adGroupIndex=${adGroupIndex}, adIndexInAdGroup=${adIndexInAdGroup}, cause=${cause}" }

        // Map or create the adAudioData
        var scopedAudioFormat = audioFormat?.let { format ->
            val audioFormatKey = format.first.toKey()
            // A format left over from a different ad yields null here, which falls back to the
            // start snapshot.
            if (audioFormatKey == key) format.second else null
        }
        val adAudioData = scopedAudioFormat?.toAdAudioData() ?: adData.adAudioData

        // Map or create the adVideoData
        var scopedVideoFormat = videoFormat?.let { format ->
            val videoFormatKey = format.first.toKey()
            if (videoFormatKey == key) format.second else null
        }
        val adVideoData = scopedVideoFormat?.toAdVideoData() ?: adData.adVideoData

        // Map or create the adSubtitleData
        val adSubtitleData = adData.adSubtitleData

        // emit
        val adEvent = OnAdPlaybackEnded(
            adGroupIndex = adData.adGroupIndex,
            indexInGroup = adData.adIndexInAdGroup,
            adAudioData = adAudioData,
            adVideoData = adVideoData,
            adSubtitleData = adSubtitleData,
            cause = cause,
            adErrorData = adErrorData
        )
        // Uses the same event indices that were stored at start, which match the key being ended.
        pqoeEventHelper.emitOnScope(adEvent)
    }

    /**
     * Runs in the QoE scope, so the event is sent after this call returns; nothing is sent if the
     * metadata provider has no asset or the asset has no auxId. Placement is always preroll and
     * type always promo.
     */
    private fun emitInterstitialPlaybackEnded(
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        cause: PlaybackEndedCause,
        playheadPosition: Long,
        adErrorData: AdErrorData? = null,
        ) {
        pqoeEventHelper.pqoeScope.launch {
            // Asset data comes from metadataProvider here, while the start event used
            // assetIndexMap.
            metadataProvider.getInsertionAsset(adGroupIndex, adIndexInAdGroup)?.also { insertionAsset ->
                insertionAsset.auxId?.also { auxId ->
                    val event = OnInterstitialPlaybackEnded(
                        InterstitialPlaybackEndedEventArgs(
                            cause = cause,
                            errorData = adErrorData,
                            interstitialId = auxId,
                            interstitialPlacement = InterstitialPlacement.preroll,
                            interstitialPlannedLength = insertionAsset.durationMs.toInt(),
                            interstitialPlayhead = playheadPosition.toInt(),
                            interstitialType = InterstitialType.promo
                        )
                    )
                    pqoeEventHelper.emit(event)
                }
            }
        }
    }

    /**
     * Reads the player's current formats through makeAdDataFormats, which also stores the entry
     * that marks this ad as started.
     */
    private fun emitAdPlaybackStarted(mediaPeriodId: MediaPeriodId) {
        val (adAudioData, adVideoData, adSubtitleData) = makeAdDataFormats(mediaPeriodId)

        // emit
        val adEvent = OnAdPlaybackStarted(
            adGroupIndex = mediaPeriodId.adGroupIndex,
            indexInGroup = mediaPeriodId.adIndexInAdGroup,
            adAudioData = adAudioData,
            adVideoData = adVideoData,
            adSubtitleData = adSubtitleData
        )
        pqoeEventHelper.emitOnScope(adEvent)
    }

    /**
     * Needs both asset data and an auxId; only then is the map entry created, so a promo without
     * an auxId never produces an end event.
     */
    private fun emitInterstitialPlaybackStarted(mediaPeriodId: MediaPeriodId) {
        val assetData = assetIndexMap.getAssetDataFor(mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup) ?: return
        assetData.auxId?.also { auxId ->
            adPlaybackDataMap[mediaPeriodId.toKey()] =
                AdPlaybackData(adGroupIndex = mediaPeriodId.adGroupIndex, adIndexInAdGroup = mediaPeriodId.adIndexInAdGroup)

            // Planned length comes from the asset duration and the playhead is always 0, as the
            // event fires on the first rendered frame.
            pqoeEventHelper.emitOnScope(
                OnInterstitialPlaybackStarted(
                    InterstitialPlaybackStartedEventArgs(
                        interstitialId = auxId,
                        interstitialPlacement = InterstitialPlacement.preroll,
                        interstitialPlannedLength = assetData.durationMs.toInt(),
                        interstitialPlayhead = 0,
                        interstitialType = InterstitialType.promo
                    )
                )
            )
        } ?: return AdsLogger.e(mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup) {
            "auxId is missing for content promo insertion"
        }.also {
            // A missing auxId is logged and also reported as a non-fatal ad server error, launched
            // in the QoE scope together with the common playback context.
            pqoeEventHelper.pqoeScope.launch {
                pqoeEventHelper.emit(
                    OnNonFatalPlaybackError(
                        applicationContext = ApplicationContext.player,
                        error = QoePlaybackError.adServerError,
                        errorDetail = "auxId is missing for content promo insertion",
                        playbackContext = metadataProvider.getPqoeCommonPlaybackContext()
                    )
                )
            }
        }
    }

    /**
     * Snapshots the player's current audio, video and selected text track formats; subtitles count
     * as visible exactly when a text track format is selected. Storing the AdPlaybackData is a
     * side effect that the end path depends on.
     */
    private fun makeAdDataFormats(
        mediaPeriodId: MediaPeriodId,
        ): Triple<AdAudioData?, AdVideoData?, AdSubtitleData> {
        // Get the adAudioData
        val audioFormat = player.audioFormat
        val adAudioData = audioFormat?.toAdAudioData()

        // Get the adVideoData
        val videoFormat = player.videoFormat
        val adVideoData = videoFormat?.toAdVideoData()

        // Get the adSubtitleData
        val textFormat = player.selectedTextTrackFormat
        val adSubtitleData = AdSubtitleData(
            playlistSubtitleLanguage = textFormat?.language,
            playlistSubtitleName = textFormat?.label,
            subtitleVisibility = textFormat != null
        )

        // Cache data
        adPlaybackDataMap[mediaPeriodId.toKey()] =
            AdPlaybackData(
                adGroupIndex = mediaPeriodId.adGroupIndex,
                adIndexInAdGroup = mediaPeriodId.adIndexInAdGroup,
                adAudioData = adAudioData,
                adVideoData = adVideoData,
                adSubtitleData = adSubtitleData
            )

        return Triple(adAudioData, adVideoData, adSubtitleData)
    }

    /**
     * Overrides whose body only returns ignore their event; the base class seems to require every
     * callback to be implemented, and only the callbacks above, together with the play-when-ready,
     * playback state and timeline handlers, do any work.
     */
    @UnstableApi
    override fun onAudioAttributesChanged(time: EventTime?, audioAttributes: AudioAttributes?) {
        return
    }

    @UnstableApi
    override fun onAudioCodecError(time: EventTime?, audioCodecError: Exception?) {
        return
    }

    @Deprecated("Deprecated in Java", ReplaceWith("onAudioDecoderInitialized(time, s, l1)"))
    @UnstableApi
    override fun onAudioDecoderInitialized(time: EventTime?, s: String?, l1: Long) {
        return
    }

    @UnstableApi
    override fun onAudioDecoderInitialized(time: EventTime?, s: String?, initializedTimestampMs: Long, initializationDurationMs: Long) {
        return
    }

    @UnstableApi
    override fun onAudioDecoderReleased(time: EventTime?, s: String?) {
        return
    }

    @UnstableApi
    override fun onAudioDisabled(time: EventTime?, decoderCounters: DecoderCounters?) {
        return
    }

    @UnstableApi
    override fun onAudioEnabled(time: EventTime?, decoderCounters: DecoderCounters?) {
        return
    }

    @UnstableApi
    override fun onAudioPositionAdvancing(time: EventTime?, playoutStartSystemTimeMs: Long) {
        return
    }

    @UnstableApi
    override fun onAudioSessionIdChanged(time: EventTime?, audioSessionId: Int) {
        return
    }

    @UnstableApi
    override fun onAudioSinkError(time: EventTime?, audioSinkError: Exception?) {
        return
    }

    @UnstableApi
    override fun onAudioTrackInitialized(time: EventTime?, audioTrackConfig: AudioSink.AudioTrackConfig?) {
        return
    }

    @UnstableApi
    override fun onAudioTrackReleased(time: EventTime?, audioTrackConfig: AudioSink.AudioTrackConfig?) {
        return
    }

    @UnstableApi
    override fun onAudioUnderrun(time: EventTime?, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
        return
    }

    @UnstableApi
    override fun onAvailableCommandsChanged(time: EventTime?, availableCommands: Player.Commands?) {
        return
    }

    @UnstableApi
    override fun onBandwidthEstimate(time: EventTime?, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
        return
    }

    @UnstableApi
    override fun onCues(time: EventTime?, cueGroup: CueGroup?) {
        return
    }

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun onCues(time: EventTime?, cues: List<Cue>?) {
        return
    }

    @UnstableApi
    override fun onDeviceInfoChanged(time: EventTime?, deviceInfo: DeviceInfo?) {
        return
    }

    @UnstableApi
    override fun onDeviceVolumeChanged(time: EventTime?, volume: Int, muted: Boolean) {
        return
    }

    @UnstableApi
    override fun onDrmKeysLoaded(time: EventTime?) {
        return
    }

    @UnstableApi
    override fun onDrmKeysRemoved(time: EventTime?) {
        return
    }

    @UnstableApi
    override fun onDrmKeysRestored(time: EventTime?) {
        return
    }

    @Deprecated("Deprecated in Java", ReplaceWith("onDrmSessionAcquired(time, state)"))
    @UnstableApi
    override fun onDrmSessionAcquired(time: EventTime?) {
        return
    }

    @UnstableApi
    override fun onDrmSessionAcquired(time: EventTime?, state: Int) {
        return
    }

    @UnstableApi
    override fun onDrmSessionManagerError(time: EventTime?, error: Exception?) {
        return
    }

    @UnstableApi
    override fun onDrmSessionReleased(time: EventTime?) {
        return
    }

    @UnstableApi
    override fun onDroppedVideoFrames(time: EventTime?, droppedFrames: Int, elapsedMs: Long) {
        return
    }

    /**
     * Batched events are ignored; this listener reacts only to the individual callbacks.
     */
    @UnstableApi
    override fun onEvents(player: Player?, events: AnalyticsListener.Events?) {
        return
    }

    @UnstableApi
    override fun onIsLoadingChanged(time: EventTime?, isLoading: Boolean) {
        return
    }

    @UnstableApi
    override fun onIsPlayingChanged(time: EventTime?, isPlaying: Boolean) {
        return
    }

    @UnstableApi
    override fun onLoadCanceled(time: EventTime?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) {
        return
    }

    @UnstableApi
    override fun onLoadCompleted(time: EventTime?, loadEventInfo: LoadEventInfo?, mediaLoadData: MediaLoadData?) {
        return
    }

    @Deprecated("Deprecated in Java", ReplaceWith("onLoadStarted(time, info, data, loadTaskId)"))
    @UnstableApi
    override fun onLoadStarted(time: EventTime?, info: LoadEventInfo?, data: MediaLoadData?) {
        return
    }

    @UnstableApi
    override fun onLoadStarted(time: EventTime?, info: LoadEventInfo?, data: MediaLoadData?, retryCount: Int) {
        return
    }

    @Deprecated("Deprecated in Java", ReplaceWith("onIsLoadingChanged(time, isLoading)"))
    @UnstableApi
    override fun onLoadingChanged(time: EventTime?, isLoading: Boolean) {
        return
    }

    @UnstableApi
    override fun onMaxSeekToPreviousPositionChanged(time: EventTime?, maxSeekToPreviousPositionMs: Long) {
        return
    }

    @UnstableApi
    override fun onMediaItemTransition(time: EventTime?, mediaItem: MediaItem?, reason: Int) {
        return
    }

    @UnstableApi
    override fun onMediaMetadataChanged(time: EventTime?, mediaMetadata: MediaMetadata?) {
        return
    }

    @UnstableApi
    override fun onMetadata(time: EventTime?, metadata: Metadata?) {
        return
    }

    /**
     * Logging only, and only while the player reports it is playing an insertion.
     */
    override fun onPlayWhenReadyChanged(eventTime: EventTime, playWhenReady: Boolean, reason: Int) {
        if (player.isPlayingInsertion) {
            AdsLogger.d { "onPlayWhenReadyChanged() playWhenReady:$playWhenReady $reason" }
        }
    }

    @UnstableApi
    override fun onPlaybackParametersChanged(time: EventTime?, playbackParameters: PlaybackParameters?) {
        return
    }

    /**
     * The second argument is the player state despite its name, and it is logged through
     * toStateString; no state is changed here.
     */
    override fun onPlaybackStateChanged(eventTime: EventTime, reason: Int) {
        AdsLogger.d {
            "onPlaybackStateChanged() ${reason.toStateString()}"
        }
    }

    @UnstableApi
    override fun onPlaybackSuppressionReasonChanged(time: EventTime?, playbackSuppressionReason: Int) {
        return
    }

    @UnstableApi
    override fun onPlayerError(time: EventTime?, error: PlaybackException?) {
        // Player errors are not reported here; only load errors on ad periods end an insertion.
        return
    }

    @UnstableApi
    override fun onPlayerErrorChanged(time: EventTime?, error: PlaybackException?) {
        return
    }

    @UnstableApi
    override fun onPlayerReleased(time: EventTime?) {
        return
    }

    @Deprecated("Deprecated in Java", ReplaceWith("onPlayWhenReadyChanged(time, playWhenReady, state)"))
    @UnstableApi
    override fun onPlayerStateChanged(time: EventTime?, playWhenReady: Boolean, state: Int) {
        return
    }

    @UnstableApi
    override fun onPlaylistMetadataChanged(time: EventTime?, mediaMetadata: MediaMetadata?) {
        return
    }

    /**
     * The legacy two-argument form is ignored; the four-argument onPositionDiscontinuity above
     * handles every discontinuity.
     */
    @Deprecated("Deprecated in Java", ReplaceWith("onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason)"))
    @UnstableApi
    override fun onPositionDiscontinuity(time: EventTime?, reason: Int) {
        return
    }

    @UnstableApi
    override fun onRendererReadyChanged(time: EventTime?, rendererIndex: Int, trackType: Int, rendererReady: Boolean) {
        return
    }

    @UnstableApi
    override fun onRepeatModeChanged(time: EventTime?, repeatMode: Int) {
        return
    }

    @UnstableApi
    override fun onSeekBackIncrementChanged(time: EventTime?, seekBackIncrementMs: Long) {
        return
    }

    @UnstableApi
    override fun onSeekForwardIncrementChanged(time: EventTime?, seekForwardIncrementMs: Long) {
        return
    }

    @Deprecated("Deprecated in Java", ReplaceWith("onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason)"))
    @UnstableApi
    override fun onSeekStarted(time: EventTime?) {
        return
    }

    @UnstableApi
    override fun onShuffleModeChanged(time: EventTime?, shuffleModeEnabled: Boolean) {
        return
    }

    @UnstableApi
    override fun onSkipSilenceEnabledChanged(time: EventTime?, skipSilenceEnabled: Boolean) {
        return
    }

    @UnstableApi
    override fun onSurfaceSizeChanged(time: EventTime?, width: Int, height: Int) {
        return
    }

    /**
     * Timeline changes are only logged; break sessions and asset data are read fresh at each
     * discontinuity instead.
     */
    override fun onTimelineChanged(eventTime: EventTime, reason: Int) {
        AdsLogger.d {
            "onTimelineChanged() ${reason.toTimelineChangeReasonString()}"
        }
    }

    @UnstableApi
    override fun onTrackSelectionParametersChanged(time: EventTime?, parameters: TrackSelectionParameters?) {
        return
    }

    @UnstableApi
    override fun onTracksChanged(time: EventTime?, tracks: Tracks?) {
        return
    }

    @UnstableApi
    override fun onUpstreamDiscarded(time: EventTime?, mediaLoadData: MediaLoadData?) {
        return
    }

    @UnstableApi
    override fun onVideoCodecError(time: EventTime?, videoCodecError: Exception?) {
        return
    }

    @Deprecated("Deprecated in Java", ReplaceWith("onVideoDecoderInitialized(time, s, l1)"))
    @UnstableApi
    override fun onVideoDecoderInitialized(time: EventTime?, s: String?, l1: Long) {
        return
    }

    @UnstableApi
    override fun onVideoDecoderInitialized(time: EventTime?, s: String?, initializedTimestampMs: Long, initializationDurationMs: Long) {
        return
    }

    @UnstableApi
    override fun onVideoDecoderReleased(time: EventTime?, s: String?) {
        return
    }

    @UnstableApi
    override fun onVideoDisabled(time: EventTime?, decoderCounters: DecoderCounters?) {
        return
    }

    @UnstableApi
    override fun onVideoEnabled(time: EventTime?, decoderCounters: DecoderCounters?) {
        return
    }

    @UnstableApi
    override fun onVideoFrameProcessingOffset(time: EventTime?, totalProcessingOffsetUs: Long, frameCount: Int) {
        return
    }

    @UnstableApi
    override fun onVideoSizeChanged(time: EventTime?, videoSize: VideoSize?) {
        return
    }

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun onVideoSizeChanged(
        time: EventTime?,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float,
    ) {
        return
    }

    @UnstableApi
    override fun onVolumeChanged(time: EventTime?, volume: Float) {
        return
    }

    /**
     * Snapshot taken when an insertion starts and kept until it ends; promo insertions store only
     * the indices, leaving all format data null.
     */
    data class AdPlaybackData(
        val adGroupIndex: Int,
        val adIndexInAdGroup: Int,
        val adAudioData: AdAudioData? = null,
        val adVideoData: AdVideoData? = null,
        val adSubtitleData: AdSubtitleData? = null,
        )

    companion object {
        /**
         * Label used for standard dynamic range video.
         */
        const val DEFAULT_VIDEO_RANGE = "SDR"
        /**
         * Label used for high dynamic range video, named after the PQ transfer function.
         */
        const val HDR_VIDEO_RANGE = "PQ"
    }
}
