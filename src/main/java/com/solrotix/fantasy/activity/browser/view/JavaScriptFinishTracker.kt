package com.solrotix.fantasy.activity.browser.view

import com.evtetec.log.android.performance.StartupPerformanceMeasurement

/**
 * Records the startup timing once the page reports that its JavaScript finished loading.
 */
class JavaScriptFinishTracker(private val engine: CincoWebEngine) : (BrowserAction) -> Unit {
    override fun invoke(action: BrowserAction) {
        // Every other action is ignored.
        if (engine.matches(action, BrowserAction.JavaScriptDidFinishLoad)) {
            // Stop comes before start, so the JavaScript-finish span ends exactly where the splash
            // animation span begins.
            StartupPerformanceMeasurement.stop("cincoJavaScriptFinish")
            StartupPerformanceMeasurement.start("splashCompletedAnimation")
        }
    }
}
