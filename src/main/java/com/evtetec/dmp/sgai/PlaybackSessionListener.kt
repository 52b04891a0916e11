/*
 * Turns playback session events into calls on a shared SGAIPlugin, which holds the live flag,
 * active interstitial or break, grace period and resolve state that these decisions read.
 * Stream-load, click, playlist, position, rollover and start events are passed straight through.
 * Scrubbing and seek requests are decided here. On VOD, a forward seek that crosses an
 * interstitial becomes a deferred seek: the interstitial plays first, then playback resumes at the
 * requested target. On live, seeks either skip the breaks they cross or are blocked while a break
 * plays.
 */
package com.evtetec.dmp.sgai

import com.evtetec.dmp.sgai.amp.PlaybackSession
import com.evtetec.dmp.sgai.amp.SeekCause
import com.evtetec.dmp.sgai.amp.SeekResult
import com.evtetec.dmp.sgai.amp.SeekResultType
import com.evtetec.dmp.sgai.amp.StreamSessionInfo
import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.amp.data.ScrubbingResult
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import org.joda.time.DateTime

class PlaybackSessionListener(private val sgaiPlugin: SGAIPlugin) : PlaybackSession.Listener {

    override fun beforeStreamLoaded(
        insertion: InsertionUrlInfo,
        recipe: InsertionRecipe,
        sessionInfo: StreamSessionInfo
    ) {
        AdsLogger.d { "beforeStreamLoaded, mode = ${recipe.mode}, size = ${recipe.insertionPoints.size}, adSession = ${recipe.adSession}" }
        sgaiPlugin.beforeStreamLoaded(insertion, recipe, sessionInfo)
    }

    override fun clickThrough() {
        sgaiPlugin.onAssetClicked()
    }

    override fun playlistRetrieved(programDateTime: DateTime, dateRanges: List<DateRange>) {
        AdsLogger.d { "playlistRetrieved, size = ${dateRanges.size}" }
        sgaiPlugin.scheduleInterstitials(programDateTime, dateRanges)
    }

    override fun positionChanged(position: Long) {
        sgaiPlugin.positionChanged(position)
    }

    /**
     * An active interstitial wins over every other case and is returned in the second slot. Live
     * streams only fill the first slot, with the break the target lands in, if any.
     */
    override fun scrubbing(start: Long, target: Long): ScrubbingResult {
        AdsLogger.d { "scrubbing, start = $start, target = $target" }
        sgaiPlugin.activeInterstitial?.let {
            AdsLogger.d { "scrubbing, activeInterstitial, return" }
            return ScrubbingResult(null, it)
        }
        if (sgaiPlugin.isLive) {
            return ScrubbingResult(
                sgaiPlugin.findBreakSkippedIntoForLive(target)?.also {
                    AdsLogger.d { "scrubbing, target in a live break range, return" }
                },
                null
            )
        }
        // Backward scrubs and scrubs during the grace period report nothing. A forward VOD scrub
        // reports the last interstitial between start and target, searched without watch hooks
        // enforced. For example, scrubbing from 10000 to 90000 past one interstitial at 30000
        // returns that interstitial.
        return if (target < start || sgaiPlugin.isInGracePeriod) {
            AdsLogger.d { "scrubbing, backward or in GracePeriod, return" }
            ScrubbingResult(null, null)
        } else {
            val skippedInterstitial =
                sgaiPlugin.findLastCrossedInterstitial(start, target, enforceWatchHooks = false)
            if (null != skippedInterstitial) {
                AdsLogger.d { "scrubbing, skipped over interstitial, return" }
                ScrubbingResult(null, skippedInterstitial)
            } else {
                ScrubbingResult(null, null)
            }
        }
    }

    override fun seekRequested(from: Long, to: Long, cause: SeekCause): SeekResult {
        AdsLogger.d { "seekRequested, from = $from, to = $to, cause = $cause" }
        // The plugin is told of every seek before any branch decides the result, including seeks
        // that end up blocked.
        sgaiPlugin.onSeekRequested(from, to)
        if (sgaiPlugin.isLive) {
            // With skip-on-seek enabled, breaks between from and to are skipped. Otherwise any
            // seek made during an active break is blocked.
            if (sgaiPlugin.liveAdSkipOnSeekEnabled) {
                sgaiPlugin.skipBreaksCrossedForLive(from, to)
            } else {
                if (sgaiPlugin.activeBreak != null) {
                    AdsLogger.d { "seekRequested while playing live break, but skip on seek is disabled, blocked" }
                    return SeekResult(SeekResultType.Blocked)
                }
            }
            // A seek that lands inside a live break starts that break from the target position.
            // The seek is allowed either way.
            sgaiPlugin.findBreakSkippedIntoForLive(to)?.let {
                AdsLogger.d { "seekRequested, into a live break, playBreakFromPosition" }
                sgaiPlugin.playBreakFromPosition(it, to)
                return SeekResult(SeekResultType.Allowed)
            } ?: return SeekResult(SeekResultType.Allowed)
        } else {
            sgaiPlugin.activeInterstitial.let { activeInterstitial ->
                if (isManuallySeekToStart(to, cause) || cause == SeekCause.StartOver) {
                    if (activeInterstitial?.interstitial?.type == InterstitialType.Preroll) {
                        AdsLogger.d { "seekRequested, StartOver/or Manually to 0, Playing PreRoll, blocked" }
                        return SeekResult(SeekResultType.Blocked)
                    }
                    val preRoll = sgaiPlugin.findPreRoll()
                    if (sgaiPlugin.isInGracePeriod) {
                        AdsLogger.d { "seekRequested, StartOver/or Manually to 0, in gracePeroid, allowed, preRoll = $preRoll" }
                        preRoll?.notifyAssetsReady(emptyList(), null)
                    } else {
                        AdsLogger.d { "seekRequested, StartOver, allowed, activeInterstitial = $activeInterstitial, preRoll = $preRoll" }
                        activeInterstitial?.setResumePosition(0L)
                        preRoll?.let { sgaiPlugin.resolveInterstitial(it) }
                    }
                    return SeekResult(SeekResultType.Allowed)
                }
                // If already playing something, do not interrupt, just set the resume position for when it is done
                activeInterstitial?.let {
                    AdsLogger.d { "seekRequested, activeInterstitial, ${it.interstitial}, deferred" }
                    // The deferred target is stored as the resume position and also handed to
                    // handleQueuedSeek.
                    it.setResumePosition(to)
                    sgaiPlugin.handleQueuedSeek(it, to)
                    return SeekResult(SeekResultType.Deferred)
                }
                // Equal positions count as backward, so a seek to the current position never
                // triggers an interstitial.
                if (to <= from) {
                    AdsLogger.d { "seekRequested, backward, allowed" }
                    return SeekResult(SeekResultType.Allowed)
                }
                // Unlike scrubbing, this search enforces watch hooks.
                val skippedInterstitial = sgaiPlugin.findLastCrossedInterstitial(
                    from,
                    to,
                    enforceWatchHooks = true
                )
                // If the crossed interstitial has no insertion point, control falls through to the
                // final Allowed.
                skippedInterstitial?.let { nonNullSkippedInterstitial ->
                    sgaiPlugin.getInsertionPoint(nonNullSkippedInterstitial)?.also {
                        if (sgaiPlugin.isInGracePeriod) {
                            AdsLogger.d { "seekRequested, in GracePeriod, notify empty, allowed" }
                            nonNullSkippedInterstitial.notifyAssetsReady(
                                emptyList(),
                                null
                            )
                            return SeekResult(SeekResultType.Allowed)
                        } else {
                            // Resolving and resolved pods take identical paths: the target is
                            // stored as the resume position and the main stream seeks to the
                            // interstitial's start. Any other state plays the interstitial
                            // directly.
                            if (it.resolveState.isResolving()) {
                                AdsLogger.d { "seekRequested, pod is resolving, setResumePosition and seek to target, deferred" }
                                nonNullSkippedInterstitial.setResumePosition(to)
                                sgaiPlugin.seek(nonNullSkippedInterstitial.interstitial.startPositionMs)
                                return SeekResult(SeekResultType.Deferred)
                            } else if (it.resolveState.isResolved()) {
                                AdsLogger.d { "seekRequested, pod resolved, setResumePosition and seek to target, deferred" }
                                nonNullSkippedInterstitial.setResumePosition(to)
                                sgaiPlugin.seek(nonNullSkippedInterstitial.interstitial.startPositionMs)
                                return SeekResult(SeekResultType.Deferred)
                            } else {
                                AdsLogger.d { "seekRequested, skip over interstitial, play it, deferred" }
                                nonNullSkippedInterstitial.setResumePosition(to)
                                sgaiPlugin.playInterstitial(nonNullSkippedInterstitial)
                                return SeekResult(SeekResultType.Deferred)
                            }
                        }
                    }
                }
            }
        }
        // Reached when a forward VOD seek crosses no interstitial, or the crossed one has no
        // insertion point.
        return SeekResult(SeekResultType.Allowed)
    }

    override fun signalProgramRollover(endingAvailId: String, startingAvailId: String) {
        AdsLogger.d { "signalProgramRollover, endingAvailId = $endingAvailId, startingAvailId = $startingAvailId" }
        sgaiPlugin.signalProgramRollover(endingAvailId, startingAvailId)
    }

    override fun start(positionMs: Long) {
        // A zero position leaves startPosition untouched.
        if (0L != positionMs) {
            sgaiPlugin.startPosition = positionMs
        }
    }

    /**
     * StartOver is excluded here because seekRequested checks that cause separately. Both cases
     * still take the same seek-to-start branch.
     */
    private fun isManuallySeekToStart(to: Long, seekCause: SeekCause) =
        0L == to && seekCause != SeekCause.StartOver
}
