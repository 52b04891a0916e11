/*
 * Extra socket settings. By default protocolHeaders maps the keys json and protobuf to the JSON
 * and PROTOBUF definitions, leaving ENCRYPTED_JSON out, and the other collections are empty.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocketsClientExtras(
    val protocolHeaders: Map<String, String> = mapOf(
        Pair(
            "json",
            SocketProtocol.JSON.definition
        ),
        Pair(
            "protobuf",
            SocketProtocol.PROTOBUF.definition
        )
    ),
    val regionalEndpointMapping: Map<String, String> = emptyMap(),
    val supportedProtocols: List<String> = emptyList(),
    val pairedConnectionEndpointMapping: Map<String, String> = emptyMap()
) : ClientExtras
