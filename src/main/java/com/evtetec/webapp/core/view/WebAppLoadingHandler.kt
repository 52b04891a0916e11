package com.evtetec.webapp.core.view

/**
 * This interface delegates handling on when a web app should be shown because its loading has finished.
 */
public interface WebAppLoadingHandler {
    /**
     * Notifies the WebApp that loading has finished and it should display itself.
     */
    public fun endLoading()
}
