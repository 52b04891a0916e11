/*
 * Carries debug readings from the player to whoever watches them. Each setter pushes a value, with
 * a log entry, into its own BehaviorSubject. The matching on… method hands that same subject out
 * through the factory's prepareObservable. Because the subjects are BehaviorSubjects, a late
 * subscriber first gets the latest value already set and then each later one.
 */
package com.fentatia.player.util

import com.fentatia.player.DetachableObservableFactory
import com.fentatia.player.onNextLogged

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import kotlin.Pair

class DebugEvents(private val factory: DetachableObservableFactory) {
    /**
     * Holds no value until the first videoBufferCounterOutOfSync call, so subscribers receive
     * nothing before then.
     */
    private val videoBufferCounterOutOfSync = BehaviorSubject.create<Double>()
    private val audioBufferCounterOutOfSync = BehaviorSubject.create<Double>()
    private val overlayStringExtraSubject = BehaviorSubject.create<String>()
    private val videoFrameProcessingOffsetSubject = BehaviorSubject.create<String>()
    private val decoderRetrySubject = BehaviorSubject.create<Pair<Int, Int>>()

    fun audioBufferCounterOutOfSync(audioSyncCounterDelta: Double) {
        audioBufferCounterOutOfSync.onNextLogged("audioBufferCounterOutOfSync", audioSyncCounterDelta)
    }

    fun decoderRetry(retryCount: Int, maxRetryCount: Int) {
        // Packs both counts into one Pair, retry count first, then the maximum, so decoderRetry(2,
        // 5) emits (2, 5) to onDecoderRetry subscribers.
        decoderRetrySubject.onNextLogged("decoderRetry", retryCount to maxRetryCount)
    }

    fun onAudioBufferCounterOutOfSync(): Observable<Double> = factory.prepareObservable(audioBufferCounterOutOfSync)

    fun onDecoderRetry(): Observable<Pair<Int, Int>> = factory.prepareObservable(decoderRetrySubject)

    fun onOverlayStringExtra(): Observable<String> = factory.prepareObservable(overlayStringExtraSubject)

    fun onVideoBufferCounterOutOfSync(): Observable<Double> = factory.prepareObservable(videoBufferCounterOutOfSync)

    fun onVideoFrameProcessingOffset(): Observable<String> = factory.prepareObservable(videoFrameProcessingOffsetSubject)

    fun overlayStringExtra(extraString: String) {
        overlayStringExtraSubject.onNextLogged("overlayStringExtra", extraString)
    }

    fun videoBufferCounterOutOfSync(videoSyncCounterDelta: Double) {
        videoBufferCounterOutOfSync.onNextLogged("videoBufferCounterOutOfSync", videoSyncCounterDelta)
    }

    fun videoFrameProcessingOffset(processingOffset: String) {
        videoFrameProcessingOffsetSubject.onNextLogged("videoFrameProcessingOffset", processingOffset)
    }
}
