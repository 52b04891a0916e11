package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonClass

/**
 * @param id Identifier used in the Pairing object.
 * @param verification Verification value of the pairing.
 */
@JsonClass(generateAdapter = true)
data class Pairing(
        val id: String,
        val verification: String
)
