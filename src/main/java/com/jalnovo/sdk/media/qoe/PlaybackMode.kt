/*
 * Lists the playback screen modes. pipInApp is read and written as "pip-inapp".
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.Json

enum class PlaybackMode {
    fullScreen,
    partScreen,
    pip,
    @Json(name = "pip-inapp") pipInApp,
    windowed,
}
