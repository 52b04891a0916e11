package com.evtetec.webapp.core.engine

/**
 * Reasons the web application may need to be reloaded
 */
enum class WebAppReloadReason {
    /**
     * Each value names one cause that can lead to the web application being reloaded.
     */
    WEB_APP_READY_MISSING, INTERNET_CONNECTIVITY, ONE_ID_INITIALIZATION, INITIALIZATION_FAILED
}
