/*
 * Ignores its Long input, sends slow startup telemetry with the APP_WRAP_DID_FINISH_LOAD_MISSING
 * reason, and returns a Reload action with that reason.
 */
package com.solrotix.fantasy.activity.browser.view

import com.solrotix.fantasy.application.telemetry.events.FantasySlowAppStartupEvent

class SlowStartupReporter(private val engine: CincoWebEngine) : (Long) -> BrowserAction {
    override fun invoke(it: Long): BrowserAction {
        val reason = LoadFallbackReason.APP_WRAP_DID_FINISH_LOAD_MISSING
        engine.telemetryChannel.send(FantasySlowAppStartupEvent(reason))
        // The cache is kept, so only the page reloads.
        return BrowserAction.Reload(reason = reason, clearCache = false)
    }
}
