package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

/**
* The type of a heartbeat sample.
*/
@Keep
enum class HeartbeatSampleType {

    periodic,

    responsive,

    state,

    user
}
