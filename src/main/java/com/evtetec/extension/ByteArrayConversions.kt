/*
 * Converts a Long to and from an eight-byte array, using ByteBuffer's default big-endian order in
 * both directions.
 */
package com.evtetec.extension

import java.nio.ByteBuffer

fun Long.toByteArray(): ByteArray =
    ByteBuffer.allocate(BYTES_IN_LONG).putLong(this).array()

fun ByteArray.toLong(): Long {
    // Any length other than eight throws IllegalStateException.
    check(size == BYTES_IN_LONG)
    return ByteBuffer.wrap(this).getLong()
}

private const val BYTES_IN_LONG = 8
