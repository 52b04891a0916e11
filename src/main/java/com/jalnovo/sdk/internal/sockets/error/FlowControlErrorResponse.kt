/*
 * Moshi-serializable envelope holding the required list of FlowControlError values under errors.
 */
package com.jalnovo.sdk.internal.sockets.error

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class FlowControlErrorResponse(val errors: List<FlowControlError>)
