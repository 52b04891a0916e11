/*
 * Carries one batch for JSON: an optional access token, the client FedContext and its message
 * envelopes.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EnvelopeBatch(
    val accessToken:String?,
    val client: FedContext,
    val events: List<MessageEnvelope>
): BaseBatch
