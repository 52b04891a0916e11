package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so a missing or null decision block deserializes without error.
 */
@JsonClass(generateAdapter = true)
@Keep
internal data class QosDecisions(
    val clientDecisions: ClientDecisions?,
    val serverDecisions: ServerDecisions?
)
