/*
 * Connection types; through Moshi, the three cellular constants read and write as "3g", "4g" and
 * "5g", and the rest use their own names.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class NetworkType {

    @Json(name = "3g") cellular3g,

    @Json(name = "4g") cellular4g,

    @Json(name = "5g") cellular5g,

    ethernet,

    unknown,

    wifi;
}
