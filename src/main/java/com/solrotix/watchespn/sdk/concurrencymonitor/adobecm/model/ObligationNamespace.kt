/*
 * Each constant's JSON name and its namespace property hold the same string, so code can read it
 * directly.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model

import com.squareup.moshi.Json

internal enum class ObligationNamespace(val namespace: String) {
    @Json(name = "adobe.primetime.cm") CM("adobe.primetime.cm"),
    @Json(name = "adobe.primetime.authentication") AUTHENTICATION("adobe.primetime.authentication")
}
