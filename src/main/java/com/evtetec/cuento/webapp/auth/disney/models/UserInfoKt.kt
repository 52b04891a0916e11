@file:JvmName("UserInfoKt")

package com.evtetec.cuento.webapp.auth.disney.models

import org.json.JSONArray
import org.json.JSONObject

/**
 * Extension to convert a [UserInfo] to a JSON object
 * @return a JSONObject representation of the [UserInfo]
 */
fun UserInfo.toJsonObject(): JSONObject {
    return JSONObject().apply {
        put("swid", swid)
        put("email", email)
        put("region", region)
        put("displayName", displayName)
        put("zip", zip)
        // The JSON key is "marketing", not "marketingItems"; an empty list becomes an empty array.
        put("marketing", JSONArray(marketingItems))
    }
}
