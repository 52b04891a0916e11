/*
 * Routes commands from the web app: only openShareSheet is acted on, by parsing its JSON payload
 * into a ShareResponse and passing it to ShareBrain. Any other command is ignored.
 */
package com.evtetec.cuento.webapp.share

import com.evtetec.cuento.webapp.share.model.ShareResponse
import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks

internal class ShareCallbacks(
    private val shareBrain: ShareBrain,
    private val jsonParser: JsonParser
) : WebAppCallbacks {
    override fun processCommand(command: String, payload: String) {
        when (command) {
            COMMAND_OPEN_SHARE_SHEET -> {
                val response = jsonParser.parse<ShareResponse>(payload)
                // If the parser returns null for the payload, no share sheet is opened.
                response?.let { shareBrain.openShareSheet(it) }
            }
        }
    }
}
