/*
 * Network connection state, including an unknown state.
 */
package com.jalnovo.sdk.media

enum class ConnectionStatus {
    connected,
    disconnected,
    unknown
}
