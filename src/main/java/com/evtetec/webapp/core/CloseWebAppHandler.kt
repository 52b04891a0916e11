package com.evtetec.webapp.core

/**
 * Interface for the ability to close or hide a WebApp.
 */
interface CloseWebAppHandler {
    /**
     * Implementations receive the fragment tag identifying which WebApp to hide or remove.
     */
    fun hide(fragmentTag: String)
    fun remove(fragmentTag: String)
}
