/*
 * Drives the lifecycle of interstitial, break and asset sessions on one ExoPlayer from two
 * streams: sgaiEventFlow and the playback session events, each collected in its own coroutine
 * started at construction. SGAI events choose the active ad group (an interstitial session is
 * looked up before a break session) and the asset within it, start and end those sessions, and
 * report failures to convivaEventFlow. Break progress events feed per-asset marker checks and max
 * play-out checks, which can skip the current interstitial or break. When content resumes, the
 * handler ends the asset and the group session, clears the group state and may seek the player to
 * the intended resume position. Skipped groups are queued and fired later, once the playhead has
 * passed them.
 */
package com.evtetec.dmp.media3.ads

import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.sgai.AdError
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.media3.getWindow
import com.evtetec.dmp.media3.ads.mel.AssetTimelineManager
import com.evtetec.dmp.media3.ads.mel.InterstitialTimelineManager
import com.evtetec.dmp.media3.ads.mel.SgaiAssetSession
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialController
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.util.AdsLogger
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * SgaiEventHandler collects [SgaiEvent]s and [PlaybackSessionEvent]s and drives the current
 * interstitial, break and asset sessions. [onPlaybackSessionEvent] forwards timeline and break
 * progress updates. [onTimeChanged] ends skipped interstitials and breaks once the playhead has
 * passed them. [onSgAiEvent] handles errors and state transitions for the current ad session
 * and asset.
 */
class SgaiEventHandler(
  private val videoPlayer: ExoPlayer,
  sessionScope: CoroutineScope,
  private val events: Flow<PlaybackSessionEvent>,
  private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
  private val convivaEventFlow: MutableSharedFlow<ConvivaEvent>,
  private val interstitialController: SgaiInterstitialController,
) {

  /**
   * Changed through setActiveSession, which also mirrors the value onto
   * interstitialController.activeInterstitial and emits InterstitialSessionChangedEvent; release
   * clears it directly.
   */
  @VisibleForTesting
  internal var currentInterstitialSession: SgaiInterstitialSession? = null

  /**
   * Set only by startAsset and cleared by endAsset, cancelAsset and release.
   */
  @VisibleForTesting
  internal var currentAssetSession: SgaiAssetSession? = null

  /**
   * Set together with interstitialController.activeBreak in onBreakSessionPlaying and cleared with
   * it in endBreakSession.
   */
  @VisibleForTesting
  internal var currentBreakSession: SgaiBreakSession? = null

  /**
   * Highest progress in ms seen for each asset index in the current group; null turns off the max
   * play-out checks. It is created empty only for an interstitial with a positive maxDurationMs or
   * a break with an insertionOpportunity, and is dropped once a limit is hit, on content resume
   * and on release.
   */
  @VisibleForTesting
  internal var assetProgressMap: MutableMap<Int, Long>? = null

  /**
   * Read once, and always cleared, when a break's content resumes without a pending seek target;
   * only a matching group index triggers the resume position adjustment.
   */
  @VisibleForTesting
  internal var timedOutLiveBreakGroupIndex: Int? = null

  /**
   * Each entry is started and ended in one step by onTimeChanged once the playhead reaches its
   * start position.
   */
  @VisibleForTesting
  internal val skippedInterstitials = mutableListOf<SgaiInterstitialSession>()

  /**
   * Each entry gets endBreak from onTimeChanged once the playhead falls outside its resolution
   * range.
   */
  internal val skippedBreaks = mutableListOf<SgaiBreakSession>()

  /**
   * Indexed by ad index within the group; appended by assetsReady and cleared on content resume.
   */
  @VisibleForTesting
  internal val currentAssets = mutableListOf<SgaiAssetSession>()

  /**
   * Kept even when no asset exists yet at that index, so a later assetsReady can start the asset
   * the play event already asked for.
   */
  @VisibleForTesting
  internal var currentAssetIndex = NOT_SET

  init {
    sessionScope.launch {
      sgaiEventFlow.collect { onSgAiEvent(it) }
    }

    sessionScope.launch {
      events.collect { onPlaybackSessionEvent(it) }
    }
  }

  /**
   * Acts only on a new index. Going from index 0 to 1 with two assets ends asset 0 and starts
   * asset 1; if assets have not arrived yet, getOrNull gives null, the index is still recorded and
   * no asset starts.
   */
  private fun assetChanged(adIndexInAdGroup: Int) {
    if (currentAssetIndex != adIndexInAdGroup) {
      AdsLogger.d { "SgaiEventHandler adChanged() adIndexInAdGroup:$adIndexInAdGroup" }
      currentAssetIndex = adIndexInAdGroup
      val session = currentAssets.getOrNull(adIndexInAdGroup)
      if (currentAssetSession != session) endAsset()
      session?.let {
        startAsset(it)
      }
    }
  }

  /**
   * The insertion error is emitted even when no asset is current, using the exception from the
   * AdError both for the stack trace text and as the cause.
   */
  private fun assetFailed(adError: AdError) {
    AdsLogger.e(adError.exception) {
      "assetFailed() $adError"
    }
    currentAssetSession?.let {
      AdsLogger.i { "SgaiEventHandler current asset failed()" }
      it.failed(adError.exception)
    }
    convivaEventFlow.tryEmit(
      ConvivaEvent.OnInsertionError(
        ErrorInfo(
          ErrorType.AD_ASSET_LOAD_ERR.category,
          CauseCode(Cause.NETWORK_ERROR).value,
          "AD_ASSET_LOAD_ERR",
          adError.exception.stackTraceToString(),
          "",
          "",
          false,
          adError.exception,
        )
      )
    )
  }

  /**
   * Runs once per break progress event with the player's current position; the interstitial and
   * break checks share assetProgressMap, and each runs only while its session is set.
   */
  private fun assetProgress(assetProgressMs: Long) {
    currentAssetSession?.let {
      checkAssetMarkerProgress(it, assetProgressMs)
      if (currentInterstitialSession != null && assetProgressMap != null) {
        checkMaxPlayOutDuration(currentInterstitialSession!!, it, assetProgressMap!!, assetProgressMs)
      }

      if (currentBreakSession != null && assetProgressMap != null) {
        checkMaxPlayoutDuration(currentBreakSession!!, it, assetProgressMap!!, assetProgressMs)
      }
    }
  }

  /**
   * The interstitial session is started here when its play event came first; with
   * currentAssetIndex still NOT_SET, getOrNull(-1) returns null and no asset starts.
   */
  private fun assetsReady(assets: List<AssetSession>) {
    AdsLogger.d { "SgaiEventHandler assetsReady() $assets" }
    // Only handle SgaiAssetSession instances
    currentAssets += assets.filterIsInstance<SgaiAssetSession>()

    currentInterstitialSession?.let(::startInterstitialSession)
    currentAssets.getOrNull(currentAssetIndex)?.let(::startAsset)
  }

  /**
   * Uses cancel rather than end for skip and cancel events, then forgets the asset either way.
   */
  private fun cancelAsset() {
    AdsLogger.d { "SgaiEventHandler cancelAsset() ${debugString()}" }
    currentAssetSession?.apply {
      AdsLogger.i { "current asset cancel()" }
      cancel()
    }
    currentAssetSession = null
  }

  /**
   * Picks the last marker in list order whose time is not after the progress; for markers at 0,
   * 5000 and 10000 ms and progress 7000 ms, the 5000 ms marker is reported, on every call that
   * qualifies.
   */
  private fun checkAssetMarkerProgress(assetSession: SgaiAssetSession, timeMS: Long) {
    assetSession.markers.filter { it.time <= timeMS }
      .lastOrNull()
      ?.let {
        AdsLogger.i { "SgaiEventHandler marker reached $it" }
        assetSession.markerReached(it)
      }
  }

  /**
   * Keeps the maximum progress per asset so a position that moves back does not shrink the total,
   * then sums all assets. With asset 0 at 15000 ms, asset 1 at 10000 ms and maxDurationMs 25000
   * the sum reaches the limit (inclusive), the map is dropped so the skip fires once, and the
   * interstitial is skipped.
   */
  private fun checkMaxPlayOutDuration(
    interstitialSession: SgaiInterstitialSession,
    assetSession: SgaiAssetSession,
    assetProgress: MutableMap<Int, Long>,
    timeMS: Long,
  ) {
    assetProgress[assetSession.index]?.let {
      if (timeMS > it) {
        assetProgress[assetSession.index] = timeMS
      }
    } ?: run {
      assetProgress[assetSession.index] = timeMS
    }
    val assetProgressTime = assetProgress.values.sum()
    AdsLogger.d { "$assetProgress sum $assetProgressTime" }
    if (assetProgressTime >= interstitialSession.maxDurationMs) {
      AdsLogger.w { "SgaiEventHandler Max play-out duration reached ${interstitialSession.maxDurationMs}" }
      assetProgressMap = null
      interstitialSession.skipInterstitial()
    }
  }

  /**
   * The expected duration falls back from the break's durationMs to the planned duration and
   * finally to the sum itself, and that last fallback can never exceed itself plus the offset.
   * With durationMs 30000, a sum of 30600 passes 30500, so a seek target of startPositionMs plus
   * 30000 is stored before the break is skipped; contentResumed later uses it.
   */
  @Suppress("CognitiveComplexMethod")
  private fun checkMaxPlayoutDuration(
    breakSession: SgaiBreakSession,
    assetSession: SgaiAssetSession,
    assetProgress: MutableMap<Int, Long>,
    timeMS: Long,
  ) {
    assetProgress[assetSession.index]?.let {
      if (timeMS > it) {
        assetProgress[assetSession.index] = timeMS
      }
    } ?: run {
      assetProgress[assetSession.index] = timeMS
    }
    val breakPlayDuration = assetProgress.values.sum()
    val expectedDuration = breakSession.breakData.durationMs
      ?: breakSession.insertionOpportunity?.plannedDurationMs
      ?: breakPlayDuration
    if (breakPlayDuration > expectedDuration + LIVE_MAX_PLAYOUT_OFFSET_MS) {
      AdsLogger.w {
        "SgaiEventHandler Max play-out duration reached $expectedDuration" +
          ", breakPlayDuration: $breakPlayDuration for ${breakSession.id}"
      }
      assetProgressMap = null
      breakSession.setPendingSeekTarget(
        breakSession.breakData.startPositionMs + expectedDuration
      )
      breakSession.skipBreak()
    }
  }

  /**
   * Seeks only when the gap is at least 500 ms: 10000 against 10400 leaves the player alone, 10000
   * against 10500 seeks to 10500.
   */
  private fun checkResumePosition(currentResumedPositionMs: Long, intendedResumePositionMs: Long) {
    AdsLogger.d { "SgaiEventHandler content position currentResumedPositionMs:$currentResumedPositionMs / intendedResumePositionMs:$intendedResumePositionMs" }
    if (abs(currentResumedPositionMs - intendedResumePositionMs) >= MIN_RESUME_POSITION_DIFFERENCE_MS) {
      AdsLogger.i { "SgaiEventHandler performing seek to apply intended resume position" }
      videoPlayer.seekTo(intendedResumePositionMs)
    }
  }

  /**
   * The asset is ended first, then the interstitial session, or the break session only when no
   * interstitial is current. setActiveSession(null) then resets the ended interstitial and emits
   * the change, before the asset list, index and progress map are cleared for the next group.
   */
  @Suppress("CognitiveComplexMethod")
  private fun contentResumed(resumedPositionMs: Long) {
    AdsLogger.d { "SgaiEventHandler contentResumed() at:$resumedPositionMs ${debugString()}" }
    endAsset()
    currentInterstitialSession?.let {
      endInterstitialSession(it)
      checkResumePosition(resumedPositionMs, it.resumePositionMs)
    } ?: currentBreakSession?.let {
      handleContentResumeAfterBreak(resumedPositionMs, it)
    }

    setActiveSession(null)
    currentAssets.clear()
    currentAssetIndex = NOT_SET
    assetProgressMap = null
  }

  private fun debugString(): String = "Current sessionIndex:${
    currentInterstitialSession?.groupIndex ?: currentBreakSession?.groupIndex
  } assetIndex:${currentAssetSession?.index}"

  private fun endAsset() {
    AdsLogger.d { "SgaiEventHandler endAsset() ${debugString()}" }
    currentAssetSession?.apply {
      AdsLogger.i { "SgaiEventHandler Current $this end()" }
      end()
    }
    currentAssetSession = null
  }

  /**
   * Clears the controller and the handler's reference before calling endBreak, so the break is no
   * longer active while it ends.
   */
  private fun endBreakSession(breakSession: SgaiBreakSession) {
    AdsLogger.i { "SgaiEventHandler BreakSession end() $breakSession" }
    interstitialController.activeBreak = null
    currentBreakSession = null
    breakSession.endBreak()
  }

  private fun endInterstitialSession(interstitialSession: SgaiInterstitialSession) {
    AdsLogger.i { "SgaiEventHandler InterstitialSession end() $interstitialSession" }
    interstitialSession.end()
  }

  /**
   * A pending seek target comes from a max play-out overrun; the break ends only if that target
   * lies outside it. The target is turned into a window position by subtracting
   * positionInFirstPeriodMs before the resume check. Without a target, the break ends and the
   * live-timeout adjustment is tried.
   */
  private fun handleContentResumeAfterBreak(
    resumedPositionMs: Long,
    breakSession: SgaiBreakSession,
  ) {
    val pendingSeekTarget = breakSession.consumePendingSeekTarget()
    if (pendingSeekTarget != null) {
      if (!breakSession.isPositionWithinBreak(pendingSeekTarget)) {
        endBreakSession(breakSession)
      }
      checkResumePosition(
        resumedPositionMs,
        pendingSeekTarget - videoPlayer.getWindow().positionInFirstPeriodMs
      )
    } else {
      endBreakSession(breakSession)
      adjustResumePositionAfterExcessiveBufferingTimeout(
        resumedPositionMs,
        breakSession
      )
    }
  }

  /**
   * A repeated play of the same break does nothing; otherwise the previous asset and break end
   * first. The progress map exists only when the break has an insertionOpportunity.
   */
  private fun onBreakSessionPlaying(adGroupIndex: Int, breakSession: SgaiBreakSession) {
    if (breakSession == currentBreakSession) return
    AdsLogger.d(adGroupIndex) {
      "SgaiEventHandler breakSessionChanged() breakSession:$breakSession"
    }

    currentBreakSession?.let {
      endAsset()
      endBreakSession(it)
    }
    assetProgressMap = breakSession.insertionOpportunity?.let {
      mutableMapOf<Int, Long>()
    }
    interstitialController.activeBreak = breakSession
    currentBreakSession = breakSession
  }

  /**
   * Seeks to the resume position right away and reports a pod load error with a new, empty
   * Exception as its cause.
   */
  private fun onFetchAssetsError(resumePositionMs: Long) {
    AdsLogger.w { "SgaiEventHandler onFetchAssetsError(), resuming main content from: $resumePositionMs" }
    videoPlayer.seekTo(resumePositionMs)
    convivaEventFlow.tryEmit(
      ConvivaEvent.OnInsertionError(
        ErrorInfo(
          ErrorType.AD_POD_LOAD_ERR.category,
          CauseCode(Cause.NETWORK_ERROR).value,
          "AD_POD_LOAD_ERR",
          "Failed to load ad pod",
          "",
          "",
          false,
          Exception(),
        )
      )
    )
  }

  /**
   * The group index is taken from the interstitial first, then the break; the ad index from the
   * current asset, else from the recorded index. Without both the event is dropped; otherwise the
   * timeout is only reported, and no session is failed or ended.
   */
  private fun onInsertionTimeout() {
    val groupIndex = currentInterstitialSession?.groupIndex
      ?: currentBreakSession?.groupIndex
    val adIndex = currentAssetSession?.index
      ?: currentAssetIndex.takeIf { it != NOT_SET }

    if (groupIndex == null || adIndex == null) {
      AdsLogger.w {
        "SgaiEventHandler onInsertionTimeout() ignored: missing active ad context " +
          "group:$groupIndex index:$adIndex"
      }
      return
    }

    val error = AdError.AdPlaybackError(
      groupIndex,
      adIndex,
      Exception("Excessive ad buffering timeout"),
    )
    convivaEventFlow.tryEmit(
      ConvivaEvent.OnInsertionError(
        ErrorInfo(
          ErrorType.AD_ASSET_LOAD_ERR.category,
          CauseCode(Cause.REQUEST_TIMEOUT).value,
          "AD_ASSET_LOAD_ERR",
          error.exception.stackTraceToString(),
          "",
          "",
          false,
          error.exception,
        )
      )
    )
  }

  /**
   * A new interstitial ends the previous asset and interstitial first; max play-out tracking is on
   * only for a positive maxDurationMs.
   */
  private fun onInterstitialSessionPlaying(adGroupIndex: Int, interstitialSession: SgaiInterstitialSession) {
    if (interstitialSession != currentInterstitialSession) {
      AdsLogger.d(adGroupIndex) { "SgaiEventHandler adGroupChanged()" }

      currentInterstitialSession?.let {
        endAsset()
        endInterstitialSession(it)
      }
      if (interstitialSession.maxDurationMs > 0) {
        assetProgressMap = mutableMapOf()
      } else {
        assetProgressMap = null
      }
      AdsLogger.d { "SgaiEventHandler current InterstitialSession start() $interstitialSession" }
      setActiveSession(interstitialSession)

      // Start only when the assets are already known; otherwise assetsReady starts the session.
      if (currentAssets.isNotEmpty()) startInterstitialSession(interstitialSession)
    }
  }

  /**
   * Skipped groups are checked only while the player is ready, not playing an ad and something is
   * queued.
   */
  private fun onPlaybackSessionEvent(event: PlaybackSessionEvent) {
    when (event) {
      // Timeline events drive the handling of skipped ranges
      is PlaybackSessionEvent.TimelineProgressEvent -> {
        if (videoPlayer.playbackState == Player.STATE_READY &&
          !videoPlayer.isPlayingAd &&
          (skippedInterstitials.isNotEmpty() || skippedBreaks.isNotEmpty())
        ) {
          onTimeChanged(event.timeline.playheadPosition)
        }
      }

      // Break progress drives the asset marker and max play-out checks
      is PlaybackSessionEvent.BreakProgressEvent -> assetProgress(videoPlayer.currentPosition)

      else -> Unit
    }
  }

  /**
   * InsertionPlayEvent switches the group before the asset, so the previous group's asset is ended
   * before the new index is applied.
   */
  @Suppress("CognitiveComplexMethod")
  private fun onSgAiEvent(event: SgaiEvent) {
    AdsLogger.d { "onSgaiEvent event: $event" }

    when (event) {
      is SgaiEvent.BreakCompletedEvent -> contentResumed(event.resumePositionMs)
      is SgaiEvent.LiveBreakExcessiveAdBufferTimeoutEvent -> {
        timedOutLiveBreakGroupIndex = event.adGroupIndex
      }
      is SgaiEvent.BreakSkipEvent -> adGroupSkipped(event.adGroupIndex)
      is SgaiEvent.BreakAssetsReadyEvent -> assetsReady(event.assetSessionList)
      is SgaiEvent.InsertionAssetsReadyEvent -> assetsReady(event.assetSessionList)
      is SgaiEvent.InsertionFailedEvent -> assetFailed(event.error)
      is SgaiEvent.InsertionTimeoutEvent -> onInsertionTimeout()
      is SgaiEvent.BreakAssetFetchErrorEvent -> onFetchAssetsError(event.resumePositionMs)
      is SgaiEvent.InsertionAssetFetchErrorEvent -> onFetchAssetsError(event.resumePositionMs)
      is SgaiEvent.InsertionPlayEvent -> {
        adGroupChanged(event.adGroupIndex)
        assetChanged(event.adIndexInAdGroup)
      }
      is SgaiEvent.LiveBreakStartedEvent -> adGroupChanged(event.adGroupIndex)

      is SgaiEvent.InsertionSkipEvent,
      is SgaiEvent.InsertionCancelEvent -> cancelAsset()

      is SgaiEvent.InsertionEndedEvent,
      is SgaiEvent.AllInsertionsCompletedEvent -> endAsset()

      else -> Unit
    }
  }

  /**
   * filter builds a separate list, so removing from the skipped lists inside forEach does not
   * disturb the iteration. A skipped interstitial at 60000 ms is started and ended at once when
   * the playhead reaches 61000 ms.
   */
  @Suppress("CognitiveComplexMethod")
  private fun onTimeChanged(timeMs: Long) {
    skippedInterstitials.filter { it.interstitial.startPositionMs <= timeMs }
      .forEach {
        AdsLogger.i { "SgaiEventHandler skipped interstitial events triggered $it" }
        skippedInterstitials.remove(it)
        it.start(InterstitialTimelineManager(videoPlayer))
        it.end()
      }
    skippedBreaks.filterNot { it.isPositionInResolutionRange(timeMs) }
      .forEach {
        AdsLogger.i { "SgaiEventHandler skipped break events triggered $it" }
        skippedBreaks.remove(it)
        it.endBreak()
      }
  }

  /**
   * The old session is reset before it is replaced; an event is emitted for every change except
   * null to null, so clearing A emits an event carrying null. The emitted event also reaches
   * onSgAiEvent, which ignores it.
   */
  private fun setActiveSession(interstitialSession: SgaiInterstitialSession?) {
    AdsLogger.d { "SgaiEventHandler setActiveSession() interstitialSession:$interstitialSession" }
    currentInterstitialSession?.reset()
    val postEvent =
      !(interstitialSession == null && currentInterstitialSession == null)
    currentInterstitialSession = interstitialSession
    if (postEvent) {
      sgaiEventFlow.tryEmit(SgaiEvent.InterstitialSessionChangedEvent(interstitialSession))
    }
    interstitialController.activeInterstitial = interstitialSession
  }

  private fun startAsset(newSession: SgaiAssetSession) {
    AdsLogger.i { "SgaiEventHandler new asset start() $newSession" }
    currentAssetSession = newSession
    newSession.start(AssetTimelineManager(videoPlayer))
  }

  private fun startInterstitialSession(interstitialSession: SgaiInterstitialSession) {
    AdsLogger.i { "SgaiEventHandler InterstitialSession start() $interstitialSession" }
    interstitialSession.start(InterstitialTimelineManager(videoPlayer))
  }

  /**
   * Cancels the current interstitial and asset and clears their state; currentAssets,
   * currentAssetIndex, the skipped lists and the controller's references keep their values.
   */
  fun release() {
    AdsLogger.d { "SgaiEventHandler onLifecycleStop()" }
    currentInterstitialSession?.apply {
      AdsLogger.d { "SgaiEventHandler InterstitialSession cancel()" }
      cancel()
    }
    currentAssetSession?.apply {
      AdsLogger.d { "SgaiEventHandler AssetSession cancel()" }
      cancel()
    }
    assetProgressMap = null
    timedOutLiveBreakGroupIndex = null

    currentInterstitialSession = null
    currentBreakSession = null
    currentAssetSession = null
  }

  /**
   * An interstitial session for the index wins over a break session; with neither, nothing
   * changes.
   */
  private fun adGroupChanged(adGroupIndex: Int) {
    interstitialController.getInterstitialSession(adGroupIndex)?.let {
      onInterstitialSessionPlaying(adGroupIndex, it)
      return
    }

    interstitialController.getBreakSession(adGroupIndex)?.let {
      onBreakSessionPlaying(adGroupIndex, it)
    }
  }

  /**
   * Uses the same lookup order as adGroupChanged and only queues the session; nothing ends until
   * onTimeChanged sees the playhead pass it.
   */
  private fun adGroupSkipped(adGroupIndex: Int) {
    AdsLogger.d { "SgaiEventHandler adGroupSkipped() adGroupIndex: $adGroupIndex" }
    interstitialController.getInterstitialSession(adGroupIndex)?.let {
      AdsLogger.i {
        "SgaiEventHandler added adGroupIndex: $adGroupIndex at time: ${
          it.interstitial.startPositionMs.toHHmmss()
        }"
      }
      skippedInterstitials.add(it)
      return
    }

    interstitialController.getBreakSession(adGroupIndex)?.let {
      AdsLogger.i {
        "SgaiEventHandler added break adGroupIndex: $adGroupIndex at time: ${
          it.breakData.startPositionMs.toHHmmss()
        }"
      }
      skippedBreaks.add(it)
    }
  }

  /**
   * The timed-out index is consumed whether or not it matches. The break's resume position is
   * converted to a window position and clamped to the window's default position: 1000000 minus
   * 400000 gives 600000, clamped to 590000 when that is the default, then checked against the
   * actual position.
   */
  private fun adjustResumePositionAfterExcessiveBufferingTimeout(
    resumedPositionMs: Long,
    breakSession: SgaiBreakSession,
  ) {
    val isLiveBreakTimeout = timedOutLiveBreakGroupIndex == breakSession.groupIndex
    timedOutLiveBreakGroupIndex = null
    if (!isLiveBreakTimeout) return

    val player = videoPlayer
    val window = player.getWindow()
    val resumePositionTarget = breakSession.resumePositionMs - window.positionInFirstPeriodMs
    val adjustedResumePositionMs = resumePositionTarget.coerceIn(
      0L,
      window.defaultPositionMs
    )
    checkResumePosition(resumedPositionMs, adjustedResumePositionMs)
  }

  companion object {
    /**
     * The allowed overrun of a break's play-out beyond its expected duration.
     */
    private const val LIVE_MAX_PLAYOUT_OFFSET_MS = 500

    /**
     * The minimum difference tolerated when comparing an intended content resume position with the actual player position.
     */
    private const val MIN_RESUME_POSITION_DIFFERENCE_MS = 500

    /**
     * Marks that no ad index has been played; getOrNull(-1) returns null, so no asset is chosen.
     */
    private const val NOT_SET = -1
  }
}
