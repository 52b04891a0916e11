/*
 * Pairs a socket connection state with an optional failure severity, as one value for state-change
 * emitters.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.eventedge.ConnectionFailureSeverity
import com.jalnovo.sdk.sockets.SocketConnectionState

internal data class SocketConnectionStateWithSeverity(val state: SocketConnectionState, val severity: ConnectionFailureSeverity?)
