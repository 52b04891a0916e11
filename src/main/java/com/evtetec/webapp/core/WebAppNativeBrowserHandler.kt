package com.evtetec.webapp.core

/**
 * Opens a URL in a native browser outside of the WebApp.
 */
interface WebAppNativeBrowserHandler {
    /**
     * Implementations open the URL outside the WebApp, in a native browser.
     */
    fun openNativeBrowser(url: String)
}
