/*
 * Adds two read-only extension properties on Dust.Events, each returning a fixed event identifier
 * string, one for HTTP envelope polling and one for sending.
 */
@file:JvmName("HttpEnvelopeClientConfigurationKt")

package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

public val Events.EDGE_HTTP_POLL: String
  get() {
    return "urn:fentatia:dust:bamsdk:api:httpEnvelopeManager:poll"
  }

public val Events.EDGE_HTTP_SEND: String
  get() {
    return "urn:fentatia:dust:bamsdk:api:envelopeBuffer:send"
  }
