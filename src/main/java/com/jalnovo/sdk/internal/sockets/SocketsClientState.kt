package com.jalnovo.sdk.internal.sockets

/**
 * The SocketsClientState represents the current state of the socket connection.
 */
internal enum class SocketsClientState {
    /**
     * Lowercase constant names are kept as they stand; renaming changes their name strings.
     */
    active,
    disabled,
    failed,
    transitioning,
    idle
}
