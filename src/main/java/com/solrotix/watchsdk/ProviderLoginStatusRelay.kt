package com.solrotix.watchsdk

import com.jakewharton.rxrelay2.PublishRelay
import com.solrotix.watchsdk.data.ProviderLoginStatus
import io.reactivex.Observable

/**
 * Passes TV-provider sign-in and sign-out statuses from the screens where they happen (the provider
 * picker, the account info screen) to the screens that react to them, such as the browser. Only
 * statuses published after a subscriber joins reach it.
 */
class ProviderLoginStatusRelay {
    private val relay = PublishRelay.create<ProviderLoginStatus>()

    fun accept(status: ProviderLoginStatus) {
        relay.accept(status)
    }

    fun publish(status: ProviderLoginStatus) {
        accept(status)
    }

    fun events(): Observable<ProviderLoginStatus> = relay.hide()
}
