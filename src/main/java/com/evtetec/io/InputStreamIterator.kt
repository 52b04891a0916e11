/*
 * Iterates an InputStream one byte at a time, giving values 0 to 255. It reads one byte ahead and
 * caches it in next, so hasNext can peek without consuming anything.
 */
package com.evtetec.io

import java.io.InputStream
import java.util.NoSuchElementException

internal class InputStreamIterator(private val inputStream: InputStream) : Iterator<Int> {

    var next: Int? = null

    override fun hasNext(): Boolean {
        return nextInitialized() != -1
    }

    override fun next(): Int {
        val valueToReturn = nextInitialized()
        // A cached -1 means the stream has ended, so this throws instead of returning it.
        if (next == -1) throw NoSuchElementException("InputStream is empty")
        readAndUpdateNext()
        return valueToReturn
    }

    private fun nextInitialized(): Int {
        // A null next means nothing has been read yet, so the first call performs the first read.
        return next ?: readAndUpdateNext()
    }

    private fun readAndUpdateNext(): Int {
        val read = inputStream.read()
        next = read
        return read
    }

}
