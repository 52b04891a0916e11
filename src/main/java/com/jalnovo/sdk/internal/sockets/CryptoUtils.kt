package com.jalnovo.sdk.internal.sockets

import okio.ByteString

/**
 * Shared-secret handling and framing for encrypted, HMAC-signed websocket frames.
 */
interface CryptoUtils {

    /**
     * Parses the provided algorithmParameter and extracts out the AES shared secret
     */
    fun getAES(algorithmParameter: String): ByteArray

    /**
     * Parses the provided algorithmParameter and extracts out the HMAC shared secret
     */
    fun getHMAC(algorithmParameter: String): ByteArray

    /**
     * Generates a 16 length set of bytes encoded in base 64 for the active event key
     */
    fun generateActiveKey(): String

    /**
     * Generates a signed and encrypted websocket frame using supplied algorithmParameters and
     * the supplied message contents, while encrypting it with an active session key
     */
    fun generateWebsocketFrame(
        aes: ByteArray,
        hmac: ByteArray,
        sequence: Long,
        ivBytes: ByteArray,
        message: String
    ): ByteString

    /**
     * Decrypts and verifies the authenticity of the found websocket frame.
     * @return The message contained in the websocket frame, or null if the frame was not
     *         signed by the server.
     */
    fun decryptWebsocketFrame(
        aes: ByteArray,
        hmac: ByteArray,
        bytes: ByteString
    ): String?
}
