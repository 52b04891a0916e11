package com.evtetec.dmp.sgai.amp

import io.reactivex.Flowable

import java.lang.ref.WeakReference

class AMPProvider {

    /**
     * The controller is wrapped in a WeakReference, so holding it in the stream does not keep the
     * controller alive; subscribers must check for null.
     */
    private val interstitialStream = io.reactivex.processors.a<WeakReference<InterstitialController>>()
    val interstitialController: Flowable<WeakReference<InterstitialController>>
        get() = interstitialStream

    private val sessionStream = io.reactivex.processors.a<WeakReference<PlaybackSession>>()
    val playbackSession: Flowable<WeakReference<PlaybackSession>>
        get() = sessionStream

    /**
     * Each call pushes a new weak reference into the stream.
     */
    fun provideInterstitialController(controller: InterstitialController) {
        interstitialStream.r(WeakReference(controller))
    }

    fun providePlaybackSession(session: PlaybackSession) {
        sessionStream.r(WeakReference(session))
    }
}
