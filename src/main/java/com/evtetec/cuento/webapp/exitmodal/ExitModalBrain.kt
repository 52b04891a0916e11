package com.evtetec.cuento.webapp.exitmodal

import com.evtetec.webapp.core.engine.brains.WebAppBrain

/**
 * Brain that forwards exit modal actions to the host's [WebAppExitModalHandler].
 */
class ExitModalBrain(private val exitModalHandler: WebAppExitModalHandler) : WebAppBrain() {
    /**
     * Passes the url on unchanged; the host handler decides how to open it.
     */
    fun openEspnBetSheet(url: String) {
        exitModalHandler.openEspnBetSheet(url)
    }
}
