/*
 * Fetches one pause ad each time playback pauses and publishes the result. onPause cancels any
 * pending fetch and returns early while an ad break is active, pause ads are not allowed, or the
 * grace-period handler reports a grace period. Otherwise it waits leadTimeMs and then requests an
 * ad into a fresh RemotePod. handlePodResolved then publishes the pod on podResolved, keeps it as
 * the current pod if it has no error, and bumps the counter. onPlay, release and updatePlayhead
 * drive the shared GracePeriodHandler.
 */
package com.evtetec.dmp.sgai.pause

import com.evtetec.dmp.sgai.GracePeriodHandler
import com.evtetec.dmp.sgai.ext.orEmpty
import com.evtetec.dmp.sgai.ext.toServerRequest
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.nettype.NetType
import com.evtetec.dmp.sgai.nettype.NetTypeProvider
import com.evtetec.dmp.sgai.service.RemoteAdResolver
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.PodPosition
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class PauseAdController(
    private val pauseUrl: String,
    private val remoteAdResolver: RemoteAdResolver,
    private val netTypeProvider: NetTypeProvider,
    private val leadTimeMs: Long,
    private val gracePeriod: Long,
    private val isPauseAdAllowed: () -> Boolean,
    private val isAdBreakActive: () -> Boolean,
    private val timerScheduler: Scheduler = Schedulers.computation()
) {

    /**
     * Emits once per finished request, even a failed one, because request errors are turned into a
     * pod.
     */
    val podResolved: PublishSubject<PauseAdPodResolved> = PublishSubject.create()

    val pauseGracePeriodHandler = GracePeriodHandler(gracePeriod)
    private var fetchDisposable: Disposable? = null

    /**
     * One-based pod number, passed to RemotePod and raised after every resolved pod; for example,
     * the first pause yields pod 1 and the next yields pod 2.
     */
    internal var pauseAdCount = 1
    /**
     * Set only for error-free pods; cleared by onPlay and release.
     */
    var currentPauseAdPod: PauseAdPodState? = null

    val pauseAdPodRequested: PublishSubject<AdPodRequestedEventArgs> = PublishSubject.create()

    init {
        pauseGracePeriodHandler.activate()
    }

    fun cancel() {
        fetchDisposable?.dispose()
        fetchDisposable = null
    }

    fun onPause() {
        AdsLogger.d { "PauseAdController onPause" }

        // Cancelling first means a repeated pause, or one rejected by the checks below, never
        // leaves an earlier timer or request running.
        cancel()

        if (isAdBreakActive()) {
            return
        }

        if (!isPauseAdAllowed()) {
            return
        }

        if (pauseGracePeriodHandler.isInGracePeriod()) {
            return
        }

        // Captured at pause time, so the server-request info uses this type even if the network
        // changes during the lead time.
        val netType = netTypeProvider.netType

        // If cancel runs before this timer fires, no request is made at all.
        val pauseAdDelaySingle: Single<Long> =
            Single.timer(leadTimeMs, TimeUnit.MILLISECONDS, timerScheduler)

        fetchDisposable = pauseAdDelaySingle
            .flatMap { requestPauseAdSingle(netType, it) }
            .subscribe(
                { handlePodResolved(it) },
                { logChainError(it) }
            )
    }

    fun onPlay() {
        AdsLogger.d { "PauseAdController onPlay" }

        cancel()

        // Only a stored, error-free pod re-arms the grace period; failed or still-pending fetches
        // do not.
        if (currentPauseAdPod != null) {
            currentPauseAdPod = null

            pauseGracePeriodHandler.activate()
        }
    }

    private fun logChainError(throwable: Throwable) {
        AdsLogger.e(throwable) { "PauseAdController: unexpected pause ad chain error" }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun requestPauseAdSingle(netType: NetType, timerTick: Long): Single<RemotePod> {
        AdsLogger.d { "PauseAdController: requesting pause ad" }

        // Created before the request so the success and error paths fill the same object.
        val pod = RemotePod(pauseAdCount)
        val pauseAdRequest = remoteAdResolver.requestPauseAd(pauseUrl)

        // Fires on subscription, which happens only after the lead-time timer has elapsed.
        return pauseAdRequest.doOnSubscribe { disposable: Disposable ->
            pauseAdPodRequested.onNext(
                AdPodRequestedEventArgs(
                    AdInsertionType.pause,
                    AdPodPlacement(pod.midRollIndex, PodPosition.midroll)
                )
            )
        }.doOnEvent { remotePod, throwable ->
            if (throwable != null) {
                AdsLogger.e { "Pause ads resolve error: $throwable" }
                // Records the error on the pod, along with request info built from the same
                // throwable.
                pod.onError(throwable, pauseAdRequest.info().toServerRequest(netType, throwable))
            } else if (remotePod != null) {
                pod.onResolved(
                    remotePod.assets,
                    pauseAdRequest.info().toServerRequest(netType),
                    remotePod.trackings,
                    remotePod.durationMS
                )
            }
        }.map {
            // The resolver's pod is dropped; the local pod filled in doOnEvent is returned
            // instead.
            pod
        }.onErrorResumeNext {
            // Turns any request failure into the error-carrying pod, so logChainError only sees
            // failures raised outside this Single.
            Single.just(pod)
        }
    }

    private fun handlePodResolved(pod: RemotePod) {
        // Only the first asset's interactive ad is used, and it is always re-indexed to group 0,
        // index 0.
        val pauseAd = pod.assets.firstOrNull()?.interactiveAd

        pauseAd?.groupIndex = 0
        pauseAd?.index = 0

        when {
            pod.error != null -> {
                // errors were already logged when the request failed
            }
            pauseAd != null -> {
                AdsLogger.d { "PauseAdController: pause ad response received $pauseAd" }
            }

            else -> {
                AdsLogger.w { "PauseAdController: pause ad response unexpected" }
            }
        }

        val pauseAdPodState = PauseAdPodState(
            "pause-ad-${UUID.randomUUID()}", pod
        )

        val pauseAdResolved = PauseAdPodResolved(
            pauseAdPod = pauseAdPodState,
            interactiveAd = pauseAd,
            adPodFetchedEventArgs = pod.toPauseAdFetchedEventArgs()
        )

        // Failed pods are still published below but never become the current pod.
        if (pod.error == null) {
            currentPauseAdPod = pauseAdPodState
        }

        podResolved.onNext(pauseAdResolved)

        // Raised for failed pods too, so the next request always gets a new index.
        pauseAdCount++
    }

    fun release() {
        cancel()
        currentPauseAdPod = null
        pauseAdCount = 1

        // Uses reset here, whereas construction and onPlay call activate.
        pauseGracePeriodHandler.reset()
    }

    fun updatePlayhead(newPositionMs: Long) {
        pauseGracePeriodHandler.update(newPositionMs)
    }
}

/**
 * Builds the fetched event from the filled pod, with podOrder equal to the counter value at
 * request time. A missing server request falls back to orEmpty.
 */
private fun RemotePod.toPauseAdFetchedEventArgs(): AdPodFetchedEventArgs =
    AdPodFetchedEventArgs(
        adPodData = AdPodData(durationMS = durationMS.toInt(), assetsSize = assets.size),
        adPodPlacement = AdPodPlacement(podOrder = midRollIndex, podPosition = PodPosition.midroll),
        adServerRequest = serverRequest.orEmpty(),
        adInsertionType = AdInsertionType.pause,
    )
