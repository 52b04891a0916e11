package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * Provides the set of configurations for the connection pairing service, which pairs an encrypted
 * socket connection; like the socket it has one endpoint per region.
 *
 * @property client Client definition for the pairing endpoints, per region.
 * @property extras Extra configurations required for operating the pairing service.
 */
@JsonClass(generateAdapter = true)
public data class ConnectionPairingServiceConfiguration(
    override val client: SocketClientConfiguration = SocketClientConfiguration(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {
    public companion object {
        public const val SERVICE_NAME: String = "connectionPairing"
    }
}
