/*
 * Moshi-serializable error with a required code and description and an optional data map that
 * defaults to null, exposed as an ErrorReason.
 */
package com.jalnovo.sdk.internal.sockets.error

import androidx.annotation.Keep
import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class FlowControlError @JvmOverloads constructor(
    override val code: String,
    override val description: String,
    override val data: Map<String, Any?>? = null
) : ErrorReason
