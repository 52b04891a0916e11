/*
 * Moshi-serializable session record with a FedContext, a token, a mutable unacked-message count
 * and a freshness flag that defaults to false when absent from the JSON.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionReference(
    val fedContext: FedContext,
    val token: String,
    var unackedMessageCount: Int,
    var isFresh: Boolean = false
)
