/*
 * Hands every provider login status it is invoked with straight to the engine's
 * sendProviderLoginStatus, unchanged.
 */
package com.solrotix.fantasy.activity.browser.view

import com.solrotix.watchsdk.data.ProviderLoginStatus

internal class LoginStatusPublisher(private val engine: CincoWebEngine) : (ProviderLoginStatus) -> Unit {
    override fun invoke(status: ProviderLoginStatus) {
        engine.sendProviderLoginStatus(status)
    }
}
