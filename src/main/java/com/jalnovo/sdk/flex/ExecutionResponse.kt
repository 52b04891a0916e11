/*
 * Moshi-serializable result of a Flex execution. Every field has a default, so callers and the
 * adapter may leave out any of them.
 */
package com.jalnovo.sdk.flex

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExecutionResponse @JvmOverloads constructor(
    val success: Boolean = false,
    val successData: Any? = null,
    val errorData: Any? = null,
    val metricsData: Any = Any(),
    val headers: Map<String, String> = emptyMap()
)
