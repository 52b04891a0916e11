package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonClass

/**
 * @param algorithm Name of the pairing algorithm.
 * @param application Application sending the pairing request.
 * @param device Device details sent with the pairing request.
 */
@JsonClass(generateAdapter = true)
data class PairingRequest(
        val algorithm: String,
        val application: PairingRequestApplication,
        val device: PairingRequestDevice
)
