/*
 * Publishes the latest interstitial controller and playback session, each wrapped in a weak
 * reference, so consumers can subscribe at any time and still get the current one.
 */
package com.evtetec.dmp.sgai.amp

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import java.lang.ref.WeakReference

class AMPProvider {

    /**
     * A behavior processor replays its last value to late subscribers, but the weak reference may
     * already be cleared when read.
     */
    private val interstitialStream = BehaviorProcessor.create<WeakReference<InterstitialController>>()
    val interstitialController: Flowable<WeakReference<InterstitialController>>
        get() = interstitialStream

    private val sessionStream = BehaviorProcessor.create<WeakReference<PlaybackSession>>()
    val playbackSession: Flowable<WeakReference<PlaybackSession>>
        get() = sessionStream

    fun provideInterstitialController(controller: InterstitialController) {
        interstitialStream.onNext(WeakReference(controller))
    }

    fun providePlaybackSession(session: PlaybackSession) {
        sessionStream.onNext(WeakReference(session))
    }
}
