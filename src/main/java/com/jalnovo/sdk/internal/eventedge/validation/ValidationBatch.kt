/*
 * Pairs a FedContext client with a list of MessageEnvelope events as a BaseBatch, both required
 * when read from JSON.
 */
package com.jalnovo.sdk.internal.eventedge.validation

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.BaseBatch
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationBatch(
  val client: FedContext,
  val events: List<MessageEnvelope>
) : BaseBatch
