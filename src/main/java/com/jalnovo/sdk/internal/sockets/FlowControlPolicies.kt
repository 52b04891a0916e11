/*
 * Moshi-serializable wrapper holding one required list of FlowControlPolicy values under the JSON
 * key policies.
 */
package com.jalnovo.sdk.internal.sockets

import androidx.annotation.Keep
import com.jalnovo.sdk.sockets.FlowControlPolicy
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class FlowControlPolicies(val policies: List<FlowControlPolicy>)
