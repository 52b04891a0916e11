/*
 * Product kinds; the @Json names make Moshi read and write them as "Live" and "VOD" instead of the
 * constant names.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class ProductType {
    @Json(name = "Live")
    live,
    @Json(name = "VOD")
    vod,
}
