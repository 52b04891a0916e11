package com.solrotix.fantasy.activity.browser.view

/**
 * Records why the web browser reloaded: a callback, or a missing finish-load signal.
 */
enum class WebBrowserReloadReason {
    CALLBACK_RELOAD,
    APP_WRAP_DID_FINISH_LOAD_MISSING,
    JAVASCRIPT_DID_FINISH_LOAD_MISSING
}
