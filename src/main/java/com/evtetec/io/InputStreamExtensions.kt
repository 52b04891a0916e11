/*
 * Adds InputStream helpers: a byte-by-byte iterator, and a buffered copy into an OutputStream that
 * returns how many bytes it copied.
 */
package com.evtetec.io

import java.io.InputStream
import java.io.OutputStream

const val VALUE_1_KB = 1024

fun InputStream.byteIterator(): Iterator<Int> = InputStreamIterator(this)

fun InputStream.readAllBytesTo(destination: OutputStream, bufferSize: Int = VALUE_1_KB): Int {
    val buffer = ByteArray(bufferSize)
    var totalBytesRead = 0

    while (true) {
        // Copies until read returns -1 at end of stream. Neither stream is closed here.
        val bytes = read(buffer, 0, bufferSize)
        when {
            bytes == -1 -> break
            else -> {
                totalBytesRead += bytes
                destination.write(buffer, 0, bytes)
            }
        }
    }

    return totalBytesRead
}
