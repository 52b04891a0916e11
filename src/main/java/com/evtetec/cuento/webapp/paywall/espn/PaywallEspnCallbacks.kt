/*
 * Routes web-app commands to the paywall brain: processCommand matches the command string against
 * three constants and forwards two of them directly. For the paywall command, openPaywallEspn
 * decodes the JSON payload with the parser's Moshi adapter and hands only its tag onward.
 */
package com.evtetec.cuento.webapp.paywall.espn

import com.evtetec.log.DevLog
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import java.io.IOException

const val COMMAND_OPEN_SUBSCRIPTIONS_ESPN = "openSubscriptionsEspn"
const val COMMAND_OPEN_SUBSCRIPTIONS_SUPPORT_ESPN = "openSubscriptionsSupportEspn"
const val COMMAND_OPEN_PAYWALL_ESPN = "openPaywallEspn"

class PaywallEspnCallbacks(
    private val paywallEspnBrain: PaywallEspnBrain,
    private val jsonParser: JsonParser
) : WebAppCallbacks {

    override fun processCommand(command: String, payload: String) {
        // Commands matching none of the three constants fall through the when and are ignored, and
        // only the paywall command reads the payload.
        when (command) {
            COMMAND_OPEN_SUBSCRIPTIONS_ESPN -> paywallEspnBrain.openSubscriptionsEspn()
            COMMAND_OPEN_SUBSCRIPTIONS_SUPPORT_ESPN -> paywallEspnBrain.openSubscriptionsSupportEspn()
            COMMAND_OPEN_PAYWALL_ESPN -> openPaywallEspn(payload)
        }
    }

    private fun openPaywallEspn(payload: String) {
        // A payload that can't be parsed is reported and treated as having no tag.
        val response = try {
            jsonParser.moshi.adapter(PaywallEspnResponse::class.java).fromJson(payload)
        } catch (e: IOException) {
            jsonParser.analyticsLogger.logEvent(
                ErrorEvent("Failed to parse JSON for class ${PaywallEspnResponse::class.java}", e)
            )
            DevLog.error("Failed to parse JSON for class ${PaywallEspnResponse::class.java}")
            null
        }
        // Besides a parse failure, the tag is also null when fromJson itself returns null, as it
        // does for a payload of "null".
        paywallEspnBrain.openPaywallEspn(response?.tag)
    }
}
