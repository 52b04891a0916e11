package com.evtetec.cuento.webapp.exitmodal

import com.evtetec.cuento.webapp.exitmodal.model.WebsiteResponse
import com.evtetec.log.DevLog
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import java.io.IOException

/**
 * Handles exit modal commands sent from the web app and forwards them to [ExitModalBrain].
 */
class ExitModalCallbacks(
    private val exitModalBrain: ExitModalBrain,
    private val jsonParser: JsonParser
): WebAppCallbacks {

    /**
     * Unknown commands are ignored quietly, so the web app receives no error for them.
     */
    override fun processCommand(command: String, payload: String) {
        when (command) {
            COMMAND_EXIT_MODAL_BETTING -> {
                // If parsing yields null or the url is null, nothing opens and no error is raised.
                jsonParser.parse<WebsiteResponse>(payload)?.url?.let{
                    exitModalBrain.openEspnBetSheet(it)
                }
            }
            else -> {
                // do nothing, command not supported
            }
        }
    }
}
