package com.jalnovo.sdk.internal.sockets

import java.security.SecureRandom

/**
 * Random printable ASCII characters (from '!' to '~'), as bytes, from a secure source; the socket
 * client's active key is made of them.
 */
internal object RandomAscii {
    private const val FIRST = 0x21
    private const val LAST = 0x7e
    private val random = SecureRandom()

    fun randomBytes(count: Int): ByteArray =
        ByteArray(count) { (FIRST + random.nextInt(LAST - FIRST + 1)).toByte() }
}
