/*
 * Pushes paywall state to the web app through the inherited publishVariable: entitlements go out
 * as a JSON array, and the closed tag is wrapped as {"tag": value}.
 */
package com.evtetec.cuento.webapp.paywall.espn

import com.evtetec.webapp.core.engine.commands.WebAppCommands
import org.json.JSONArray
import org.json.JSONObject

class PaywallEspnCommands : WebAppCommands() {

    fun publishEntitlements(entitlements: Set<String>) {
        publishVariable("entitlements", JSONArray(entitlements))
    }

    fun publishPaywallTag(paywallTag: String) {
        val json = JSONObject().put("tag", paywallTag)
        publishVariable("paywallClosedTag", json)
    }
}
