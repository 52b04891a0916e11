/*
 * Lists the states that a socket connection can be in.
 */
package com.jalnovo.sdk.sockets

public enum class SocketConnectionState {
    closed,
    connecting,
    connected,
    disconnected,
    disabled,
    failed
}
