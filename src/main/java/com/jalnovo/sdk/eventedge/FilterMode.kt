/*
 * Filter modes, which Moshi writes and reads as the URN strings in their @Json names.
 */
package com.jalnovo.sdk.eventedge

import com.squareup.moshi.Json

/**
 * The mode for subscription messages.
 */
enum class FilterMode {
    @Json(name = "urn:dss:transport:edge:event:filter:subscribe")
    subscribe,
    @Json(name = "urn:dss:transport:edge:event:filter:unsubscribe")
    unsubscribe;
}
