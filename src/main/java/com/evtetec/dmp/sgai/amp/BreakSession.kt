/*
 * Base class for one ad break's lifecycle: subclasses resolve the break's assets, turn them into
 * asset sessions and report start, updates, end, cancellation, resolution and asset results
 * through publish subjects. It also checks whether a playback position lies inside the break.
 */
package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.Break
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.ServerRequest

import io.reactivex.subjects.PublishSubject

abstract class BreakSession {
    abstract var assetSessions: List<AssetSession>?
    abstract var areAssetsReady: Boolean
    abstract val breakData: Break

    /**
     * Each instance owns its own subjects; none replays past events, so listeners must subscribe
     * before the break starts.
     */
    val started = PublishSubject.create<TimelineManager>()
    val updated = PublishSubject.create<Long>()
    val ended = PublishSubject.create<Unit>()
    val canceled = PublishSubject.create<Unit>()
    val assetsReady = PublishSubject.create<ServerRequest>()
    val assetsError = PublishSubject.create<NonFatalPlaybackErrorEventArgs>()
    val beginResolve = PublishSubject.create<Unit>()

    abstract fun skipBreak(prepareForBeaconing: Boolean = false)
    abstract fun endAt(maxDurationMs: Long)
    abstract fun clearAssets()
    abstract var insertionOpportunity: Interstitial?

    abstract fun notifyAssetsError(
        adPodFetchedEventArgs: AdPodFetchedEventArgs,
        nonFatalPlaybackErrorEventArgs: NonFatalPlaybackErrorEventArgs
    )

    /**
     * Takes the resolved assets together with the fetch event data and returns asset sessions
     * built from them.
     */
    abstract fun notifyAssetsReady(
        assets: List<Asset>,
        adPodFetchedEventArgs: AdPodFetchedEventArgs
    ): List<AssetSession>

    abstract fun notifyBeginResolve(aPodRequestedEventArgs: AdPodRequestedEventArgs)

    abstract fun updateInsertionStartingPointIfNeeded(targetStartPositionInPeriod: Long)

    /**
     * Inclusive range check from start to resolved end: for a break from 10000 to 40000 ms, both
     * 10000 and 40000 count as inside, 40001 does not, and a null position gives false.
     */
    fun isPositionWithinBreak(positionMs: Long?): Boolean {
        val end = breakData.resolvedEndPosition()
        val start = breakData.startPositionMs

        return positionMs?.let {
            it in start..end
        } ?: false
    }

    // No-op by default; subclasses may override.
    open fun setPendingSeekTarget(pendingSeekTarget: Long) {}

}
