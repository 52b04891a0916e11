/*
 * Adds an extension property on Events that returns a fixed URN for HTTP fallback initialization;
 * the JvmName annotation fixes the class name Java callers see.
 */
@file:JvmName("EventEdgeConnectionManagerKt")

package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

internal val Events.INITIALIZE_HTTP_FALLBACK: String
    get() {
        return "urn:fentatia:dust:bamsdk:api:eventEdgeConnectionManager:initializeHttpFallback"
    }
