/*
 * Implements the socket frame crypto. A Base64 algorithm parameter is split into a 16-byte AES key
 * and a 32-byte HMAC key. Outgoing messages are encrypted with AES-CFB and signed with
 * HMAC-SHA256, and incoming frames are verified before they are decrypted. The frame layout is a
 * 32-byte MAC, an 8-byte sequence, a 16-byte IV, then the ciphertext. The class keeps no state, so
 * callers pass the keys from getAES and getHMAC into every frame call.
 */
package com.jalnovo.sdk.internal.sockets

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import okio.ByteString
import okio.ByteString.Companion.toByteString

class DefaultAndroidCryptoUtils @Inject constructor() : CryptoUtils {

    companion object {}

    override fun getAES(algorithmParameter: String): ByteArray {
        val algorithmParams = Base64.decode(algorithmParameter, Base64.DEFAULT)
        // Takes bytes 0 to 15 of the decoded parameter; a decoded value shorter than 16 bytes
        // makes subList throw.
        return algorithmParams.asList().subList(0, 16).toByteArray()
    }

    override fun getHMAC(algorithmParameter: String): ByteArray {
        val algorithmParams = Base64.decode(algorithmParameter, Base64.DEFAULT)
        // Takes bytes 16 to 47 as a 32-byte key, so the decoded parameter must be at least 48
        // bytes long.
        return algorithmParams.asList().subList(16, 48).toByteArray()
    }

    override fun generateActiveKey(): String {
        // Sixteen bytes encode to 24 Base64 characters, and Base64.DEFAULT appends a trailing
        // newline.
        return Base64.encodeToString(RandomAscii.randomBytes(16), Base64.DEFAULT)
    }

    override fun generateWebsocketFrame(aes: ByteArray, hmac: ByteArray, sequence: Long, ivBytes: ByteArray, message: String): ByteString {
        val ivSpec = IvParameterSpec(ivBytes)
        val c = Cipher.getInstance("AES/CFB/NoPadding")
        c.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aes, "AES"), ivSpec)
        val encrypted = c.doFinal(message.toByteArray())
        // 8 bytes of sequence plus a 16 byte IV precede the encrypted payload
        val xip = ByteBuffer.allocate(encrypted.size + 24).putLong(sequence).put(ivBytes).put(encrypted)
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(hmac, "HmacSHA256"))
        val macResult = mac.doFinal(xip.array())
        // The MAC goes first, giving a frame of 32 + 8 + 16 + n bytes; for example, a 10-byte
        // message yields a 66-byte frame.
        val packet = ByteBuffer.allocate(xip.limit() + macResult.size).put(macResult).put(xip.array())
        return packet.array().toByteString()
    }

    override fun decryptWebsocketFrame(
        aes: ByteArray,
        hmac: ByteArray,
        bytes: ByteString
    ): String? {
        val totalFrame = bytes.toByteArray()
        val framehmac = totalFrame.copyOfRange(0, 32)
        val contents = totalFrame.copyOfRange(32, totalFrame.size)
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(hmac, "HmacSHA256"))
        val calculatedMac = mac.doFinal(contents)
        // The MAC covers everything after byte 32; on a mismatch this returns null without
        // decrypting anything.
        if (!MessageDigest.isEqual(calculatedMac, framehmac)) {
            return null
        }
        val c = Cipher.getInstance("AES/CFB/NoPadding")
        // The IV starts at byte 40, after the 32-byte MAC and the 8-byte sequence.
        val ivSpec = IvParameterSpec(totalFrame, 40, 16)
        c.init(Cipher.DECRYPT_MODE, SecretKeySpec(aes, "AES"), ivSpec)
        // The ciphertext starts at byte 56. CFB uses no padding, so its length equals the
        // plaintext length.
        val decryptedPayload = c.doFinal(totalFrame, 56, totalFrame.size - 56)
        return String(decryptedPayload, Charset.forName("UTF-8"))
    }
}
