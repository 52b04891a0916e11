/*
 * Player display modes, kept from shrinking; Moshi serializes pipInApp as "pip-inapp".
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class PlaybackMode {
    fullScreen,
    partScreen,
    pip,
    @Json(name = "pip-inapp")
    pipInApp,
    windowed,
}
