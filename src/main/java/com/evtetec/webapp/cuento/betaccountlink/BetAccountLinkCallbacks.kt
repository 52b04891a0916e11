/*
 * Handles web app commands that open the bet account link or unlink page. The payload is parsed
 * into a WebsiteResponse first. The command is matched against the two known names and forwarded
 * to BetAccountLinkBrain only when that parse yields a url.
 */
package com.evtetec.webapp.cuento.betaccountlink

import com.evtetec.log.DevLog
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.cuento.betaccountlink.injection.COMMAND_OPEN_BET_ACCOUNT_LINK
import com.evtetec.webapp.cuento.betaccountlink.injection.COMMAND_OPEN_BET_ACCOUNT_UNLINK
import com.evtetec.webapp.cuento.betaccountlink.model.WebsiteResponse

import java.io.IOException

class BetAccountLinkCallbacks(
    private val betAccountLinkBrain: BetAccountLinkBrain,
    private val jsonParser: JsonParser
) : WebAppCallbacks {

    /**
     * Returns null when parsing throws IOException, after logging the failure both to analytics
     * and to DevLog, and also when Moshi reads a JSON null.
     */
    private fun extractUrl(payload: String): String? {
        val response = try {
            jsonParser.moshi.adapter(WebsiteResponse::class.java).fromJson(payload)
        } catch (e: IOException) {
            jsonParser.analyticsLogger.logEvent(
                ErrorEvent("Failed to parse JSON for class ${WebsiteResponse::class.java}", e)
            )
            DevLog.error("Failed to parse JSON for class ${WebsiteResponse::class.java}")
            null
        }
        return response?.url
    }

    /**
     * Parsing runs before the command is checked, so a bad payload is logged even for a command
     * this class then ignores. Unrecognised commands and missing urls do nothing.
     */
    override fun processCommand(command: String, payload: String) {
        val url = extractUrl(payload)
        if (url != null) {
            when (command) {
                COMMAND_OPEN_BET_ACCOUNT_LINK -> betAccountLinkBrain.openBetAccountLink(url)
                COMMAND_OPEN_BET_ACCOUNT_UNLINK -> betAccountLinkBrain.openBetAccountUnlink(url)
            }
        }
    }
}
