package com.jalnovo.sdk.eventedge

/**
 * Represents what kind of connection we have to event edge. See [EventEdgeApi.onConnectionTypeChanged]
 * @see [EventEdgeApi.connectionType]
 */
enum class ConnectionType {
    /**
     * Used to indicate that you have an http connection.
     */
    http,
    /**
     * Used to indicate that you have a web sockets connection.
     */
    webSockets,
    /**
     * Used to indicate that you are not connected to event edge.
     */
    none;
}
