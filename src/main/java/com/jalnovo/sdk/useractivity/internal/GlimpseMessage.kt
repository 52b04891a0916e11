/*
 * Wraps a string-keyed map as MessageData, delegating all Map members to data and passing the
 * event urn with null as the second argument.
 */
package com.jalnovo.sdk.useractivity.internal

import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GlimpseMessage(
    @Transient private val data: Map<String, Any> = mapOf(),
    eventUrn: String = "no urn provided"
) : MessageData(eventUrn, null), Map<String, Any> by data
