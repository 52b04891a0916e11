/*
 * Maps the lowercase JSON strings refresh and logout to these constants.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model

import com.squareup.moshi.Json

internal enum class ObligationAction {
    @Json(name = "refresh") REFRESH,
    @Json(name = "logout") LOGOUT
}
