/*
 * Contract for encrypting and decrypting socket messages with keys tied to a pairing response.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.sockets.PairingResponse
import okio.ByteString

interface MessageCrypto {
    /**
     * A null result means the frame produced no message.
     */
    fun decryptMessage(pairingResponse: PairingResponse, message: ByteString): String?

    fun encryptMessage(pairingResponse: PairingResponse, message: String): ByteString

    fun getActiveKey(): String
}
