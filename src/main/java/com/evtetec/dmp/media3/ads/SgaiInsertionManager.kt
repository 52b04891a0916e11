/*
 * Connects ExoPlayer's HLS ad-insertion callbacks to an InsertionPlaybackStateMachine and tracks
 * ad breaks that are declared as date ranges in media playlist tags. bindPlayer must run first: it
 * builds the state machine and analytics listener around the player, and every later call reaches
 * them through null-safe calls, so calls made before binding do nothing. Each content timeline
 * change sends the playlist tags through dateRangeData to the onDateRange callback, handling VOD
 * and live separately. Player messages mark the start and end of live breaks. releasePlayer undoes
 * the binding, and release also cancels the coroutine scope that this class shares with
 * exoAdPlaybackState.
 */
package com.evtetec.dmp.media3.ads

import androidx.media3.common.AdViewProvider
import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsLoader

import com.evtetec.dmp.LiveBreakSkipStrategy
import com.evtetec.dmp.internal.pqoe.MetadataProvider
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.TimelineMessageType
import com.evtetec.dmp.media3.ads.mel.daterange.DateRangeData
import com.evtetec.dmp.media3.listeners.InsertionAnalyticsListener
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.util.AdsLogger

import java.io.IOException

import javax.inject.Provider

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Manages the lifecycle of ad break insertion using [DmpInsertionLoader].
 */
class SgaiInsertionManager(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    dmpPlaybackStateMachine: InsertionPlaybackStateMachine? = null,
    analyticsListener: InsertionAnalyticsListener? = null,
    player: ExoPlayer? = null,
    onInferredLiveEdgePosition: ((Long) -> Unit)? = null
) : DmpInsertionLoader,
    PlayerMessage.Target {
    /**
     * Provides the state machine used to manage asset playback.
     */
    var dmpPlaybackStateMachine: InsertionPlaybackStateMachine? = dmpPlaybackStateMachine
        /**
         * Replaced by bindPlayer and cleared by releasePlayer. While it is null, every call that
         * routes through it does nothing.
         */
        private set

    // constructed once upon player initialization
    var analyticsListener: InsertionAnalyticsListener? = analyticsListener
        /**
         * Kept so that releasePlayer can detach this listener from the same player it was added
         * to.
         */
        private set

    /**
     * Provides the index of the asset in the current ad group.
     */
    val assetIndexMap = AssetIndexMap()

    /**
     * Collects date ranges from each playlist's tags. It is cleared when start receives a new ads
     * id and when the player is released.
     */
    private val dateRangeData = DateRangeData()

    /**
     * Shares assetIndexMap and scope with this manager, so cancelling the scope in release also
     * stops its coroutines.
     */
    val exoAdPlaybackState: ExoAdPlaybackState = ExoAdPlaybackState(assetIndexMap, scope)

    private var player: ExoPlayer? = player

    private var onDateRange: ((List<DateRange>, DateTime) -> Unit)? = null

    private var onInferredLiveEdgePosition: ((Long) -> Unit)? = onInferredLiveEdgePosition

    /**
     * Stays true until the first live timeline is handled. stop sets it back, so the next live
     * session runs its one-time initialization again.
     */
    private var firstLivePlaylistLoad: Boolean = true

    /**
     * Returns false when the window's manifest is not HLS. Otherwise it passes the media
     * playlist's fields to the public overload.
     */
    private fun handleTimelineChangeForLive(
        period: Timeline.Period,
        window: Timeline.Window
    ): Boolean = (window.manifest as? HlsManifest)?.mediaPlaylist?.let {
        handleTimelineChangeForLive(
            period.positionInWindowUs,
            it.startTimeUs,
            it.tags,
            window.positionInFirstPeriodMs,
            window.defaultPositionMs
        )
    } ?: false

    @Suppress("ReturnCount")
    private fun handleTimelineChangeForVod(window: Timeline.Window): Boolean {
        // A non-HLS manifest leaves all state untouched and reports no change.
        val hlsManifest = (window.manifest as? HlsManifest) ?: return false
        val mediaPlaylist = hlsManifest.mediaPlaylist
        exoAdPlaybackState.withContentDurationUs(mediaPlaylist.durationUs)
        AdsLogger.d { "handleTimelineChange -> VOD playlist" }
        val dateRanges =
            dateRangeData.add(mediaPlaylist.startTimeUs, mediaPlaylist.tags)
        // Unlike live, the state machine is told about the manifest on every VOD timeline change.
        dmpPlaybackStateMachine?.manifest()
        onDateRange?.invoke(
            dateRanges,
            DateTime(hlsManifest.startTimeMs(), DateTimeZone.UTC)
        )

        // An HLS VOD timeline always counts as handled, even if it yields no date ranges.
        return true
    }

    private fun onLiveBreakEndMessage() {
        dmpPlaybackStateMachine?.mainContent()
    }

    private fun onLiveBreakStartMessage(message: Any?) {
        // The payload must be an Int ad group index. Any other type, or null, is only logged.
        val groupIndex: Int? = (message as? Int)
        if (groupIndex != null) {
            dmpPlaybackStateMachine?.liveBreak(groupIndex)
        } else {
            AdsLogger.e { "LIVE_BREAK_START message received, missing groupIndex" }
        }
    }

    /**
     * Provides the asset count for the current ad group.
     */
    fun assetCountForAdGroup(): Int {
        // With no player bound, C.INDEX_UNSET is used as the group index.
        val adGroupIndex = player?.currentAdGroupIndex ?: C.INDEX_UNSET
        return assetIndexMap.getAssetCountForGroup(adGroupIndex)
    }

    /**
     * Initializes all the underlying members and their dependencies.
     *
     * @param player The ExoPlayer instance.
     * @param dmpBreakEventProcessor The break event processor.
     * @param metadataProvider The metadata provider.
     * @param sgaiEventFlow The event flow.
     * @param breakSessionsProvider The break sessions provider.
     * @param pqoeEventHelper The pqoe event helper.
     * @param onDateRangeCallback The callback for date ranges.
     * @param liveBreakSkipStrategy The strategy for live break skipping.
     * @param onInferredLiveEdgePosition The callback for inferred live edge position.
     */
    fun bindPlayer(
        player: ExoPlayer,
        dmpBreakEventProcessor: BreakEventProcessor,
        metadataProvider: MetadataProvider,
        sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
        breakSessionsProvider: Provider<List<BreakSession>>,
        pqoeEventHelper: PqoeEventHelper,
        onDateRangeCallback: (List<DateRange>, DateTime) -> Unit,
        liveBreakSkipStrategy: LiveBreakSkipStrategy,
        onInferredLiveEdgePosition: (Long) -> Unit
    ) {
        // The helper is set before exoAdPlaybackState is handed to the new state machine and
        // analytics listener.
        exoAdPlaybackState.pqoeEventHelper = pqoeEventHelper

        val dmpPlaybackStateMachine =
            InsertionPlaybackStateMachine(
                exoAdPlaybackState,
                dmpBreakEventProcessor,
                player,
                sgaiEventFlow,
                liveBreakSkipStrategy = liveBreakSkipStrategy
            )
        val analyticsListener =
            InsertionAnalyticsListener(
                dmpPlaybackStateMachine,
                assetIndexMap,
                pqoeEventHelper,
                player,
                breakSessionsProvider,
                metadataProvider
            )
        // releasePlayer later removes this listener using the reference stored below.
        player.addAnalyticsListener(analyticsListener)

        exoAdPlaybackState.player = player

        this.player = player
        this.analyticsListener = analyticsListener
        this.dmpPlaybackStateMachine = dmpPlaybackStateMachine
        this.onDateRange = onDateRangeCallback
        this.onInferredLiveEdgePosition = onInferredLiveEdgePosition
    }

    override fun handleContentTimelineChanged(
        exoAdsMediaSource: ExoAdsMediaSource,
        newTimeline: Timeline
    ): Boolean {
        // Only the first window and the first period of the timeline are inspected.
        val window: Timeline.Window = newTimeline.getWindow(0, Timeline.Window())
        return when {
            window.isLive() -> {
                val period = newTimeline.getPeriod(0, Timeline.Period())
                handleTimelineChangeForLive(period, window)
            }

            else -> handleTimelineChangeForVod(window)
        }
    }

    /**
     * Message types other than the live break start and end values are logged and ignored.
     */
    override fun handleMessage(messageType: Int, message: Any?) {
        AdsLogger.d { "handleMessage() type:${TimelineMessageType.fromInt(messageType)}, message:$message" }
        when {
            messageType == TimelineMessageType.LIVE_BREAK_START.value
            -> onLiveBreakStartMessage(message)
            messageType == TimelineMessageType.LIVE_BREAK_END.value -> onLiveBreakEndMessage()
        }
    }

    override fun handlePrepareComplete(
        exoAdsMediaSource: ExoAdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int
    ) {
        AdsLogger.d(adGroupIndex, adIndexInAdGroup) {
            "handlePrepareComplete() [${assetIndexMap.getType(adGroupIndex, adIndexInAdGroup)}]"
        }
    }

    override fun handlePrepareError(
        exoAdsMediaSource: ExoAdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException
    ) {
        // Defaults to AD when assetIndexMap has no type for this group and index.
        val type = assetIndexMap.getType(adGroupIndex, adIndexInAdGroup) ?: InsertionType.AD
        AdsLogger.w(adGroupIndex, adIndexInAdGroup) { "handlePrepareError() [$type]: ${exception.message}" }
        AdsLogger.e { prepareErrorDetail(exception) }

        // When playback is not already in inserted content, the state machine is first moved into
        // it for the failing group and index. failed is then called in every case.
        if (dmpPlaybackStateMachine != null && !dmpPlaybackStateMachine!!.isInsertedContent()) {
            dmpPlaybackStateMachine?.insertionContent(
                type,
                adGroupIndex,
                adIndexInAdGroup
            )
        }

        dmpPlaybackStateMachine?.failed(exception)
    }

    override fun start(
        exoAdsMediaSource: ExoAdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        componentListener: AdsLoader.EventListener
    ) {
        AdsLogger.d { "DmpInsertionLoader start()" }
        // A new ads id discards the date ranges kept from the previous one.
        val newAdsId = exoAdPlaybackState.setAdsId(adsId)
        if (newAdsId) {
            dateRangeData.clear()
        }

        // newAdsId tells the state machine whether this start continues the previous ads id or
        // begins a new one.
        dmpPlaybackStateMachine?.start(componentListener, newAdsId)
    }

    override fun stop(
        exoAdsMediaSource: ExoAdsMediaSource,
        componentListener: AdsLoader.EventListener
    ) {
        AdsLogger.d { "DmpInsertionLoader stop()" }
        dmpPlaybackStateMachine?.stop()
        // Makes the next live timeline after a restart run the first-load setup again.
        firstLivePlaylistLoad = true
    }

    /**
     * Cleans up all resources and destroys the coroutine scope.
     */
    override fun release() {
        // Player bindings are undone before the shared scope is cancelled. After this, the scope
        // cannot launch new coroutines.
        releasePlayer()
        scope.cancel(null)
    }

    /**
     * Releases the player instance and related resources.
     */
    fun releasePlayer() {
        analyticsListener?.let { listener ->
            player?.removeAnalyticsListener(listener)
        }
        // Playback state is reset before the state machine is released, and both happen before the
        // references are cleared below.
        exoAdPlaybackState.reset()
        dmpPlaybackStateMachine?.release()
        assetIndexMap.clear()
        dateRangeData.clear()

        // Clearing these makes later loader callbacks and public calls no-ops until bindPlayer
        // runs again.
        dmpPlaybackStateMachine = null
        analyticsListener = null
        player = null
        onDateRange = null
    }

    /**
     * Attempts to skip the currently playing inserted content.
     *
     * @return `true` if the inserted content was successfully skipped, otherwise `false`.
     */
    fun skipInsertedContent(): Boolean {
        // The result is read after the skip attempt. It is false when no state machine is bound.
        dmpPlaybackStateMachine?.skip()
        return dmpPlaybackStateMachine?.isSkipped() ?: false
    }

    /**
     * Initiates the playback process.
     */
    fun initiatePlayback() {
        dmpPlaybackStateMachine?.initiatePlayback()
    }

    companion object {
        /**
         * Only HttpDataSourceException carries a DataSpec. For any other IOException, the logged
         * URI is null.
         */
        private fun prepareErrorDetail(e: IOException) =
            "Failed URI: ${((e as? HttpDataSource.HttpDataSourceException)?.dataSpec)?.uri}"
    }

    /**
     * Manifest updates are ignored here; date ranges come only from timeline changes.
     */
    override fun onManifest(hlsManifest: HlsManifest, mediaPeriodId: MediaSource.MediaPeriodId?) {}

    @Suppress("ReturnCount")
    fun handleTimelineChangeForLive(
        @Suppress("CollapsibleIfStatements") positionInWindowUs: Long,
        startTimeUs: Long,
        tags: List<String>,
        positionInFirstPeriodMs: Long,
        defaultPositionMs: Long
    ): Boolean {
        // Both values are in microseconds and are summed before converting to milliseconds. For
        // example, positionInWindowUs = -2_000_000 and startTimeUs = 10_000_000 give 8_000 ms,
        // which is then used as the UTC time passed to onDateRange.
        val startTimeForPeriod = Util.usToMs(positionInWindowUs + startTimeUs)
        AdsLogger.d { "handleTimelineChange -> Live" }
        val dateRanges =
            dateRangeData.add(startTimeUs, tags)
        // Set to true only on the first live load after construction or after stop.
        var initializingVolatileRange = false

        if (firstLivePlaylistLoad) {
            // Live content setup and the manifest notification happen once per session, not on
            // every playlist refresh.
            exoAdPlaybackState.initializeLiveContent()
            dmpPlaybackStateMachine?.manifest()

            firstLivePlaylistLoad = false
            initializingVolatileRange = true
        }

        onDateRange?.invoke(
            dateRanges,
            DateTime(startTimeForPeriod, DateTimeZone.UTC)
        )

        if (initializingVolatileRange) {
            // The inferred live edge is the window's offset into the first period plus its default
            // position. For example, 60_000 + 30_000 gives 90_000 ms.
            val inferredLivePosition = positionInFirstPeriodMs + defaultPositionMs
            AdsLogger.d { "handleTimelineChange -> inferred live edge position: $inferredLivePosition" }
            onInferredLiveEdgePosition?.invoke(inferredLivePosition)
        }
        // Later refreshes that yield no date ranges return false. The first load always returns
        // true.
        return dateRanges.isNotEmpty() || initializingVolatileRange
    }
}
