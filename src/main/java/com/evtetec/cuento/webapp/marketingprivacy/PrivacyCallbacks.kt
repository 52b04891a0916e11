/*
 * Routes web app commands to PrivacyBrain; only the do-not-sell form command is acted on, and
 * payloads are ignored.
 */
package com.evtetec.cuento.webapp.marketingprivacy

import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks

internal class PrivacyCallbacks(
    private val privacyBrain: PrivacyBrain
) : WebAppCallbacks {

    override fun processCommand(command: String, payload: String) {
        if (command == COMMAND_OPEN_DO_NOT_SELL_FORM) {
            privacyBrain.openDoNotSellForm()
        }
    }
}
