/*
 * Describes the lifecycle of one interstitial: its assets are resolved, reported ready or failed,
 * then played, and the interstitial may be cut short or canceled. notifyBeginResolve,
 * notifyAssetsReady and notifyAssetsError are the inputs as the ad pod request progresses. The
 * PublishSubjects below are the outputs observers subscribe to.
 */
package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.InterstitialTimelineManager
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.ServerRequest
import io.reactivex.subjects.PublishSubject

abstract class InterstitialSession {
    abstract val interstitial: Interstitial
    abstract var isEnabled: Boolean
    abstract var assetSessions: List<AssetSession>?
    abstract var areAssetsReady: Boolean
    abstract fun setResumePosition(resumePositionMs: Long)
    abstract fun clearAssets()
    /**
     * Takes both a cap on the duration and the main-content position to resume at.
     */
    abstract fun endAt(maxDurationMs: Long, resumePositionMs: Long)
    abstract fun notifyAssetsReady(assets: List<Asset>, adPodFetchedEventArgs: AdPodFetchedEventArgs?): List<AssetSession>
    abstract fun notifyAssetsError(adPodFetchedEventArgs: AdPodFetchedEventArgs, nonFatalPlaybackErrorEventArgs: NonFatalPlaybackErrorEventArgs)
    abstract fun notifyBeginResolve(adPodRequestedEventArgs: AdPodRequestedEventArgs)
    /**
     * started and countdownStarted hand subscribers an InterstitialTimelineManager, while ended,
     * canceled and countdownEnded carry only Unit.
     */
    val started = PublishSubject.create<InterstitialTimelineManager>()
    val ended = PublishSubject.create<Unit>()
    val canceled = PublishSubject.create<Unit>()
    val assetsReady = PublishSubject.create<ServerRequest>()
    val assetsError = PublishSubject.create<NonFatalPlaybackErrorEventArgs>()
    val isEnabledChanged = PublishSubject.create<Unit>()
    val beginResolve = PublishSubject.create<Unit>()
    val countdownStarted = PublishSubject.create<InterstitialTimelineManager>()
    val countdownEnded = PublishSubject.create<Unit>()
}
