/*
 * Prepares an outgoing socket message as bytes, but only for a secure connection.
 */
package com.jalnovo.sdk.internal.sockets.handler

import javax.inject.Inject
import okio.ByteString

internal class DefaultSocketConnectionEventProcessor @Inject constructor(
        private val secureHandler: EncryptedSocketConnectionEventHandler,
        private val defaultHandler: UnencryptedSocketConnectionEventHandler) {

    fun prepareSocketMessage(message: String, secureConnection: Boolean): ByteString? {
        if (secureConnection) {
            return secureHandler.encryptMessage(message)
        } else {
            // A connection that is not secure gets null instead of bytes.
            return null
        }
    }
}
