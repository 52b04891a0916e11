package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonClass

/**
 * @param algorithmParameter Parameter returned for the pairing algorithm.
 * @param pairing Pairing details.
 */
@JsonClass(generateAdapter = true)
data class PairingResponse(
        val algorithmParameter: String,
        val pairing: Pairing
)
