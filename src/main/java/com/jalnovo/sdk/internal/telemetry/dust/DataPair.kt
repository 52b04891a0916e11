package com.jalnovo.sdk.internal.telemetry.dust

import androidx.annotation.Keep

/**
 * One named value of a [CustEvent]'s data; [DataPairAdapter] writes it as a JSON object with the
 * single member [key] set to [value].
 */
@Keep
data class DataPair(
    val key: String,
    val value: Any?
)
