package com.solrotix.fantasy.activity.browser.view

import io.reactivex.Observer

/**
 * Turns the web app's boot and registration callbacks into events for the app: the app wrap
 * finishing gives AppReady, the web app's JavaScript finishing gives ContentReady, and a
 * registration reported by the web app gives Registration.
 */
class WebViewLifecycleNotifier(private val events: Observer<CincoEvent>) {

    fun notifyAppWrapDidFinishLoad() {
        events.onNext(CincoEvent.AppReady)
    }

    fun notifyJavaScriptDidFinishLoad() {
        events.onNext(CincoEvent.ContentReady)
    }

    fun notifyRegistration() {
        events.onNext(CincoEvent.Registration)
    }
}
