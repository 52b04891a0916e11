/*
 * Builds the callback packets that open the paywall, subscriptions, or subscriptions support, and
 * each one forwards to PaywallEspnBrain. The open-paywall packet parses its payload into
 * PaywallEspnResponse with the web app's Moshi instance and passes the tag on. The other two
 * ignore their payload entirely. The companion holds the three command names as constants.
 */
package com.evtetec.cuento.webapp.paywall.espn.injection

import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain
import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnResponse
import com.evtetec.log.DevLog
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.engine.callbacks.CallbackPacket
import com.evtetec.webapp.core.engine.callbacks.CallbackUsage
import com.evtetec.webapp.core.injection.WebAppSubcomponent
import java.io.IOException

class PaywallEspnCallbacksModule {

    companion object {
        const val COMMAND_OPEN_PAYWALL_ESPN = "openPaywallEspn"
        const val COMMAND_OPEN_SUBSCRIPTIONS_ESPN = "openSubscriptionsEspn"
        const val COMMAND_OPEN_SUBSCRIPTIONS_SUPPORT_ESPN = "openSubscriptionsSupportEspn"
    }

    fun provideOpenPaywallCallback(paywallEspnBrain: PaywallEspnBrain, webAppSubcomponent: WebAppSubcomponent): CallbackPacket {
        return object : CallbackPacket(1, CallbackUsage.CONSTANT) {
            override fun invoke(payload: String) {
                val jsonParser: JsonParser = webAppSubcomponent.jsonParser
                // If the payload is malformed, the IOException is logged to analytics and to the
                // dev log and becomes null, so the callback does not abort.
                val paywallEspnResponseJson = try {
                    jsonParser.moshi.adapter(PaywallEspnResponse::class.java).fromJson(payload)
                } catch (e: IOException) {
                    jsonParser.analyticsLogger.logEvent(
                        ErrorEvent("Failed to parse JSON for class ${PaywallEspnResponse::class.java}", e)
                    )
                    DevLog.error("Failed to parse JSON for class ${PaywallEspnResponse::class.java}")
                    null
                }

                // A failed parse, a literal JSON null payload, or a missing "tag" all reach
                // openPaywallEspn as null, so the paywall is still requested.
                val tag = paywallEspnResponseJson?.tag
                paywallEspnBrain.openPaywallEspn(tag)
            }
        }
    }

    fun provideOpenSubscriptionsCallback(paywallEspnBrain: PaywallEspnBrain): CallbackPacket {
        return object : CallbackPacket(1, CallbackUsage.CONSTANT) {
            override fun invoke(payload: String) {
                // Any payload, including an empty one, triggers the same call.
                paywallEspnBrain.openSubscriptionsEspn()
            }
        }
    }

    fun provideOpenSubscriptionsSupportCallback(paywallEspnBrain: PaywallEspnBrain): CallbackPacket {
        return object : CallbackPacket(1, CallbackUsage.CONSTANT) {
            override fun invoke(payload: String) {
                paywallEspnBrain.openSubscriptionsSupportEspn()
            }
        }
    }
}
