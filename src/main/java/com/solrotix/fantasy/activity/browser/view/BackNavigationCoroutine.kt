/*
 * Emits a page error on the engine's action stream instead of navigating back.
 */
package com.solrotix.fantasy.activity.browser.view

class BackNavigationCoroutine(private val engine: CincoWebEngine) {
    fun run() = engine.actions.onNext(BrowserAction.PageError)
}
