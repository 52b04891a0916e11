package com.jalnovo.sdk.events

/**
 * Lowercase constant names are what name() and string serialization produce.
 */
enum class ConnectionType {
    /**
     * Messages are received and transmitted over HTTP.
     */
    http,
    /**
     * Messages are received and transmitted over Web Sockets.
     */
    webSockets,
    /**
     * Client-server communication is not currently established.
     */
    none
}
