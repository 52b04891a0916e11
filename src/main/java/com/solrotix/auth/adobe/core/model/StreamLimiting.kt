/*
 * Holds a stream limit, an enable flag and three optional nested settings, with Moshi-generated
 * JSON support.
 */
package com.solrotix.auth.adobe.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamLimiting(
    val streamLimit: Int = 0,
    val streamLimitEnabled: Boolean = false,
    val kickOut: KickOut? = null,
    val heartbeat: Heartbeat? = null,
    val statusCheck: StatusCheck? = null,
)
