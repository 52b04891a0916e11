package com.solrotix.fantasy.activity.browser.view

/**
 * Why the web browser reloaded: a callback, or a missing finish-load signal. The same enum as
 * LoadFallbackReason, which carries it into the reload actions and the slow-startup telemetry.
 */
typealias WebBrowserReloadReason = LoadFallbackReason
