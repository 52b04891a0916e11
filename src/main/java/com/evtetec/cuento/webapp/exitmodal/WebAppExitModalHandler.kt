package com.evtetec.cuento.webapp.exitmodal

/**
 * Lets the hosting application define how exit modal actions are handled.
 */
interface WebAppExitModalHandler {
    /**
     * Called with the url taken from the web app's exit modal command.
     */
    fun openEspnBetSheet(url: String)
}
