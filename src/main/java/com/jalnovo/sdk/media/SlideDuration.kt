/*
 * Maps two constants to the JSON strings 15_MIN and 4_HOUR through Moshi.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
public enum class SlideDuration {

    @Json(name = "15_MIN")
    FIFTEEN,

    @Json(name = "4_HOUR")
    FOURHOUR
}
