/*
 * Pairs a flow-control policy with the event type names it covers.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FlowControlPolicy(
    val policy: FlowControlPolicyType,
    val eventTypes: List<String>
)
