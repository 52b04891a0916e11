package com.evtetec.dmp.trickplay.bif

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads the thumbnails of a BIF file. The file starts with a 64-byte header (magic number,
 * version, image count, timestamp multiplier), then an index of (timestamp, offset) pairs, little
 * endian, that ends with a 0xffffffff timestamp; each image runs from its offset to the next one.
 */
class BifFactory {

    /**
     * The entries of [file], each placed at [startTimeMs] plus its index timestamp; entries past
     * [endTimeMs] are left out.
     *
     * @throws IOException when the file is not a BIF file or its index points outside it
     */
    fun readBif(file: File, startTimeMs: Int, endTimeMs: Int): List<BifEntry> {
        val buffer = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        if (buffer.remaining() < HEADER_SIZE || !MAGIC.indices.all { buffer.get(it) == MAGIC[it] }) {
            throw IOException("Not a BIF file: ${file.name}")
        }
        val imageCount = buffer.getInt(IMAGE_COUNT_OFFSET).toLong() and UINT_MASK
        // A multiplier of 0 means the timestamps are in seconds.
        val multiplier = (buffer.getInt(MULTIPLIER_OFFSET).toLong() and UINT_MASK).takeIf { it != 0L } ?: 1000L

        val entries = ArrayList<BifEntry>()
        var indexPosition = HEADER_SIZE
        for (i in 0 until imageCount) {
            if (indexPosition + 2 * INDEX_ENTRY_SIZE > buffer.limit()) {
                throw IOException("Truncated BIF index: ${file.name}")
            }
            val timestamp = buffer.getInt(indexPosition).toLong() and UINT_MASK
            val offset = buffer.getInt(indexPosition + 4).toLong() and UINT_MASK
            val nextOffset = buffer.getInt(indexPosition + INDEX_ENTRY_SIZE + 4).toLong() and UINT_MASK
            indexPosition += INDEX_ENTRY_SIZE
            if (timestamp == END_TIMESTAMP) break
            if (offset > nextOffset || nextOffset > buffer.limit()) {
                throw IOException("BIF index points outside the file: ${file.name}")
            }
            val positionMs = startTimeMs + timestamp * multiplier
            if (positionMs > endTimeMs) break
            val bytes = ByteArray((nextOffset - offset).toInt())
            buffer.position(offset.toInt())
            buffer.get(bytes)
            entries.add(BifEntry(positionMs, bytes))
        }
        return entries
    }

    private companion object {
        val MAGIC = byteArrayOf(0x89.toByte(), 0x42, 0x49, 0x46, 0x0d, 0x0a, 0x1a, 0x0a)
        const val HEADER_SIZE = 64
        const val IMAGE_COUNT_OFFSET = 12
        const val MULTIPLIER_OFFSET = 16
        const val INDEX_ENTRY_SIZE = 8
        const val UINT_MASK = 0xffffffffL
        const val END_TIMESTAMP = 0xffffffffL
    }
}
