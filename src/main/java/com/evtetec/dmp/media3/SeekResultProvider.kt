package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionEvent.InternalPlaybackSessionEvent
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.programboundary.ProgramBoundarySeekChecker
import com.evtetec.dmp.media3.ads.SgaiPlayerHelper
import com.evtetec.dmp.media3.ads.toAmpSeekCause
import com.evtetec.dmp.sgai.amp.SeekResultType
import javax.inject.Provider
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.MutableSharedFlow
import logcat.LogPriority.DEBUG
import logcat.LogPriority.INFO
import logcat.logcat

class SeekResultProvider(
  private val timelineInfoProvider: TimelineInfoProvider,
  private val programBoundarySeekChecker: ProgramBoundarySeekChecker,
  private val sgaiPlayerHelperProvider: Provider<SgaiPlayerHelper?>,
  private val isLiveProvider: Provider<Boolean>,
  private val playerProvider: Provider<ExoPlayer>,
  private val events: MutableSharedFlow<PlaybackSessionEvent>,
  private val pqoeEventHelper: PqoeEventHelper,
  private val sdkMarkerManager: SdkMarkerManager,
  private val convivaEventFlow: MutableSharedFlow<ConvivaEvent>
) {
  /**
   * Seek-start events report this as the origin, so a chain of seeks before onSeekCompleted keeps
   * the position from before the first seek.
   */
  private var lastStableContentPosition: Long = 0
  private var isSeeking: Boolean = false

  /**
   * Calculates the seek result for live content, applying program boundary and SGAI checks.
   */
  private fun calculateLiveSeekResult(
    timeline: TimelineInfo,
    targetPosition: Long,
    cause: SeekCause
  ): SeekResultInfo {
    // For GoToLive, target the end of the stream (duration) when it is known
    val actualTarget = if (cause == SeekCause.GoToLive) {
      timeline.duration ?: targetPosition
    } else {
      targetPosition
    }
    
    // GoToLive seeks skip the canSeek check below, so the boundary checker's adjusted position is
    // used directly.
    val seekPosition = programBoundarySeekChecker.calculatePosition(cause, timeline, actualTarget)
    
    // These checks only apply to non-GoToLive seeks
    if (cause != SeekCause.GoToLive) {
      // If the seek position isn't seekable, block the seek
      if (!programBoundarySeekChecker.canSeek(timeline, seekPosition)) {
        logcat(DEBUG) { "seek blocked position=$seekPosition cause=$cause" }
        return SeekResultInfo(SeekResult.Blocked, null)
      }
    }

    // SGAI decides whether the seek is applied, deferred or blocked
    val sgaiSeekResult = sgaiPlayerHelperProvider.get()?.sgaiPlaybackSession?.seekRequested(
      timeline.playheadPosition,
      actualTarget,
      cause.toAmpSeekCause()
    )
    
    // Without an SGAI session the seek is allowed; any verdict other than Allowed or Deferred
    // blocks it but still keeps the computed position.
    return when (sgaiSeekResult?.resultType ?: SeekResultType.Allowed) {
      SeekResultType.Allowed -> {
        SeekResultInfo(SeekResult.Applied, seekPosition)
      }
      SeekResultType.Deferred -> {
        SeekResultInfo(SeekResult.Deferred, seekPosition)
      }
      else -> {
        SeekResultInfo(SeekResult.Blocked, seekPosition)
      }
    }
  }
  
  /**
   * Applies video end threshold to prevent seeking too close to the end of VOD content.
   */
  private fun calculateTargetPosition(
    timeline: TimelineInfo,
    requestedPosition: Long
  ): Long {
    var targetPosition = requestedPosition
    
    // Keep the target at least 5 seconds before the end of the content
    timeline.duration?.let { duration ->
      if ((duration - 5000L) < targetPosition) {
        targetPosition = duration - 5000L
      }
    }
    
    if (targetPosition < requestedPosition) {
      logcat(DEBUG) {
        "attempted to seek too close to video end threshold (${5000L
          .milliseconds.inWholeSeconds}s), seek bounced back to: $targetPosition"
      }
    }
    
    return targetPosition
  }
  
  /**
   * Calculates the seek result for VOD content, checking SGAI interstitial restrictions.
   */
  private fun calculateVodSeekResult(
    currentPosition: Long,
    requestedPosition: Long,
    targetPosition: Long,
    cause: SeekCause
  ): SeekResultInfo {
    val sgaiPlayerHelper = sgaiPlayerHelperProvider.get()
    val sgaiSeekVerdict =
      sgaiPlayerHelper?.sgaiPlaybackSession?.seekRequested(
        currentPosition,
        requestedPosition, // Use original requested position for interstitial check
        cause.toAmpSeekCause()
      )
    
    // Without an SGAI verdict the seek is treated as allowed
    val skippingEntireTarget =
      (sgaiSeekVerdict?.resultType ?: SeekResultType.Allowed) == SeekResultType.Allowed
    
    // An allowed seek is blocked when the interstitial controller consumes an allowed skip
    // for the current ad group
    val revendedLastAdGroupAllowed = skippingEntireTarget &&
      sgaiPlayerHelper?.interstitialController?.consumeAllowedSkip(playerProvider.get()
        ?.currentAdGroupIndex) == true
    // An allowed verdict normally applies the clamped target, but if the controller consumes an
    // allowed skip for the current ad group the seek falls through and ends as Blocked with no
    // position.
    if (skippingEntireTarget && !revendedLastAdGroupAllowed) {
      return SeekResultInfo(SeekResult.Applied, targetPosition)
    }
    
    // A missing verdict is read as Blocked here, yet it only reaches this point when a skip was
    // consumed, so the result is always Deferred or Blocked.
    val result = when (sgaiSeekVerdict?.resultType ?: SeekResultType.Blocked) {
      SeekResultType.Deferred -> {
        SeekResult.Deferred
      }

      else -> {
        SeekResult.Blocked
      }
    }
    
    return SeekResultInfo(result, null)
  }

  fun onSeekCompleted() {
    isSeeking = false
    lastStableContentPosition = playerProvider.get()?.contentPosition ?: lastStableContentPosition
  }

  fun seek(
    position: Long,
    cause: SeekCause,
    resume: Boolean
  ): SeekResult {
    if (cause == SeekCause.SkipInsertedContent) {
      // Skipping inserted content is handled by the SGAI player helper
      return sgaiPlayerHelperProvider.get()?.let { sgaiPlayerHelper ->
        val handled = sgaiPlayerHelper.skipInsertedContent()
        if (handled) {
          SeekResult.Applied
        } else {
          SeekResult.Blocked
        }
      } ?: SeekResult.Blocked
    }

    val player = playerProvider.get() ?: return SeekResult.Blocked
    val currentPosition = player.contentPosition

    // Only set lastStableContentPosition if we are not already in the seeking state,
    // because onSeekCompleted() will not have run to update it if we are seeking.
    if (!isSeeking) {
      // The value is refreshed only when idle; during a pending seek the content position may
      // already be the earlier target.
      lastStableContentPosition = currentPosition
    }

    logcat(INFO) {
      "seek: contentPosition=${currentPosition}" +
        " previousPosition=${lastStableContentPosition}" +
        " targetPosition=${position}" +
        " cause=${cause}" +
        " isSeeking=${isSeeking}"
    }

    // Get current timeline information
    val timeline = timelineInfoProvider.get()
    
    // While the playhead is live, block seeks ahead of the current position
    if (timeline.playheadIsLive &&
      (position > currentPosition)
    ) {
      // This returns before the seeking state, the events and any resume, so a blocked live seek
      // does not call play.
      return SeekResult.Blocked
    }
    
    val targetPosition = calculateTargetPosition(timeline, position)
    
    // Live seeks go through the boundary checker and SGAI with the clamped target, while VOD
    // passes SGAI the unclamped request so the interstitial check sees the real destination.
    val seekResultInfo = if (isLiveProvider.get()) {
      calculateLiveSeekResult(timeline, targetPosition, cause)
    } else {
      calculateVodSeekResult(currentPosition, position, targetPosition, cause)
    }
    
    val result: SeekResult = seekResultInfo.result
    val finalTargetPosition = seekResultInfo.seekPosition

    if (result == SeekResult.Applied && finalTargetPosition != null) {
      isSeeking = true
      pqoeEventHelper.emitOnScope(
        PqoeEventData.OnPlaybackSeekStarted(
          cause = cause,
          previousPosition = lastStableContentPosition,
          targetPosition = position,
          resume = resume
        )
      )

      // Execute the seek operation
      when (cause) {
        SeekCause.GoToLive -> {
          // Seeking to the default position takes the player to the live edge
          player.seekToDefaultPosition()
        }

        else -> {
          /* Convert absolute coordinates to relative coordinates for Media3 */
          val relativePosition = timelineInfoProvider.get().windowPosition?.let { windowPos ->
            finalTargetPosition - windowPos
          } ?: run {
            // Without a window position the absolute position is used as is
            finalTargetPosition
          }
          
          player.seekTo(relativePosition)
        }
      }

      // Add SDK marker for both live and VOD content after seek coordinates are resolved
      sdkMarkerManager.onSeek(finalTargetPosition)
      convivaEventFlow.tryEmit(ConvivaEvent.OnSeekStarted(finalTargetPosition, result))

      // SeekToLiveEvent is emitted only when resume is true, the cause is GoToLive and the
      // requested position equals the timeline duration; every other applied seek emits SeekEvent.
      if ((!resume || cause != SeekCause.GoToLive) && (position != timeline.duration)) {
        events.tryEmit(InternalPlaybackSessionEvent.SeekEvent)
      } else {
        events.tryEmit(InternalPlaybackSessionEvent.SeekToLiveEvent)
      }
    }

    // Play is called whenever resume is true, including after a Deferred or Blocked result from
    // the position checks.
    if (resume) {
      // Resume playback after the seek
      player.play()
    }
    return result
  }

}
