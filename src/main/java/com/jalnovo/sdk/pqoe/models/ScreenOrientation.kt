package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

/**
 * The device orientation reported with heartbeats; unknown when neither landscape nor portrait can be told.
 */
@Keep
enum class ScreenOrientation {
    landscape,
    portrait,
    unknown,
}
