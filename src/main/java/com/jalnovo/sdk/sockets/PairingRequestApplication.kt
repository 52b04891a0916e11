package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonClass

/**
 * @param id Identifier of the application.
 * @param name Name of the application.
 * @param version Version of the application.
 */
@JsonClass(generateAdapter = true)
data class PairingRequestApplication(
        val id: String?,
        val name: String?,
        val version: String
)
