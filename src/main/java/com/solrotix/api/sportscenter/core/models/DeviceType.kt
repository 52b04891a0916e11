/*
 * Lists device kinds with the lowercase JSON string for each, including "unknown" for UNKNOWN.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeviceType {
    @Json(name = "unknown") UNKNOWN,
    @Json(name = "desktop") DESKTOP,
    @Json(name = "ipad") IPAD,
    @Json(name = "settop") SETTOP,
    @Json(name = "handset") HANDSET,
    @Json(name = "tablet") TABLET,
    @Json(name = "iphone") IPHONE,
    @Json(name = "android") ANDROID,
}
