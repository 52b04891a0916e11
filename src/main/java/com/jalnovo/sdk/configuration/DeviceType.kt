/*
 * Lists supported device kinds; toString gives each constant's JSON wire name instead of its
 * Kotlin name.
 */
package com.jalnovo.sdk.configuration

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class DeviceType {
    @Json(name = "phone")
    PHONE,

    @Json(name = "tablet")
    TABLET,

    @Json(name = "tv")
    TV,

    @Json(name = "realitydevice")
    REALITY_DEVICE,

    @Json(name = "automotive")
    AUTOMOTIVE;

    fun getJsonValue(): String {
        return DeviceType::class.java.getField(name).getAnnotation(Json::class.java).name
    }

    override fun toString(): String {
        return getJsonValue()
    }
}
