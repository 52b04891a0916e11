/*
 * Encrypts and decrypts websocket frames with AES and HMAC keys derived from a pairing response.
 * Keys for the last pairing seen are cached, and each call passes its pairing through keysFor.
 * That method derives the keys again only when the pairing is not equal to the cached one. Each
 * outgoing frame gets the next value of a counter seeded with the time of construction, plus a
 * fresh random 16-byte IV.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.sockets.PairingResponse
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import okio.ByteString
import org.joda.time.DateTime

class DefaultMessageCrypto
@Inject
internal constructor(
    private val framer: CryptoUtils
) : MessageCrypto {

    // getAndIncrement hands each frame of this instance a distinct, rising number, starting from
    // the time in milliseconds when the instance was built.
    private var sequenceNumber = AtomicLong(DateTime().millis)
    private var pairingResponse: PairingResponse? = null

    // Set only in updatePairingResponse, which keysFor always calls before reading, so encrypt and
    // decrypt never see it uninitialised.
    private lateinit var aes: ByteArray
    private lateinit var hmac: ByteArray


    private fun updatePairingResponse(
        newPairingResponse: PairingResponse
    ) {
        // Equality, not identity, decides whether to reuse the cache, so an equal pairing response
        // skips deriving both keys again.
        if (newPairingResponse == this.pairingResponse) return

        pairingResponse = newPairingResponse

        aes = framer.getAES(newPairingResponse.algorithmParameter)
        hmac = framer.getHMAC(newPairingResponse.algorithmParameter)
    }

    // The keys are updated and read under one lock, so a frame never mixes the keys of two pairings.
    private fun keysFor(pairingResponse: PairingResponse) = synchronized(this) {
        updatePairingResponse(pairingResponse)
        aes to hmac
    }

    override fun decryptMessage(pairingResponse: PairingResponse, message: ByteString): String? {
        val (aesKey, hmacKey) = keysFor(pairingResponse)

        return framer.decryptWebsocketFrame(aesKey, hmacKey, message)
    }

    override fun encryptMessage(pairingResponse: PairingResponse, message: String): ByteString {
        val (aesKey, hmacKey) = keysFor(pairingResponse)

        val messageSequenceNumber = sequenceNumber.getAndIncrement()
        val messageIV =
            ByteArray(16)
                .apply {
                    // A new IV is filled for every frame, so two equal messages still produce
                    // different ciphertext.
                    SecureRandom().nextBytes(this)
                }

        return framer.generateWebsocketFrame(aesKey, hmacKey, messageSequenceNumber, messageIV, message)
    }

    override fun getActiveKey(): String {
        return framer.generateActiveKey()
    }
}
