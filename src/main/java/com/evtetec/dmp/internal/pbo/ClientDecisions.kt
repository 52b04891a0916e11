/*
 * Holds client settings as a loose key-value map plus group ids, both nullable.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class ClientDecisions(
    val clientSettings: Map<String, Any?>?,
    val clientGroupIds: String?
)
