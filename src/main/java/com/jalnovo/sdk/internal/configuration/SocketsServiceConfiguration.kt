package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * Provides the set of configurations for the edge socket.
 *
 * @property client Client definition for connecting to the socket, per region.
 * @property extras Extra configurations required for operating the socket.
 * @property disabled When true the SDK does not connect the socket.
 */
@JsonClass(generateAdapter = true)
public data class SocketsServiceConfiguration(
    override val client: SocketClientConfiguration = SocketClientConfiguration(),
    override val extras: SocketsExtras = SocketsExtras(),
    val disabled: Boolean = false
) : ServiceConfiguration {
    public companion object {
        public const val SERVICE_NAME: String = "socket"
    }
}
