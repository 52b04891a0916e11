package com.evtetec.webapp.core.engine

sealed class FireWebViewEvent {
    /**
     *  The web app has loaded
     */
    object PageLoaded : FireWebViewEvent()
    /**
     *  The page has finished loading
     */
    object PageFinished : FireWebViewEvent()
    /**
     *  Starting Page load from web view.
     */
    object PageStarted : FireWebViewEvent()
    /**
     *  Closes the web app and starts the native experience
     */
    object CloseWebApp : FireWebViewEvent()
    /**
     *  Close native app. If web app is open, close it too.
     */
    object CloseNativeApp : FireWebViewEvent()
    /**
     *  Restarts the web app
     */
    object RestartWebApp : FireWebViewEvent()
    /**
     *  Start specified url in system browser
     */
    data class StartSystemBrowser(val url: String) : FireWebViewEvent()
    /**
     * The pattern is passed through unchanged, as given by the sender.
     */
    data class PerformHapticFeedback(val pattern: Int) : FireWebViewEvent()
    object NoOp : FireWebViewEvent()
    object MarkStale : FireWebViewEvent()
    object Reload : FireWebViewEvent()
    object RestartPageLoadTimeout : FireWebViewEvent()
    data class LoadUrl(val url: String) : FireWebViewEvent()
    data class ToggleSleepTimer(val sleepTimerEnabled: Boolean) : FireWebViewEvent()
    /**
     * The reason is required, and the message defaults to null when no detail is available.
     */
    data class PageLoadError(val errorMessage: String? = null, val reason: WebAppReloadReason) : FireWebViewEvent()
}
