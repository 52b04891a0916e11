/*
 * Reasons attached to a fallback reload and to slow startup telemetry.
 */
package com.solrotix.fantasy.activity.browser.view

enum class LoadFallbackReason {
    CALLBACK_RELOAD,
    APP_WRAP_DID_FINISH_LOAD_MISSING,
    JAVASCRIPT_DID_FINISH_LOAD_MISSING,
}
