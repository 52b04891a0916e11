package com.solrotix.fantasy.activity.browser.view

import org.json.JSONArray
import org.json.JSONObject

/**
 * Collects entitlement updates from [CincoWebEngine.sessionEntitlements] and forwards each set to
 * the web layer: it is written to `AppWrap.entitlements` and then published as an "entitlements" event.
 */
private suspend fun CincoWebEngine.subscribeToEntitlementUpdates() {
    // collect suspends for as long as the flow stays active, so this call returns only once the
    // flow completes or the coroutine is cancelled.
    sessionEntitlements.entitlementsFlow
        .collect { entitlements ->
            evaluateJavascript("AppWrap.entitlements = \"${JSONArray(entitlements)}\"")
            val json = JSONObject()
                .put("entitlements", JSONArray(entitlements))
                .toString()
            evaluateJavascript("AppWrap.publish(\"entitlements\",$json)")
        }
}
