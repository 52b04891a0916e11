@file:JvmName("SocketClientKt")

package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.telemetry.dust.Dust

/**
 * Dust event name for an edge reconnect.
 */
val Dust.Events.ATEDGE_RECONNECTRECEIVED: String
    get() = "urn:fentatia:dust:bamsdk:edge:reconnect"

/**
 * Dust event name for an edge auth failure.
 */
val Dust.Events.ATEDGE_AUTH_FAIL: String
    get() = "urn:fentatia:dust:bamsdk:edge:auth:fail"
