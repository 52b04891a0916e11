/*
 * Holds optional server settings and group ids, both of which may be null.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ServerDecisions(
    val serverSettings: Map<String, Any>?,
    val serverGroupIds: String?
)
