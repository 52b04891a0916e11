package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Either phase may be absent from the response and stays null.
 */
@JsonClass(generateAdapter = true)
@Keep
internal data class QosDecisionsResponse(
    val complete: QosDecisions?,
    val slide: QosDecisions?
)
