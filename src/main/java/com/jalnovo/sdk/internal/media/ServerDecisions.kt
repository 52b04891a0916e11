/*
 * Holds a nullable settings map and group-ids string read from JSON through Moshi.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ServerDecisions(
                            val serverSettings: Map<String, Any>?,
                            val serverGroupIds: String?)
